import static org.junit.jupiter.api.Assertions.fail;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/**
 * Plays a game as a player does: clicks, drags and keys go through the window's own handlers.
 */
class Table {

	/**
	 * A new game with its title, welcome and tutorial closed: the first draw phase waits.
	 */
	static Game start() {
		Game g = new Game();
		settle(g);
		return g;
	}

	/**
	 * Closes the title, alert, delay or tutorial on screen through its own click.
	 */
	static boolean dismiss(Game g) {
		for (int z = g.window.widgets.size() - 1; z >= 0; z--) {
			Widget w = g.window.widgets.get(z);
			if (w instanceof DismissButton || w instanceof Delay || w instanceof TutorialAlert || w instanceof TitleScreen) {
				// Waiting for the title's music gives the new window time to settle before the
				// first click, as a player's would.
				if (w instanceof TitleScreen) waitFor(() -> field(Audio.intro, "player") != null);
				w.click();
				return true;
			}
		}
		return false;
	}

	static void settle(Game g) {
		while (dismiss(g));
	}

	/**
	 * Dismisses what is on screen until the alert with this title shows, and returns it.
	 */
	static Alert until(Game g, String title) {
		for (int z = 0; z < 50; z++) {
			Alert a = top(g, Alert.class);
			if (a != null && a.toString().equals(title)) return a;
			if (!dismiss(g)) break;
		}
		return fail("no alert " + title);
	}

	static <T> List<T> all(Game g, Class<T> type) {
		List<T> ret = new ArrayList<T>();
		for (Widget w : g.window.widgets) if (type.isInstance(w)) ret.add(type.cast(w));
		return ret;
	}

	/**
	 * The topmost widget of the type, or null.
	 */
	static <T> T top(Game g, Class<T> type) {
		List<T> all = all(g, type);
		return all.isEmpty() ? null : all.get(all.size() - 1);
	}

	/**
	 * The text an alert, delay or tutorial shows.
	 */
	static String text(Object q) {
		return q instanceof Alert ? String.join(" ", (List<String>) field(q, "lines")) : (String) field(q, "text");
	}

	static Object field(Object o, String name) {
		for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(o);
			} catch (NoSuchFieldException e) {
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("no field " + name);
	}

	static void waitFor(BooleanSupplier condition) {
		for (int z = 0; z < 100 && !condition.getAsBoolean(); z++) {
			try { Thread.sleep(50); } catch (InterruptedException e) {}
		}
		if (!condition.getAsBoolean()) fail("waited 5 s in vain");
	}

	/**
	 * A new phase with the rules its toString names.
	 */
	static <P extends Phase> P rules(Supplier<P> make, String rules) {
		for (int z = 0; z < 10000; z++) {
			P p = make.get();
			if (p.toString().contains(rules)) return p;
		}
		return fail("no phase with " + rules);
	}

	/**
	 * Begins the phase as the game does, and shows what it queues first.
	 */
	static void begin(Game g, Phase p) {
		g.begin(p);
		g.handleEvent();
	}

	static Card card(Suits suit, int value) {
		return new PlayingCard(0, 0, suit, value);
	}

	/**
	 * Gives a player these cards as the only hand: face up for the human, face down for the others.
	 */
	static void hand(Game g, int player, Card... cards) {
		List<Card> hand = g.players.get(player).hand;
		for (Card c : hand) g.window.remove(c);
		hand.clear();
		for (Card c : cards) {
			c.faceUp = player == 0;
			hand.add(c);
		}
		g.phase.layout(player);
	}

	// ***************************MOUSE AND KEYS****************************

	private static MouseEvent at(Game g, int id, double x, double y) {
		return new MouseEvent(g.window, id, 0, 0, (int) ((x + 4) * Window.SCALE), (int) ((y + 23) * Window.SCALE), 1, false, MouseEvent.BUTTON1);
	}

	static void click(Game g, double x, double y) {
		g.window.mousePressed(at(g, MouseEvent.MOUSE_PRESSED, x, y));
		g.window.mouseReleased(at(g, MouseEvent.MOUSE_RELEASED, x, y));
	}

	/**
	 * Clicks near the left edge, which later cards in a hand leave uncovered.
	 */
	static void click(Game g, Widget w) {
		click(g, w.pos.x + 2, w.pos.getCenterY());
	}

	static void drag(Game g, Widget w, double x, double y) {
		g.window.mousePressed(at(g, MouseEvent.MOUSE_PRESSED, w.pos.x + 2, w.pos.getCenterY()));
		g.window.mouseDragged(at(g, MouseEvent.MOUSE_DRAGGED, x, y));
		g.window.mouseReleased(at(g, MouseEvent.MOUSE_RELEASED, x, y));
	}

	static void drag(Game g, Widget w, Widget target) {
		drag(g, w, target.pos.getCenterX(), target.pos.getCenterY());
	}

	static void key(Game g, int code) {
		g.window.keyPressed(new KeyEvent(g.window, KeyEvent.KEY_PRESSED, 0, 0, code, KeyEvent.CHAR_UNDEFINED));
		g.window.keyReleased(new KeyEvent(g.window, KeyEvent.KEY_RELEASED, 0, 0, code, KeyEvent.CHAR_UNDEFINED));
	}
}
