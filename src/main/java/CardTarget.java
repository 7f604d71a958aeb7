/*
 * An empty 71x96 card slot drawn as a dithered rounded outline, with a zero child offset.
 */
import java.awt.Polygon;

class CardTarget extends Widget {

	private final Polygon outline;

	CardTarget(int x, int y) {
		super(x, y, 71, 96);
		this.childOffset = new int[] { 0, 0 };
		this.outline = GraphicsAdapter.roundRect(pos.width - 1, pos.height - 1, 2);
	}

	@Override
	public void draw(GraphicsAdapter g) {
		g.lightDither(outline, Colors.Black);
		g.setColor(Colors.Black);
		g.draw(outline);
	}
}
