/*
 * Checks the fish phase: the human clicks a hand card and cards of the same value are captured
 * from other hands, then each opponent fishes in turn and the game moves to the draw phase. Hands
 * are set card by card and the rules are forced by name, so every capture is fixed in advance.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class FishPhaseTest {

	@Test
	void clickingAHandCardFishesThenOpponentsFish() {
		Game g = Table.start();
		Card fish = Table.card(Suits.Hearts, 7);
		Table.hand(g, 0, fish);
		Table.hand(g, 1, Table.card(Suits.Spades, 7), Table.card(Suits.Clubs, 2), Table.card(Suits.Clubs, 7));
		Table.hand(g, 2, Table.card(Suits.Diamonds, 7));
		Table.hand(g, 3);
		// All players are targeted and all matches captured, so the three sevens held by opponents
		// one and two go to the human: hand 1 + 3 = 4, and three points.
		Table.begin(g, Table.rules(() -> new FishPhase(g), "all player, capture all"));
		Table.settle(g);
		assertEquals("Click a card to fish.", g.status);

		Table.click(g, fish);
		assertEquals("You captured 3 cards!", Table.text(Table.top(g, Alert.class)));
		assertEquals(4, g.players.get(0).hand.size());
		assertEquals(3, g.players.get(0).score);
		// Opponent one keeps only the deuce of clubs, which is the card it then fishes with.
		assertEquals(List.of(2), values(g, 1));
		Table.dismiss(g);
		assertTrue(Table.text(Table.top(g, Delay.class)).startsWith(g.players.get(1).name + " fishes with Deuce of Clubs"));
		Table.settle(g);
		assertTrue(g.phase instanceof DrawPhase);

		// With no card to fish with, the human passes.
		Table.hand(g, 0);
		Table.begin(g, new FishPhase(g));
		Table.until(g, "No Available Moves");
	}

	/**
	 * Lists a hand's values with hearts negated, so a five of hearts reads -5 and suits can be
	 * told apart in the expected lists.
	 */
	private static List<Integer> values(Game g, int player) {
		List<Integer> ret = new ArrayList<Integer>();
		for (Card c : g.players.get(player).hand) ret.add(c.value * (c.suit == Suits.Hearts ? -1 : 1));
		return ret;
	}

	@Test
	void captureTakesFromTheNextPlayerOrAllInSeatOrderOneCardOrAll() {
		Game g = Table.start();
		// The human fishes with a king that matches nothing; the first opponent has no card; the
		// second fishes with its one five, the third with what it has left. Hearts count negative.
		String[] rules = { "next player, capture one", "next player, capture all", "all player, capture one", "all player, capture all" };
		// One row per rule, giving the hands of the human, opponent two and opponent three after
		// everyone has fished. Under "next player, capture one", opponent two takes one five from
		// opponent three, leaving each with [5, 5] and [5]. Opponent three then takes the human's
		// heart five, since the seat after it is the human, leaving the human with [13] and
		// opponent three with [5, -5].
		List<List<List<Integer>>> hands = Arrays.asList(
				Arrays.asList(List.of(13), List.of(5, 5), List.of(5, -5)),
				Arrays.asList(List.of(13, -5), List.of(5, 5, 5), List.of()),
				Arrays.asList(List.of(13), List.of(5, -5), List.of(5, 5)),
				Arrays.asList(List.of(13), List.of(5, 5, 5, -5), List.of()));
		for (int z = 0; z < 4; z++) {
			Card king = Table.card(Suits.Spades, 13);
			Table.hand(g, 0, king, Table.card(Suits.Hearts, 5));
			Table.hand(g, 1);
			Table.hand(g, 2, Table.card(Suits.Spades, 5));
			Table.hand(g, 3, Table.card(Suits.Clubs, 5), Table.card(Suits.Diamonds, 5));
			Table.begin(g, Table.rules(() -> new FishPhase(g), rules[z]));
			Table.settle(g);
			Table.click(g, king);
			Table.settle(g);
			assertEquals(hands.get(z), Arrays.asList(values(g, 0), values(g, 2), values(g, 3)), rules[z]);
			// Captured cards in opponent two's hand stay face down.
			for (Card c : g.players.get(2).hand) assertFalse(c.faceUp);
		}
	}
}
