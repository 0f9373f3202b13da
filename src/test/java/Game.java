import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Timer;

/**
 * Test helper: drives GCom as Runner's window does. A frame is a paint into an 800x600 image (which
 * rebuilds GCom.occup from Level.draw), then one tick of GCom's Timer listener. Each Game starts from
 * the static state that GCom, Level and HUD had before the first game was made.
 */
class Game {
	private static final Map<Field, Object> START = new HashMap<>();
	static {
		for (Class<?> c : new Class<?>[] { GCom.class, Level.class, HUD.class })
			for (Field f : c.getDeclaredFields())
				if (Modifier.isStatic(f.getModifiers())) {
					f.setAccessible(true);
					START.put(f, copy(read(f, null)));
				}
	}
	
	final GCom g;
	BufferedImage screen;
	private final ActionListener tick;
	
	Game() {
		for (Map.Entry<Field, Object> e : START.entrySet())
			write(e.getKey(), null, copy(e.getValue()));
		g = new GCom();
		((Timer) get("timer")).stop();
		tick = (ActionListener) get("actLis");
		frame(); // the window's first frame draws level 1
	}
	
	void frame() {
		paint();
		tick.actionPerformed(null);
	}
	
	void paint() {
		screen = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB);
		g.paintComponent(screen.createGraphics());
	}
	
	void frames(int n) {
		for (int i = 0; i < n; i++)
			frame();
	}
	
	/** Puts the player's top-left at a world point, as the console's xy and lev do. */
	void at(int level, int worldX, int worldY) {
		GCom.curLevel = level;
		GCom.relX = worldX - GCom.x;
		GCom.relY = worldY - GCom.y;
	}
	
	/** Puts the player at a world point and plays one frame, e.g. to touch an item or a zone. */
	void touch(int level, int worldX, int worldY) {
		at(level, worldX, worldY);
		frame();
	}
	
	/** Holds Space for one frame at a world point. */
	void act(int level, int worldX, int worldY) {
		at(level, worldX, worldY);
		tap(KeyEvent.VK_SPACE, ' ');
	}
	
	int wx() {
		return GCom.relX + GCom.x;
	}
	
	int wy() {
		return GCom.relY + GCom.y;
	}
	
	/** Plays one frame and returns how far the player moved along x. */
	int step() {
		int x = wx();
		frame();
		return wx() - x;
	}
	
	void press(int code, char ch) {
		g.keyPressed(new KeyEvent(g, KeyEvent.KEY_PRESSED, 0, 0, code, ch));
	}
	
	void release(int code, char ch) {
		g.keyReleased(new KeyEvent(g, KeyEvent.KEY_RELEASED, 0, 0, code, ch));
	}
	
	/** Presses a key for one frame. */
	void tap(int code, char ch) {
		press(code, ch);
		frame();
		release(code, ch);
	}
	
	/** Types into the console: each key is pressed and released; '\n' is Enter, '\b' Backspace. */
	void type(String keys) {
		for (char ch : keys.toCharArray()) {
			int code = ch == '\n' ? KeyEvent.VK_ENTER : ch == '\b' ? KeyEvent.VK_BACK_SPACE : KeyEvent.getExtendedKeyCodeForChar(ch);
			press(code, ch);
			release(code, ch);
		}
	}
	
	/** What the game prints to standard output while it runs. */
	static String printed(Runnable run) {
		PrintStream out = System.out;
		ByteArrayOutputStream said = new ByteArrayOutputStream();
		System.setOut(new PrintStream(said));
		try {
			run.run();
		}
		finally {
			System.setOut(out);
		}
		return said.toString();
	}
	
	/** Reads a private field of the game, such as daSprite or deathSpawn. */
	Object get(String name) {
		return get(g, name);
	}
	
	static Object get(GCom game, String name) {
		return read(field(name), game);
	}
	
	void set(String name, Object value) {
		write(field(name), g, value);
	}
	
	private static Field field(String name) {
		try {
			Field f = GCom.class.getDeclaredField(name);
			f.setAccessible(true);
			return f;
		}
		catch (NoSuchFieldException e) {
			throw new IllegalArgumentException(e);
		}
	}
	
	private static Object read(Field f, Object o) {
		try {
			return f.get(o);
		}
		catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}
	
	private static void write(Field f, Object o, Object v) {
		try {
			f.set(o, v);
		}
		catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}
	
	private static Object copy(Object v) {
		if (v == null || !v.getClass().isArray()) return v;
		int n = Array.getLength(v);
		Object c = Array.newInstance(v.getClass().getComponentType(), n);
		System.arraycopy(v, 0, c, 0, n);
		if (c instanceof Object[])
			for (int i = 0; i < n; i++)
				((Object[]) c)[i] = copy(((Object[]) c)[i]);
		return c;
	}
}
