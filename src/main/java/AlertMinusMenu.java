/**
 * Widget whose bounds cover the whole parent window and which paints a 145 by 68 drop-down menu at
 * the stored offset, with the second row highlighted in dark blue and separators under the second
 * and third rows; a click on it removes it from the parent.
 */
class AlertMinusMenu extends Widget {

	private final int x;
	private final int y;

	AlertMinusMenu(Window parent, int x, int y) {
		super(0, 0, parent.w, parent.h);
		this.x = x;
		this.y = y;
	}

	@Override
	public void draw(GraphicsAdapter g) {
		g.translate(x, y);
		int w = 145;
		g.setColor(Colors.White);
		g.fillRect(-1, -1, w + 1, 68);
		g.setColor(Colors.Black);
		g.drawRect(-1, -1, w + 1, 68);
		g.drawLine(-1, 32, w, 32);
		g.drawLine(-1, 49, w, 49);
		g.setColor(Colors.LightGray);
		g.drawLine(0, 68, w, 68);
		g.drawLine(w + 1, 0, w + 1, 68);
		g.setColor(Colors.DarkBlue);
		g.fillRect(0, 16, w, 17);
		g.drawString(8, 2, false, "We Will");
		g.drawString(8, 19, true, "All Die Alone");
		g.drawString(8, 36, false, "And");
		g.drawString(95, 36, false, "Ctrl+Alt");
		g.drawString(8, 53, false, "Unloved");
		g.drawString(95, 53, false, "Alt+F6");
	}

	@Override
	public void click() {
		parent.remove(this);
	}

}
