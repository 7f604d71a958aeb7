/*
 * Calls nextPhase until CardFacts reports no facts, checking that an EndScreen is queued only
 * after that. The end screen is then shown alone to check that the status line is hidden, that
 * falling cards are stamped into its background image and that the credits music starts.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class EndTest {

	@Test
	void whenTheFactsRunOutTheCreditsRoll() {
		Game g = Table.start();
		while (CardFacts.hasFacts(g.window)) {
			g.nextPhase();
			assertFalse(g.queue.get(g.queue.size() - 1) instanceof EndScreen);
		}
		g.nextPhase();
		EndScreen end = (EndScreen) g.queue.get(g.queue.size() - 1);
		// Drops the facts and tutorials still waiting, so handleEvent puts the end screen on
		// screen at once.
		g.queue.retainAll(java.util.List.of(end));
		g.handleEvent();
		assertTrue(g.window.contains(end));
		assertFalse(g.window.showStatus);
		// The credits' falling cards are stamped into the background.
		BufferedImage back = (BufferedImage) Table.field(end, "buff");
		assertEquals(Colors.DarkGreen.color.getRGB(), back.getRGB(30, 50));
		for (int z = 0; z < 10; z++) end.tick();
		assertEquals(Colors.White.color.getRGB(), back.getRGB((int) end.x + 30, (int) end.y - 10));
		g.window.paint(new BufferedImage(1216, 854, BufferedImage.TYPE_INT_RGB).getGraphics());
		Table.waitFor(() -> Table.field(Audio.credits, "player") != null);
	}
}
