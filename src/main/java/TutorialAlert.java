/*
 * Shows a full-window tutorial message in a yellow box near the bottom, with a pointer image over
 * each target widget, and on a click removes itself and passes itself to game.dismissAlert.
 */
import java.awt.Image;
import java.awt.Toolkit;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

public class TutorialAlert extends Widget implements Queueable {
	
	private static final Image pointer;
	static final Image cont;
	static {
		Toolkit.getDefaultToolkit();
		try {
			pointer = ImageIO.read(ClassLoader.getSystemResourceAsStream("pointer.png"));
			cont = ImageIO.read(ClassLoader.getSystemResourceAsStream("continue.png"));
		} catch (IOException e) {
			throw new Error("unable to load tutorial resources.");
		}
	}

	private final String text;
	private final List<String> lines;
	private final List<Widget> targets = new ArrayList<Widget>();

	public TutorialAlert(Window parent, String text,
			List<? extends Widget> targets) {
		super(0, 0, parent.w, parent.h);
		this.text = text;
		lines = Font.wrap(text, 212);
		this.targets.addAll(targets);
		this.parent = parent;
	}
	public TutorialAlert(Window parent, String text,
			Widget... targets) {
		this(parent, text, Arrays.asList(targets));
	}
	
	public void show() {
		parent.add(this);
	}
	public void draw(GraphicsAdapter g) {
		for(Widget t : targets)
			g.drawImage(pointer,
				t.pos.x + t.pos.width/2 - pointer.getWidth(null)/2,
				t.pos.y + t.pos.height/2 - pointer.getHeight(null)
			);
		
		// The box grows 13 pixels per wrapped line; three lines give 35 + 39 = 74.
		int h = 35 + 13 * lines.size();
		g.drawBox(parent.w/2-125, parent.h-h-30, 250, h, Colors.Yellow);
		g.drawImage(cont, parent.w/2-cont.getWidth(null)/2,
				parent.h-38-cont.getHeight(null));

		for(String line : lines) {
			g.drawString(parent.w/2-Font.stringWidth(line)/2,
					parent.h-h-20, false, line);
			g.translate(0, 13);
		}
	}
	public void click() {
		parent.remove(this);
		parent.game.dismissAlert(this);
	}

	public String toString() {
		return text;
	}
}
