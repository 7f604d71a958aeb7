/*
 * Tests the trick phase and its classifier. A round first fills empty pots from the deck, then
 * each player forms a five-card trick from three selected cards and the two pots' cards; the best
 * trick wins the round and its reward. Classification is checked type by type in precedence order,
 * and ranking through Trick.compareTo and Collections.max.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

class TrickPhaseTest {

	@Test
	void emptyPotsFillThenTheSelectedCardsFormATrick() {
		Game g = Table.start();
		// One pot holds an ace; the deck holds just the ten that fills the other.
		Card ace = Table.card(Suits.Hearts, 1), ten = Table.card(Suits.Hearts, 10);
		g.pots.get(0).push(ace);
		while (g.deck.size() > 0) g.discard.add(g.deck.remove());
		// With the deck just emptied into the discard pile, the ten is the only card left for the
		// empty pot.
		g.deck.add(ten);
		Card king = Table.card(Suits.Hearts, 13), queen = Table.card(Suits.Hearts, 12);
		Card jack = Table.card(Suits.Hearts, 11), five = Table.card(Suits.Clubs, 5);
		// Hearts king, queen and jack, with the pots' ace and ten, give A, 10, J, Q, K of one
		// suit.
		Table.hand(g, 0, king, queen, jack, five);
		Table.hand(g, 1, Table.card(Suits.Spades, 2), Table.card(Suits.Diamonds, 3), Table.card(Suits.Clubs, 4));
		Table.hand(g, 2, Table.card(Suits.Spades, 9));
		Table.hand(g, 3);
		Table.begin(g, new TrickPhase(g));
		assertEquals("Select 3 cards.", g.status);
		Table.until(g, "Empty Pots");
		assertSame(ace, g.pots.get(0).current);
		assertSame(ten, g.pots.get(1).current);
		Table.settle(g);

		// The Done window shows at exactly three cards.
		Table.click(g, king);
		Table.click(g, queen);
		assertNull(Table.top(g, TrickWindow.class));
		Table.click(g, jack);
		assertTrue(g.window.contains(Table.top(g, TrickWindow.class)));
		Table.click(g, five);
		assertNull(Table.top(g, TrickWindow.class));
		Table.click(g, five);
		Table.click(g, Table.top(g, TrickButton.class));
		assertEquals("Your cards form a Royal Flush.", Table.text(Table.top(g, Alert.class)));
		Table.dismiss(g);
		// Opponent one's 2, 3 and 4 with the pots' ace and ten fit no pattern, so it plays a High
		// Card.
		assertEquals(g.players.get(1).name + " plays a High Card.", Table.text(Table.top(g, Delay.class)));
		Table.dismiss(g);
		// Opponent two holds one card, fewer than the three a trick takes from a hand.
		assertEquals(g.players.get(2).name + " is forced to pass.", Table.text(Table.top(g, Delay.class)));
		assertEquals("You won the round with a Royal Flush!", Table.text(Table.until(g, "Round Results")));
		// The Royal Flush pays the human 5 points.
		assertEquals(5, g.players.get(0).score);
		assertEquals(List.of(five), g.players.get(0).hand);
		assertTrue(g.players.get(1).hand.isEmpty());
		Table.settle(g);
		assertTrue(g.phase instanceof DrawPhase);
	}

	@Test
	void tooFewCardsPassAndAllPassingIsADraw() {
		Game g = Table.start();
		// Two cards are fewer than the three a trick takes, so the human cannot play.
		Table.hand(g, 0, Table.card(Suits.Hearts, 3), Table.card(Suits.Hearts, 4));
		Table.begin(g, new TrickPhase(g));
		Table.until(g, "Not Enough Cards!");
		assertEquals("All players passed, so this round is a draw.", Table.text(Table.until(g, "Full Pass")));
		Table.settle(g);
		assertEquals(0, g.players.get(0).score);
	}

	/**
	 * Builds a trick straight from its cards, with no game, for classification and ranking.
	 */
	private static Trick trick(Card... cards) {
		return new Trick(Arrays.asList(cards));
	}

	private static Card c(int value) {
		return Table.card(Suits.Spades, value);
	}

	private static Card h(int value) {
		return Table.card(Suits.Hearts, value);
	}

	@Test
	void tricksAreClassifiedInPrecedenceAndRankByTypeThenSum() {
		Card sulfur = new PeriodicCard(0, 0, 5), beryllium = new PeriodicCard(0, 0, 10);
		// The checks follow precedence order, so a hand that fits several types, such as 7, 7, 7,
		// 3, 3, which also holds a Three of a Kind, must take the first type's name.
		assertEquals("Powers of Two", trick(h(1), c(2), beryllium, h(8), sulfur).toString());
		// The value sets ignore colour.
		assertEquals("Royal Flush", trick(c(1), h(10), c(11), h(12), c(13)).toString());
		assertEquals("Fibonacci", trick(c(1), h(2), c(3), h(5), c(8)).toString());
		// A flush is one colour: hearts and diamonds together.
		assertEquals("Straight Flush", trick(h(5), Table.card(Suits.Diamonds, 6), h(7), h(8), h(9)).toString());
		assertEquals("Four of a Kind", trick(c(7), h(7), c(7), h(7), c(2)).toString());
		assertEquals("Full House", trick(c(7), h(7), c(7), h(3), c(3)).toString());
		assertEquals("Chemistry Set", trick(new PeriodicCard(0, 0, 0), new PeriodicCard(0, 0, 1),
				new PeriodicCard(0, 0, 2), new PeriodicCard(0, 0, 3), new PeriodicCard(0, 0, 4)).toString());
		assertEquals("Lilliputian Flush", trick(new TinyCard(0, 0, 2), new TinyCard(0, 0, 4), new TinyCard(0, 0, 6),
				new TinyCard(0, 0, 9), new TinyCard(0, 0, 11)).toString());
		assertEquals("Se Habla Espanol", trick(new UnoCard(0, 0, Colors.Red, 0), new UnoCard(0, 0, Colors.Blue, 2),
				new UnoCard(0, 0, Colors.Green, 4), new UnoCard(0, 0, Colors.Yellow, 6), new UnoCard(0, 0, Colors.Red, 9)).toString());
		assertEquals("Flush", trick(h(2), h(5), h(9), Table.card(Suits.Diamonds, 11), h(13)).toString());
		assertEquals("Straight", trick(c(4), h(5), c(6), h(7), c(8)).toString());
		assertEquals("Three of a Kind", trick(c(7), h(7), c(7), h(2), c(9)).toString());
		assertEquals("Two Pair", trick(c(7), h(7), c(3), h(3), c(9)).toString());
		assertEquals("One Pair", trick(c(7), h(7), c(2), h(4), c(9)).toString());
		assertEquals("High Card", trick(c(2), h(5), c(9), h(11), c(13)).toString());

		Trick low = trick(c(2), h(5), c(9), h(11), c(12)), high = trick(c(2), h(5), c(9), h(11), c(13));
		// Within one type the sum decides: 2 + 5 + 9 + 11 + 12 = 39 ranks below 41, where a king
		// replaces the queen.
		assertTrue(low.compareTo(high) < 0);
		// Suits play no part in the ranking: the same values in swapped suits compare equal.
		assertEquals(0, high.compareTo(trick(h(2), c(5), h(9), c(11), h(13))));
		Trick straight = trick(c(4), h(5), c(6), h(7), c(8)), flush = trick(h(2), h(3), h(5), h(6), h(8));
		// Type outranks sum: the flush totals 24 against the straight's 30 yet ranks higher.
		assertTrue(flush.compareTo(straight) > 0);
		// Rank follows the type's order, not its reward: a Full House beats a Chemistry Set.
		Trick fullHouse = trick(c(2), h(2), c(2), h(3), c(3));
		Trick chemistry = trick(new PeriodicCard(0, 0, 11), new PeriodicCard(0, 0, 12), new PeriodicCard(0, 0, 0),
				new PeriodicCard(0, 0, 1), new PeriodicCard(0, 0, 2));
		List<Trick> both = new ArrayList<Trick>(List.of(chemistry, fullHouse));
		// Collections.max ranks by the same compareTo, so the Full House comes out on top.
		assertSame(fullHouse, Collections.max(both));
	}
}
