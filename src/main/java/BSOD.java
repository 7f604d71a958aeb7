/*
 * Shows a full-screen fake fatal-error screen and then ends the process. The constructor plays the
 * alert sound, builds an undecorated 640x480 frame with a 640x480 back buffer and a hidden cursor,
 * and starts a thread on run. In each of 200 frames, run repaints, moves the bugs, drops the dead
 * ones and spawns new ones. After about 10 seconds of 50 ms sleeps it calls System.exit. paint
 * renders into the buffer and scales it to the frame.
 */
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

public class BSOD extends JFrame implements Runnable {
	private static final long serialVersionUID = 0;

	private final Image b;
	private final GraphicsAdapter g;

	/**
	 * A Vector, because the pump thread adds and removes bugs while paint reads the list from the
	 * event thread.
	 */
	private final List<BSODBug> bugs = new Vector<>();

	public BSOD() {
		Audio.play(Audio.alert);	
		setPreferredSize(new Dimension(640, 480));
		setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		setResizable(false);
		setUndecorated(true);
		b = new BufferedImage(640, 480, BufferedImage.TYPE_3BYTE_BGR);
		g = new GraphicsAdapter(b.getGraphics());
		// A blank 1x1 transparent image as the cursor hides the mouse pointer on the crash screen.
		setCursor(getToolkit().createCustomCursor(new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB), new Point(0, 0), null));
        pack();
		GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
		GraphicsDevice gd = ge.getDefaultScreenDevice();
		setVisible(true);
		gd.setFullScreenWindow(this);
		Thread pumpThread = new Thread(this);
		pumpThread.start();	
	}

	public void run() {
		for (int f = 0; f < 200; f++) {
			repaint();
			Set<BSODBug> dead = new HashSet<BSODBug>();
			for (BSODBug b : bugs) {
				b.tick();
				if (b.dead) dead.add(b);
			}
			// Dead bugs are collected and removed after the loop, because removing them while
			// iterating would throw ConcurrentModificationException.
			bugs.removeAll(dead);
			// The spawn count rises with the frame number: frame 0 adds none and frame 3 adds 3,
			// which gives 199*200/2 = 19,900 spawns over the run.
			for (int z = 0; z < f; z++) bugs.add(new BSODBug());
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
			}
		}
		System.exit(0);
	}

	@Override
	public void paint(Graphics screen) {
		draw(g,640,480);
		// The fixed 640x480 buffer is stretched to whatever size the full-screen window ended up
		// with.
		screen.drawImage(b, 0, 0, getWidth(), getHeight(), 0, 0, b.getWidth(null), b.getHeight(null), null);
	}


	public void draw(GraphicsAdapter g, int w, int h) {
		g.setColor(Colors.Blue);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.centerDos(" Cardsharp ", true, 80, 15);
		g.drawDos(7, 17, false, String.format("A fatal exception %s has occurred at %s:%s in VXD VMM(%s) +", hex(2), hex(4), hex(8), hex(2)));
		g.drawDos(7, 18, false, String.format("%s. The current application will be terminated.", hex(8)));
		g.drawDos(7, 20, false, "*   Press any key to terminate the current application.");
		g.drawDos(7, 21, false, "*   Press  CTRL+ALT+DEL again to restart your computer. You will");
		g.drawDos(7, 22, false, "    lose any unsaved information in all applications.");
		g.centerDos("You were warned", false, 80, 24);
		
		// draw bugs from a snapshot of the list
		List<BSODBug> bb = new ArrayList<BSODBug>(bugs);
		// Each bug draws on its own created adapter, translated to the bug's position, so its
		// translate and rotate calls stay separate from the next bug.
		for (BSODBug b : bb) {
			GraphicsAdapter t = g.create();
			t.translate(b.x, b.y);
			b.draw(t);
		}
	}

	private String hex(int digits) {
		String ret = "";
		// Each digit is picked uniformly from the 16 characters, so hex(2) returns two random
		// characters.
		for (int z = 0; z < digits; z++) ret += "ABCDEF0123456789".charAt((int)(Math.random() * 16));
		return ret;
	}
}
