import java.awt.Polygon;

/**
 * One card of the title screen's row. TitleScreen moves it from x, y towards its goal gx, gy.
 */
public class LetterCard {
	private static final Polygon outline = GraphicsAdapter.roundRect(70, 95, 2);

	private final char letter;
	public double x, y, gx, gy;
	public boolean faceUp = false;

	public LetterCard(char letter, int slot, Window parent) {
		this.letter = letter;
		// Nine slots spread evenly across the window with 8 px margins, the row a little above the
		// middle. The card starts a window's width to the left, off the left edge.
		gx = 8 + slot * (parent.w - 87) / 8.0;
		gy = parent.h / 2 - 48 - 40;
		x = gx - parent.w;
		y = gy;
	}

	public void draw(GraphicsAdapter g) {
		g.translate(x, y);
		if (!faceUp) {
			g.drawCardback(0, 0, 71, 96);
			return;
		}
		g.setColor(Colors.White);
		g.fill(outline);
		g.setColor(Colors.Black);
		g.draw(outline);
		g.drawString(36 - Font.width(letter) / 2, 41, false, String.valueOf(letter));
	}
}
