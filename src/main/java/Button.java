/*
 * A 70x23 push button with a bevelled look. When primary is true, Space or Enter presses it down
 * and releasing the key fires click. While the button is pressed, its highlight and shadow colours
 * swap and the label moves by one pixel.
 */
import java.awt.event.KeyEvent;

public class Button extends Widget {
	
	final String title;
	public boolean primary = true;
	
	public Button(int x, int y, String title) {
		super(x, y, 70, 23);
		this.title = title;
	}

	@Override
	public void draw(GraphicsAdapter g) {
		g.setColor(Colors.LightGray);
		g.fillRoundRect(0, 0, pos.width, pos.height);
		g.setColor(Colors.Black);
		g.drawRoundRect(0, 0, pos.width, pos.height);
		// Swapping white and gray between the top-left and bottom-right edges inverts the bevel,
		// so a selected button looks pushed in.
		g.setColor(selected ? Colors.Gray : Colors.White);
		g.fillRect(1, 1, pos.width - 1, 2);
		g.fillRect(1, 1, 2, pos.height - 1);
		g.setColor(selected ? Colors.White : Colors.Gray);
		g.drawLine(2, pos.height - 2, pos.width - 1, pos.height - 2);
		g.drawLine(1, pos.height - 1, pos.width - 1, pos.height - 1);
		g.drawLine(pos.width - 1, 1, pos.width - 1, pos.height - 1);
		g.drawLine(pos.width - 2, 2, pos.width - 2, pos.height - 1);
		GraphicsAdapter tg = g.create();
		// The label shift is applied to a created adapter, not to g.
		if (selected) tg.translate(1, 1);
		// Centres the label: a 30-pixel title on the 70-wide button starts at 35 - 15 = 20.
		tg.drawString(pos.width / 2 - Font.stringWidth(title) / 2, 7, false, title);
	}

	@Override
	public void keyPressed(int k) {
		if (!primary) return;
		if (k == KeyEvent.VK_SPACE || k == KeyEvent.VK_ENTER) selected = true;
	}
	
	@Override
	public void keyReleased(int k) {
		if (!primary) return;
		// The click fires only on release and after selected is cleared, so holding the key down
		// keeps the button pressed without acting.
		if (k == KeyEvent.VK_SPACE || k == KeyEvent.VK_ENTER) {
			selected = false;
			click();
		}
	}
}
