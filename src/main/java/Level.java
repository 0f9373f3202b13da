/*
 * Builds each level's scene and collision grid together. draw(level) stores the level in daLevel,
 * then issues a fixed list of colRect calls in world coordinates; each call shifts its rectangle
 * by GCom.relX and GCom.relY into screen space, writes a cell code into the GCom.occup grid and
 * paints a tiled texture with a black outline onto GCom.g2. Animated pieces take their size or
 * position from GCom.convCut, and optional pieces depend on GCom flags and the public crate
 * arrays. After the geometry, draw fills GCom's item, crate and NPC arrays from fixed per-level
 * starting indices.
 */
import java.awt.Color;
import java.awt.Image;
import java.awt.Rectangle;

import javax.swing.ImageIcon;

public class Level
{
  /**
   * Textures load once, when the class is initialised, from paths relative to the working
   * directory. The first seven are the block textures that colRect picks for daLevel values 1 to
   * 7.
   */
  private static Image factory = new ImageIcon("Textures/factory.png").getImage();
  private static Image city = new ImageIcon("Textures/city.png").getImage();
  private static Image office = new ImageIcon("Textures/office.png").getImage();
  private static Image woods = new ImageIcon("Textures/woods.png").getImage();
  private static Image river = new ImageIcon("Textures/river.png").getImage();
  private static Image beachhouse = new ImageIcon("Textures/beachhouse.png").getImage();
  private static Image purifier = new ImageIcon("Textures/purifier.png").getImage();
  private static Image jared = new ImageIcon("Textures/jared.png").getImage();
  /**
   * The four conveyor animation frames, chosen by the txtLabel 1 branch of the six-argument
   * colRect.
   */
  private static Image conv1 = new ImageIcon("Textures/conveyor1.png").getImage();
  private static Image conv2 = new ImageIcon("Textures/conveyor2.png").getImage();
  private static Image conv3 = new ImageIcon("Textures/conveyor3.png").getImage();
  private static Image conv4 = new ImageIcon("Textures/conveyor4.png").getImage();
  /**
   * The fixed textures selected by txtLabel 2, 3 and 4.
   */
  private static Image red = new ImageIcon("Textures/red.png").getImage();
  private static Image acid = new ImageIcon("Textures/acid.png").getImage();
  private static Image crate = new ImageIcon("Textures/crate.png").getImage();
  
  /**
   * Next write positions into GCom.ants, planks, frags and upgrades. draw resets each one to a
   * fixed per-level value before placing that level's items. Java evaluates the array index before
   * it runs the Item constructor on the right-hand side, so each placement uses the index value
   * read before construction.
   */
  public static int antIndex = 0;
  public static int plankIndex = 0;
  public static int fragIndex = 0;
  public static int upgradeIndex = 0;
  /**
   * First crate slot used by level 3, which sets this back to 5 on every call before it fills
   * GCom.crates.
   */
  public static int crateIndex = 5;
  /**
   * Per-crate world position and removal flag, indexed by crate number. Levels 1 and 2 read
   * entries 0 to 4 directly, and level 3 reads slots from 5 upward.
   */
  public static int[] crateX = new int[22];
  public static int[] crateY = new int[22];
  public static boolean[] crateGone = new boolean[22];
  /**
   * Vertical offset added to every part of the level 3 elevator car. The car door can only be open
   * at the offsets listed in draw.
   */
  public static int elevatorY = 0;
  
  /**
   * Level most recently passed to draw. The block texture is chosen from this value, and any value
   * outside 1 to 7 leaves that texture null.
   */
  private static int daLevel;
  private static int xObj;
  private static int yObj;
  private static int wid;
  private static int hei;
  /**
   * Spacing in pixels between tiles in the four-argument colRect.
   */
  private static int tSi = 5;
  
  /**
   * Outlines and fills the rectangle in whatever colour GCom.g2 currently holds; colRect sets
   * black before calling this.
   */
  public static void drawRect(Rectangle box)
  {
    GCom.g2.draw(box);
    GCom.g2.fill(box);
  }
  
  /**
   * Plain solid block: marks the covered screen cells with code 1 and paints them with the current
   * level's texture. Example: with relX 0 and relY 1000, colRect(0, 1530, 5350, 50) starts at
   * screen y 530.
   */
  public static void colRect(int xObj, int yObj, int wid, int hei)
  {
    // Converts world coordinates to screen coordinates. Both the occupancy grid and the drawing
    // work in screen space, so the grid describes only the current view.
    xObj -= GCom.relX;
    yObj -= GCom.relY;
    Image texture = null;
    if (daLevel == 1)
     texture = factory;
    else if (daLevel == 2)
     texture = city;
    else if (daLevel == 3)
     texture = office;
    else if (daLevel == 4)
     texture = woods;
    else if (daLevel == 5)
     texture = river;
    else if (daLevel == 6)
     texture = beachhouse;
    else if (daLevel == 7)
     texture = purifier;
    
    // The <= bounds mark wid+1 by hei+1 cells, one more in each direction than the six-argument
    // version; a 10×10 block covers 11×11 cells here. Cells outside 0..xWindow-1 and 0..yWindow-1
    // are skipped, so a block partly off screen is clipped instead of indexing past the grid.
    for (int i = yObj; i <= yObj + hei; i++)
    {
      for (int j = xObj; j <= xObj + wid; j++)
      {
        if (i >= 0 && i < GCom.yWindow)
        {
          if (j >= 0 && j < GCom.xWindow)
          {
            GCom.occup[i][j] = 1;
          }
        }
      }
    }
    
    // Places the texture every tSi pixels, whatever its own size. For example, hei 50 gives rows
    // at offsets 0, 5 and so on up to 45, which is ten rows.
    for (int i = 0; i * tSi < hei; i++)
    {
      for (int j = 0; j * tSi < wid; j++)
      {
        GCom.g2.drawImage(texture, xObj + j * tSi, yObj + i * tSi, null);
      }
    }
    
    // Four 2-pixel strips along the top, left, right and bottom edges are drawn after the tiles,
    // so the outline sits on top of the texture.
    int outWid = 2;
    GCom.g2.setColor(Color.BLACK);
    drawRect(new Rectangle(xObj, yObj, wid, outWid));
    drawRect(new Rectangle(xObj, yObj, outWid, hei));
    drawRect(new Rectangle(xObj + wid - outWid, yObj, outWid, hei));
    drawRect(new Rectangle(xObj, yObj + hei - outWid, wid, outWid));
  }
  
  /**
   * Block with an explicit occupancy code (type) and texture choice (txtLabel). A negative
   * txtLabel writes only the occupancy and draws nothing, which draw uses for invisible regions
   * such as the -2 areas.
   */
  public static void colRect(int xObj, int yObj, int wid, int hei, int type, int txtLabel)
  {
    xObj -= GCom.relX;
    yObj -= GCom.relY;
    // Half-open bounds: exactly wid by hei cells are written, clipped to the window in the same
    // way as the other overload.
    for (int i = yObj; i < yObj + hei; i++)
    {
      for (int j = xObj; j < xObj + wid; j++)
      {
        if (i >= 0 && i < GCom.yWindow)
        {
          if (j >= 0 && j < GCom.xWindow)
          {
            // Type 4 gets a different code depending on the cell's position. The top-left cell
            // gets 7, the rest of the top row gets 6, and every other cell gets 4. A 120×120 crate
            // fully on screen therefore has one 7, 119 sixes and 14280 fours.
            if (type == 4)
            {
              if (xObj == j && yObj == i)
                GCom.occup[i][j] = 7;
              else if (yObj == i)
                GCom.occup[i][j] = 6;
              else
                GCom.occup[i][j] = 4;
            }
            else
            {
              // Every other type is written unchanged, so negative codes such as -1, -2 and -3
              // also occupy cells.
              GCom.occup[i][j] = type;
            }
          }
        }
      }
    }
    // The texture stays null for any txtLabel that has no branch below. Label 0 also leaves it
    // null when daLevel is outside 1 to 7.
    Image texture = null;
    if (txtLabel == 0)
    {
      if (daLevel == 1)
       texture = factory;
      else if (daLevel == 2)
       texture = city;
      else if (daLevel == 3)
       texture = office;
      else if (daLevel == 4)
       texture = woods;
      else if (daLevel == 5)
       texture = river;
      else if (daLevel == 6)
       texture = beachhouse;
      else if (daLevel == 7)
       texture = purifier;
    }
    else if (txtLabel == 1)
    {
      // position advances one frame every 2 ticks of convCut and wraps after 4 frames, while
      // direction flips every convSwitch ticks. Example with convSwitch 100: convCut 6 gives
      // position 3 and direction 0, and convCut 150 gives position 75 % 4 = 3 and direction 1.
      int position = (GCom.convCut / 2) % 4;
      int direction = (GCom.convCut / GCom.convSwitch) % 2;
      
      // && binds tighter than ||, so each test reads as "type 2, or type 3 going forward, at this
      // frame", or as "type 3 going backward at the mirrored frame". Type 2 always runs through
      // frames 1, 2, 3, 4. Reversed type 3 maps positions 0, 1, 2, 3 to frames 1, 4, 3, 2, so the
      // belt appears to move the other way.
      if ((type == 2 || type == 3 && direction == 0) && position == 0 || (type == 3 && direction == 1 && position == 0))
        texture = conv1;
      if ((type == 2 || type == 3 && direction == 0) && position == 1 || (type == 3 && direction == 1 && position == 3))
        texture = conv2;
      if ((type == 2 || type == 3 && direction == 0) && position == 2 || (type == 3 && direction == 1 && position == 2))
        texture = conv3;
      if ((type == 2 || type == 3 && direction == 0) && position == 3 || (type == 3 && direction == 1 && position == 1))
        texture = conv4;
    }
    else if (txtLabel == 2)
    {
      texture = red;
    }
    else if (txtLabel == 3)
    {
      texture = acid;
    }
    else if (txtLabel == 4)
    {
      texture = crate;
    }
    else if (txtLabel == 212)
    {
      texture = jared;
    }
    
    // Labels below zero skip drawing. For labels 0 and up, tiles step by the texture's own pixel
    // size, so the last row or column extends past the rectangle when hei or wid is not a multiple
    // of that size.
    if (txtLabel >= 0)
    {
    int tHei = texture.getHeight(null);
    int tWid = texture.getWidth(null);
    
    for (int i = 0; i * tHei < hei; i++)
    {
      for (int j = 0; j * tWid < wid; j++)
      {
        GCom.g2.drawImage(texture, xObj + j * tWid, yObj + i * tHei, null);
      }
    }

    int outWid = 2;
    GCom.g2.setColor(Color.BLACK);
    drawRect(new Rectangle(xObj, yObj, wid, outWid));
    drawRect(new Rectangle(xObj, yObj, outWid, hei));
    drawRect(new Rectangle(xObj + wid - outWid, yObj, outWid, hei));
    drawRect(new Rectangle(xObj, yObj + hei - outWid, wid, outWid));
    }
  }
  
  /**
   * daLevel is set first because every block drawn below picks its texture from it. Later calls
   * overwrite earlier occupancy codes where rectangles overlap, so the order of calls decides
   * which code a shared cell keeps.
   */
  public static void draw(int level)
  {
    daLevel = level;
    
    if (level == 1)
    {
      // Three pillars whose height cycles over 90 ticks of convCut, with the top edge fixed at y
      // 1000. The height 30 + (90 - convCut % 90) * 3 is 300 at remainder 0 and falls to 33 at
      // remainder 89. The +30 and +60 offsets put the pillars a third of a cycle apart, and each
      // row uses a different phase order.
      colRect(910, 1000, 150, 30 + (90 - GCom.convCut % 90) * 3);
      colRect(640, 1000, 150, 30 + (90 - (GCom.convCut + 60) % 90) * 3);
      colRect(330, 1000, 150, 30 + (90 - (GCom.convCut + 30) % 90) * 3);
      
      colRect(330, 700, 150, 30 + (90 - GCom.convCut % 90) * 3);
      colRect(640, 700, 150, 30 + (90 - (GCom.convCut + 30) % 90) * 3);
      colRect(910, 700, 150, 30 + (90 - (GCom.convCut + 60) % 90) * 3);
      
      colRect(910, 400, 150, 30 + (90 - GCom.convCut % 90) * 3);
      colRect(640, 400, 150, 30 + (90 - (GCom.convCut + 60) % 90) * 3);
      colRect(330, 400, 150, 30 + (90 - (GCom.convCut + 30) % 90) * 3);
      
      // The -2 region drawn next fully covers this 10×10 square, so the square's cells end up with
      // -2. The red square still shows because drawing does not depend on the grid.
      colRect(450, 285, 10, 10, -1, 2);
      colRect(400, 230, 130, 100, -2, -1);
      // drawPlanks[0] controls how many planks appear at this spot: 1 draws the first plank and 2
      // draws both.
      if (GCom.drawPlanks[0] >= 1)
        colRect(500, 230, 60, 10, 1, 4);
      if (GCom.drawPlanks[0] == 2)
        colRect(600, 100, 60, 10, 1, 4);
      
      colRect(0, 1530, 5350, 50);
      
      
      colRect(1430, 1490, 340, 40);
      colRect(1710, 1370, 30, 120);
      colRect(1210, 1350, 165, 35);
      
      colRect(0, -200, 30, 1750);
      colRect(30, 1260, 1120, 60, 2, 1);
      
      colRect(30, 1100, 100, 50);
      colRect(240, 960, 1120, 60, 2, 1);
      colRect(1345, 410, 15, 570);
      
      colRect(1485, -150, 20, 1260);
      // A 10-wide type 8 strip with the red texture, laid over the left half of the 20-wide wall
      // just drawn at x 1485. Because it is drawn second, its code replaces 1 in those columns.
      colRect(1485, 260, 10, 850,8, 2);
      colRect(30, 660, 1120, 60, 3, 1);
      
      colRect(30, 510, 100, 50);
      colRect(1245, 800, 100, 50);
      colRect(240, 360, 1120, 60);
      
      colRect(0, -200, 2250, 50);
      
      colRect(2170,1110,10,10,-1,2);
      colRect(2000,1000,230,230,-2,-1);
      colRect(1845,240,180,180,-2,-1);
      colRect(2035,240,170,180,-2,-1);
      colRect(1810,1210,440,20);
      colRect(2200,-200,50,1410);
      colRect(1810,1060,260,30);
      colRect(2110,1380,10,150);
      
     colRect(2100,270,10,10,-1,2);
     // The acid pool starting at x 2120 exists only until GCom.antidoted is set; after that
     // nothing is drawn or marked there.
     if (!GCom.antidoted)
     {
      colRect(2120, 1390, 400, 140, -3,3);
     }
     colRect(2520, 1380, 10, 150);
      
      colRect(1825, 885, 60, 25);
      colRect(1990, 710, 80, 25);
      colRect(1570, 595, 250, 20);
      colRect(1835, 415, 390, 30);
      colRect(1835, 230, 400, 10);
      
      // The gate post is drawn and occupies cells only while GCom.gateTimer is 0.
      if (GCom.gateTimer == 0)
      colRect(1835, 230, 10, 200);
      
      colRect(1535, 100, 185, 10);
      
      colRect(3000, 1495, 370, 55);
      colRect(3000, 1400, 170, 95, -2, -1);
      colRect(3065, 1450, 10, 10,-1,2);
      colRect(3200,1400,170,95,-2,-1);
      colRect(3265,1450,10,10,-1,2);
      
      colRect(4220, 1295, 50, 235);
      colRect(4220, 1295, 140, 30);
      colRect(3670, 1430, 250, 100);
      // While crate 0 remains, it is drawn at its stored world position on each call. Once
      // crateGone[0] is set, the upgrade placed further down appears near that position instead.
      if (!crateGone[0])
        colRect(crateX[0], crateY[0], 120, 120, 4, 4);
      colRect(4100, 1100, 495, 20);
      colRect(2950, 650, 1300, 20);
      colRect(4575, 1120, 20, 410);
      colRect(4495, 1400, 100, 30);
      colRect(4595, 1465, 255, 65);
      colRect(4595, 1385, 185, 80);
      colRect(4595, 1295, 130, 90);
      colRect(4595, 1235, 70, 60);
      // Three type 5 platforms slide right along y 1000 on a 325-tick cycle. x = 3050 + (phase %
      // 325) * 3 runs from 3050 to 4022 and then jumps back. Phase offsets of 0, 108 and 216 space
      // them about a third of a cycle apart; at convCut 0 they sit at 3698, 3374 and 3050.
      colRect(3050 + ((GCom.convCut + 216) % 325) * 3, 1000, 70, 20, 5, 0);
      colRect(3050 + ((GCom.convCut + 108) % 325) * 3, 1000, 70, 20, 5, 0);
      colRect(3050 + (GCom.convCut % 325) * 3, 1000, 70, 20, 5, 0);
      
      colRect(2500, 910, 510, 80);
      colRect(2500, 0, 50, 930);
      colRect(2550, 760, 150, 40);
      
      colRect(4545, 0, 50, 950);
      colRect(4555, 1030, 10, 10, -1, 2);
      colRect(4475, 970, 130, 100, -2, -1);
      if (GCom.drawPlanks[1] >= 1)
       colRect(4700, 1100, 60, 10, 1, 4);
      if (GCom.drawPlanks[1] == 2)
       colRect(4950, 1100, 60, 10, 1, 4);
      colRect(5130, 1100, 220, 20);
      colRect(5340, 1120, 10, 410);
      colRect(5280, 780, 60, 320, -5, -1);
      
      
      colRect(740, -30, 200, 30);
      colRect(830, -85, 10, 10, -1, 2);
      colRect(760, -145, 160, 55, -2, -1);
      
      colRect(2760, 1470, 10, 10, -1, 2);
      colRect(2710, 1430, 140, 100, -2, -1);
      
      // Level 1 starts every item array at zero. It has fifty ant placements and level 2 starts
      // its ants at 50, so the per-level ranges line up if each placement advances the index by
      // one.
      antIndex = 0;
      plankIndex = 0;
      fragIndex = 0;
      upgradeIndex = 0;
      
      GCom.ants[antIndex] = new Item(1860, 1430, 1);
      GCom.ants[antIndex] = new Item(2010, 1430, 1);
      GCom.ants[antIndex] = new Item(1900, 1130, 1);
      GCom.ants[antIndex] = new Item(2025, 1130, 1);
      GCom.ants[antIndex] = new Item(2015, 970, 1);
      GCom.ants[antIndex] = new Item(1845, 800, 1);
      GCom.ants[antIndex] = new Item(2020, 630, 1);
      GCom.ants[antIndex] = new Item(1675, 505, 1);
      GCom.ants[antIndex] = new Item(1965, 340, 1);
      GCom.ants[antIndex] = new Item(2120, 170, 1);
      
      
      GCom.ants[antIndex] = new Item(1290, 1310, 1);
      GCom.ants[antIndex] = new Item(985, 1190, 1);
      GCom.ants[antIndex] = new Item(700, 1190, 1);
      GCom.ants[antIndex] = new Item(400, 1190, 1);
      GCom.ants[antIndex] = new Item(80, 1060, 1);
      GCom.ants[antIndex] = new Item(398, 905, 1);
      GCom.ants[antIndex] = new Item(710, 905, 1);
      GCom.ants[antIndex] = new Item(986, 905, 1);
      GCom.ants[antIndex] = new Item(1291, 745, 1);
      GCom.ants[antIndex] = new Item(984, 580, 1);
      GCom.ants[antIndex] = new Item(705, 580, 1);
      GCom.ants[antIndex] = new Item(395, 580, 1);
      GCom.ants[antIndex] = new Item(70, 450, 1);
      GCom.ants[antIndex] = new Item(757, 285, 1);
      GCom.ants[antIndex] = new Item(975, 285, 1);
      GCom.ants[antIndex] = new Item(1242, 285, 1);
      GCom.ants[antIndex] = new Item(1409, 410, 1);
      GCom.ants[antIndex] = new Item(1449, 500, 1);
      GCom.ants[antIndex] = new Item(1400, 720, 1);
      GCom.ants[antIndex] = new Item(1390, 995, 1);
    
      GCom.ants[antIndex] = new Item(3528, 1069, 1);
      GCom.ants[antIndex] = new Item(3784, 1069, 1);
      GCom.ants[antIndex] = new Item(4281, 1219, 1);
      GCom.ants[antIndex] = new Item(4522, 1334, 1);
      GCom.ants[antIndex] = new Item(4235, 1024, 1);
      GCom.ants[antIndex] = new Item(4428, 1031, 1);
      GCom.ants[antIndex] = new Item(4747, 1347, 1);
      GCom.ants[antIndex] = new Item(4808, 1424, 1);
      GCom.ants[antIndex] = new Item(4686, 1259, 1);
      GCom.ants[antIndex] = new Item(5067, 1459, 1);
      GCom.ants[antIndex] = new Item(5249, 1465, 1);
      GCom.ants[antIndex] = new Item(3596, 926, 1);
      GCom.ants[antIndex] = new Item(3357, 938, 1);
      GCom.ants[antIndex] = new Item(2808, 834, 1);
      GCom.ants[antIndex] = new Item(3129, 580, 1);
      GCom.ants[antIndex] = new Item(3514, 580, 1);
      GCom.ants[antIndex] = new Item(3867, 580, 1);
      GCom.ants[antIndex] = new Item(4335, 656, 1);
      GCom.ants[antIndex] = new Item(4339, 756, 1);
      GCom.ants[antIndex] = new Item(2398, 1300, 1);
      
      GCom.planks[plankIndex] = new Item(277, 260, 2);
      GCom.planks[plankIndex] = new Item(2600, 1445, 2);

      GCom.frags[fragIndex] = new Item(1624, 36, 3);
      GCom.frags[fragIndex] = new Item(4193, 570, 3);
      GCom.frags[fragIndex] = new Item(4322, 1435, 3);
      
      GCom.upgrades[upgradeIndex] = new Item(1600, 1450, 4);
      // Upgrades use fixed slot numbers for particular items rather than a running count: slot 0
      // here and slot 4 for the crate reward.
      upgradeIndex = 4;
      // The reward is placed 45 units right of and below the crate's stored corner, and only after
      // the crate is gone.
      if (crateGone[0])
       GCom.upgrades[upgradeIndex] = new Item(crateX[0] + 45, crateY[0] + 45, 4);
      
      GCom.npcs[0] = new NPC(4, 2900, 1460, false);
    }
    else if (level == 2)
    {
      colRect(0, 220, 60, 280, -5, -1);
      colRect(0, 500, 700, 20);
      colRect(0, 150, 10, 950);
      colRect(0, 150, 340, 40);
      
      // Openings in the upper floor that open and close with convCut. While open, a tall -8 acid
      // area fills the opening; otherwise a 40-high solid lid covers it. On a 120-tick cycle the
      // opening at x 340 is open for remainders 0 to 59, and the one at x 1155 for 0 to 39.
      if (GCom.convCut % 120 < 60)
        colRect(340, 190, 160, 310, -8, 3);
      else
        colRect(340, 150, 160, 40);
      
      if (GCom.convCut % 120 < 40)
        colRect(1155, 190, 175, 310, -8, 3);
      else
        colRect(1155, 150, 175, 40);
      
      
      // On a 240-tick cycle this opening is open for remainders 81 to 119 and 161 to 199. The one
      // at x 1330 is open for 41 to 79 and 201 to 239. At the exact boundaries, such as 80 or 120,
      // both are closed.
      if ((GCom.convCut % 240 > 80 && GCom.convCut % 240 < 120) || (GCom.convCut % 240 > 160 && GCom.convCut % 240 < 200))
        colRect(980, 190, 175, 310, -8, 3);
      else
        colRect(980, 150, 175, 40);
      
      
      if ((GCom.convCut % 240 > 40 && GCom.convCut % 240 < 80) || GCom.convCut % 240 > 200)
        colRect(1330, 190, 175, 310, -8, 3);
      else
        colRect(1330, 150, 175, 40);
      
      colRect(500, 150, 480, 40);
      colRect(1730, 150, 145, 350, -8, 3);
      
      // The manhole cover occupies the 120-wide gap between the walls at x 660 and x 820 until
      // GCom.manholeOpen is set.
      if (!GCom.manholeOpen)
      colRect(700, 500, 120, 10);
      
      colRect(820, 500, 5000, 20);
      colRect(1505, 150, 225, 40);
      
      colRect(1620, 440, 10, 10, -1, 2);
      colRect(1550, 190, 160, 310, -2, -1);
      colRect(850, 200, 20, 300, -2, -1);
      colRect(1080, 800, 20, 300, -2, -1);
      colRect(2620, 750, 20, 300, -2, -1);
      colRect(4615, 750, 20, 300, -2, -1);
      colRect(260, 200, 20, 300, -2, -1);
      
      colRect(660, 500, 40, 430);
      colRect(0, 1090, 1160, 165);
      colRect(820, 500, 40, 430);
      colRect(785, 900, 35, 30);
      colRect(700, 750, 35, 30);
      colRect(785, 600, 35, 30);
      colRect(1270, 965, 115, 30);
      colRect(1465, 775, 115, 30);
      colRect(1660, 910, 100, 30);
      colRect(1855, 1025, 115, 30);
      colRect(1880, 700, 120, 30);
      colRect(2040, 745, 100, 30);
      colRect(2085, 1075, 115, 30);
      colRect(2260, 850, 100, 30);
      colRect(2325, 1060, 115, 30);
      
      colRect(2475, 1035, 365, 95);
      
      // Drips stay at y 550 for the first 8 ticks of their cycle, then fall by (t - 8) squared.
      // With period 24 the last frame, t 23, is 225 below the start. Period 30 reaches 441 and
      // period 33 reaches 576 before the drip snaps back.
      if (GCom.convCut % 24 < 8)
        colRect(3340, 550, 10, 15, -8, 3);
      else
        colRect(3340, 550 + (int) Math.pow(GCom.convCut % 24 - 8, 2), 10, 15, -8, 3);
      
      if (GCom.convCut % 30 < 8)
        colRect(3650, 550, 10, 15, -8, 3);
      else
        colRect(3650, 550 + (int) Math.pow(GCom.convCut % 30 - 8, 2), 10, 15, -8, 3);
        
      if (GCom.convCut % 33 < 8)
        colRect(4080, 550, 10, 15, -8, 3);
      else
        colRect(4080, 550 + (int) Math.pow(GCom.convCut % 33 - 8, 2), 10, 15, -8, 3);
      
      if (GCom.convCut % 33 < 8)
        colRect(4560, 550, 10, 15, -8, 3);
      else
        colRect(4560, 550 + (int) Math.pow(GCom.convCut % 33 - 8, 2), 10, 15, -8, 3);
      
      colRect(2185, 1230, 90, 20);
      
      // The two acid floors vanish independently when GCom.leftAcid or GCom.rightAcid is set.
      if (!GCom.leftAcid)
        colRect(1160, 1130, 1315, 45, -3, 3);
      if (!GCom.rightAcid)
      colRect(2840,1130,2420,45, -3, 3);
      
      colRect(800, 1400, 2725, 20);
      colRect(2575, 1330, 10, 10, -1, 2);
      colRect(2500, 1225, 170, 175, -2, -1);
      // This wall segment exists only until GCom.plungDoor is set.
      if (!GCom.plungDoor)
      colRect(1145, 1255, 15, 145);
      colRect(800, 1400, 20, 400);
      colRect(800, 1400, 10, 400, 8, 2);
      colRect(370, 1800, 450, 30);
      colRect(370, 1400, 20, 400);
      colRect(0, 1400, 370, 20);
      colRect(0, 1255, 20, 145);
      colRect(380, 1400, 10, 400, 8, 2);
      
      colRect(2475, 1130, 20, 270);
      
      colRect(3510, 1255, 1100, 20);
      colRect(3510, 1275, 15, 125);
      colRect(4610, 1130, 15, 145);
      
      colRect(2950, 985, 140, 30);
      colRect(3225, 780, 165, 30);
      colRect(3395, 910, 100, 30);
      colRect(3580, 1005, 160, 30);
      
      colRect(3880, 855, 120, 30);
      colRect(4160, 730, 135, 30);
      colRect(4200, 1045, 100, 30);
      colRect(4440, 870, 70, 30);
      
      colRect(4610, 1020, 580, 110);
      
      // Once crate 1 is gone, its spot becomes an invisible -2 region of the same size instead of
      // being left empty.
      if (!crateGone[1])
      colRect(500, 930, 160, 160, 4, 4);
      else
      colRect(500, 930, 160, 160, -2, -1);
      if (!crateGone[2])
      colRect(4840, 900, 120, 120, 4, 4);
      colRect(460, 1070, 40, 20);
      colRect(4960, 1000, 40, 20);
      colRect(4840, 550, 80, 350);
      colRect(5170, 550, 20, 470);
      
      colRect(10, 860, 400, 20);
      // Each small crate that remains is followed by acid pellets moving right from x 70. (convCut
      // % 36) * 10 spans 70 to 420, while ((convCut + 18) % 60) * 6 spans 70 to 424 on a different
      // period, so the two pellets drift in and out of step. Crate 3's single pellet uses % 39 and
      // reaches 450.
      if (!crateGone[4])
      {
        colRect(10, 720, 60, 140, 4, 4);
        colRect(70 + ((GCom.convCut % 36) * 10), 795, 15, 10, -3, 3);
        colRect(70 + ((GCom.convCut + 18) % 60 * 6), 795, 15, 10, -3, 3);
      }
      if (!crateGone[3])
      {
        colRect(10, 950, 60, 140, 4, 4);
        colRect(70 + ((GCom.convCut % 39) * 10), 1025, 15, 10, -3, 3);
      }
      
      colRect(2160, 435, 85, 65);
      colRect(2395, 320, 25, 180);
      colRect(2420, 140, 75, 360);
      colRect(2495, 240, 35, 260);
      colRect(2680, 435, 85, 65);
      colRect(2245, 445, 150, 55, -3, 3);
      colRect(2530, 445, 150, 55, -3, 3);
      
      // Raising the gazebo moves its 510-wide roof from (3065, 195) to (4000, -250). The plank at
      // (4345, -10) is placed only while the gazebo is raised.
      if (!GCom.gazeboUp)
       colRect(3065, 195, 510, 35);
      else
       colRect(4000, -250, 510, 35);
      colRect(3900, 30, 40, 310);
      
      colRect(2195, 385, 10, 10, -1, 2);
      colRect(2160, 315, 85, 120, -2, -1);
      colRect(2715, 385, 10, 10, -1, 2);
      colRect(2680, 315, 85, 120, -2, -1);
      
      colRect(4720, 400, 30, 100);
      colRect(4710, 60, 470, 20);
      colRect(4620, 185, 90, 20);
      colRect(3940, 60, 620, 20);
      colRect(4035, 0, 10, 10, -1, 2);
      colRect(3940, -90, 180, 150, -2, -1);
      
      colRect(5820, -500, 30, 1020);
      colRect(5820, -500, 10, 1000,8, 2);
      colRect(5740, -340, 80, 100, -5, -1);
      
      // Level 2's starting indices pick up where level 1's placements end: ants at 50, planks at
      // 2, frags at 3, and upgrade slot 1.
      antIndex = 50;
      plankIndex = 2;
      fragIndex = 3;
      upgradeIndex = 1;
      
      GCom.ants[antIndex] = new Item(760, 420, 1);
      GCom.ants[antIndex] = new Item(1035, 1000, 1);
      GCom.ants[antIndex] = new Item(1510, 715, 1);
      GCom.ants[antIndex] = new Item(2025, 930, 1);
      GCom.ants[antIndex] = new Item(2080, 680, 1);
      GCom.ants[antIndex] = new Item(2675, 950, 1);
      GCom.ants[antIndex] = new Item(3285, 700, 1);
      GCom.ants[antIndex] = new Item(3930, 800, 1);
      GCom.ants[antIndex] = new Item(4240, 990, 1);
      GCom.ants[antIndex] = new Item(4210, 670, 1);
      GCom.ants[antIndex] = new Item(2451, 75, 1);
      GCom.ants[antIndex] = new Item(4873, 445, 1);
      GCom.ants[antIndex] = new Item(5053, 445, 1);
      GCom.ants[antIndex] = new Item(4263, -5, 1);
      GCom.ants[antIndex] = new Item(4652, 135, 1);
      GCom.ants[antIndex] = new Item(4256, 445, 1);
      GCom.ants[antIndex] = new Item(3689, 445, 1);
      GCom.ants[antIndex] = new Item(2966, 445, 1);
      GCom.ants[antIndex] = new Item(2021, 445, 1);
      GCom.ants[antIndex] = new Item(4566, 445, 1);
      
      GCom.planks[plankIndex] = new Item(740, 1005, 2);
      // A second plank appears only after both small crates 3 and 4 are gone. The gazebo plank
      // then jumps to slot 7, because slots 4 to 6 are the ones level 3 fills.
      if (crateGone[3] && crateGone[4])
        GCom.planks[plankIndex] = new Item(470, 850, 2);
      plankIndex = 7;
      if (GCom.gazeboUp)
        GCom.planks[plankIndex] = new Item(4345, -10, 2);
    
      GCom.frags[fragIndex] = new Item(5060, 900, 3);
      GCom.frags[fragIndex] = new Item(120, 1340, 3);
      GCom.frags[fragIndex] = new Item(5065, 0, 3);
      
      GCom.upgrades[upgradeIndex] = new Item(4720, 980, 4);
      // The second upgrade uses fixed slot 6.
      upgradeIndex = 6;
      GCom.upgrades[upgradeIndex] = new Item(580, 1740, 4);
    }
    else if (level == 3)
    {
      colRect(220, 710, 920, 20);
      colRect(220, 710, 20, 150);
      colRect(310, 630, 10, 10, -1, 2);
      colRect(265, 570, 130, 119, -2, -1);
      
      colRect(900, 630, 10, 10, -1, 2);
      colRect(800, 580, 200, 130, -2, -1);
      
      colRect(605, 630, 10, 10, -1, 2);
      colRect(560, 580, 100, 130, -2, -1);
      
      
      
      // GCom.dynoPlant switches between two layouts. When unset, the floor at y 500 runs unbroken,
      // with a wall above it. When set, the floor has a gap from x 770 to 1000 filled by a -8 acid
      // area, and extra ledges are added to the right.
      if (!GCom.dynoPlant)
      {
        colRect(0, 500, 1130, 20);
        colRect(880, 230, 80, 275);
        
        colRect(905, 0, 30, 230);
      }
      else
      {
        colRect(0, 500, 770, 20);
        
        colRect(1000, 500, 130, 20);
        colRect(1040, 420, 275, 80);

        colRect(1315, 445, 230, 30);
        
        colRect(770, 440, 230, 60, -8, 3);
      }
      
      colRect(-20, 500, 20, 2180);
      colRect(-20, 2680, 240, 20);
      colRect(1120, 510, 20, 1980);
      
      // The elevator car's floor, back wall, ceiling and interior region all move together by
      // elevatorY.
      colRect(0, 520 + elevatorY, 220, 20);
      colRect(0, 540 + elevatorY, 20, 170);
      colRect(0, 710 + elevatorY, 220, 20);
      colRect(20, 540 + elevatorY, 140, 169, -2, -1);
      
      // The car door is solid unless it is open and the car is at a stop. The stop offsets line
      // the car floor (710 + elevatorY) up with the building floors at y 1030, 1445, 1850, 2240
      // and 2660; for example, 710 + 320 = 1030.
      if (!GCom.elevatorDoorOpen || (elevatorY != 0 && elevatorY != 320 && elevatorY != 735 && elevatorY != 1140 && elevatorY != 1530 && elevatorY != 1950))
        colRect(200, 540 + elevatorY, 20, 170);

      colRect(220, 1030, 920, 20);
      colRect(220, 1030, 20, 245);
      colRect(240, 1275, 110, 175, -2, -1);
      colRect(220, 1445, 920, 20);
      colRect(220, 1445, 20, 235);

      colRect(220, 1850, 920, 20);
      colRect(220, 1850, 20, 220);
      colRect(220, 2240, 920, 20);
      colRect(220, 2240, 20, 250);
      colRect(220, 2660, 1660, 40);
      
      colRect(1865, 2470, 15, 190);
      colRect(1260, 2470, 620, 20);
      
      colRect(395, 2190, 100, 50);
      colRect(795, 2190, 100, 50);
      
      colRect(1100, 2600, 10, 10, -1, 2);
      colRect(1000, 2520, 135, 140, -2, -1);
      
      // Two plank spots over acid. Each shows a plank only while GCom.conhat is unset and enough
      // planks have been placed: 2 for the spot at x 1200 and 1 for the one at x 1140. Otherwise
      // acid fills the spot.
      if (!GCom.conhat && GCom.drawPlanks[2] >= 2)
        colRect(1200, 2480, 60, 10, 1, 4);
      else
        colRect(1200, 2490, 60, 170, -8, 3);
      if (!GCom.conhat && GCom.drawPlanks[2] >= 1)
        colRect(1140, 2480, 60, 10, 1, 4);
      else
        colRect(1140, 2490, 120, 170, -8, 3);

      
      colRect(720, 1795, 165, 55);
      colRect(655, 1810, 10, 10, -1, 2);
      colRect(550, 1740, 170, 110, -2, -1);
      colRect(875, 2640, 30, 20);
    

      colRect(1465, 475, 90, 20);
      colRect(1670, 475, 475, 20);
      colRect(1465, 475, 30, 1285);
      colRect(1495, 685, 485, 20);
      colRect(2070, 685, 80, 20);
      colRect(2125, 475, 30, 1285);
      colRect(1465, 1740, 690, 20);
      
      colRect(1795, 495, 20, 95);
      colRect(1990, 905, 135, 20);
      colRect(1495, 905, 405, 20);
      colRect(1665, 1115, 460, 20);
      colRect(1495, 1115, 95, 20);
      colRect(1810, 925, 20, 95);
      colRect(1495, 1340, 255, 20);
      colRect(1845, 1340, 280, 20);
      colRect(1495, 1555, 630, 20);
      colRect(1800, 1535, 95, 20);
      
      colRect(1960, 385, 115, 90);
      colRect(1975, 310, 85, 75);
      colRect(1995, 205, 45, 105);
      colRect(2010, 50, 15, 155);
      colRect(2220, -40, 800, 30);
      
      colRect(2800, -240, 120, 200);
      colRect(2420, -90, 20, 50);
      colRect(3150, -420, 700, 30);
      colRect(3780, -465, 40, 45);
      // Lift block on a 360-tick cycle. For remainders 0 to 89 its y rises from -485 to -574. For
      // 90 to 179 it comes back down from -575 to -486. For 180 to 359 it rests at -485, on top of
      // the 45-high base below.
      if (GCom.convCut % 360 < 90)
      {
        colRect(3780, -(GCom.convCut % 90) - 485, 40, 20);
      }
      else if (GCom.convCut % 360 >= 180)
        colRect(3780, -485, 40, 20);
      else
       colRect(3780, GCom.convCut % 90 - 575, 40, 20);
      colRect(4000, -765, 600, 30);
      colRect(1795, 705, 20, 90);
      colRect(1720, 895, 10, 10);
      // GCom.bedUp swaps the bed from a horizontal frame to an upright one against the wall at x
      // 2070.
      if (!GCom.bedUp)
      {
        colRect(1920, 650, 175, 15);
        colRect(2075, 610, 20, 40);
        colRect(1920, 665, 10, 20);
        colRect(2085, 665, 10, 20);
      }
      else
      {
        colRect(2070, 510, 15, 175);
        colRect(2085, 665, 40, 20);
        colRect(2050, 510, 20, 10);
        colRect(2050, 675, 20, 10);
      }
      colRect(1850, 635, 10, 10, -1, 2);
      colRect(1795, 595, 105, 85, -2, -1);
      // A 7500-wide -5 region far below the level, with no texture.
      colRect(-1000, 2900, 7500, 100, -5, -1);

      colRect(4730, -1100, 30, 1300);
      colRect(4730, -1100, 10, 1300,8, 2);
      colRect(4570, -100, 160, 50, -5, -1);
      colRect(4760, -1100, 800, 30);
      colRect(4870, -1160, 10, 10, -1, 2);
      colRect(4800, -1240, 100, 140, -2, -1);
      // The gate's top rises 2 units for each step of GCom.level6Gate.
      colRect(5300, -1250 - GCom.level6Gate * 2, 30, 150);
      colRect(5330, -1250, 230, 20);
      colRect(5540, -1550, 20, 300);
      
      colRect(5435, -1160, 10, 10, -1, 2);
      colRect(5360, -1210, 160, 110, -2, -1);
      
      colRect(1865, 2190, 15, 280);
      
      colRect(5540, -1550, 400, 20);
      colRect(5940, -2850, 20, 1300);
      // Three fixed plank ledges climb the shaft at 325-unit spacing.
      colRect(5880, -1875, 60, 10, 1, 4);
      colRect(5880, -2200, 60, 10, 1, 4);
      colRect(5880, -2525, 60, 10, 1, 4);
      colRect(5940, -2850, 400, 20);
      
      colRect(6140, -2900, 10, 10, -1, 2);
      colRect(6045, -2985, 180, 135, -2, -1);
      
      // Crate slots restart at 5 on every call. The loop and the two lines after it make fifteen
      // placements, the next-to-last one 260 high, and each is built from crateX and crateY at the
      // index read at that moment.
      crateIndex = 5;
      for (int i = 0; i < 13; i++)
      {
        GCom.crates[crateIndex] = new Item(crateX[crateIndex], crateY[crateIndex], 110, 110);
      }
      GCom.crates[crateIndex] = new Item(crateX[crateIndex], crateY[crateIndex], 110, 260);
      GCom.crates[crateIndex] = new Item(crateX[crateIndex], crateY[crateIndex], 110, 110);
      
      antIndex = 70;
      plankIndex = 4;
      upgradeIndex = 2;
      fragIndex = 6;
      
      GCom.ants[antIndex] = new Item(1063, 620, 1);
      GCom.ants[antIndex] = new Item(757, 620, 1);
      GCom.ants[antIndex] = new Item(474, 905, 1);
      GCom.ants[antIndex] = new Item(688, 905, 1);
      GCom.ants[antIndex] = new Item(319, 1740, 1);
      GCom.ants[antIndex] = new Item(793, 1760, 1);
      GCom.ants[antIndex] = new Item(428, 2150, 1);
      GCom.ants[antIndex] = new Item(834, 2150, 1);
      GCom.ants[antIndex] = new Item(592, 2590, 1);
      GCom.ants[antIndex] = new Item(978, 2585, 1);
      GCom.ants[antIndex] = new Item(1694, 625, 1);
      GCom.ants[antIndex] = new Item(2041, 840, 1);
      GCom.ants[antIndex] = new Item(1733, 1065, 1);
      GCom.ants[antIndex] = new Item(1597, 1270, 1);
      GCom.ants[antIndex] = new Item(2021, 1480, 1);
      GCom.ants[antIndex] = new Item(4119, -825, 1);
      GCom.ants[antIndex] = new Item(3418, -485, 1);
      GCom.ants[antIndex] = new Item(2853, -350, 1);
      GCom.ants[antIndex] = new Item(2272, -95, 1);
      GCom.ants[antIndex] = new Item(3647, -750, 1);
      
      GCom.planks[plankIndex] = new Item(95, 640, 2);
      GCom.planks[plankIndex] = new Item(4325, -840, 2);
      if (GCom.calendarPlank)
        GCom.planks[plankIndex] = new Item(800, 1750, 2);
      
      GCom.frags[fragIndex] = new Item(175, 455, 3);
      GCom.frags[fragIndex] = new Item(1805, 2420, 3);
      GCom.frags[fragIndex] = new Item(940, 960, 3);
      GCom.frags[fragIndex] = new Item(1565, 625, 3);
      GCom.frags[fragIndex] = new Item(1560, 855, 3);
      GCom.frags[fragIndex] = new Item(1685, 1500, 3);
      
      // The upgrade from crate 14 appears in slot 2, 30 units in from the crate's corner, only
      // after that crate is gone. Slots 3 and 5 hold fixed upgrades.
      if (crateGone[14])
        GCom.upgrades[upgradeIndex] = new Item(crateX[14] + 30, crateY[14] + 30, 4);
      upgradeIndex = 3;
      GCom.upgrades[upgradeIndex] = new Item(1625, 2610, 4);
      upgradeIndex = 5;
      GCom.upgrades[upgradeIndex] = new Item(1990, 1290, 4);
    
      GCom.npcs[0] = new NPC(0, 350, 2589, true);
      GCom.npcs[1] = new NPC(1, 500, 2169, false);
      GCom.npcs[2] = new NPC(2, 900, 2169, false);
      GCom.npcs[3] = new NPC(3, 890, 1779, false);
    }
    else if (level == 4)
    {
      
      colRect(0, 2660, 1345, 100);
      // A tall -5 region down the left edge, with no texture.
      colRect(0, 1980, 90, 3080, -5, -1);
      colRect(300, 2460, 150, 200, -2, -1);
      
      colRect(565, 2575, 720, 85);
      
      colRect(635, 2480, 645, 95);
      
      colRect(660, 2405, 615, 75);
      
      colRect(715, 2350, 550, 55);
      
      colRect(25, 2210, 515, 30);
      colRect(540, 2210, 95, 365, -8, 3);
      
      colRect(1295, 2190, 50, 470);
      // A 10-wide type 8 strip with the red texture over the right part of the 50-wide wall at x
      // 1295. Because it is drawn second, its code wins in those cells.
      colRect(1335, 2190, 10, 440,8,2);
      colRect(1345, 2630, 1440, 130);
      
      colRect(1470, 2020, 450, 50);
      colRect(1470, 1950, 30, 70);
      
      // An acid floor fills the gap between the ground pieces that end near x 2785 and start at x
      // 3405.
      colRect(2785, 2635, 625, 125, -3, 3);
      
      colRect(3040, 2630, 130, 45);
      
      colRect(3405, 2630, 1640, 130);
      
      colRect(3525, 2410, 125, 25);
      
      colRect(4275, 2235, 70, 395);
      colRect(3760, 2235, 515, 80);
      colRect(3760, 2315, 40, 185);
      
      colRect(4130, 2025, 135, 30);
      colRect(4315, 1865, 215, 45);
      colRect(4145, 1465, 110, 30);
      colRect(4310, 1260, 120, 30);
      colRect(3895, 1785, 185, 20);
      colRect(4310, 1645, 110, 25);
      colRect(3780, 1050, 395, 60);
      colRect(3510, 1620, 230, 50);
      colRect(3200, 1450, 205, 65);
      colRect(2880, 1555, 215, 40);
      colRect(2840, 1270, 235, 30);
      colRect(2705, 1720, 95, 35);
      colRect(2840, 1875, 245, 45);
      colRect(2435, 1610, 120, 40);
      colRect(2645, 1140, 175, 60);
      colRect(2290, 1760, 150, 60);
      colRect(2120, 1855, 105, 45);
      colRect(2390, 1000, 145, 45);
      colRect(2280, 875, 105, 55);
      colRect(2655, 755, 180, 30);
      colRect(2905, 555, 185, 45);
      colRect(2690, 340, 165, 55);
      colRect(4345, 2445, 40, 20);
      colRect(4820, 800, 20, 1830, -5, -1);
      
      colRect(2675, 2370, 75, 260, -2, -1);
      colRect(3075, 2380, 65, 250, -2, -1);
      colRect(3435, 2310, 50, 320, -2, -1);
      
      colRect(3955, 2565, 10, 10, -1, 2);
      colRect(3900, 2460, 145, 170, -2, -1);
      
      colRect(2765, 2990, 755, 20);
      colRect(3300, 2830, 200, 20);
      colRect(3500, 2830, 20, 160);
      
      colRect(3405, 2760, 20, 70);
      colRect(2765, 2760, 20, 230);
      
      // Level 4's starting indices: ants at 90, planks at 8, frags at 12, and upgrade slot 7.
      antIndex = 90;
      plankIndex = 8;
      fragIndex = 12;
      upgradeIndex = 7;
      
      GCom.ants[antIndex] = new Item(312, 2600, 1);
      GCom.ants[antIndex] = new Item(469, 2600, 1);
      GCom.ants[antIndex] = new Item(943, 2295, 1);
      GCom.ants[antIndex] = new Item(1631, 2580, 1);
      GCom.ants[antIndex] = new Item(2105, 2580, 1);
      GCom.ants[antIndex] = new Item(2646, 2580, 1);
      GCom.ants[antIndex] = new Item(3094, 2590, 1);
      GCom.ants[antIndex] = new Item(3761, 2570, 1);
      GCom.ants[antIndex] = new Item(4017, 2190, 1);
      GCom.ants[antIndex] = new Item(4611, 2580, 1);
      GCom.ants[antIndex] = new Item(4406, 1825, 1);
      GCom.ants[antIndex] = new Item(4193, 1415, 1);
      GCom.ants[antIndex] = new Item(3954, 1000, 1);
      GCom.ants[antIndex] = new Item(3626, 1570, 1);
      GCom.ants[antIndex] = new Item(2731, 1095, 1);
      GCom.ants[antIndex] = new Item(2326, 830, 1);
      GCom.ants[antIndex] = new Item(2949, 1825, 1);
      GCom.ants[antIndex] = new Item(2361, 1710, 1);
      GCom.ants[antIndex] = new Item(1744, 1970, 1);
      GCom.ants[antIndex] = new Item(2991, 495, 1);
      
      GCom.planks[plankIndex] = new Item(2795, 275, 2);
      // Planks given by the GCom.watchGive and GCom.tvGive flags use fixed slots 8 and 10, and the
      // plank below the floor uses slot 12. Level 6 fills slots 11 and 13.
      if (GCom.watchGive)
        GCom.planks[plankIndex] = new Item(4020, 2560, 2);
      plankIndex = 10;
      if (GCom.tvGive)
        GCom.planks[plankIndex] = new Item(4090, 2560, 2);
      plankIndex = 12;
      GCom.planks[plankIndex] = new Item(3461, 2920, 2);
      
      GCom.frags[fragIndex] = new Item(4120, 990, 3);
      GCom.frags[fragIndex] = new Item(1555, 1970, 3);
      GCom.frags[fragIndex] = new Item(150, 2160, 3);
      
      GCom.upgrades[upgradeIndex] = new Item(3315, 1425, 4);
      
      GCom.npcs[0] = new NPC(5, 4140, 2559, false);
    }
    else if (level == 5)
    {
      colRect(0, 80, 700, 20);
      colRect(120, -220, 20, 300, -5, -1);
      
      colRect(570, 20, 10, 10, -1, 2);
      colRect(485, -45, 140, 125, -2, -1);
      // Up to five plank bridge pieces, 200 units apart, cross the acid below. drawPlanks[3] sets
      // how many exist. While GCom.canRun is set, the first, third and fifth are left out, leaving
      // at most the ones at x 1080 and 1480.
      if (!GCom.canRun && GCom.drawPlanks[3] >= 1)
      {
        colRect(880, 80, 60, 10, 1, 4);
      }
      if (GCom.drawPlanks[3] >= 2)
      {
        colRect(1080, 80, 60, 10, 1, 4);
      }
      if (!GCom.canRun && GCom.drawPlanks[3] >= 3)
      {
        colRect(1280, 80, 60, 10, 1, 4);
      }
      if (GCom.drawPlanks[3] >= 4)
      {
        colRect(1480, 80, 60, 10, 1, 4);
      }
      if (!GCom.canRun && GCom.drawPlanks[3] == 5)
      {
        colRect(1680, 80, 60, 10, 1, 4);
      }
      colRect(1900, 80, 500, 20);
      colRect(1900, -45, 140, 125, -2, -1);
      // Acid fills the gaps on either side of the platform at x 1900, level with the plank bridge.
      colRect(700, 90, 1200, 30, -3, 3);
      
      colRect(2400, 90, 800, 30, -3, 3);
      
      colRect(680, 100, 20, 400);
      colRect(680, 500, 800, 20);
      colRect(700, 300, 200, 20);
      colRect(1480, 700, 500, 20);
      colRect(1460, 500, 20, 200);
      
      colRect(2180, 700, 300, 20);
      colRect(1980, 875, 300, 20);
      colRect(1960, 720, 20, 175);
      
      colRect(2260, 875, 20, 60);
      colRect(2260, 935, 300, 20);
      colRect(2480, 720, 800, 20);
      colRect(2480, 590, 300, 20);
      colRect(2480, 590, 20, 150);
      
      colRect(2760, 420, 300, 20);
      colRect(2760, 420, 20, 170);
      
      colRect(2560, 990, 830, 20);
      colRect(2560, 935, 20, 55);
      colRect(3410, 810, 390, 20);
      colRect(3390, 810, 20, 180);
      
      colRect(3800, 400, 300, 20);
      colRect(3800, 400, 20, 430);
      colRect(3260, 550, 420, 20);
      colRect(3680, 190, 380, 20);
      colRect(3260, 550, 20, 190);
      colRect(3680, 190, 20, 380);
      colRect(3910, 200, 200, 180, -5, -1);
      
      // Upgrades here use fixed slots 8 and 10.
      upgradeIndex = 8;
      GCom.upgrades[upgradeIndex] = new Item(2300, 40, 4);
      upgradeIndex = 10;
      GCom.upgrades[upgradeIndex] = new Item(3560, 760, 4);
    }
    else if (level == 6)
    {
      
      colRect(670, 360, 1080, 10);
      colRect(1740, 135, 10, 235);
      colRect(1740, 135, 115, 15);
      colRect(1630, 135, 10, 105);
      
      colRect(200, 230, 1430, 10);
      colRect(200, 360, 370, 10);
      colRect(200, 230, 10, 400);
      
      colRect(200, 620, 460, 20);
      colRect(910, 610, 945, 20);
      
      colRect(1100, 370, 20, 240);
      
      colRect(425, 560, 15, 60);
      colRect(570, 560, 15, 60);
      
      colRect(440, 570, 130, 15);
      colRect(660, 660, 60, 10);
      colRect(660, 620, 10, 40);
      colRect(720, 660, 10, 40);
      
      colRect(720, 700, 60, 10);
      colRect(780, 700, 10, 40);
      colRect(780, 740, 60, 10);
      colRect(840, 740, 10, 40);
      
      colRect(840, 780, 60, 10);
      colRect(900, 780, 10, 40);
      colRect(900, 820, 60, 10);
      colRect(960, 820, 10, 40);
      
      colRect(960, 860, 1310, 15);
      colRect(1840, 135, 15, 610);
      
      colRect(2250, 800, 20, 490);
      colRect(2190, 1405, 210, 15);
      
      colRect(2395, 1270, 20, 150);
      
      colRect(2385, 1125, 55, 145);
      colRect(2440, 1135, 185, 25);
      
      colRect(2595, 1160, 30, 75);
      colRect(2320, 1390, 50, 15);
      
      colRect(2105, 1385, 125, 20);
      
      colRect(2260, 800, 10, 430, 8, 2);
      
      colRect(1910, 1345, 185, 30);
      
      colRect(2055, 1360, 50, 30);
      colRect(2150, 1200, 100, 30);
      colRect(2060, 1180, 100, 30);
      colRect(1970, 1160, 100, 30);
      colRect(1600, 60, 150, 80, -5, -1);
      colRect(1805, 1370, 120, 15);
      colRect(1740, 1360, 70, 70);
      colRect(1855, 1175, 120, 30);
      colRect(1660, 1330, 100, 30);
      colRect(1670, 1185, 200, 30);
      colRect(1650, 1185, 20, 180);
      
      colRect(2610, 1235, 80, 80);
      colRect(2650, 1315, 80, 80);
      colRect(2690, 1395, 110, 50);
      colRect(2680, 1445, 60, 50);
      
      colRect(2730, 1620, 450, 25);
      colRect(2240, 1600, 490, 25);
      colRect(2240, 1440, 440, 20);
      
      colRect(3150, 1645, 30, 30);
      colRect(3150, 1675, 120, 30);
      colRect(3250, 1705, 70, 50);
      colRect(3300, 1755, 115, 65);
      colRect(3415, 1790, 240, 30);
      // This floor section and the wall at x 4250 use type 1 with the red texture, through the
      // six-argument overload.
      colRect(3655, 1790, 230, 30, 1, 2);
      colRect(3885, 1790, 175, 30);
      colRect(4040, 1740, 60, 50);
      colRect(4090, 1690, 120, 50);
      colRect(4200, 1640, 50, 50);
      colRect(4230, 1600, 10, 10, -1, 2);
      colRect(4250, 1390, 50, 300, 1, 2);
      colRect(4160, 1540, 90, 100, -2, -1);
      
      colRect(2230, 1470, 130, 130, -5, -1);
      colRect(2700, 1555, 10, 10, -1, 2);
      colRect(2640, 1500, 90, 100, -2, -1);
      // The rock wall exists only until GCom.rocksFell is set.
      if (!GCom.rocksFell)
        colRect(2780, 1445, 20, 175);
      
      colRect(4250, 1390, 400, 20);
      colRect(4650, 1390, 20, 300);
      colRect(4650, 1690, 250, 20);
      colRect(4900, 1690, 20, 150);
      
      colRect(4900, 1840, 300, 20);
      colRect(4700, 1650, 10, 10, -1, 2);
      colRect(4670, 1495, 110, 195, -2, -1);
      
      // Planks use fixed slot 11 here, then slot 13 onward for the next two.
      plankIndex = 11;
      GCom.planks[plankIndex] = new Item(1707, 1257, 2);
      plankIndex = 13;
      GCom.planks[plankIndex] = new Item(2560, 1540, 2);
      GCom.planks[plankIndex] = new Item(4575, 1315, 2);
    }
    else if (level == 7)
    {
      colRect(0, 160, 400, 25);
      colRect(0, -70, 50, 230, -5, -1);
      
      colRect(400, 160, 25, 500);
      // A 10-wide type 8 red strip over the right part of the 25-wide wall at x 400. The strip at
      // x 1300 below does the same beside its own wall.
      colRect(415, 160, 10, 500,8, 2);
      colRect(425, 180, 900, 20, -3, 3);
      
      colRect(400, 660, 900, 20);
      colRect(1300, 160, 10, 520,8, 2);
      colRect(1310, 160, 20, 520);
      colRect(1330, 160, 300, 20);
      
      colRect(1550, -120, 150, 280, -5, -1);
      
      // The single upgrade here uses fixed slot 9.
      upgradeIndex = 9;
      GCom.upgrades[upgradeIndex] = new Item(300, 110, 4);
    }
    else if (level == 212)
    {
      // A 100000-wide floor centred on x 0, with type 1 and the texture loaded for label 212.
      colRect(-50000, 200, 100000, 200, 1, 212);
    }
  }
}
