/*
 * Runs the real entry point and its window: the frame's title, size and close action, the main
 * loop ticking the title screen, dragging by the title bar and minimizing, then the opponents'
 * panels and the F5 screenshot. Most steps go through Table, which sends mouse and key events to
 * the window's own handlers.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.imageio.ImageIO;
import javax.swing.JFrame;

import org.junit.jupiter.api.Test;

class WindowTest {

	@Test
	void startOpensTheWindowThatTicksMovesAndMinimizes() {
		List<Frame> before = Arrays.asList(Frame.getFrames());
		// A daemon thread lets the JVM exit after the test even though the main loop keeps
		// running.
		Thread main = new Thread(() -> Cardsharp.main(new String[0]));
		main.setDaemon(true);
		main.start();
		Table.waitFor(() -> Frame.getFrames().length > before.size());
		// The new frame is taken to be the first one after those that existed before main started.
		Frame frame = Frame.getFrames()[before.size()];
		Table.waitFor(frame::isVisible);
		GameWindow w = (GameWindow) frame;
		assertEquals("Cardsharp", w.getTitle());
		assertEquals((600 + 8) * 2, w.getWidth());
		assertEquals((400 + 27) * 2, w.getHeight());
		assertEquals(JFrame.EXIT_ON_CLOSE, w.getDefaultCloseOperation());

		// The main loop ticks the title screen: its cards slide in.
		LetterCard first = Table.top(w.game, TitleScreen.class).cards.get(0);
		double x = first.x;
		// The test never ticks here, so only the main loop can move the card.
		Table.waitFor(() -> first.x > x);

		// Dragged by its title bar.
		Point p = w.getLocation();
		// Raw events bypass Table's mapping, so these are window pixels: pressing at (200, 20) and
		// dragging to (230, 60) should move the frame 30 right and 40 down.
		w.mousePressed(new MouseEvent(w, MouseEvent.MOUSE_PRESSED, 0, 0, 200, 20, 1, false, MouseEvent.BUTTON1));
		w.mouseDragged(new MouseEvent(w, MouseEvent.MOUSE_DRAGGED, 0, 0, 230, 60, 1, false, MouseEvent.BUTTON1));
		w.mouseReleased(new MouseEvent(w, MouseEvent.MOUSE_RELEASED, 0, 0, 230, 60, 1, false, MouseEvent.BUTTON1));
		assertEquals(new Point(p.x + 30, p.y + 40), w.getLocation());

		Table.click(w.game, Table.top(w.game, MinimizeButton.class));
		Table.waitFor(() -> w.getState() == Frame.ICONIFIED);
	}

	@Test
	void opponentPanelsShowTheirHandsSideBySide() {
		Game g = Table.start();
		while (Table.top(g, Delay.class) == null) Table.click(g, g.deck);
		// Each opponent has drawn once its predecessor's message is dismissed.
		Table.dismiss(g);
		Table.dismiss(g);
		Set<String> names = new HashSet<String>();
		for (int n = 1; n <= 3; n++) {
			PlayerWidget panel = g.hands.get(n - 1);
			assertSame(g.players.get(n), panel.player);
			names.add(panel.player.name);
			// Panels sit 200 apart from x = 6, so the third starts at 406; its cards fan out 9
			// apart from 6 inside the panel, face down at y = 23.
			assertEquals(6 + 200 * (n - 1), panel.pos.x);
			assertEquals(188, panel.pos.width);
			List<Card> hand = panel.player.hand;
			assertFalse(hand.isEmpty());
			for (int z = 0; z < hand.size(); z++) {
				Card c = hand.get(z);
				assertTrue(g.window.contains(c));
				assertFalse(c.faceUp);
				assertEquals(panel.pos.x + 6 + 9 * z, c.pos.x);
				assertEquals(23, c.pos.y);
			}
		}
		names.add(g.players.get(0).name);
		// The four names are distinct, so no opponent shares a name with another or with the
		// human.
		assertEquals(4, names.size());
	}

	@Test
	void f5WritesTheNextFrameToScreenshotPng() throws Exception {
		Game g = Table.start();
		File file = new File("screenshot.png");
		file.delete();
		// F5 only arms the capture; the file is written by the next paint, here into a 1216 by 854
		// image.
		Table.key(g, KeyEvent.VK_F5);
		g.window.paint(new BufferedImage(1216, 854, BufferedImage.TYPE_INT_RGB).getGraphics());
		BufferedImage shot = ImageIO.read(file);
		file.delete();
		// The saved shot is half the painted size: 608 by 427.
		assertEquals(608, shot.getWidth());
		assertEquals(427, shot.getHeight());
		// The table's green at a spot no widget covers.
		assertEquals(Colors.DarkGreen.color.getRGB(), shot.getRGB(4 + 590, 23 + 260));
	}
}
