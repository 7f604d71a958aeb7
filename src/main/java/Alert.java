/*
 * A message box that is centred on the parent window. The constructor wraps the text to 240 pixels
 * and sizes a box 300 wide whose height grows by 13 per line. show plays a sound chosen by the
 * icon, then adds the box, its dismiss button and its minus button to the parent. kill removes all
 * three and reports the dismissal to the game.
 */
import java.awt.Image;
import java.util.List;

public class Alert extends Widget implements Queueable {

	private final Image icon;
	private final String title;
	private final List<String> lines;

	private final Widget dismiss;
	private final Widget minus;

	private final int cx;
	private final int cy;

	Alert(Window parent, Image icon, String title, String text) {
		super(0, 0, parent.w, parent.h);
		this.icon = icon;
		this.title = title;
		this.lines = Font.wrap(text, 240);
		this.parent = parent;
		this.cx = parent.w / 2 - 150;
		// Centres on the full box height: with 2 lines the box is 2*13+90 = 116 high, so cy is
		// half the parent height minus 58.
		this.cy = parent.h / 2 - (lines.size() * 13 + 90) / 2;
		// pos.width is the parent width, so this centres a 70-wide button and places it 50 pixels
		// below the top of the last text line.
		this.dismiss = new DismissButton(pos.width / 2 - 35,lines.size() * 13 + cy + 50, this);
		this.minus = new AlertMinusButton(parent, cx + 4, cy + 4);
		this.minus.pos.x = cx + 4;
		this.minus.pos.y = cy + 4;
	}
	
	public void show() {
		// These are identity comparisons, so only the two shared window icons play a sound and any
		// other image is silent.
		if (icon == Window.alertIcon) Audio.play(Audio.alert);
		if (icon == Window.infoIcon)  Audio.play(Audio.chimes);
		parent.add(this);
		parent.add(dismiss);
		parent.add(minus);
	}

	@Override
	public void draw(GraphicsAdapter g) {
		g.drawWindow(cx, cy, 300, lines.size() * 13 + 90, title, true);
		g.drawImage(icon, cx + 10, cy + 40);
		for (String line : lines) {
			g.drawString(cx + 50, cy + 40, false, line);
			// Each line is drawn at the same coordinates, and the translation on g moves the next
			// one 13 pixels down.
			g.translate(0, 13);
		}
	}

	public void kill() {
		parent.remove(dismiss);
		parent.remove(minus);
		parent.remove(this);
		parent.game.dismissAlert(this);
	}

	@Override
	public String toString() {
		return title;
	}
}
