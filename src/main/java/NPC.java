/*
 * Creates a townsperson and sets its name and first line of dialogue by number. It then marks its
 * 71 by 71 screen cells in GCom.occup and draws it at its world position shifted by the view
 * offset.
 */
import java.awt.Image;

public class NPC
{
	private int npcNum, xPos, yPos;
	private boolean facingR;
	private String npcName;
	/**
	 * Only the first phrase is ever set, so getTalk(1) and getTalk(2) return null.
	 */
	private String[] npcTalk = new String[3];

	public NPC(int nN, int xP, int yP, boolean face)
	{
		npcNum = nN;
		xPos = xP;
		yPos = yP;
		facingR = face;
		Image npcImage = null;

		// Numbers 0 to 5 are handled. Any other number leaves the name and dialogue null.
		if(npcNum == 0)
		{
			npcName = "Clerk";
			npcTalk[0] = "I wouldn't go outside in that awful acid rain.";
			npcImage = Sprite.get(20);
		}
		if(npcNum == 1)
		{
			npcName = "Worker 1";
			npcTalk[0] = "Despicable hat factory and its pollution...";
			npcImage = Sprite.get(20);
		}
		if(npcNum == 2)
		{
			npcName = "Worker 2";
			npcTalk[0] = "1922 is a terrible year for weather.";
			npcImage = Sprite.get(20);
		}
		if(npcNum == 3)
		{
			npcName = "Boss";
			npcTalk[0] = "What day is it?";
			npcImage = Sprite.get(20);
		}
		if(npcNum == 4)
		{
			npcName = "Key Guy";
			npcTalk[0] = "Help me find the key to this door.";
			npcImage = Sprite.get(20);
		}
		if(npcNum == 5)
		{
			npcName = "Shack Guy";
			npcTalk[0] = "I lost my watch; get me a TV.";
			npcImage = Sprite.get(20);
		}

		xPos -= GCom.relX;
		yPos -= GCom.relY;
		for(int i = yPos; i <= yPos+70; i++)
		{
			for(int j = xPos; j <= xPos+70; j++)
			{
				if(i >= 0 && i < GCom.yWindow && j >= 0 && j < GCom.xWindow)
				{
					// The top-left cell gets -1, the rest of the top row -7, and every cell below
					// -6. Offscreen cells are skipped.
					if(xPos == j && yPos == i) GCom.occup[i][j] = -1; //Top of hat
					else if(yPos == i) GCom.occup[i][j] = -7; //Sides of hat
					else GCom.occup[i][j] = -6; //Body
				}
			}
		}

		GCom.g2.drawImage(npcImage, xPos, yPos, null);
	}
	
	public String getName()
	{
		return npcName;
	}
	public int getNum()
	{
		return npcNum;
	}
	public int getX()
	{
		// Converts back to world coordinates with the current offset, as Item.getX does.
		return xPos + GCom.relX;
	}
	public int getY()
	{
		return yPos + GCom.relY;
	}
	public String getTalk(int phrase)
	{
		return npcTalk[phrase];
	}
}
