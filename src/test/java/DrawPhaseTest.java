/*
 * Checks the draw phase: drawing, discarding down to the hand limit, and opponents drawing in seat
 * order. It also checks the 3-point cost of early drops, refilling a short deck from the discard
 * pile and the bonus decks, and the Error thrown when even that is too few. The draw count and
 * limit are read back from the phase's toString, so the checks hold whatever rules the phase
 * picked.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class DrawPhaseTest {

	/**
	 * Matches the wording of status lines and delays: 1 gives "a card" and 3 gives "3 cards".
	 */
	private static String cards(int n) {
		return n == 1 ? "a card" : n + " cards";
	}

	@Test
	void drawThenDiscardDownToTheLimitWhileOpponentsDrawInTurn() {
		Game g = Table.start();
		DrawPhase phase = (DrawPhase) g.phase;
		// Each run of non-digits becomes a space, so a name holding 2 and then 7 yields the tokens
		// 2 and 7. The first is the draw count and the second the limit.
		String[] rules = phase.toString().replaceAll("[^0-9]+", " ").trim().split(" ");
		int draw = Integer.parseInt(rules[0]), max = Integer.parseInt(rules[1]);
		assertEquals("Draw " + cards(draw) + ".", g.status);
		List<Card> hand = g.players.get(0).hand;
		// Six cards taken straight from the deck fix the starting size, so 6 + draw - max is the
		// number to discard.
		for (int z = 0; z < 6; z++) hand.add(g.deck.remove());

		for (int z = 0; z < draw; z++) Table.click(g, g.deck);
		assertEquals(6 + draw, hand.size());
		assertEquals("Discard Cards", Table.top(g, Alert.class).toString());
		Table.dismiss(g);
		// With draw 2 and max 7 this is 6 + 2 - 7 = 1, so the status reads "Discard a card."
		assertEquals("Discard " + cards(6 + draw - max) + ".", g.status);
		while (hand.size() > max) Table.drag(g, hand.get(0), g.discard);
		assertEquals(6 + draw - max, g.discard.cards().size());
		assertEquals(0, g.players.get(0).score);

		// Each opponent's Delay names it and the count it drew. Dismissing the third leads to a
		// new phase, with a fact queued first.
		for (int n = 1; n <= 3; n++) {
			Delay d = Table.top(g, Delay.class);
			assertTrue(Table.text(d).startsWith(g.players.get(n).name + " draws " + cards(draw)));
			assertEquals(draw, g.players.get(n).hand.size());
			Table.dismiss(g);
		}
		assertNotSame(phase, g.phase);
		assertEquals("Did You Know?", Table.top(g, Alert.class).toString());
	}

	@Test
	void dropsOnDeckOrPotAndEarlyDiscardsCostThreeAndOweADraw() {
		Game g = Table.start();
		List<Card> hand = g.players.get(0).hand;
		String owed = g.status;
		Table.click(g, g.deck);
		Table.drag(g, hand.get(0), g.discard);
		// A discard while a draw is still owed costs 3 and leaves the owed-draw status as it was.
		assertEquals(-3, g.players.get(0).score);
		assertEquals(owed, g.status);
		assertEquals(1, g.discard.cards().size());

		Table.click(g, g.deck);
		Card c = hand.get(0);
		Table.drag(g, c, g.pots.get(0));
		assertSame(c, g.pots.get(0).current);
		Table.click(g, g.deck);
		int deck = g.deck.size();
		Table.drag(g, hand.get(0), g.deck);
		assertEquals(deck + 1, g.deck.size());
		// The pot drop and the deck drop are early too, at 3 each: three early drops make -9.
		assertEquals(-9, g.players.get(0).score);
		assertEquals(owed, g.status);

		// A drop on the bare table is refused: the card goes back to the hand.
		Table.click(g, g.deck);
		c = hand.get(0);
		Table.drag(g, c, 560, 260);
		assertEquals(-9, g.players.get(0).score);
		assertTrue(hand.contains(c));
		// 286 is the lowered y that Game.layoutHand gives an inactive card, so the card was laid
		// out in the hand again.
		assertEquals(286, c.pos.y);
	}

	@Test
	void aShortDeckTakesBackTheDiscardPileAndOneBonusDeck() {
		Game g = Table.start();
		while (g.deck.size() > 1) g.discard.add(g.deck.remove());
		// The bonus decks were shuffled at start, so index 0 is whichever deck comes next.
		List<Card> bonus = g.bonusDecks.get(0);
		Table.click(g, g.deck);
		assertEquals("Empty Deck", Table.top(g, Alert.class).toString());
		// The 51 discards come back, the last deck card having gone to the hand, and one bonus
		// deck is added.
		assertEquals(51 + bonus.size(), g.deck.size());
		assertTrue(g.discard.cards().isEmpty());
		assertEquals(2, g.bonusDecks.size());
		assertFalse(g.bonusDecks.contains(bonus));
	}

	@Test
	void ensureDeckRefillsOnlyWhenShortAndFailsWhenStillShort() {
		Game g = Table.start();
		Phase phase = g.phase;
		// The deck already holds 52, so nothing is added and no alert is queued.
		phase.ensureDeck(52);
		assertEquals(52, g.deck.size());
		assertTrue(g.queue.isEmpty());

		// The three bonus decks hold 13 Tiny Hearts, 40 Uno cards and 13 Periodic cards.
		List<Integer> sizes = new ArrayList<Integer>();
		for (List<Card> b : g.bonusDecks) sizes.add(b.size());
		sizes.sort(null);
		assertEquals(List.of(13, 13, 40), sizes);
		// Asking each time for one more than the deck holds pulls in one bonus deck per call: 52 +
		// 13 + 40 + 13 = 118.
		for (int z = 0; z < 3; z++) phase.ensureDeck(g.deck.size() + 1);
		assertEquals(52 + 66, g.deck.size());
		assertTrue(g.bonusDecks.isEmpty());

		while (g.deck.size() > 0) g.discard.add(g.deck.remove());
		// With every card on the discard pile and no bonus decks left, 118 can be met from the
		// pile, but 119 cannot and throws.
		phase.ensureDeck(118);
		assertEquals(118, g.deck.size());
		assertThrows(Error.class, () -> phase.ensureDeck(119));
	}
}
