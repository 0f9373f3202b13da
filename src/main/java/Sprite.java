/*
 * Loads every game image once, when the class is first used, and hands them out by integer index
 * through get. The paths are relative to the working directory. The index is the shared vocabulary
 * of the other classes: HUD and Item draw 10 to 12 for collectibles, Item draws upgrade sprites by
 * index, and NPC draws 20.
 */
import java.awt.Image;

import javax.swing.ImageIcon;

public class Sprite
{
	//Hatman Sprites
	private static Image rGuy = new ImageIcon("Sprites/hatman.png").getImage();
	/**
	 * Static initializers run when the class is initialized, so every image file is read before
	 * get first returns.
	 */
	private static Image lGuy = new ImageIcon("Sprites/hatmanl.png").getImage();
	//Hatman Walk Sprites
	private static Image walkr1 =  new ImageIcon("Sprites/walkr1.png").getImage();
	private static Image walkr2 =  new ImageIcon("Sprites/walkr2.png").getImage();
	private static Image walkr3 =  new ImageIcon("Sprites/walkr3.png").getImage();
	private static Image walkr4 =  new ImageIcon("Sprites/walkr4.png").getImage();
	private static Image walkl1 =  new ImageIcon("Sprites/walkl1.png").getImage();
	private static Image walkl2 =  new ImageIcon("Sprites/walkl2.png").getImage();
	private static Image walkl3 =  new ImageIcon("Sprites/walkl3.png").getImage();
	private static Image walkl4 =  new ImageIcon("Sprites/walkl4.png").getImage();

	/**
	 * Shared by the HUD counters and the collectible items.
	 */
	private static Image antidote = new ImageIcon("Sprites/antidote.png").getImage();
	private static Image plank = new ImageIcon("Sprites/plank.png").getImage();
	private static Image fragment = new ImageIcon("Sprites/fragment.png").getImage();
	//Item Get Animation Sprites
	private static Image swingr = new ImageIcon("Sprites/attack.png").getImage();
	/**
	 * Returned for 13 and 14.
	 */
	private static Image swingl = new ImageIcon("Sprites/attackl.png").getImage();
	//Upgrade Sprites
	private static Image jumpupgrade = new ImageIcon("Sprites/jumpupgrade.png").getImage();
	private static Image hatupgrade = new ImageIcon("Sprites/hatupgrade.png").getImage();
	//Hatless Sprites
	private static Image hatlessr = new ImageIcon("Sprites/hatless.png").getImage();
	private static Image hatlessl = new ImageIcon("Sprites/hatlessl.png").getImage();
	//Dynamite Sprite
	private static Image dynamite = new ImageIcon("Sprites/dynamite.png").getImage();
	//NPC Sprites
	private static Image npcClerk = new ImageIcon("Sprites/npcClerk.png").getImage();

	private static Image conhat = new ImageIcon("Sprites/conhat.png").getImage();
	private static Image conhatl = new ImageIcon("Sprites/conhatl.png").getImage();
	private static Image key = new ImageIcon("Sprites/key.png").getImage();
	private static Image tv = new ImageIcon("Sprites/tv.png").getImage();
	private static Image plunger = new ImageIcon("Sprites/plunger.png").getImage();
	private static Image watch = new ImageIcon("Sprites/watch.png").getImage();
	private static Image speedUp = new ImageIcon("Sprites/speedUpgrade.png").getImage();
	/**
	 * The field hermes loads hermesr.png and hermesl loads hermes.png; get returns them for 28 and
	 * 29 respectively.
	 */
	private static Image hermes= new ImageIcon("Sprites/hermesr.png").getImage();
	private static Image hermesl= new ImageIcon("Sprites/hermes.png").getImage();
	private static Image divinghat=new ImageIcon("Sprites/divinghat.png").getImage();
	private static Image jumprocket = new ImageIcon("Sprites/hatrocket.png").getImage();
	private static Image doublejump = new ImageIcon("Sprites/doublejump.png").getImage();

	/**
	 * Returns the image for an index from 0 to 32, checking each value in turn. Any other index,
	 * negative or above 32, returns null.
	 */
	public static Image get(int x)
	{
		//Hatman Sprites
		if(x == 0)
		{
			return rGuy;
		}
		if(x == 1)
		{
			return lGuy;
		}
		 //Hatman Walk Sprites

		 //Facing Right
		if(x == 5)
		{
			// Walking frames are numbered backward: 5 gives the first right-facing frame and 2 the
			// fourth.
			return walkr1;
		}
		if(x == 4)
		{
			return walkr2;
		}
		if(x == 3)
		{
			return walkr3;
		}
		if(x == 2)
		{
			return walkr4;
		}

		//Facing Left
		if(x == 9)
		{
			// Left-facing frames likewise run from 9 for the first down to 6 for the fourth.
			return walkl1;
		}
		if(x == 8)
		{
			return walkl2;
		}
		if(x == 7)
		{
			return walkl3;
		}
		if(x == 6)
		{
			return walkl4;
		}

		if(x == 10) //Antidote
		{
			return antidote;
		}
		if(x == 11) //Plank
		{
			return plank;
		}
		if(x == 12) //Fragment
		{
			return fragment;
		}
		if(x == 13) //Swing Right
		{
			return swingr;
		}
		if(x == 14) //Swing Left
		{
			return swingl;
		}
		if(x == 15) //Jump Upgrade
		{
			return jumpupgrade;
		}
		if(x == 16) //Hat Upgrade
		{
			return hatupgrade;
		}
		if(x == 17) //Hatless Right
		{
			return hatlessr;
		}
		if(x == 18) //Hatless Left
		{
			return hatlessl;
		}
		if(x == 19) //Dynamite
		{
			return dynamite;
		}
		if(x == 20) //Clerk
		{
			return npcClerk;
		}
		if(x == 21) //Conhat right
		{
			return conhat;
		}
		if(x == 22) //Conhat left
		{
			return conhatl;
		}
		if(x == 23)
		{
			// Item shows 23 to 27 for upgrade slots 4 to 8, and 30 and 32 for slots 9 and 10.
			return key;
		}
		if(x == 24)
		{
			return tv;
		}
		if(x == 25)
		{
			return plunger;
		}
		if(x == 26)
		{
			return watch;
		}
		if(x == 27)
		{
			return speedUp;
		}
		if(x == 28)
		{
			return hermes;
		}
		if(x == 29)
		{
			return hermesl;
		}
		if(x == 30)
		{
			return divinghat;
		}
		if(x == 31)
		{
			return jumprocket;
		}
		if(x == 32)
		{
			return doublejump;
		}

		return null;
	}
}
