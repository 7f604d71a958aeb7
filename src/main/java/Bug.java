/*
 * A clickable bug widget that uses the same sprite sheet as the crash screen. Each tick it walks 4
 * pixels on a heading that wanders within a quarter turn of its random goal, and it leaves the
 * parent once it is 50 pixels past the edges. A click plays a splat and leaves a squashed sprite
 * that no longer moves, and the reward is given only on the first click.
 */
import java.awt.Image;
import java.awt.Toolkit;
import java.io.IOException;

import javax.imageio.ImageIO;

public class Bug extends Widget {
	
	public static final Image bugs;

	final int base = (int)(Math.random() * 3.0) * 3;
	boolean dead = false;
	boolean step = false;
	double goalr = Math.random() * Math.PI * 2.0;
	double r = 0;

	static {
		Toolkit.getDefaultToolkit();
		try {
			bugs = ImageIO.read(Card.class.getClassLoader().getResourceAsStream("bugs.png"));
		} catch (IOException e) {
			// A missing sheet fails class initialisation instead of leaving the static image null.
			throw new Error("unable to load bugs.");
		}
	}

	public Bug(double x, double y) {
		super((int)x, (int)y, 32, 32);
	}

	@Override
	public void draw(GraphicsAdapter g) {
		g.monochrome = false;
		// base is 0, 3 or 6 and selects one row of three frames: the +0 and +1 frames alternate
		// while walking, and +2 is the squashed frame.
		int frame = base + (dead ? 2 : (step ? 1 : 0));
		g.translate(16, 16);
		g.rotate(r + goalr);
		g.drawTile(bugs, 0, 0, 16, 16, frame);
	}

	@Override
	public void click() {
		if (dead) return;
		Audio.play(Audio.splat);
		dead = true;
		parent.game.reward(1);
	}

	@Override
	public void tick() {
		if (dead) return;
		step = !step;
		pos.x += 4 * Math.cos(r + goalr);
		pos.y += 4 * Math.sin(r + goalr);
		r += (Math.random() - 0.5) * Math.PI * 0.03125;
		if (r < -Math.PI * 0.25) r = -Math.PI * 0.25;
		if (r > Math.PI * 0.25) r = Math.PI * 0.25;
		// Bounds are taken from the parent, so a bug is removed only after it has moved 50 pixels
		// past any edge.
		if (pos.x < -50 || pos.y < -50 || pos.x > parent.w + 50 || pos.y > parent.h + 50) parent.remove(this);
	}
}
