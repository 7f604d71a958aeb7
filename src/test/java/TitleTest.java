/*
 * Checks the opening title screen: its letter cards slide in from the left, two pairs swap places,
 * and the cards flip face up from left to right. One click jumps the animation to its end, and a
 * second removes the title, stops the intro music looping, enables the minimize button and shows
 * the welcome alert.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class TitleTest {

	@Test
	void aClickSkipsToTheEndAndAnotherClosesTheTitle() {
		Game g = new Game();
		TitleScreen t = Table.top(g, TitleScreen.class);
		assertFalse(g.window.minus.enabled);
		// Clicks are sent only once the intro music has started, as Table.dismiss also waits.
		Table.waitFor(() -> Table.field(Audio.intro, "player") != null);
		Table.click(g, 300, 200);
		for (LetterCard c : t.cards) {
			assertTrue(c.faceUp);
			assertEquals(c.gx, c.x);
			assertEquals(c.gy, c.y);
		}
		assertTrue(g.window.contains(t));
		assertFalse(g.window.showStatus);

		Table.click(g, 300, 200);
		assertFalse(g.window.contains(t));
		assertFalse((Boolean) Table.field(Audio.intro, "loop"));
		assertTrue(g.window.showStatus);
		assertTrue(g.window.minus.enabled);
		assertEquals("Welcome to Cardsharp", Table.top(g, Alert.class).toString());
	}

	@Test
	void cardsSlideInSwapTwiceAndFlipInOrder() {
		Game g = new Game();
		TitleScreen t = Table.top(g, TitleScreen.class);
		List<LetterCard> cards = t.cards;
		// Each of the nine cards starts wholly left of x = 0 at its goal height, and the goals lie
		// inside 0 to 600 and increase to the right.
		for (int z = 0; z < 9; z++) {
			LetterCard c = cards.get(z);
			assertTrue(c.x + 71 <= 0);
			assertEquals(c.gy, c.y);
			assertTrue(c.gx >= 0 && c.gx + 71 <= 600);
			if (z > 0) assertTrue(c.gx > cards.get(z - 1).gx);
		}
		boolean first = false, second = false;
		int ticks = 0;
		// The 500-tick cap ends the loop even if the mode never reaches Done.
		while (!"Done".equals(String.valueOf(t.mode)) && ticks++ < 500) {
			g.window.tick();
			// The swaps circle cards 2 and 5, then 4 and 7, off the row and back.
			first |= cards.get(2).y != cards.get(2).gy && cards.get(5).y != cards.get(5).gy;
			second |= cards.get(4).y != cards.get(4).gy && cards.get(7).y != cards.get(7).gy;
			// Face-up cards come first: they flip in order, each in its place.
			boolean down = false;
			for (LetterCard c : cards) {
				if (c.faceUp) {
					assertFalse(down);
					assertEquals(c.gx, c.x);
				}
				down |= !c.faceUp;
			}
		}
		assertTrue(first && second);
		for (LetterCard c : cards) {
			assertTrue(c.faceUp);
			assertEquals(c.gy, c.y);
		}
	}
}
