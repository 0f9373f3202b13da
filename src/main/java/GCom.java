/*
 * Runs a side-scrolling platformer inside a Swing component. A javax.swing.Timer calls actLis
 * about 30 times a second; each tick reads the collision grid occup, moves the player, handles
 * crates, pickups, action zones, hazards and level exits, then requests a repaint. paintComponent
 * replaces occup with an empty grid, calls Level.draw for the current level, and draws the player,
 * accessories and HUD, so each tick reads the grid left by the last paint. Key handlers only set
 * and clear flags such as up, left, right, swing and action, which the tick reads. The player's
 * world position is relX + x and relY + y, where x and y are screen coordinates and relX, relY
 * scroll the view; many fields are public static, and the tick also writes static fields of Level
 * and HUD.
 */
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.swing.JComponent;
import javax.swing.Timer;

/**
 * Extends JComponent so frames are drawn in paintComponent, and handles its own key and mouse
 * events, which the constructor registers.
 */
public class GCom extends JComponent implements KeyListener, MouseListener { // main class
	
	/**
	 * When true, the constructor grants upgrades, mutes sound and starts on level 7, and
	 * keyPressed enables the backtick console.
	 */
	private boolean debug = false;
	/**
	 * soundOn gates playSound; hudOn decides whether paintComponent calls HUD.draw, and the first
	 * level 1 upgrade turns it on.
	 */
	private boolean soundOn = true, hudOn = false;
	/**
	 * While paused is true, the tick skips all game logic and only counts pauseCut and repaints;
	 * drawConsole blocks the p and Escape pause toggle.
	 */
	public static boolean drawConsole = false, paused;
	private Clip clip;
	private Timer timer;
	/**
	 * The timer delay is 1000 / 30 = 33 ms by integer division, so the real rate is slightly above
	 * 30 ticks a second.
	 */
	private int frameRate = 30;
	/**
	 * xWindow and yWindow size the occup grid, which is indexed [row][column] in screen pixels;
	 * vel is the horizontal step per tick and is recomputed each tick from perVel.
	 */
	public static int xWindow = 800, yWindow = 600, vel = 7;
	/**
	 * Vertical speed in pixels per tick: positive means falling, negative means rising, and zero
	 * means standing or stopped by a ceiling.
	 */
	private double yVel = 3;
	/**
	 * upVel is the jump impulse and also selects the animation set: at 10 the player uses fixed
	 * sprites 17 and 18, and once an upgrade sets it to 20 the walk cycles 2–5 and 6–9 are used.
	 * grav is added to yVel on each airborne tick.
	 */
	public static double upVel = 10, grav = 1;
	private int upSpeed;
	/**
	 * canJump is set only by touching the floor; canJump2 opens the double-jump window; action and
	 * swing mirror the space and down keys; checkCrates tells the next tick to let level 3 crates
	 * fall into a gap.
	 */
	private boolean canJump, canJump2, action, swing, checkCrates = false;
	/**
	 * canSwing and canAction are cooldowns that count down once per tick; a swing or a debounced
	 * action needs them at 0 and resets them to 10 ticks.
	 */
	private int swingDelay = 10, canSwing = swingDelay, actionDelay = 10, canAction = 0;
	public static int perVel = 7;
	/**
	 * Screen position of a crate whose neighbours above must be rechecked, plus the relY at the
	 * time it was recorded, so the scroll since then can be subtracted.
	 */
	private int relXs = 0, relYs = 0, oldRelY;
	
	// skills and upgrades
	private boolean haveSwing = false, haveDyno = false;
	
	// game rooms and constant centers
	public static int curLevel = 1;
	/**
	 * A step changes x only when the new edge lies in (windowRoom, xWindow - windowRoom]. With 800
	 * and 400 that range is empty, so horizontal moves shift relX and x stays at 375.
	 */
	private int windowRoom = 400;
	/**
	 * The screen start is (375, 300), and relX, relY make the world start (65, 1449). The hitbox
	 * is xSize 50 by ySize 77, with (x, y) as its top-left cell in occup.
	 */
	public static int x = 375, // x and y are where the player is located on
								// the screen
			y = 300, relX = 65 - x, relY = 1449 - y; // relX and relY are the grid system position of the player
	
	// sprites
	private int daSprite = 17, xSize = 50, ySize = 77; // orientation is that the top-left corner is equal to occup[y][x]
	
	// collision
	public static int[][] occup = new int[yWindow][xWindow];
	/**
	 * Graphics of the current paint, stored statically before Level.draw and HUD.draw run.
	 */
	public static Graphics2D g2;
	private Rectangle box;
	
	private boolean right;
	public static boolean enterPress;
	/**
	 * Console text typed while drawConsole is open, capped at 8 characters by keyPressed.
	 */
	public static String conInp = "";
	
	// swing
	private int swingDis = 40, npcDisp;
	/**
	 * facingRight decides the swing direction and which accessory sprites are drawn. running
	 * mirrors the Shift key. swingDis (40) is how far past the hitbox edge a swing looks for a
	 * crate.
	 */
	private boolean facingRight = true, running, left, up;
	
	/**
	 * Walk animation counter: -1 means a walk key was just pressed or released, and the frame
	 * advances each time the counter reaches 5.
	 */
	private int count = -1;
	
	// item stuff
	public static Item[] ants = new Item[110]; // for each ant + 1
	/**
	 * The pickup search runs q up to ants.length (110) and checks the shorter arrays only while q
	 * is within their length.
	 */
	public static Item[] planks = new Item[15]; // for each plank + 1
	public static Item[] frags = new Item[15]; // for each fragment + 1
	public static Item[] upgrades = new Item[10 + 1]; // for each upgrade
	public static Item[] crates = new Item[21];
	/**
	 * Indexed by the value findNPC returns; paintComponent reads the talk text and position of
	 * npcs[npcDisp].
	 */
	public static NPC[] npcs = new NPC[4]; // for each npc
	
	/**
	 * Each flag array matches its item array index for index and is set when that item is
	 * collected.
	 */
	public static boolean[] antsget = new boolean[ants.length]; // boolean true if ant was touched
	public static boolean[] planksget = new boolean[planks.length]; // boolean true if plank was touched
	public static boolean[] fragsget = new boolean[frags.length]; // boolean true if frag was touched
	public static boolean[] upgradesget = new boolean[upgrades.length]; // boolean true if an upgrade is obtained
	/**
	 * Ants are spent as currency: 10 for the antidote, the elevator door and the gazebo, and 15
	 * for each acid switch.
	 */
	public static int antCut = 0;
	public static int plankCut = 0;
	/**
	 * Planks placed at each bridge slot: slots 0 and 1 on level 1 and slot 2 on level 3 take 2;
	 * slot 3 on level 5 takes 5.
	 */
	public static int[] drawPlanks = new int[4];
	/**
	 * Every third fragment also grants a plank (fragCut 3, 6, 9, and so on).
	 */
	public static int fragCut = 0;
	public static int convCut = 0;
	public static int pauseCut = 0;
	private int conveyorSpeed = 5;
	/**
	 * Type 3 floors reverse every convSwitch ticks: (convCut / 30) % 2 is 0 for convCut 0–29 (push
	 * left) and 1 for 30–59 (push right). gateTimer is set to 300 ticks by the level 1 gate.
	 */
	public static int convSwitch = 30, gateTimer = 0;
	public static boolean drawTimer = false;
	/**
	 * dynoTimer is -1 while idle and 600 ticks (20 s at 30 fps) when armed, and it kills the
	 * player on reaching 0. level6Gate is set to 90 and counts down to 0.
	 */
	public static int dynoTimer = -1, level6Gate = 0;
	/**
	 * Set when a swing starts: false only if the player stood still on sprite 0 or 1, so the end
	 * of the swing restores a standing or a walking frame.
	 */
	public static boolean moving = false;
	
	/**
	 * Selects the respawn point die() uses on levels 2 to 5; touching certain action zones updates
	 * it.
	 */
	private int deathSpawn = 0;
	
	// story gates
	private boolean gateDone = false, dynoDone = false;
	
	public static boolean manholeOpen = false, antidoted = false, calendarPlank = false, conhat = false, keyHave = false,
			dynoPlant = false, canRun = false, bedUp = false, tvHave = false, elevatorDoorOpen = false,
			leftAcid = false, rightAcid = false, plungDoor = false, plungHave = false, gazeboUp = false,
			watchHave = false, watchGive = false, tvGive = false, divingHave = false, canDoubleJump = false,
			haveDoubled = false, rocksFell = false;
	
	/**
	 * Crates are placed before the timer starts, so the first tick already finds them in Level's
	 * arrays.
	 */
	public GCom() { // constructor for main class
		if (debug) {
			haveSwing = true;
			hudOn = true;
			soundOn = false;
			haveDyno = true;
			conhat = false;
			canRun = true;
			plungHave = true;
			divingHave = true;
			canDoubleJump = true;
			daSprite = 0;
			upVel = 20;
			curLevel = 7;
			relX = 300 - x;
			relY = 0 - y;
			perVel = 7;
			plankCut = 5;
			antCut = 0;
		}
		playSound("tension.wav");
		resetCrates();
		placeSomeCrates();
		addKeyListener(this);
		addMouseListener(this);
		timer = new Timer(1000 / frameRate, actLis);
		// Without focus the component would not receive the key events its flags depend on.
		setFocusable(true);
		timer.start();
	}
	
	/**
	 * One game tick. Vertical motion is settled first, then come the jump, horizontal moves,
	 * overlap correction, crates, swing, zones, hazards, exits, pickups and timers; every probe
	 * reads occup in screen coordinates from the last paint.
	 */
	private ActionListener actLis = new ActionListener() { // timer
		
		public void actionPerformed(ActionEvent e) {
			if (!paused) {
				// floor collision
				double speed = 1;
				// Floor probe: speed runs 1, 2, … up to yVel, testing the row speed pixels below
				// the feet at every 4th column. It stops at the first solid cell, or ends one past
				// yVel if none is found. It does not run while yVel is below 1.
				floorScan: while (speed <= yVel) { // goes from 1 to y change to search for tiles
					for (int xCol = x; xCol < x + xSize; xCol += 4) { // goes along x axis
						int occupied = occup[y + ySize + Math.abs((int) speed)][xCol];
						if (occupied > 0) {
							// A solid cell 1 pixel below means the player is standing: falling
							// stops, both jumps are re-armed, and the floor type may carry the
							// player (2 pushes left, 5 pushes right by 3, 3 alternates).
							if (speed == 1) {
								yVel = 0;
								canJump = true;
								haveDoubled = false;
						
								// A type 2 floor moves the player left only if the top-row cell
								// conveyorSpeed pixels to the left is free.
								if (occupied == 2)
									if (occup[y][x - conveyorSpeed] <= 0) { // must check left and right for collisions first
										if (x - conveyorSpeed > windowRoom && x - conveyorSpeed <= xWindow - windowRoom)
											x -= conveyorSpeed; // go left
										else relX -= conveyorSpeed; // go left <- this, too
									}
								if (occupied == 5)
									if (x + 3 > windowRoom && x + 3 <= xWindow - windowRoom) x += 3; // go right
									else relX += 3; // go right <- this, too
								// Type 3 floor direction comes from the convCut phase, and each
								// direction first checks the top-row cell on that side.
								if (occupied == 3) { // all the changing moving floors
									if (x - conveyorSpeed > windowRoom && x - conveyorSpeed <= xWindow - windowRoom) {
										if ((convCut / convSwitch) % 2 == 0) { // animated conveyor to move character
											if (occup[y][x - conveyorSpeed] <= 0) x -= conveyorSpeed;
										}
										else {
											if (occup[y][x + conveyorSpeed + xSize] <= 0) x += conveyorSpeed;
										}
									}
									else { // all the changing moving floors
										if ((convCut / convSwitch) % 2 == 0) { // animated conveyor to move character
											if (occup[y][x - conveyorSpeed] <= 0) relX -= conveyorSpeed;
										}
										else {
											if (occup[y][x + xSize + conveyorSpeed] <= 0) relX += conveyorSpeed;
										}
									}
								}
							}
							break floorScan;
						}
					}
					speed++;
				}
				
				// Falling or at rest: speed-- turns the probe result into the free distance.
				// Example: with yVel 3 and a floor 3 pixels below, the loop stops at 3, so relY
				// grows by 2 and the feet stop just above the floor; with no floor it ends at 4
				// and the move is 3. Speed grows by grav up to 220.
				if (yVel >= 0) {
					speed--;
					if (yVel < 220) yVel += grav;
					relY += (int) speed;
					if (speed > 0) canJump = false;
				}
				
				// The ceiling probe mirrors the floor probe upward: speed runs 0, -1, … down to
				// yVel, testing the row |speed| above the top edge. At speed 0 it tests the top
				// row itself, so only an overlap stops it there.
				speed = 0;
				ceilScan: while (speed >= yVel) { // goes from 0 to y change to search for tiles
					for (int xCol = x; xCol < x + xSize; xCol += 4) { // goes along x axis
						if (occup[y - Math.abs((int) speed)][xCol] > 0) {
							if (speed == -1) yVel = 0;
							break ceilScan;
						}
					}
					speed--;
				}
				
				// Rising: speed++ gives the clear distance upward. Example: with yVel -10 and a
				// ceiling 4 rows up, the loop stops at -4, the move is 3 pixels, and yVel becomes
				// -9; since -3 > -9, yVel is zeroed and the fall begins.
				if (yVel < 0) {
					speed++;
					yVel += grav;
					relY += (int) speed;
					if (speed > yVel) yVel = 0;
					// With the upgraded jump, releasing up while rising faster than 20/3 pixels
					// per tick cuts yVel to -7, which shortens the jump.
					if (upVel == 20 && yVel < -upVel / 3 && !up) yVel = -7;
				}
				
				// A jump is allowed when grounded, or once in the air if the double jump is owned
				// and the previous tick set canJump2; on level 3 it is blocked west of world x
				// 210.
				if (up) { // jump
					if ((canJump || (!haveDoubled && canDoubleJump && canJump2)) && (curLevel != 3 || relX + x >= 210)) {
						upSpeed = (int) upVel;
						speed = -1;
						// Scans up to upSpeed rows above the head and jumps only as far as is
						// clear: with upVel 10 and no ceiling the loop ends at -11, so yVel
						// becomes -10, and the first rise is applied at once through relY.
						jumpScan: while (speed >= -upSpeed) {
							for (int xCol = x; xCol < x + xSize; xCol += 4) {
								if (occup[y + (int) speed][xCol] > 0) {
									break jumpScan;
								}
							}
							speed--;
						}
						speed++;
						yVel = speed;
						// Jumping while not grounded is the double jump, which stays used up until
						// the next landing.
						if (!canJump) {
							canJump2 = false;
							haveDoubled = true;
						}
						canJump = false;
						relY += yVel;
					}
				}
				
				// canJump2 is true only while airborne with up released and no double jump spent,
				// so the key held from the first jump cannot trigger the second; up must be
				// released for at least one tick.
				if (!up && !canJump && yVel != 0 && !haveDoubled) {
					canJump2 = true;
				}
				else canJump2 = false;
				
				// Right probe: speed counts free columns beyond the right edge, sampling every 5th
				// row, up to vel. A wall at offset 4 stops it at 4, and the move is 4.
				if (right) {
					speed = 0;
					rightScan: while (speed < vel) {
						for (int yCol = y; yCol < y + ySize; yCol += 5) { // goes along y axis
							if (occup[yCol][x + xSize + (int) speed] > 0) break rightScan;
						}
						speed++;
					}
					if (x + xSize + speed > windowRoom && x + xSize + speed <= xWindow - windowRoom)
						x += (int) speed;
					else relX += (int) speed;
				}
				
				// The left probe starts at 1 because it tests column x - speed; after the loop,
				// speed-- gives the free distance, which is vel when the way is clear.
				if (left) {
					speed = 1;
					leftScan: while (speed <= vel) {
						for (int yCol = y; yCol < y + ySize; yCol += 5) { // goes along y axis
							if (occup[yCol][x - (int) speed] > 0) break leftScan;
						}
						speed++;
					}
					speed--;
					if (x - (int) speed > windowRoom && x - (int) speed <= xWindow - windowRoom)
						x -= (int) speed;
					else relX -= (int) speed;
				}
				
				// At upVel 10 the right-facing sprite is fixed at 17; otherwise a new walk starts
				// on frame 2 and steps through 2–5 each time count reaches 5. Left uses 18 or
				// frames 6–9.
				if (right) {
					if (upVel == 10) daSprite = 17;
					else {
						if (count == -1) daSprite = 2;
						else if (count == 5) {
							if (daSprite < 5) daSprite++;
							else if (daSprite == 5) daSprite = 2;
							count = 0;
						}
					}
					count++;
					facingRight = true;
				}
				if (left) {
					if (upVel == 10) daSprite = 18;
					else {
						if (count == -1) daSprite = 6;
						else if (count == 5) {
							if (daSprite < 9) daSprite++;
							else if (daSprite == 9) daSprite = 6;
							count = 0;
						}
					}
					count++;
					facingRight = false;
				}
				
				// corner collision
				boolean crushUp = false;
				// Overlap correction after moving: the hitbox border is probed. A solid top edge
				// pushes the player down 1 and starts a fall; if the bottom edge is solid as well,
				// the player is squeezed and dies.
				for (int xCol = x; xCol < x + xSize; xCol += 4) { // check top
					if (occup[y][xCol] > 0) {
						yVel = 1;
						relY++;
						crushUp = true;
						break;
					}
				}
				for (int xCol = x; xCol < x + xSize; xCol += 4) { // check bottom
					if (occup[y + ySize][xCol] > 0) {
						relY--;
						if (crushUp) die();
						break;
					}
				}
				// Side overlaps nudge the player 1 pixel away, using the same screen-band test as
				// walking, with the leftover speed from the last probe.
				for (int yCol = y; yCol < y + ySize; yCol += 5) { // check left
					if (occup[yCol][x] > 0) {
						if (x + xSize + speed > windowRoom && x + xSize + speed <= xWindow - windowRoom)
							x++;
						else relX++;
						break;
					}
				}
				for (int yCol = y; yCol < y + ySize; yCol += 5) { // check right
					if (occup[yCol][x + xSize] > 0) {
						if (x + xSize + speed > windowRoom && x + xSize + speed <= xWindow - windowRoom)
							x--;
						else relX--;
						break;
					}
				}
			
				// Level 3 falling-crate chain: runs on the tick after a crate was removed or
				// moved, and re-arms itself while crates keep dropping.
				if (checkCrates) {
					checkCrates = false;
					// The stored screen coordinates were taken at oldRelY, so subtracting the
					// vertical scroll since then re-aligns them; while rising, the shift is taken
					// as 0.
					int relDif = relY - oldRelY;
					if (yVel < 0) relDif = 0;
					
					// Looks one row above the old crate's top-left corner and, at 340, above its
					// top-right corner 110 pixels across, then finds any crate there by world
					// position.
					if (occup[relYs - relDif - 1][relXs] == 4) {
						int yAbove = relYs - relDif + relY - 1;
						int xAbove = relXs + relX;
						int q = findCrate(xAbove, yAbove);
						// The crate above drops 110 pixels, one crate height, if the cells under
						// both bottom corners are free, and another 110 if the next row is free
						// too; its new spot becomes the next one to check.
						if (occup[crates[q].getY() + 111 - relY][crates[q].getX() + 110 - relX] <= 0
								&& occup[crates[q].getY() + 111 - relY][crates[q].getX() - relX] <= 0) {
							Level.crateY[q] += 110;
							if (occup[crates[q].getY() + 221 - relY][crates[q].getX() + 110 - relX] <= 0
									&& occup[crates[q].getY() + 221 - relY][crates[q].getX() - relX] <= 0) Level.crateY[q] += 110;
							checkCrates = true;
							relXs = crates[q].getX() - relX;
							relYs = crates[q].getY() - relY;
							oldRelY = relY;
							// The player dies if crate 14 falls.
							if (q == 14) die();
						}
					}
					if (occup[relYs - relDif - 1][relXs + 110] == 4) {
						int yAbove = relYs - relDif + relY - 1;
						int xAbove = relXs + relX + 110;
						int q = findCrate(xAbove, yAbove);
						if (occup[crates[q].getY() + 111 - relY][crates[q].getX() + 110 - relX] <= 0
								&& occup[crates[q].getY() + 111 - relY][crates[q].getX() - relX] <= 0) {
							Level.crateY[q] += 110;
							if (occup[crates[q].getY() + 221 - relY][crates[q].getX() + 110 - relX] <= 0
									&& occup[crates[q].getY() + 221 - relY][crates[q].getX() - relX] <= 0) Level.crateY[q] += 110;
							checkCrates = true;
							relXs = crates[q].getX() - relX;
							relYs = crates[q].getY() - relY;
							oldRelY = relY;
							if (q == 14) die();
						}
					}
				}
				
				// Shift with the run upgrade gives 2 * 7 + 1 = 15 pixels per tick.
				if (running && canRun) vel = perVel * 2 + 1;
				else vel = perVel;
				
				// A swing needs the down key, a finished cooldown and the swing upgrade; it shows
				// sprite 13 or 14 and checks the top and bottom rows 40 pixels past the front edge
				// for a crate cell.
				if (swing && canSwing == 0 && haveSwing) {
					if (facingRight) {
						if (daSprite == 0) moving = false;
						else moving = true;
						daSprite = 13;
					}
					else if (!facingRight) {
						if (daSprite == 1) moving = false;
						else moving = true;
						daSprite = 14;
					}
					if ((facingRight && (occup[y][x + xSize + swingDis] == 4 || occup[y + ySize][x + xSize
							+ swingDis] == 4))
							|| (!facingRight && (occup[y][x - swingDis] == 4 || occup[y + ySize][x - swingDis] == 4))) {
						// Levels 1 and 2 pick the crate index from world position. Level 3
						// resolves the exact crate with findCrate from the cell that was hit,
						// hides it, and arms checkCrates so crates above fall.
						if (curLevel == 1) Level.crateGone[0] = true;
						if (curLevel == 2) {
							if (relX + x < 2000 && relX + x > 450)
								Level.crateGone[1] = true;
							else if (relX + x > 2000) Level.crateGone[2] = true;
							else if (relX + x < 400 && relY + y > 880) Level.crateGone[3] = true;
							else if (relX + x < 400 && relY + y < 880) Level.crateGone[4] = true;
						}

						if (curLevel == 3) {
							if (facingRight && occup[y][x + xSize + swingDis] == 4) {
								relXs = relX + x + xSize + swingDis;
								relYs = relY + y;
							}
							else if (facingRight && occup[y + ySize][x + xSize + swingDis] == 4) {
								relXs = relX + x + xSize + swingDis;
								relYs = relY + y + ySize;
							}
							else if (!facingRight && occup[y][x - swingDis] == 4) {
								relXs = relX + x - swingDis;
								relYs = relY + y;
							}
							else if (!facingRight && occup[y + ySize][x - swingDis] == 4) {
								relXs = relX + x - swingDis;
								relYs = relY + ySize + y;
							}
							int q = findCrate(relXs, relYs);
							relXs = crates[q].getX() - relX;
							relYs = crates[q].getY() - relY;
							Level.crateGone[q] = true;
							checkCrates = true;
							oldRelY = relY;
						}
					}
					// The cooldown restarts after every swing attempt, whether it hit or missed.
					canSwing = swingDelay;
				}
				
				if (canSwing > 0) canSwing--;
				// When the cooldown ends, the swing pose returns to standing (0, 1) or to the last
				// walk frame (5, 9), depending on moving.
				if (canSwing == 0) {
					if (!moving) {
						if (daSprite == 13) daSprite = 0;
						else if (daSprite == 14) daSprite = 1;
					}
					else {
						if (daSprite == 13) daSprite = 5;
						else if (daSprite == 14) daSprite = 9;
					}
				}
				
				// With the plunger, touching an 8 cell beside the hitbox cancels vertical speed;
				// up climbs 4 pixels, and down descends 4 while the cell under the bottom-left
				// corner is empty.
				if (plungHave && (occup[y][x - 2] == 8 || occup[y + ySize][x - 2] == 8 || occup[y][x + xSize + 1] == 8
						|| occup[y + ySize][x + xSize + 1] == 8)) {
					yVel = 0;
					if (up) relY -= 4;
					if (swing && occup[y + ySize + 1][x] < 1) relY += 4;
				}
				
				// action
				if (occup[y][x] == -2 || occup[y + ySize][x] == -2 || occup[y][x + xSize] == -2
						|| occup[y + ySize][x + xSize] == -2) {
					// Zones are matched on world position. Many branches only record deathSpawn,
					// others need the action key, and transitions set curLevel and place the
					// player with relX = worldX - x.
					if (curLevel == 1) {
						if (relX + x < 2700 && relX + x > 1000) {
							if (action) {
								// Pressing action starts the 300-tick gate window; once the gate
								// is done, the antidote spot costs 10 ants, once.
								gateTimer = 300;
								if (!antidoted && gateDone && relX + x > 2035 && antCut >= 10 && relY + y < 685) {
									antidoted = true;
									antCut -= 10;
								}
							}
							if (relY < 600) {
								gateDone = true;
								drawTimer = false;
							}
						}
						else if (action) {
							// canAction stops one held space press from chaining through several
							// doors on consecutive ticks.
							if (relY + y < 0 && canAction == 0) {
								curLevel = 3;
								relX = 310 - x;
								relY = 632 - y;
								canAction = actionDelay;
							}
							else if (relX + x > 2650 && relX + x < 2900 && relY + y > 1370 && relY + y < 1550
									&& canAction == 0 && keyHave) {
								curLevel = 4;
								relX = 150 - x;
								relY = 2582 - y;
								daSprite = 0;
								facingRight = true;
								canAction = actionDelay;
							}
							else if (relX + x < 3200 && relX + x > 1000) {
								if (Level.crateX[0] < 3420) {
									Level.crateX[0] = 3740;
									Level.crateY[0] = 1310;
								}
							}
							else if (relX + x < 4000 && relX + x > 1000) {
								Level.crateGone[0] = false;
								Level.crateX[0] = 3490;
								Level.crateY[0] = 1410;
							}
							else {
								// Bridge planks use slot 1 east of world x 1000, else slot 0. With
								// more planks than are missing, only the missing ones are spent: 1
								// placed and 3 held leaves 1 held. Otherwise all are deposited: 1
								// placed and 1 held fills the slot and empties the stock.
								int slot;
								if (relX + x > 1000) slot = 1;
								else slot = 0;
								if (drawPlanks[slot] < 2 && plankCut > 2 - drawPlanks[slot]) {
									plankCut -= 2 - drawPlanks[slot];
									drawPlanks[slot] = 2;
								}
								else if (drawPlanks[slot] < 2) {
									drawPlanks[slot] += plankCut;
									plankCut = 0;
								}
							}
						}
					}
					else if (curLevel == 2) {
						if (relX + x < 400 && relY + y < 505) {
							deathSpawn = 0;
						}
						else if (relX + x > 500 && relX + x < 950 && relY + y < 505) {
							deathSpawn = 1;
						}
						else if (relX + x > 2000 && relX + x < 2300 && relY + y < 500) {
							if (action && antCut >= 15 && !leftAcid) {
								leftAcid = true;
								antCut -= 15;
							}
						}
						else if (relX + x > 2500 && relX + x < 2900 && relY + y < 500) {
							if (action && antCut >= 15 && !rightAcid) {
								rightAcid = true;
								antCut -= 15;
							}
						}
						else if (relX + x > 3900 && relX + x < 4200 && relY + y < 50) {
							if (!gazeboUp && action && antCut >= 10) {
								antCut -= 10;
								gazeboUp = true;
							}
						}
						else if (relX + x > 2300 && relX + x < 2800 && relY + y > 1200) {
							if (action && !plungDoor) plungDoor = true;
						}
						else if (relX + x > 1450 && relY + y < 505) {
							deathSpawn = 2;
							if (action) manholeOpen = true;
						}
						else if (relY + y > 520 && relX + x > 1000 && relX + x < 1500) {
							deathSpawn = 3;
						}
						else if (relY + y > 520 && relX + x > 2000 && relX + x < 3000) {
							deathSpawn = 4;
						}
						else if (relY + y > 520 && relX + x > 4000) {
							deathSpawn = 5;
						}
						else if (relY + y > 520 && relX + x < 1000) {
							deathSpawn = 6;
						}
					}
					else if (curLevel == 3) {
						if (action && relX + x > 6000) {
							curLevel = 212;
							relX = 0 - x;
							relY = 0 - y;
						}
				
						else if (relX + x < 152) {
							// Inside the elevator the swing cooldown is held, so the down key
							// moves the elevator instead of swinging; the elevator and the player
							// move together 3 pixels per tick, within 0–1950.
							canSwing = swingDelay;
							if (swing && Level.elevatorY < 1950) {
								Level.elevatorY += 3;
								relY += 3;
							}
							else if (up && Level.elevatorY > 0) {
								Level.elevatorY -= 3;
								relY -= 3;
							}
							// With no key held, the elevator snaps to a stop within 14 pixels (0,
							// 320, 735, 1140, 1530 or 1950), and relY follows it: 310 snaps to
							// 320, and relY grows by 10.
							if (!up && !swing) {
								int oldElevatorY = Level.elevatorY;
								if (Level.elevatorY < 14) Level.elevatorY = 0;
								else if (Level.elevatorY > 306 && Level.elevatorY < 334) Level.elevatorY = 320;
								else if (Level.elevatorY > 721 && Level.elevatorY < 749) Level.elevatorY = 735;
								else if (Level.elevatorY > 1126 && Level.elevatorY < 1154) Level.elevatorY = 1140;
								else if (Level.elevatorY > 1516 && Level.elevatorY < 1544) Level.elevatorY = 1530;
								else if (Level.elevatorY > 1936) Level.elevatorY = 1950;
								// oldElevatorY - elevatorY is negative when snapping down, so relY
								// grows.
								if (oldElevatorY != Level.elevatorY) relY -= oldElevatorY - Level.elevatorY;
							}
						}
						
						else if (relX + x > 4700 && relX + x < 5100 && relY + y < -1000) {
							deathSpawn = 14;
							if (action) level6Gate = 90;
						}
						
						else if (relX + x > 5300 && relX + x < 5600 && relY + y < -1000) {
							curLevel = 6;
							relX = 1670 - x;
							relY = 165 - y;
						}
						
						else if (relY + y > 520 && relY + y < 710 && relX + x > 480 && relX + x < 700) { // elevator door
							if (action && !elevatorDoorOpen && antCut >= 10) {
								antCut -= 10;
								elevatorDoorOpen = true;
							}
						}
				
						else if (relY + y > 520 && relY + y < 710 && relX + x > 740 && relX + x < 1100) { // dynamite
							deathSpawn = 15;
							if (action && haveDyno && !dynoPlant) dynoPlant = true;
						}
				
						else if (relY + y > 550 && relY + y < 710 && relX + x > 1740 && relX + x < 1950) { // bed
							// The cooldown keeps a held key from flipping the bed on every tick.
							if (action && canAction == 0) {
								bedUp = !bedUp;
								canAction = actionDelay;
							}
						}
						else if (relY + y > 1275 && relY + y < 1450 && relX + x > 240 && relX + x < 350) { // dynamite
							// With the swing upgrade, entering this zone arms the 600-tick
							// dynamite countdown if it is idle.
							deathSpawn = 7;
							if (haveSwing && dynoTimer == -1) dynoTimer = 600;
						}
				
						else if (relY + y > 1645 && relY + y < 1870 && relX + x > 390 && relX + x < 790) { // calendar
							if (action && !calendarPlank) calendarPlank = true;
						}
				
						else if (relY + y < 690) {
							if (action && canAction == 0) {
								curLevel = 1;
								relX = 820 - x;
								relY = -108 - y;
								canAction = actionDelay;
							}
						}
						
						else if (relX + x > 930 && relY + y > 2300) {
							deathSpawn = 8;
							if (action && canAction == 0) {
								// Same plank-spending rule as level 1, using slot 2 and gated by
								// canAction.
								if (drawPlanks[2] < 2 & plankCut > 2 - drawPlanks[2]) {
									plankCut -= 2 - drawPlanks[2];
									drawPlanks[2] = 2;
								}
								else if (drawPlanks[2] < 2) {
									drawPlanks[2] += plankCut;
									plankCut = 0;
								}
							}
						}
					}
					else if (curLevel == 4) {
						if (relX + x > 2515 && relX + x < 2920 && relY + y > 2200) deathSpawn = 9;
						else if (relX + x > 2920 && relX + x < 3285 && relY + y > 2200) deathSpawn = 10;
						else if (relX + x > 3285 && relX + x < 3750 && relY + y > 2400) deathSpawn = 11;
						else if (relX + x > 250 && relX + x < 500 && relY + y > 2400 && relY + y < 2800) deathSpawn = 16;
						else if (relX + x > 3750 && relX + x < 4500 && relY + y > 2400 && action) {
							// Pressing action here moves the watch and the TV from held to given.
							if (watchHave) {
								watchHave = false;
								watchGive = true;
							}
							if (tvHave) {
								tvHave = false;
								tvGive = true;
							}
						}
					}
					else if (curLevel == 5) {
						if (relX + x > 300 && relX + x < 800 && relY + y < 100) {
							deathSpawn = 12;
					
							if (action) {
								// Slot 3 needs 5 planks and uses the same spending rule.
								if (drawPlanks[3] < 5 & plankCut > 5 - drawPlanks[3]) {
									plankCut -= 5 - drawPlanks[3];
									drawPlanks[3] = 5;
								}
								else if (drawPlanks[3] < 5) {
									drawPlanks[3] += plankCut;
									plankCut = 0;
								}
							}
						}
				
						else if (relX + x > 1900 && relX + x < 2300 && relY + y < 100) {
							deathSpawn = 13;
						}
					}
					else if (curLevel == 6) {
						if (relX + x > 3500 && relX + x < 4500 && action) {
							curLevel = 7;
							relX = 145 - x;
							relY = 82 - y;
						}
						else if (relX + x > 2000 && relX + x < 3000 && relY + y > 1000 && action) {
							rocksFell = true;
						}
						else if (relX + x > 4500 && action) {
							curLevel = 7;
							relX = 1400 - x;
							relY = 82 - y;
						}
					}
				}
			
				if (canAction > 0) canAction--;
			
				// Type -3 cells kill unless the diving upgrade is owned; the test samples the four
				// corners and three points on the vertical centre line.
				if ((occup[y][x + xSize] == -3 || occup[y + ySize][x + xSize] == -3 || occup[y][x] == -3
						|| occup[y + ySize][x] == -3 || occup[y + ySize / 2][x + xSize / 2] == -3
						|| occup[y + ySize / 4][x + xSize / 2] == -3 || occup[y + 3 * ySize / 4][x + xSize / 2] == -3) && !divingHave) die();
			
				// Type -8 cells kill unless the hat or the diving upgrade is owned.
				if (!conhat && (occup[y][x + xSize] == -8 || occup[y + ySize][x + xSize] == -8 || occup[y][x] == -8
						|| occup[y + ySize][x] == -8 || occup[y + ySize / 2][x + xSize / 2] == -8
						|| occup[y + ySize / 4][x + xSize / 2] == -8 || occup[y + 3 * ySize / 4][x + xSize / 2] == -8) && !divingHave) die();
			
				// Exit cells lead each level to a destination level and entry point, chosen by
				// world position where a level has two exits.
				if (occup[y][x] == -5 || occup[y + ySize][x] == -5 || occup[y][x + xSize] == -5
						|| occup[y + ySize][x + xSize] == -5) {
					if (curLevel == 1) {
						curLevel = 2;
						relX = 65 - x;
						relY = 422 - y;
					}
					else if (curLevel == 2) {
						if (relX + x < 2000) {
							curLevel = 1;
							relX = 5200 - x;
							relY = 1022 - y;
						}
						else {
							curLevel = 3;
							relX = 4680 - x;
							relY = -200 - y;
						}
					}
					else if (curLevel == 3) {
						if (relY + y > 2500) {
							curLevel = 2;
							// Keeps half the horizontal offset: world x 1375 (relX 1000) arrives
							// at world x 1500.
							relX = 1000 + relX / 2 - x;
							relY = -500 - y;
						}
						else {
							curLevel = 2;
							relX = 5770 - x;
							relY = -220 - y;
						}
					}
					else if (curLevel == 4) {
						if (relX + x < 1000) {
							curLevel = 1;
							relX = 2750 - x;
							relY = 1452 - y;
						}
						else {
							curLevel = 5;
							relX = 200 - x;
							// Keeps the vertical position, shifted 2550 rows into level 5's
							// coordinates.
							relY -= 2550;
						}
					}
					else if (curLevel == 5) {
						if (relX + x < 2000) {
							curLevel = 4;
							relX = 4642 - x;
							relY = 2552 - y;
						}
						else {
							curLevel = 6;
							relX = 2400 - x;
							relY = 1522 - y;
						}
					}
					else if (curLevel == 6) {
						if (relY + y < 1000) {
							curLevel = 3;
							relX = 5180 - x;
							relY = -1181 - y;
							// Clears the falling speed so the fall does not carry into level 3.
							yVel = 0;
						}
						else {
							curLevel = 5;
							relX = 3830 - x;
							relY = 322 - y;
						}
					}
					else if (curLevel == 7) {
						if (relX + x < 1200) {
							curLevel = 6;
							relX = 4115 - x;
							relY = 1612 - y;
						}
						else {
							curLevel = 6;
							relX = 4860 - x;
							relY = 1612 - y;
						}
					}
				}
			
				// Pickup cells are -4; the item is identified by the world x of its area's left
				// edge, probed at five heights.
				if (occup[y][x + xSize] == -4 || occup[y + ySize][x + xSize] == -4 || occup[y][x] == -4
						|| occup[y + ySize][x] == -4 || occup[y + ySize / 2][x + xSize / 2] == -4
						|| occup[y + ySize / 4][x + xSize / 2] == -4 || occup[y + 3 * ySize / 4][x + xSize / 2] == -4) {
					boolean hitneg4 = false;
					int xCorner = x + xSize;
					
					// Walks xCorner left from the right edge, past clear columns and then through
					// -4 columns; the first clear column after that ends the walk and becomes the
					// world x of the area's left edge. Example: -4 on screen columns 400–430 with
					// the edge at 425 stops at 399, giving world x relX + 400.
					searchFor4: while (x > x - xSize * 3) {
						if (occup[y][xCorner] == -4 || occup[y + ySize][xCorner] == -4
								|| occup[y + ySize / 2][xCorner] == -4 || occup[y + ySize / 4][xCorner] == -4
								|| occup[y + 3 * ySize / 4][xCorner] == -4) {
							hitneg4 = true;
							xCorner--;
						}
						else if (!hitneg4 || (occup[y][xCorner] == -4 && occup[y + ySize][xCorner] == -4
								&& occup[y + ySize / 2][xCorner] == -4 && occup[y + ySize / 4][xCorner] == -4 && occup[y
								+ 3 * ySize / 4][xCorner] == -4)) xCorner--;
						else {
							xCorner += relX + 1;
							break searchFor4;
						}
					}
					
					// One index q is shared by all four arrays; the first match in the order ants,
					// planks, fragments, upgrades wins, and only x is compared.
					int itemType = 0, q;
					inventorySearch: for (q = 0; q < ants.length; q++) { // search item arrays (in order) for a match
						if (ants[q] != null && xCorner == ants[q].getX()) {
							itemType = 1;
							break inventorySearch;
						}
						else if ((q < planks.length && planks[q] != null)
								&& (q < planks.length && xCorner == planks[q].getX())) {
							itemType = 2;
							break inventorySearch;
						}
						else if ((q < frags.length && frags[q] != null) && xCorner == frags[q].getX()) {
							itemType = 3;
							break inventorySearch;
						}
						else if ((q < upgrades.length && upgrades[q] != null) && xCorner == upgrades[q].getX()) {
							itemType = 4;
							break inventorySearch;
						}
					}
					if (itemType == 1) {
						antsget[q] = true;
						antCut++;
					}
					else if (itemType == 2) {
						planksget[q] = true;
						plankCut++;
					}
					else if (itemType == 3) {
						fragsget[q] = true;
						fragCut++;
						if (fragCut % 3 == 0) plankCut++;
					}
					else if (itemType == 4) {
						upgradesget[q] = true;
						// Level and world position decide which upgrade it is; the level 1 west
						// one raises upVel to 20, which also switches the animation set, and turns
						// the HUD on.
						if (curLevel == 1) {
							if (relX + x < 2000) {
								upVel = 20;
								daSprite = 5;
								hudOn = true;
							}
							else keyHave = true;
						}
						else if (curLevel == 2) {
							if (relX + x > 4000) haveSwing = true;
							else plungHave = true;
						}
						else if (curLevel == 3) {
							if (relX + x > 1850) tvHave = true; // tv
							else if (relY + y < 2000) {
								// Collecting the dynamite freezes its countdown, because dynoTimer
								// only decreases while dynoDone is false.
								dynoDone = true;
								haveDyno = true;
								drawTimer = false;
							} // dynamite
							else conhat = true;
						}
						else if (curLevel == 4) {
							watchHave = true;
						}
						else if (curLevel == 5) {
							if (relX + x < 2400) canRun = true;
							else canDoubleJump = true;
						}
						else if (curLevel == 7) {
							divingHave = true;
						}
					}
				}
			
				// find npc:
				if (occup[y][x + xSize] != -6 && occup[y + ySize][x + xSize] != -6 && occup[y][x] != -6
						&& occup[y + ySize][x] != -6) npcDisp = -1;
				else {
					// The touched NPC is looked up from the first touching corner, in world
					// coordinates; with none touching, npcDisp is -1 and no bubble is drawn.
					if (occup[y][x] == -6) npcDisp = findNPC(x + relX, y + relY);
					else if (occup[y][x + xSize] == -6) npcDisp = findNPC(x + xSize + relX, y + relY);
					else if (occup[y + ySize][x] == -6) npcDisp = findNPC(x + relX, y + ySize + relY);
					else npcDisp = findNPC(x + xSize + relX, y + relY + ySize);
				}
			
				// timers
				if (!gateDone && gateTimer > 0) {
					gateTimer--;
					drawTimer = true;
				}
				if (gateTimer == 0) drawTimer = false;
			
				// This check runs before the countdown below, so death comes on the tick after the
				// timer reaches 0; die() then sets it back to -1.
				if (dynoTimer == 0) die();
			
				if (level6Gate > 0) level6Gate--;
				if (!dynoDone && dynoTimer > 0) {
					dynoTimer--;
					drawTimer = true;
				}
			
				// Crates move only while the player stands, by 1 pixel per tick whatever vel is,
				// and only if the cells beyond the crate are free.
				if (canJump) {
					if (curLevel == 1) {
						if (right) {
							if ((occup[y][x + xSize + 1] == 4 || occup[y + ySize][x + xSize + 1] == 4)
									&& (occup[y][x + xSize + 122] <= 0 && occup[y + ySize][x + xSize + 122] <= 0)) {
								Level.crateX[0]++;
								// Crate 0 drops to y 1410 once pushed past x 3920 to the right, or
								// below 3550 to the left.
								if (Level.crateX[0] > 3920) Level.crateY[0] = 1410;
							}
						}
					
						if (left) {
							if ((occup[y][x - 1] == 4 || occup[y + ySize][x - 1] == 4)
									&& (occup[y + ySize][x - 122] <= 0 && occup[y][x - 122] <= 0)) {
								Level.crateX[0]--;
								if (Level.crateX[0] < 3550) Level.crateY[0] = 1410;
							}
						}
					}
					else if (curLevel == 3) {
						if (right) {
							if (occup[y + ySize][x + xSize + 1] == 4 && (occup[y][x + xSize + 110] <= 0 && occup[y
									+ ySize][x + xSize + 111] <= 0)) {
								// The pushed crate is found from the touched cell, moved 1 pixel,
								// then dropped by up to two crate heights (110 each) if the space
								// under its bottom corners is free.
								int q = findCrate(relX + x + xSize + 1, relY + y + ySize);
								Level.crateX[q]++;
								if (occup[crates[q].getY() + 111 - relY][crates[q].getX() - relX] <= 0
										&& occup[crates[q].getY() + 111 - relY][crates[q].getX() + 110
												- relX] <= 0) {
									Level.crateY[q] += 110;
									if (occup[crates[q].getY() + 221 - relY][crates[q].getX() - relX] <= 0
											&& occup[crates[q].getY() + 221 - relY][crates[q].getX() + 110
													- relX] <= 0) Level.crateY[q] += 110;
								}
								// A crate touching the cell just above and left of the moved crate
								// may have lost support, so checkCrates rechecks it next tick.
								if (occup[crates[q].getY() - 1 - relY][crates[q].getX() - 1 - relX] == 4) {
									checkCrates = true;
									relXs = crates[q].getX() - 1 - relX;
									relYs = crates[q].getY() - relY;
									oldRelY = relY;
								}
							}
						}
					
						if (left) {
							if (occup[y + ySize][x - 1] == 4 && (occup[y + ySize][x - 111] <= 0 && occup[y][x - 111] <= 0)) {
								int q = findCrate(relX + x - 1, relY + y + ySize);
								// The left push stops at crate x 240.
								if (Level.crateX[q] > 240) Level.crateX[q]--;
								if (occup[crates[q].getY() + 111 - relY][crates[q].getX() - relX] <= 0
										&& occup[crates[q].getY() + 111 - relY][crates[q].getX() + 110
												- relX] <= 0) {
									Level.crateY[q] += 110;
									if (occup[crates[q].getY() + 221 - relY][crates[q].getX() - relX] <= 0
											&& occup[crates[q].getY() + 221 - relY][crates[q].getX() + 110
													- relX] <= 0) Level.crateY[q] += 110;
								}
								if (occup[crates[q].getY() - 1 - relY][crates[q].getX() + 111 - relX] == 4) {
									checkCrates = true;
									relXs = crates[q].getX() + 111 - relX;
									relYs = crates[q].getY() - relY;
									oldRelY = relY;
								}
							}
						}
					}
				}
				
				// Reclaims keyboard focus every tick so the movement flags keep updating.
				requestFocusInWindow(true);
				// convCut advances only while unpaused, so conveyors hold their phase during a
				// pause.
				convCut++;
			}
			else pauseCut++;
			// Repaints every tick, paused or not, so the screen keeps refreshing.
			repaint();
		}
	};

	/**
	 * Respawns the player on the current level. Levels 1 to 3 reset the screen position to (375,
	 * 300); level 1 chooses by position and levels 2 to 5 by deathSpawn. A deathSpawn with no
	 * branch leaves relX and relY as they were, and any other level only prints a message.
	 */
	public void die() {
		// Dying on any level stops the dynamite countdown, which keeps running after the player
		// leaves level 3.
		dynoTimer = -1;
		drawTimer = false;
		if (curLevel == 1) {
			// East of world x 2000 the respawn is (2050, 1449); otherwise world y picks one of
			// three points.
			if (relX + x > 2000) {
				x = 375;
				y = 300;
				relX = 2050 - x;
				relY = 1449 - y;
			}
			else {
				x = 375;
				y = 300;
				if (relY + y > 1020) {
					relX = 1235 - x;
					relY = 1272 - y;
				}
				else if (relY + y < 1000 && relY + y > 700) {
					relX = 80 - x;
					relY = 1022 - y;
				}
				else {
					relX = 1270 - x;
					relY = 717 - y;
				}
			}
		}
		else if (curLevel == 2) {
			x = 375;
			y = 300;
			if (deathSpawn == 3) {
				relX = 1000 - x;
				relY = 1012 - y;
			}
			else if (deathSpawn == 1) {
				relX = 825 - x;
				relY = 422 - y;
			}
			else if (deathSpawn == 0) {
				relX = 100 - x;
				relY = 422 - y;
			}
			else if (deathSpawn == 2) {
				relX = 1600 - x;
				relY = 422 - y;
			}
			else if (deathSpawn == 4) {
				relX = 2600 - x;
				relY = 956 - y;
			}
			else if (deathSpawn == 5) {
				relX = 4600 - x;
				relY = 941 - y;
			}
			else if (deathSpawn == 6) {
				relX = 550 - x;
				relY = 1012 - y;
			}
		}
		else if (curLevel == 3) {
			x = 375;
			y = 300;
			
			// Spawn 7 also puts the crates back.
			if (deathSpawn == 7) {
				checkCrates = false;
				resetCrates();
				relX = 260 - x;
				relY = 1367 - y;
			}
			if (deathSpawn == 8) {
				relX = 1000 - x;
				relY = 2582 - y;
			}
			if (deathSpawn == 14) {
				relX = 4800 - x;
				relY = -1177 - y;
			}
			if (deathSpawn == 15) {
				relX = 800 - x;
				relY = 631 - y;
				yVel = 1;
			}
			
		}
		else if (curLevel == 4) {
			if (deathSpawn == 9) {
				relX = 2685 - x;
				relY = 2552 - y;
			}
			else if (deathSpawn == 10) {
				relX = 3080 - x;
				relY = 2552 - y;
			}
			else if (deathSpawn == 11) {
				relX = 3485 - x;
				relY = 2552 - y;
			}
			else if (deathSpawn == 16) {
				relX = 350 - x;
				relY = 2577 - y;
			}
		}
		else if (curLevel == 5) {
			if (deathSpawn == 12) {
				relX = 550 - x;
				relY = 2 - y;
			}
			else if (deathSpawn == 13) {
				relX = 2000 - x;
				relY = 2 - y;
			}
		}
		else System.out.println("You died.");
	}

	/**
	 * Restores level 1's crate 0 and the level 3 stack; crates 1 to 4 are only made visible again
	 * and keep their coordinates. Stack rows are 110 apart (1335, 1225, 1115), one crate height,
	 * holding 5, 5 and 3 crates.
	 */
	public void resetCrates() {
		for (int i = 0; i < 18; i++) {
			Level.crateGone[i] = false;

			if (i == 0) Level.crateY[i] = 1410;
			else if (i >= 5 && i < 10) Level.crateY[i] = 1335;
			else if (i >= 10 && i < 15) Level.crateY[i] = 1225;
			else if (i >= 15 && i < 18) Level.crateY[i] = 1115;
		}
		Level.crateX[0] = 3490;
		Level.crateX[5] = 430;
		Level.crateX[6] = 550;
		Level.crateX[7] = 675;
		Level.crateX[8] = 785;
		Level.crateX[9] = 910;
		
		Level.crateX[10] = 480;
		Level.crateX[11] = 590;
		Level.crateX[12] = 710;
		Level.crateX[13] = 820;
		Level.crateX[14] = 970;
		
		Level.crateX[15] = 560;
		Level.crateX[16] = 700;
		Level.crateX[17] = 820;
	}

	/**
	 * Puts crates 18 and 19 at fixed positions and unhides 20 and 21 without moving them; it runs
	 * only from the constructor.
	 */
	public void placeSomeCrates() {
		Level.crateGone[18] = false;
		Level.crateX[18] = 760;
		Level.crateY[18] = 2400;
		
		Level.crateGone[19] = false;
		Level.crateX[19] = 1740;
		Level.crateY[19] = 795;
	
		Level.crateGone[20] = false;
		Level.crateGone[21] = false;
	}

	/**
	 * Given a world point inside a crate, walks up while the cell is 4, then left while it is 6,
	 * and returns the first index from 5 whose crate sits at the resulting world position, or
	 * crates.length if none does.
	 */
	public int findCrate(int rxs, int rys) {
		int q = -1;
		while (occup[rys - relY][rxs - relX] == 4)
			rys--;
		while (occup[rys - relY][rxs - relX] == 6)
			rxs--;
		for (q = 5; q < crates.length; q++) {
			if (crates[q].getY() == rys && crates[q].getX() == rxs) break;
		}
		return q;
	}

	/**
	 * Walks up through -6 and then left through -7, returning the first NPC at that world
	 * position, or npcs.length if none matches.
	 */
	public int findNPC(int rxs, int rys) {
		int q = -1;
		while (occup[rys - relY][rxs - relX] == -6)
			rys--;
		while (occup[rys - relY][rxs - relX] == -7)
			rxs--;
		for (q = 0; q < npcs.length; q++) {
			if (npcs[q].getY() == rys && npcs[q].getX() == rxs) break;
		}
		return q;
	}

	public void paintComponent(Graphics g) { // paints frames
		// A fresh all-zero grid each frame, so no cells from earlier frames remain before
		// Level.draw runs.
		occup = new int[yWindow][xWindow];
		g2 = (Graphics2D) g;
		Level.draw(curLevel); // draws the current level
		// The player is drawn after the level, so it appears on top; the hat, double-jump and run
		// accessories follow, mirrored by facingRight with their own offsets.
		g2.drawImage(Sprite.get(daSprite), x, y, this); // draw main character
		if (conhat) {
			if (facingRight) g2.drawImage(Sprite.get(21), x + 1, y, this);
			else g2.drawImage(Sprite.get(22), x, y, this);
		}
		if (canDoubleJump) {
			if (facingRight) g2.drawImage(Sprite.get(31), x, y + 8, this);
			else g2.drawImage(Sprite.get(31), x + 40, y + 8, this);
		}
		if (canRun) {
			if (facingRight) g2.drawImage(Sprite.get(28), x - 5, y, this);
			else g2.drawImage(Sprite.get(29), x + 40, y, this);
		}
		
		if (hudOn) HUD.draw(); // draw the HUD
		// Shows the first talk line of the touched NPC at that NPC's position.
		if (npcDisp > -1) HUD.drawTalk(npcs[npcDisp].getTalk(0), npcs[npcDisp].getX(),
				npcs[npcDisp].getY()); // draw talk bubble
	
	}

	/**
	 * Loads a file from the Sounds folder on the class path into a new Clip and starts it;
	 * exceptions are ignored, so a missing file only means silence.
	 */
	public void playSound(String url) { // sound play
		if (soundOn) {
			try {
				clip = AudioSystem.getClip();
				AudioInputStream iS;
				iS = AudioSystem.getAudioInputStream(GCom.class.getResourceAsStream("Sounds/" + url));
				clip.open(iS);
				clip.start();
			}
			catch (Exception e) {}
		}
	}
	
	public void mouseEntered(MouseEvent e) {}
	
	public void mouseExited(MouseEvent e) {}
	
	public void mouseClicked(MouseEvent e) {}
	
	public void mouseReleased(MouseEvent e) {}
	
	public void mousePressed(MouseEvent e) {
		// Prints the world coordinates of a click: screen position plus relX and relY.
		System.out.println(e.getX() + relX + " " + (e.getY() + relY));
	}

	public void keyTyped(KeyEvent e) {}

	/**
	 * Presses set flags that stay on until keyReleased clears them; letters match in either case,
	 * alongside the arrow keys.
	 */
	public void keyPressed(KeyEvent e) {
		char ch = e.getKeyChar();
		int cod = e.getKeyCode();
		if (ch == 'w' || ch == 'W' || cod == KeyEvent.VK_UP) up = true;
		if (ch == 'd' || ch == 'D' || cod == KeyEvent.VK_RIGHT) right = true;
		if (ch == 'a' || ch == 'A' || cod == KeyEvent.VK_LEFT) left = true;
		if (cod == KeyEvent.VK_SHIFT) running = true;
		if (ch == ' ') action = true;
		if (ch == 's' || ch == 'S' || cod == KeyEvent.VK_DOWN) swing = true;
		// Lowercase p or Escape toggles the pause, except while the console is open.
		if ((ch == 'p' || cod == KeyEvent.VK_ESCAPE) && !drawConsole) paused = !paused;
		// In debug mode, backtick opens the console and pauses, or closes it, unpauses, and clears
		// HUD.conState and the input.
		if (debug && ch == '`') // DEBUG MODE ONLY
		{
			if (!paused && !drawConsole) paused = true;
			else if (paused && drawConsole) {
				paused = false;
				HUD.conState = 0;
				conInp = "";
			}
			drawConsole = !drawConsole;
		}
		if (drawConsole) {
			// While the console is open, letters, digits, space and . ' _ - are appended up to 8
			// characters; backspace removes the last one, and Enter sets enterPress.
			if (conInp.length() < 8
					&& ((ch >= '0' && ch <= '9') || (ch >= 'A' && ch <= 'Z') || (ch >= 'a' && ch <= 'z') || ch == ' '
							|| ch == '.' || ch == '\'' || ch == '_' || ch == '-')) conInp += ch;
			if (ch == '\b' && conInp.length() > 0) conInp = conInp.substring(0, conInp.length() - 1);
			if (ch == '\n') enterPress = true;
		}
	}

	public void keyReleased(KeyEvent e) {
		char ch = e.getKeyChar();
		int cod = e.getKeyCode();
		if (ch == 'w' || ch == 'W' || cod == KeyEvent.VK_UP) up = false;
		if (ch == 'd' || ch == 'D' || cod == KeyEvent.VK_RIGHT) {
			right = false;
			// Releasing a walk key returns to that side's standing sprite and resets count so the
			// next walk starts on its first frame; while paused this is skipped, so the pose stays
			// as it was.
			if (!paused) {
				if (upVel == 10) daSprite = 17;
				else daSprite = 0;
				count = -1;
			}
		}
		if (ch == 'a' || ch == 'A' || cod == KeyEvent.VK_LEFT) {
			left = false;
			if (!paused) {
				if (upVel == 10) daSprite = 18;
				else daSprite = 1;
				count = -1;
			}
		}
		if (cod == KeyEvent.VK_SHIFT) running = false;
		if (ch == ' ') action = false;
		if (ch == 's' || ch == 'S' || cod == KeyEvent.VK_DOWN) swing = false;
	}
	
}
