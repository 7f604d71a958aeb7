/*
 * Base for on-screen elements: holds bounds, parent window, and drag and child-attachment state,
 * and gives empty defaults for input, tick and drop hooks that subclasses override as needed.
 */
import java.awt.Rectangle;

abstract class Widget {
	public final Rectangle pos;
	public Window parent = null;

	public boolean draggable = false;
	public boolean selected = false;
	public boolean dragging = false;
	public Widget child = null;
	public int[] childOffset = { 0, 16 };

	public Widget(int x, int y, int w, int h) {
		pos = new Rectangle(x, y, w, h);
	}

	abstract void draw(GraphicsAdapter g);

	void drop(Widget target) {
	}

	void click() {
	}

	void tick() {
	}

	void keyPressed(int k) {
	}

	void keyReleased(int k) {
	}

	boolean dropTarget(Widget target) {
		return false;
	}
}
