import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;

import org.junit.jupiter.api.Test;

/** The rules that the jobs rest on, related cases grouped. */
class RulesTest {
	
	@Test
	void floorCeilingAndWallScans() {
		Game t = new Game();
		t.at(1, 1600, -140); // a long fall onto a 10 px platform lands on it exactly
		t.frames(25);
		assertEquals(100 - 78, t.wy());
		
		JobsTest.takeJumpUpgrade(t);
		t.at(1, 65, 1452); // a jump under the conveyor stops at its underside
		t.frames(2);
		t.press(KeyEvent.VK_W, 'w');
		int top = t.wy();
		for (int i = 0; i < 20; i++) {
			t.frame();
			top = Math.min(top, t.wy());
		}
		t.release(KeyEvent.VK_W, 'w');
		assertEquals(1320, top);
		t.frames(30);
		assertEquals(1452, t.wy());
		
		t.press(KeyEvent.VK_A, 'a'); // the wall at x 0 to 30
		t.frames(10);
		assertEquals(31, t.wx());
		t.release(KeyEvent.VK_A, 'a');
		
		t.at(1, 1300, 1452); // the block at x 1430
		t.press(KeyEvent.VK_D, 'd');
		t.frames(20);
		assertTrue(t.wx() + 50 <= 1430, "stopped: " + t.wx());
		assertTrue(t.wx() + 50 >= 1429, "stopped: " + t.wx());
	}
	
	@Test
	void jumpRules() {
		Game t = new Game();
		JobsTest.takeJumpUpgrade(t);
		t.at(1, 65, 1452);
		t.frames(2);
		t.tap(KeyEvent.VK_W, 'w'); // an early release cuts the jump
		t.frame();
		assertEquals(-7.0, t.get("yVel"));
		t.frames(40);
		t.press(KeyEvent.VK_W, 'w'); // held, the rise goes on
		t.frames(4);
		assertEquals(-17.0, t.get("yVel"));
		t.release(KeyEvent.VK_W, 'w');
		
		GCom.canDoubleJump = true; // holding jump from the ground arms no second jump
		t.frames(40);
		t.press(KeyEvent.VK_W, 'w');
		t.frames(5);
		assertFalse((boolean) t.get("haveDoubled"));
		t.release(KeyEvent.VK_W, 'w');
		t.frames(40);
		
		t.at(3, 100, 632); // no jumping left of x 210 on level 3, in the elevator
		t.frames(3);
		t.tap(KeyEvent.VK_W, 'w');
		assertEquals(632, t.wy());
	}
	
	@Test
	void plankTopUp() {
		int[][] cases = { // level, x, y, slot, in hand, slot after, in hand after
				{ 1, 420, 282, 0, 0, 0, 0 }, { 1, 420, 282, 0, 1, 1, 0 }, { 1, 420, 282, 0, 2, 2, 0 },
				{ 1, 420, 282, 0, 3, 2, 1 }, { 1, 4480, 1022, 1, 3, 2, 1 }, { 3, 1030, 2582, 2, 3, 2, 1 },
				{ 5, 500, 2, 3, 2, 2, 0 }, { 5, 500, 2, 3, 6, 5, 1 } };
		for (int[] c : cases) {
			Game t = new Game();
			GCom.plankCut = c[4];
			t.act(c[0], c[1], c[2]);
			String what = "level " + c[0] + " with " + c[4];
			assertEquals(c[5], GCom.drawPlanks[c[3]], what);
			assertEquals(c[6], GCom.plankCut, what);
		}
		Game t = new Game();
		GCom.drawPlanks[0] = 1;
		GCom.plankCut = 3;
		t.act(1, 420, 282);
		assertEquals(2, GCom.drawPlanks[0]);
		assertEquals(2, GCom.plankCut);
	}
	
	@Test
	void everyThirdFragmentGivesAPlank() {
		Game t = new Game();
		int[][] at = { { 1605, 22 }, { 4175, 572 }, { 4280, 1452 } };
		for (int i = 0; i < 3; i++) {
			JobsTest.take(t, 1, at[i][0], at[i][1]);
			assertEquals(i + 1, GCom.fragCut);
			assertEquals(i == 2 ? 1 : 0, GCom.plankCut);
		}
	}
	
	@Test
	void itemSlotsAndTakenFlags() {
		Game t = new Game();
		t.touch(1, 65, 1022); // the ant at (80, 1060), slot 14
		t.frames(10);
		assertEquals(1, GCom.antCut);
		assertNotEquals(-4, GCom.occup[1070 - GCom.relY][90 - GCom.relX], "a taken item is not drawn");
		
		GCom.gazeboUp = true;
		JobsTest.take(t, 2, 4320, -18); // the gazebo plank, slot 7
		assertTrue(GCom.planksget[7]);
		Level.crateGone[3] = Level.crateGone[4] = Level.crateGone[0] = Level.crateGone[14] = true;
		GCom.calendarPlank = GCom.watchGive = GCom.tvGive = true;
		int[][] slots = { // level, array (0 ants, 1 planks, 2 fragments, 3 upgrades), slot, world x
				{ 1, 0, 0, 1860 }, { 1, 0, 49, 2398 }, { 1, 1, 1, 2600 }, { 1, 3, 4, 3535 }, { 2, 0, 50, 760 },
				{ 2, 1, 3, 470 }, { 2, 2, 5, 5065 }, { 2, 3, 6, 580 }, { 3, 0, 89, 3647 },
				{ 3, 1, 6, 800 }, { 3, 2, 11, 1685 }, { 3, 3, 2, 1000 }, { 3, 3, 5, 1990 }, { 4, 0, 109, 2991 },
				{ 4, 1, 9, 4020 }, { 4, 1, 10, 4090 }, { 4, 1, 12, 3461 }, { 4, 2, 14, 150 }, { 5, 3, 10, 3560 },
				{ 6, 1, 11, 1707 }, { 6, 1, 14, 4575 }, { 7, 3, 9, 300 } };
		for (int[] s : slots) {
			t.at(s[0], 0, 0);
			t.paint();
			Item[] items = s[1] == 0 ? GCom.ants : s[1] == 1 ? GCom.planks : s[1] == 2 ? GCom.frags : GCom.upgrades;
			assertEquals(s[3], items[s[2]].getX(), "level " + s[0] + " slot " + s[2]);
		}
		JobsTest.take(t, 2, 4320, -18); // drawn again, the gazebo plank stays taken
		assertTrue(GCom.planksget[7]);
		assertFalse(GCom.planksget[3]);
		assertEquals(1, GCom.plankCut);
	}
	
	@Test
	void crateCascadeOnLevel3() {
		Game t = new Game();
		JobsTest.take(t, 2, 4680, 942); // the swing hat
		Level.crateGone[5] = true;
		t.at(3, 470, 1367);
		t.frames(10);
		t.tap(KeyEvent.VK_S, 's'); // breaks crate 6: crate 10 above loses both supports
		assertTrue(Level.crateGone[6]);
		t.frame();
		assertEquals(1335, Level.crateY[10]);
		assertEquals(1225, Level.crateY[11], "crate 11 still stands on crate 7");
		assertEquals(1115, Level.crateY[15]);
		
		t.touch(3, 260, 1367); // the checkpoint by the crates
		Level.crateGone[8] = true;
		t.at(3, 840, 1367);
		t.frames(10);
		t.tap(KeyEvent.VK_S, 's'); // breaks crate 9, and crate 14 comes down on the player
		assertTrue(Level.crateGone[9]);
		t.frame();
		assertEquals(1335, Level.crateY[13], "crate 13 falls first");
		t.frame();
		assertEquals(260, t.wx());
		assertEquals(1367, t.wy());
		assertFalse(Level.crateGone[9], "the crates are put back");
		assertEquals(1225, Level.crateY[14]);
	}
	
	@Test
	void elevatorSnapsToItsStops() {
		int[][] snaps = { { 10, 0 }, { 310, 320 }, { 748, 735 }, { 1130, 1140 }, { 1520, 1530 }, { 1940, 1950 },
				{ 300, 300 }, { 1000, 1000 } };
		for (int[] s : snaps) {
			Game t = new Game();
			Level.elevatorY = s[0];
			t.at(3, 60, 632 + s[0]);
			t.frame();
			assertEquals(s[1], Level.elevatorY, "from " + s[0]);
			assertEquals(632 + s[1], t.wy(), "the rider moves with it from " + s[0]);
		}
	}
	
	@Test
	void respawnPoints() {
		int[][] spawns = { // level, x, y in the checkpoint zone, deathSpawn, respawn x, y
				{ 2, 220, 422, 0, 100, 422 }, { 2, 850, 422, 1, 825, 422 }, { 2, 1600, 422, 2, 1600, 422 },
				{ 2, 1080, 1012, 3, 1000, 1012 }, { 2, 2620, 957, 4, 2600, 956 }, { 2, 4615, 942, 5, 4600, 941 },
				{ 2, 540, 1012, 6, 550, 1012 }, { 3, 260, 1367, 7, 260, 1367 }, { 3, 1030, 2582, 8, 1000, 2582 },
				{ 3, 4820, -1178, 14, 4800, -1177 }, { 3, 850, 632, 15, 800, 631 }, { 4, 2690, 2552, 9, 2685, 2552 },
				{ 4, 3080, 2552, 10, 3080, 2552 }, { 4, 3440, 2552, 11, 3485, 2552 }, { 4, 320, 2582, 16, 350, 2577 },
				{ 5, 500, 2, 12, 550, 2 }, { 5, 1950, 2, 13, 2000, 2 } };
		for (int[] s : spawns) {
			Game t = new Game();
			Level.crateGone[1] = true; // its space is checkpoint 6
			t.touch(s[0], s[1], s[2]);
			String what = "level " + s[0] + " spawn " + s[3];
			assertEquals(s[3], t.get("deathSpawn"), what);
			t.at(s[0], 3000, 3000);
			t.g.die();
			assertEquals(s[4], t.wx(), what);
			assertEquals(s[5], t.wy(), what);
		}
		int[][] level1 = { { 2500, 1452, 2050, 1449 }, { 600, 1182, 1235, 1272 }, { 600, 800, 80, 1022 },
				{ 600, 282, 1270, 717 } };
		for (int[] s : level1) {
			Game t = new Game();
			t.at(1, s[0], s[1]);
			t.g.die();
			assertEquals(s[2], t.wx());
			assertEquals(s[3], t.wy());
		}
	}
	
	@Test
	void actionZones() {
		Game t = new Game();
		GCom.antCut = 10;
		t.act(2, 3960, -18);
		assertTrue(GCom.gazeboUp);
		t.act(2, 2550, 1322);
		assertTrue(GCom.plungDoor);
		t.act(2, 1600, 422);
		assertTrue(GCom.manholeOpen);
		
		Level.crateGone[14] = true;
		JobsTest.take(t, 3, 990, 1240); // the dynamite
		t.act(3, 850, 632);
		assertTrue(GCom.dynoPlant);
		t.act(3, 600, 1772);
		assertTrue(GCom.calendarPlank);
		t.act(3, 4820, -1178);
		assertEquals(89, GCom.level6Gate); // 90, counting down from this tick
		t.act(3, 300, 632); // the door to level 1
		assertEquals(1, GCom.curLevel);
		assertEquals(820, t.wx());
		t.frames(10);
		t.act(3, 1820, 607);
		assertTrue(GCom.bedUp);
		t.act(3, 6100, -2928);
		assertEquals(212, GCom.curLevel);
		t.act(3, 5400, -1178); // the door to level 6
		assertEquals(6, GCom.curLevel);
		assertEquals(1670, t.wx());
		
		JobsTest.take(t, 4, 3280, 1372); // the watch
		GCom.tvHave = true;
		t.act(4, 3950, 2552);
		assertTrue(GCom.watchGive && GCom.tvGive);
		t.paint();
		assertTrue(GCom.planks[9] != null && GCom.planks[10] != null, "the planks appear");
		
		t.act(6, 2660, 1522);
		assertTrue(GCom.rocksFell);
		int[][] doors = { { 4170, 1562, 145 }, { 4690, 1612, 1400 } };
		for (int[] d : doors) {
			t.act(6, d[0], d[1]);
			assertEquals(7, GCom.curLevel);
			assertEquals(d[2], t.wx());
		}
		
		Level.crateX[0] = 3400; // the crate lift
		t.act(1, 3050, 1417);
		assertEquals(3740, Level.crateX[0]);
		assertEquals(1310, Level.crateY[0]);
		Level.crateX[0] = 3919; // pushed off the end of the platform, it drops
		t.at(1, 3868, 1352);
		t.press(KeyEvent.VK_D, 'd');
		t.frames(4);
		t.release(KeyEvent.VK_D, 'd');
		assertEquals(1410, Level.crateY[0]);
		Level.crateGone[0] = true; // the crate reset
		t.act(1, 3250, 1417);
		assertFalse(Level.crateGone[0]);
		assertEquals(3490, Level.crateX[0]);
	}
	
	@Test
	void spendingAntsAndKeys() {
		Game t = new Game();
		t.act(1, 2750, 1452); // no key, no door
		assertEquals(1, GCom.curLevel);
		GCom.keyHave = true;
		t.frames(10);
		t.act(1, 2750, 1452);
		assertEquals(4, GCom.curLevel);
		assertEquals(150, t.wx());
		
		GCom.antCut = 14;
		t.act(2, 2170, 357); // a drain needs 15 ants
		assertFalse(GCom.leftAcid);
		GCom.antCut = 30;
		t.act(2, 2170, 357);
		t.act(2, 2690, 357);
		assertTrue(GCom.leftAcid && GCom.rightAcid);
		assertEquals(0, GCom.antCut);
		t.at(2, 2800, 1000);
		t.paint();
		assertNotEquals(-3, GCom.occup[1150 - GCom.relY][2900 - GCom.relX], "the acid is gone");
		
		GCom.antCut = 10;
		t.touch(1, 2100, 337); // the upper gate room: the gate is done
		t.act(1, 2100, 337);
		assertTrue(GCom.antidoted);
		assertEquals(0, GCom.antCut);
	}
	
	@Test
	void timers() {
		Game t = new Game();
		t.act(1, 2050, 1132); // the gate switch opens the gate for 300 ticks
		t.frame();
		assertEquals(0, gate(t), "open");
		t.at(1, 2050, 1132);
		t.frames(300);
		assertTrue(gate(t) > 0, "closed again");
		
		JobsTest.take(t, 2, 4680, 942); // the swing hat
		t.touch(3, 260, 1367); // the dynamite countdown
		t.at(3, 600, 1772);
		GCom.dynoTimer = 2;
		t.frames(2);
		assertEquals(0, GCom.dynoTimer);
		t.frame();
		assertEquals(260, t.wx(), "it reaches 0 and the player dies");
		assertEquals(-1, GCom.dynoTimer);
		
		t.touch(3, 260, 1367);
		Level.crateGone[14] = true;
		JobsTest.take(t, 3, 990, 1240); // taking the dynamite stops it
		int left = GCom.dynoTimer;
		t.frames(5);
		assertEquals(left, GCom.dynoTimer);
		assertFalse(GCom.drawTimer);
	}
	
	/** The gate cell at (1840, 300) on level 1. */
	static int gate(Game t) {
		t.at(1, 1700, 200);
		t.paint();
		return GCom.occup[300 - GCom.relY][1840 - GCom.relX];
	}
	
	@Test
	void consoleInput() {
		Game t = new Game();
		t.set("debug", true);
		JobsTest.takeJumpUpgrade(t);
		t.type("`");
		t.type("lvl\n");
		t.frame();
		assertTrue(GCom.drawConsole, "an unknown word keeps the console open");
		assertEquals("lvl", GCom.conInp);
		t.type("\b\b\b\b\b");
		assertEquals("", GCom.conInp);
		t.type("abcdefghij");
		assertEquals("abcdefgh", GCom.conInp);
		t.type("\b\b\b\b\b\b\b\b!~");
		assertEquals("", GCom.conInp);
		t.type("p");
		assertTrue(GCom.drawConsole && GCom.paused, "p does not unpause the console");
		assertEquals("p", GCom.conInp);
	}
}
