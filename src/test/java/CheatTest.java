/*
 * Drives a started game through cheating and checks the score, the screen's dark green, the
 * Feersum track's volume and the bugs. Peeking at an opponent's card and opening the title bar's
 * minus menu cost points, and a drag made below -5 releases bugs that pay points back when
 * squashed.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.util.List;

import org.junit.jupiter.api.Test;

class CheatTest {

	/**
	 * Paints the window into an image and counts, on a 4 px grid, the samples that equal dark
	 * green. Only zero against more than zero is ever tested.
	 */
	private static int green(Game g) {
		BufferedImage b = new BufferedImage(1216, 854, BufferedImage.TYPE_INT_RGB);
		g.window.paint(b.getGraphics());
		int ret = 0;
		for (int x = 0; x < b.getWidth(); x += 4)
			for (int y = 0; y < b.getHeight(); y += 4)
				if (b.getRGB(x, y) == Colors.DarkGreen.color.getRGB()) ret++;
		return ret;
	}

	@Test
	void cheatingCostsPointsThenBringsNoiseGlitchesAndBugs() {
		Game g = Table.start();
		assertTrue(green(g) > 0);
		Card hidden = Table.card(Suits.Spades, 3);
		Table.hand(g, 1, hidden);
		Table.click(g, hidden);
		assertTrue(hidden.faceUp);
		assertEquals(-1, g.players.get(0).score);
		// Game.cheat starts the Feersum track once the score goes below zero; this polls until the
		// track reports volume 4.
		Table.waitFor(() -> Audio.feersum.vol == 4);

		// The title bar's minus box opens its menu for a point; a click closes it.
		for (int z = 0; z < 7; z++) {
			// A negative y lands above the content area, on the title bar.
			Table.click(g, 9, -10);
			assertNotNull(Table.top(g, MinusMenu.class));
			Table.click(g, 300, 200);
			assertNull(Table.top(g, MinusMenu.class));
		}
		// One point for the peek and seven for the menu give -1 - 7 = -8. At that score no dark
		// green sample is left.
		assertEquals(-8, g.players.get(0).score);
		assertEquals(0, green(g));

		// Below -5 a drag spawns bugs; each squashed bug pays a point back, once.
		Table.click(g, g.deck);
		// Drawing and then discarding early costs 3, taking -8 to -11, and the drag releases ten
		// bugs.
		Table.drag(g, g.players.get(0).hand.get(0), g.discard);
		assertEquals(-11, g.players.get(0).score);
		List<Bug> bugs = Table.all(g, Bug.class);
		assertEquals(10, bugs.size());
		// Squashing all ten gives -11 + 10 = -1. The second click on a dead bug must leave the
		// score there.
		for (int z = 9; z >= 0; z--) {
			Table.click(g, bugs.get(z));
			assertTrue(bugs.get(z).dead);
		}
		Table.click(g, bugs.get(9));
		assertEquals(-1, g.players.get(0).score);
	}
}
