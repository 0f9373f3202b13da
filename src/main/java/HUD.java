/*
 * Draws the top bar with the three collected counts, an optional level countdown and a pause
 * console, and runs that console as a small state machine. conState selects which prompt is shown
 * and how the next Enter is read. draw both paints the current prompt and consumes
 * GCom.enterPress, so text typed into GCom.conInp elsewhere takes effect on the next draw. Each
 * command ends by clearing GCom.drawConsole, and that same call then unpauses the game and resets
 * the console. drawTalk places text at a world position shifted by the view offset.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;

public class HUD
{
	/**
	 * Console step: 0 reads a command name, 1 and 2 read the two xy coordinates, 3 to 6 each read
	 * one value for lev, jump, vel or grav, and 7 and 8 read the two rel offsets.
	 */
	public static int conState = 0;
	/**
	 * Holds the first number of the two-step xy and rel commands until the second number is
	 * entered.
	 */
	private static int xChange;

	public static void drawRect(int x, int y, int wid, int hei, Color color)
	{
		// Outlines, then fills, so the stroked edge reaches one pixel past the filled area on the
		// right and bottom.
		GCom.g2.setColor(color);
		Rectangle box = new Rectangle(x, y, wid, hei);
		GCom.g2.draw(box);
		GCom.g2.fill(box);
	}

	//For numeric console input
	public static boolean isNumeric(String s)
	{
		try
		{
			// Any string Double.parseDouble accepts counts as numeric, including decimals and
			// exponents, so callers that need an integer must check further.
			Double.parseDouble(s);
			return true;
		}
		catch(NumberFormatException nfe)
		{
			return false;
		}
	}

	public static void draw()
	{		
		Font hud = new Font("Arial", Font.PLAIN, 48);
		Font timerFont = new Font("Arial", Font.PLAIN, 60);
		Font console = new Font("Lucida Console", Font.PLAIN, 12);

		// The black bar is two pixels taller than the white one drawn over it, which leaves a
		// black line under the bar.
		drawRect(0, 0, GCom.xWindow, 52, Color.BLACK);
		drawRect(0, 0, GCom.xWindow, 50, Color.WHITE);

		GCom.g2.setColor(Color.BLACK);
		GCom.g2.setFont(hud);
		GCom.g2.drawString(GCom.antCut + "", 220, 40);
		GCom.g2.drawString(GCom.plankCut + "", 400, 40);
		GCom.g2.drawString(GCom.fragCut + "", 580, 40);

		// These are the same sprites Item draws for collectible types 1, 2 and 3.
		GCom.g2.drawImage(Sprite.get(10), 190, 15, null);
		GCom.g2.drawImage(Sprite.get(11), 380, 5, null);
		GCom.g2.drawImage(Sprite.get(12), 560, 10, null);

		//Level Timer
		if(GCom.drawTimer)
		{
			GCom.g2.setColor(Color.RED);
			GCom.g2.setFont(timerFont);
			// Integer division turns the counter into whole blocks of 30, plus one, so 0 to 29
			// shows 1 and 30 to 59 shows 2. Other levels show nothing.
			if(GCom.curLevel == 1)	GCom.g2.drawString(GCom.gateTimer/30+1 + "", 5, 550);
			else if(GCom.curLevel == 3) GCom.g2.drawString(GCom.dynoTimer/30+1 + "", 5, 550);
		}

		//Console Box
		if(GCom.drawConsole)
		{
			// The black box is two pixels larger on every side than the white one, which forms a
			// border.
			drawRect(18, 498, 764, 64, Color.BLACK);
			drawRect(20, 500, 760, 60, Color.WHITE);
			GCom.g2.setColor(Color.BLACK);
			GCom.g2.setFont(console);

			//Text State
			GCom.g2.drawString("Console - xy, lev, jump, vel, grav, rel, default:", 25, 515);

			//conState 0 - Beginning state
			if(conState == 0)
			{
				// The cursor blinks, shown while pauseCut mod 30 is below 15. It sits 7 pixels per
				// typed character after the text start, so typing "lev" puts it at 3*7+370 = 391.
				GCom.g2.drawString(GCom.conInp, 372, 515);
				if(GCom.pauseCut%30 < 15)	GCom.g2.drawString("|", (GCom.conInp.length()*7+370), 515);
			}
			//conState 1, 2 - "xy" command
			else if(conState == 1 || conState == 2)
			{
				GCom.g2.drawString("xy", 372, 515);
				GCom.g2.drawString("Enter X:", 25, 530);

				if(conState == 1)
				{
					GCom.g2.drawString(GCom.conInp, 88, 530);
					if(GCom.pauseCut%30 < 15)	GCom.g2.drawString("|", (GCom.conInp.length()*7+86), 530);
				}
				else if(conState == 2)
				{
					// In the second step the stored first number is shown in place of the input
					// line.
					GCom.g2.drawString(xChange + "", 88, 530);
					GCom.g2.drawString("Enter Y:", 25, 545);
					GCom.g2.drawString(GCom.conInp, 88, 545);
					if(GCom.pauseCut%30 < 15)	GCom.g2.drawString("|", (GCom.conInp.length()*7+86), 545);
				}
			}
			//conState 3 - level command
			else if(conState == 3)
			{
				GCom.g2.drawString("lev", 372, 515);
				GCom.g2.drawString("Enter level:", 25, 530);
				GCom.g2.drawString(GCom.conInp, 118, 530);
				if(GCom.pauseCut%30 < 15)	GCom.g2.drawString("|", (GCom.conInp.length()*7+116), 530);
			}
			//conState 4 - jump command
			else if(conState == 4)
			{
				GCom.g2.drawString("jump", 372, 515);
				GCom.g2.drawString("Enter new jump height:", 25, 530);
				GCom.g2.drawString(GCom.conInp, 185, 530);
				if(GCom.pauseCut%30 < 15)	GCom.g2.drawString("|", (GCom.conInp.length()*7+183), 530);
			}
			//conState 5 - velocity command
			else if(conState == 5)
			{
				GCom.g2.drawString("vel", 372, 515);
				GCom.g2.drawString("Enter new x velocity:", 25, 530);
				GCom.g2.drawString(GCom.conInp, 177, 530);
				if(GCom.pauseCut%30 < 15)	GCom.g2.drawString("|", (GCom.conInp.length()*7+175), 530);
			}
			//conState 6 - Gravity command
			else if(conState == 6)
			{
				GCom.g2.drawString("grav", 372, 515);
				GCom.g2.drawString("Enter new gravitational constant:", 25, 530);
				GCom.g2.drawString(GCom.conInp, 262, 530);
				if(GCom.pauseCut%30 < 15)	GCom.g2.drawString("|", (GCom.conInp.length()*7+260), 530);
			}
			//conState 7, 8 - "rel" command
			else if(conState == 7 || conState == 8)
			{
				GCom.g2.drawString("rel", 372, 515);
				GCom.g2.drawString("Enter relative X:", 25, 530);

				if(conState == 7)
				{
					GCom.g2.drawString(GCom.conInp, 151, 530);
					if(GCom.pauseCut%30 < 15)	GCom.g2.drawString("|", (GCom.conInp.length()*7+149), 530);
				}
				else if(conState == 8)
				{
					GCom.g2.drawString(xChange + "", 151, 530);
					GCom.g2.drawString("Enter relative Y:", 25, 545);
					GCom.g2.drawString(GCom.conInp, 151, 545);
					if(GCom.pauseCut%30 < 15)	GCom.g2.drawString("|", (GCom.conInp.length()*7+149), 545);
				}
			}

			if(GCom.enterPress)
			{
				// Cleared at once so that a single Enter press is handled by only one draw.
				GCom.enterPress = false;

				if(conState == 0)
				{
					// An unknown word matches no branch and stays in the input for editing.
					if(GCom.conInp.equals("xy"))
					{
						conState = 1;
						GCom.conInp = "";
					}
					else if(GCom.conInp.equals("lev"))
					{
						conState = 3;
						GCom.conInp = "";
					}
					else if(GCom.conInp.equals("jump"))
					{
						conState = 4;
						GCom.conInp = "";
					}
					else if(GCom.conInp.equals("vel"))
					{
						conState = 5;
						GCom.conInp = "";
					}
					else if(GCom.conInp.equals("grav"))
					{
						conState = 6;
						GCom.conInp = "";
					}
					else if(GCom.conInp.equals("hidden"))
					{
						// Closes the console without a prompt. The offsets are set so that GCom.x
						// + relX comes to 5000 and GCom.y + relY to 0.
						GCom.drawConsole = false;
						GCom.curLevel = 212;
						GCom.relX = 5000-GCom.x;
						GCom.relY = 0-GCom.y;
					}
					else if(GCom.conInp.equals("rel"))
					{
						conState = 7;
						GCom.conInp = "";
					}
					else if(GCom.conInp.equals("default") || GCom.conInp.equals("def"))
					{
						// Restores jump height, x velocity and gravity to fixed values, then
						// closes the console.
						GCom.drawConsole = false;
						GCom.upVel = 20.0;
						GCom.perVel = 7;
						GCom.grav = 1.0;
					}
				}
				// The jump and gravity prompts take decimals. The others take whole numbers only, and
				// any other input stays typed.
				else if(isNumeric(GCom.conInp) && (conState == 4 || conState == 6 || GCom.conInp.matches("-?[0-9]+")))
				{
					//xy input
					if(conState == 1)
					{
						// Moves to the Y prompt without closing; xChange keeps X across the
						// following draws.
						xChange = Integer.parseInt(GCom.conInp);
						GCom.conInp = "";
						conState = 2;
					}
					else if(conState == 2)
					{
						// Absolute move: relX is chosen so that GCom.x + relX equals the typed X.
						// With x at 100 and X at 400, relX becomes 300.
						GCom.relX = xChange-GCom.x;
						GCom.relY = Integer.parseInt(GCom.conInp)-GCom.y;
						GCom.drawConsole = false;
					}
					//level input
					else if(conState == 3)
					{
						// Only levels 1 to 4 get a start position. Any other number changes
						// curLevel and leaves the offsets as they were.
						GCom.curLevel = Integer.parseInt(GCom.conInp);
						if(GCom.curLevel == 1)
						{
							GCom.relX = 65-GCom.x;
							GCom.relY = 1449-GCom.y;
						}
						if(GCom.curLevel == 2)
						{
							GCom.relX = 65-GCom.x;
							GCom.relY = 422-GCom.y;
						}
						if(GCom.curLevel == 3)
						{
							GCom.relX = 310-GCom.x;
							GCom.relY = 632-GCom.y;
						}
						if(GCom.curLevel == 4)
						{
							GCom.relX = 2750-GCom.x;
							GCom.relY = 1452-GCom.y;
						}
						GCom.drawConsole = false;
					}
					//jump input
					else if(conState == 4)
					{
						GCom.upVel = Double.parseDouble(GCom.conInp);
						GCom.drawConsole = false;
					}
					//x velocity input
					else if(conState == 5)
					{
						GCom.perVel = Integer.parseInt(GCom.conInp);
						GCom.drawConsole = false;
					}
					//gravitational constant input
					else if(conState == 6)
					{
						GCom.grav = Double.parseDouble(GCom.conInp);
						GCom.drawConsole = false;
					}
					//rel X
					else if(conState == 7)
					{
						xChange = Integer.parseInt(GCom.conInp);
						GCom.conInp = "";
						conState = 8;
					}
					//rel Y
					else if(conState == 8)
					{
						// Relative move: both entries are added to the current offsets instead of
						// replacing them.
						GCom.relX += xChange;
						GCom.relY += Integer.parseInt(GCom.conInp);
						GCom.drawConsole = false;
					}
				}
			}
			// Reached only inside the console branch, so it runs on the draw where a command has
			// just closed the console, and it resets the console for its next opening.
			if(!GCom.drawConsole)
			{
				GCom.paused = false;
				conState = 0;
				GCom.conInp = "";
			}
		}
	}

	public static void drawTalk(String say, int x, int y)
	{
		Font talking = new Font("Arial", Font.PLAIN, 24);
		GCom.g2.setFont(talking);
		GCom.g2.setColor(Color.BLACK);
		// x and y are world coordinates, and subtracting the offsets gives the screen position.
		// The text starts 150 pixels left of that point and 50 above it.
		GCom.g2.drawString(say, x-GCom.relX-150, y-GCom.relY-50);
	}
}
