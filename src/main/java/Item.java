/*
 * Builds and immediately draws level objects: collectibles, which also mark their screen cells in
 * GCom.occup, and crates, which register a collision rectangle through Level.colRect. Each
 * constructor takes the next slot from a Level counter. So the order in which objects are built
 * decides which collected or gone flag belongs to which object.
 */
import java.awt.Image;

public class Item
{
	private int xItm, yItm, xItmSize, yItmSize, type;

	//Collectible Items
	public Item(int xIt, int yIt, int typ)
	{
		xItm = xIt;
		yItm = yIt;
		type = typ;

		boolean[] itemList = new boolean[0];
		int index = 0;
		Image item = null;

		// Types 1 to 4 pick the flag array, the counter and the sprite. Type 4 picks its sprite by
		// upgrade slot, 0 through 10.
		if(type == 1)
		{
			itemList = GCom.antsget;
			index = Level.antIndex;
			Level.antIndex++;
			item = Sprite.get(10);
		}
		if(type == 2)
		{
			itemList = GCom.planksget;
			index = Level.plankIndex;
			Level.plankIndex++;
			item = Sprite.get(11);
		}
		if(type == 3)
		{
			itemList = GCom.fragsget;
			index = Level.fragIndex;
			Level.fragIndex++;
			item = Sprite.get(12);
		}
		if(type == 4)
		{
			itemList = GCom.upgradesget;
			index = Level.upgradeIndex;

			if(Level.upgradeIndex == 0)
			{
				item = Sprite.get(15);
			}
			if(Level.upgradeIndex == 1)
			{
				item = Sprite.get(16);
			}
			if(Level.upgradeIndex == 2)
			{
				item = Sprite.get(19);
			}
			if(Level.upgradeIndex == 3)
			{
				item = Sprite.get(22);
			}
			if(Level.upgradeIndex == 4)
			{
				item = Sprite.get(23);
			}
			if(Level.upgradeIndex == 5)
			{
				item = Sprite.get(24);
			}
			if(Level.upgradeIndex == 6)
			{
				item = Sprite.get(25);
			}
			if(Level.upgradeIndex == 7)
			{
				item = Sprite.get(26);
			}
			if(Level.upgradeIndex == 8)
			{
				item = Sprite.get(27);
			}
			if(Level.upgradeIndex == 9)
			{
				item = Sprite.get(30);
			}
			if(Level.upgradeIndex == 10)
			{
				item = Sprite.get(32);
			}
			Level.upgradeIndex++;
		}

		// An item already collected is skipped entirely: it is not drawn and gets no occupancy
		// marks.
		if(itemList[index] == false)
		{
			xItm -= GCom.relX;
			yItm -= GCom.relY;
			// The bounds are inclusive, so a 20-pixel-wide sprite marks 21 columns. Cells outside
			// the window are skipped.
			for(int i = yItm; i <= yItm+item.getHeight(null); i++)
			{
				for(int j = xItm; j <= xItm+item.getWidth(null); j++)
				{
					if(i >= 0 && i < GCom.yWindow && j >= 0 && j < GCom.xWindow)
					{
						GCom.occup[i][j] = -4;
					}
				}
			}
			GCom.g2.drawImage(item, xItm, yItm, null);
		}
	}

	//Crate Items
	public Item(int xIt, int yIt, int xItSiz, int yItSiz)
	{
		// A gone crate still advances crateIndex so that later crates keep their slots, but its
		// fields stay at zero.
		if(Level.crateGone[Level.crateIndex] == false)
		{
			xItm = xIt - GCom.relX;
			yItm = yIt - GCom.relY;
			xItmSize = xItSiz;
			yItmSize = yItSiz;

			// Adding the offset back hands colRect the world coordinates that were passed in.
			Level.colRect(xItm + GCom.relX, yItm + GCom.relY, xItmSize, yItmSize, 4, 4);
		}
		Level.crateIndex++;
	}
	public int getX()
	{
		// Adds the current offset, so this returns the original world X only while relX is
		// unchanged since construction.
		return xItm + GCom.relX;
	}
	public int getY()
	{
		return yItm + GCom.relY;
	}
	public int getSize()
	{
		// Returns the width only; the height is not returned.
		return xItmSize;
	}
	public int getType()
	{
		return type;
	}
}
