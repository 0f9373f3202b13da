/*
 * Each test builds a fresh Game, drives it with frames, key events and direct writes to GCom and
 * Level statics, then checks the player's world position, private fields read by reflection, the
 * occup grid or pixels of the last painted screen. A new Game restores the static start state, so
 * flags forced here do not leak into other tests. Within one test, state carries over from step to
 * step, so the order of the calls matters. The helpers take, redPixels and console wrap sequences
 * that several tests repeat.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.List;

import javax.swing.Timer;

import org.junit.jupiter.api.Test;

/** One test for each job in ../shared/jobs.md, numbered as there. */
class JobsTest {
	
	/**
	 * Touches an item, then plays a frame on, as the game does: a taken item that is never drawn
	 * again would keep its screen x, and items match on x alone.
	 */
	static void take(Game t, int level, int x, int y) {
		t.touch(level, x, y);
		t.frame();
	}
	
	/** The level-1 jump upgrade, touched from the block it lies on. */
	static void takeJumpUpgrade(Game t) {
		// Later tests rely on this take setting GCom.upVel to 20.0 and turning hudOn on, as
		// job05Collect asserts.
		take(t, 1, 1560, 1412);
	}
	
	@Test
	void job01Start() {
		// Built outside Game, so its timer is still running; it is stopped once checked, so its
		// ticks do not run alongside the manual frames of the Game made below.
		GCom g = new GCom();
		Timer timer = (Timer) Game.get(g, "timer");
		assertTrue(timer.isRunning());
		assertTrue(g.isFocusable() && List.of(g.getKeyListeners()).contains(g));
		timer.stop();
		// Integer division gives a 33 ms delay, about 30 ticks a second.
		assertEquals(1000 / 30, timer.getDelay());
		Game t = new Game();
		t.frames(30);
		assertEquals(1, GCom.curLevel);
		assertEquals(17, t.get("daSprite"));
		assertEquals(65, t.wx());
		assertEquals(1452, t.wy());
		// occup is indexed by screen cell, world minus rel, and 78 is the player's height, so row
		// 1530 - relY is the cell just under the feet.
		assertEquals(1, GCom.occup[1452 + 78 - GCom.relY][65 - GCom.relX]); // the floor under the feet
	}
	
	@Test
	void job02Walk() {
		Game t = new Game();
		t.frames(10);
		t.press(KeyEvent.VK_D, 'd');
		t.frames(10);
		assertEquals(65 + 70, t.wx());
		// wx() is relX + x, so 70 px of movement is split between the view offset and the screen
		// x, which ends at 375 here.
		assertEquals(375, GCom.x);
		assertEquals(17, t.get("daSprite"));
		t.release(KeyEvent.VK_D, 'd');
		t.frames(5);
		assertEquals(65 + 70, t.wx());
		t.press(KeyEvent.VK_LEFT, KeyEvent.CHAR_UNDEFINED);
		t.frame();
		// One frame to the left at the walking speed of 7 gives 135 - 7 = 128.
		assertEquals(65 + 63, t.wx());
		assertEquals(18, t.get("daSprite"));
		t.release(KeyEvent.VK_LEFT, KeyEvent.CHAR_UNDEFINED);
		
		// With the jump upgrade taken, the sprites change: walking right shows 2 for six ticks,
		// then 3 for five and 4, idle is 0, and walking left starts at 6.
		takeJumpUpgrade(t);
		t.at(1, 100, 1452);
		t.press(KeyEvent.VK_D, 'd');
		int[] cycle = new int[12];
		for (int i = 0; i < cycle.length; i++) {
			t.frame();
			cycle[i] = (int) t.get("daSprite");
		}
		assertArrayEquals(new int[] { 2, 2, 2, 2, 2, 2, 3, 3, 3, 3, 3, 4 }, cycle);
		t.release(KeyEvent.VK_D, 'd');
		assertEquals(0, t.get("daSprite"));
		t.press(KeyEvent.VK_A, 'a');
		t.frame();
		assertEquals(6, t.get("daSprite"));
	}
	
	@Test
	void job03JumpAndFall() {
		Game t = new Game();
		t.frames(10);
		t.tap(KeyEvent.VK_W, 'w');
		// A single tapped frame lifts the player by 10, the same as the -10 yVel seen for the air
		// jump below.
		assertEquals(1452 - 10, t.wy());
		int top = t.wy();
		for (int i = 0; i < 40; i++) {
			t.frame();
			top = Math.min(top, t.wy());
		}
		assertTrue(top < 1452 - 50, "rises under gravity: " + top);
		assertEquals(1452, t.wy()); // and lands back
		
		// The flag is set directly instead of taking the level-5 upgrade.
		GCom.canDoubleJump = true;
		t.tap(KeyEvent.VK_W, 'w');
		t.frames(3);
		t.tap(KeyEvent.VK_W, 'w');
		assertEquals(-10.0, t.get("yVel"), "a second jump in the air");
		t.frames(2);
		t.tap(KeyEvent.VK_W, 'w');
		assertNotEquals(-10.0, t.get("yVel"), "no third jump");
	}
	
	@Test
	void job04Run() {
		Game t = new Game();
		take(t, 5, 2260, 2); // the level-5 speed upgrade
		assertTrue(GCom.canRun);
		t.at(5, 1950, 2);
		t.frames(3);
		t.press(KeyEvent.VK_SHIFT, KeyEvent.CHAR_UNDEFINED);
		t.press(KeyEvent.VK_D, 'd');
		t.frame();
		// step() is measured a frame after each key change, so the whole measured frame runs at
		// one speed: 15 while running, 7 while walking.
		assertEquals(15, t.step());
		t.release(KeyEvent.VK_SHIFT, KeyEvent.CHAR_UNDEFINED);
		t.frame();
		assertEquals(7, t.step());
	}
	
	@Test
	void job05Collect() {
		Game t = new Game();
		// The point is the player's top-left, so the 78 px tall body from y 1022 reaches the ant
		// at y 1060.
		t.touch(1, 65, 1022); // the ant at (80, 1060)
		assertEquals(1, GCom.antCut);
		assertTrue(GCom.antsget[14]);
		// Five more frames in place leave the count at 1: the ant is counted once.
		t.frames(5);
		assertEquals(1, GCom.antCut);
		t.touch(1, 2580, 1452); // the plank at (2600, 1445)
		assertEquals(1, GCom.plankCut);
		t.touch(1, 4280, 1452); // the fragment at (4322, 1435)
		assertEquals(1, GCom.fragCut);
		
		takeJumpUpgrade(t);
		assertEquals(20.0, GCom.upVel);
		assertTrue((boolean) t.get("hudOn"));
		Level.crateGone[0] = true;
		take(t, 1, 3510, 1452);
		assertTrue(GCom.keyHave);
		take(t, 2, 4680, 942);
		assertTrue((boolean) t.get("haveSwing"));
		take(t, 2, 560, 1722);
		assertTrue(GCom.plungHave);
		Level.crateGone[14] = true;
		take(t, 3, 990, 1240);
		assertTrue((boolean) t.get("haveDyno"));
		take(t, 3, 1610, 2582);
		assertTrue(GCom.conhat);
		take(t, 3, 1975, 1262);
		assertTrue(GCom.tvHave);
		take(t, 4, 3280, 1372);
		assertTrue(GCom.watchHave);
		take(t, 5, 2260, 2);
		assertTrue(GCom.canRun);
		take(t, 5, 3545, 732);
		assertTrue(GCom.canDoubleJump);
		take(t, 7, 285, 82);
		assertTrue(GCom.divingHave);
		// The loop fails if any upgrade slot is left untaken, so the takes above must cover every
		// slot.
		for (boolean got : GCom.upgradesget)
			assertTrue(got);
	}
	
	@Test
	void job06Hud() {
		Game t = new Game();
		t.frame();
		// Pixel (700, 25) is not white before the upgrade turns the HUD on, and white after.
		assertNotEquals(0xFFFFFF, t.screen.getRGB(700, 25) & 0xFFFFFF);
		takeJumpUpgrade(t);
		t.frame();
		assertEquals(0xFFFFFF, t.screen.getRGB(700, 25) & 0xFFFFFF);
		// A 100x50 snapshot of the ant-count area, compared after antCut changes.
		int[] none = t.screen.getRGB(210, 0, 100, 50, null, 0, 100);
		GCom.antCut = 7;
		t.frame();
		assertFalse(Arrays.equals(none, t.screen.getRGB(210, 0, 100, 50, null, 0, 100)), "the ant count is drawn");
		
		assertEquals(0, redPixels(t));
		t.act(1, 2050, 1132); // the gate switch
		t.frame();
		assertTrue(GCom.drawTimer);
		assertTrue(redPixels(t) > 0);
		// With one tick left, two frames are enough for the timer to run out and stop being drawn.
		GCom.gateTimer = 1;
		t.frames(2);
		assertEquals(0, redPixels(t));
		
		take(t, 2, 4680, 942); // the swing hat
		t.at(3, 260, 1367);
		t.frames(2); // the dynamite zone starts the countdown
		// Two frames in the dynamite zone leave 598 on the countdown.
		assertEquals(598, GCom.dynoTimer);
		assertTrue(redPixels(t) > 0);
	}
	
	static int redPixels(Game t) {
		// Counts pure red pixels in the box x 0 to 149, y 480 to 559 of the last painted screen,
		// where the countdown shows.
		int n = 0;
		for (int px = 0; px < 150; px++)
			for (int py = 480; py < 560; py++)
				if ((t.screen.getRGB(px, py) & 0xFFFFFF) == 0xFF0000) n++;
		return n;
	}
	
	@Test
	void job07Action() {
		Game t = new Game();
		GCom.plankCut = 3;
		t.act(1, 420, 282); // plank slot 0
		// A slot takes at most 2 planks, so 3 in hand fill it to 2 and leave 1, as plankTopUp also
		// checks.
		assertEquals(2, GCom.drawPlanks[0]);
		assertEquals(1, GCom.plankCut);
		t.frame();
		assertEquals(1, GCom.occup[235 - GCom.relY][510 - GCom.relX], "the planks are drawn");
		
		t.act(1, 800, -108); // door to level 3
		assertEquals(3, GCom.curLevel);
		assertEquals(310, t.wx());
		assertEquals(632, t.wy());
		
		// The elevator door costs the 10 ants, leaving 0.
		GCom.antCut = 10;
		t.act(3, 580, 632); // elevator door
		assertTrue(GCom.elevatorDoorOpen);
		assertEquals(0, GCom.antCut);
		
		t.at(3, 60, 632); // in the elevator: S moves it down
		t.press(KeyEvent.VK_S, 's');
		t.frames(4);
		t.release(KeyEvent.VK_S, 's');
		// Four frames with S held lower the elevator by 3 each, 12 in all; on the next frame it
		// snaps to the stop at 0.
		assertEquals(12, Level.elevatorY);
		t.frame();
		assertEquals(0, Level.elevatorY); // and it snaps back to the stop
	}
	
	@Test
	void job08Swing() {
		Game t = new Game();
		take(t, 2, 4680, 942); // the swing hat
		t.at(1, 3420, 1452);
		t.frames(10);
		t.press(KeyEvent.VK_S, 's');
		t.frame();
		t.release(KeyEvent.VK_S, 's');
		assertTrue(Level.crateGone[0]);
		// Sprite 13 lasts the press frame plus 8 more, 9 frames, and is gone on the tenth.
		assertEquals(13, t.get("daSprite"));
		t.frames(8);
		assertEquals(13, t.get("daSprite"));
		t.frame();
		assertNotEquals(13, t.get("daSprite"));
	}
	
	@Test
	void job09Push() {
		Game t = new Game();
		t.at(1, 3430, 1452);
		t.press(KeyEvent.VK_D, 'd');
		t.frames(10);
		int x = Level.crateX[0];
		assertTrue(x > 3490);
		t.frames(10); // the right scan steps into the crate and back, so it moves every second tick
		// Over 10 more frames the crate gains 5, one move every second tick.
		assertEquals(x + 5, Level.crateX[0]);
		t.release(KeyEvent.VK_D, 'd');
		
		t.at(3, 370, 1367); // left of crate 5 on level 3
		t.press(KeyEvent.VK_D, 'd');
		t.frames(10);
		assertTrue(Level.crateX[5] > 430, "crate 5 moves: " + Level.crateX[5]);
	}
	
	@Test
	void job10Plunger() {
		Game t = new Game();
		take(t, 2, 560, 1722);
		t.at(1, 1434, 1000); // beside the level-1 plunger wall
		t.frames(3);
		int y = t.wy();
		t.frames(3);
		assertEquals(y, t.wy(), "it hangs on the wall");
		t.press(KeyEvent.VK_W, 'w');
		t.frames(5);
		t.release(KeyEvent.VK_W, 'w');
		// Five frames with W held climb 20, 4 px a frame; two frames of S then drop 8.
		assertEquals(y - 20, t.wy());
		t.press(KeyEvent.VK_S, 's');
		t.frames(2);
		assertEquals(y - 12, t.wy());
	}
	
	@Test
	void job11MovingFloors() {
		Game t = new Game();
		t.at(1, 600, 1182); // the type-2 conveyor
		t.frames(2);
		assertEquals(-5, t.step());
		
		t.at(1, 200, 582); // the type-3 conveyor
		GCom.convCut = 0;
		t.frames(2);
		// The type-3 conveyor's direction follows convCut: at 0 it carries left, at 30 right.
		assertEquals(-5, t.step());
		GCom.convCut = 30;
		assertEquals(5, t.step());
		
		GCom.convCut = 0;
		t.at(1, 3060, 922); // a type-5 slider
		t.frame();
		assertEquals(3, t.step());
	}
	
	@Test
	void job12HazardsAndRespawn() {
		Game t = new Game();
		t.touch(1, 2200, 1450); // acid
		assertEquals(2050, t.wx());
		assertEquals(1449, t.wy());
		t.touch(2, 1750, 422); // acid rain, back to the first checkpoint
		assertEquals(100, t.wx());
		GCom.conhat = true;
		t.touch(2, 1750, 422);
		assertEquals(1750, t.wx());
		
		GCom.convCut = 90; // a level-1 piston comes down on the player
		t.touch(1, 950, 1182);
		// With convCut at 90 the piston kills the player, who respawns at (1235, 1272).
		assertEquals(1235, t.wx());
		assertEquals(1272, t.wy());
		
		take(t, 2, 4680, 942); // the swing hat
		// The countdown starts on level 3, yet it still kills the player after moving to level 1,
		// respawning at 1235.
		t.touch(3, 260, 1367); // the dynamite countdown, which runs out on level 1
		GCom.dynoTimer = 1;
		t.at(1, 65, 1452);
		t.frames(2);
		assertEquals(1235, t.wx());
		t.touch(1, 65, 1452);
		assertEquals(65, t.wx(), "the player dies once, not every tick");
		
		// Death is also printed to standard output, and the text starts with "You died.".
		assertTrue(Game.printed(() -> t.touch(7, 500, 130)).startsWith("You died.")); // acid on level 7
	}
	
	@Test
	void job13Exits() {
		// Each exit starts a fresh Game, so earlier doors cannot change the later rows.
		int[][] exits = { // from, x, y, to, x, y
				{ 1, 5240, 1022, 2, 65, 422 }, { 2, 30, 422, 1, 5200, 1022 }, { 2, 5760, -300, 3, 4680, -200 },
				{ 3, 500, 2850, 2, 1062, -500 }, { 3, 4600, -90, 2, 5770, -220 }, { 4, 50, 2582, 1, 2750, 1452 },
				{ 4, 4780, 2552, 5, 200, 2 }, { 5, 80, 2, 4, 4642, 2552 }, { 5, 3950, 322, 6, 2400, 1522 },
				{ 6, 1650, 100, 3, 5180, -1181 }, { 6, 2250, 1522, 5, 3830, 322 }, { 7, 20, 82, 6, 4115, 1612 },
				{ 7, 1580, 82, 6, 4860, 1612 } };
		for (int[] e : exits) {
			Game t = new Game();
			t.touch(e[0], e[1], e[2]);
			String exit = e[0] + " to " + e[3];
			assertEquals(e[3], GCom.curLevel, exit);
			assertEquals(e[4], t.wx(), exit);
			assertEquals(e[5], t.wy(), exit);
		}
	}
	
	@Test
	void job14Talk() {
		Object[][] people = { { 1, 2870, 1452, "Key Guy" }, { 3, 320, 2582, "Clerk" }, { 3, 470, 2162, "Worker 1" },
				{ 3, 870, 2162, "Worker 2" }, { 3, 860, 1772, "Boss" }, { 4, 4110, 2552, "Shack Guy" } };
		for (Object[] p : people) {
			Game t = new Game();
			t.touch((int) p[0], (int) p[1], (int) p[2]);
			// npcDisp is the index of the person being shown; a value below 0 fails the check.
			int n = (int) t.get("npcDisp");
			assertTrue(n >= 0, (String) p[3]);
			assertEquals(p[3], GCom.npcs[n].getName());
			t.frame(); // the line is drawn above them
			int dark = 0;
			// The strip scanned is 200 px wide and 20 tall, taken 150 px left of and 50 above the
			// person's screen position, and at least 21 black pixels are required there.
			int sx = GCom.npcs[n].getX() - GCom.relX - 150, sy = GCom.npcs[n].getY() - GCom.relY - 50;
			for (int px = sx; px < sx + 200; px++)
				for (int py = sy - 20; py < sy; py++)
					if (px >= 0 && px < 800 && py >= 0 && py < 600 && (t.screen.getRGB(px, py) & 0xFFFFFF) == 0) dark++;
			assertTrue(dark > 20, (String) p[3]);
		}
	}
	
	@Test
	void job15Pause() {
		Game t = new Game();
		t.frames(5);
		t.tap(KeyEvent.VK_P, 'p');
		assertTrue(GCom.paused);
		t.press(KeyEvent.VK_D, 'd');
		int x = t.wx(), paused = GCom.pauseCut;
		t.frames(5);
		assertEquals(x, t.wx());
		// While paused, each frame adds 1 to pauseCut and the held D moves nothing.
		assertEquals(paused + 5, GCom.pauseCut);
		t.press(KeyEvent.VK_ESCAPE, (char) 27);
		t.frame();
		assertFalse(GCom.paused);
		// D is still held, so the frame that unpauses also walks 7.
		assertEquals(x + 7, t.wx());
	}
	
	@Test
	void job16Click() {
		Game t = new Game();
		t.frames(5);
		String said = Game.printed(() -> t.g.dispatchEvent(new MouseEvent(t.g, MouseEvent.MOUSE_PRESSED, 0, 0, 100, 200, 1, false)));
		// A click prints world coordinates: the screen point plus relX and relY.
		assertEquals((100 + GCom.relX) + " " + (200 + GCom.relY), said.trim());
	}
	
	/** Opens the console with `, enters each line in a frame of its own and sees the console close. */
	static void console(Game t, String lines) {
		t.type("`");
		assertTrue(GCom.drawConsole && GCom.paused);
		// The split keeps each line's newline, so every line is entered with Enter and gets a
		// frame of its own.
		for (String line : lines.split("(?<=\n)")) {
			t.type(line);
			t.frame();
		}
		assertFalse(GCom.drawConsole || GCom.paused, lines);
	}
	
	@Test
	void job17Console() {
		Game t = new Game();
		// The console commands are run with the private debug flag switched on.
		t.set("debug", true);
		takeJumpUpgrade(t);
		console(t, "xy\n100\n200\n");
		assertEquals(100, t.wx());
		assertEquals(200, t.wy());
		console(t, "lev\n3\n");
		assertEquals(3, GCom.curLevel);
		assertEquals(310, t.wx());
		console(t, "rel\n10\n0\n");
		assertEquals(320, t.wx());
		assertEquals(632, t.wy());
		console(t, "jump\n15\n");
		assertEquals(15.0, GCom.upVel);
		console(t, "vel\n9\n");
		assertEquals(9, GCom.perVel);
		console(t, "grav\n2\n");
		assertEquals(2.0, GCom.grav);
		console(t, "default\n");
		assertEquals(20.0, GCom.upVel);
		assertEquals(7, GCom.perVel);
		assertEquals(1.0, GCom.grav);
		console(t, "hidden\n");
		// The hidden word moves the player to level 212 at x 5000.
		assertEquals(212, GCom.curLevel);
		assertEquals(5000, t.wx());
		
		t.type("`");
		t.type("`");
		assertFalse(GCom.drawConsole || GCom.paused, "` closes it");
		
		// One call opens the console and enters vel; the decimal answer is refused, stays as
		// typed, and leaves perVel at 7.
		t.type("`vel\n");
		t.frame();
		t.type("2.5\n");
		t.frame();
		assertEquals("2.5", GCom.conInp, "a whole-number prompt keeps a decimal typed");
		assertEquals(7, GCom.perVel);
	}
}
