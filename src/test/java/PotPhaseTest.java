/*
 * Checks the pot phase: the human drags cards onto the pots or the discard pile, then opponents
 * play. dropTarget decides what a pot accepts under suit or colour matching with aces or kings
 * wild. A pot with no current card takes anything, and with no legal move the human passes.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class PotPhaseTest {

	@Test
	void dragCardsOntoThePotsThenOpponentsPlay() {
		Game g = Table.start();
		Card five = Table.card(Suits.Hearts, 5), nine = Table.card(Suits.Spades, 9), deuce = Table.card(Suits.Hearts, 2);
		Table.hand(g, 0, five, nine);
		Table.hand(g, 1, deuce);
		Table.hand(g, 2);
		Table.hand(g, 3);
		// Only one play is allowed, so placing the nine ends the human's turn.
		Table.begin(g, Table.rules(() -> new PotPhase(g), "1 play, suits match, aces wild"));
		Table.settle(g);
		assertEquals("Add a card to the pots.", g.status);

		// A drop on the discard pile costs 2 and uses no play.
		Table.drag(g, five, g.discard);
		assertEquals(-2, g.players.get(0).score);
		assertTrue(g.discard.cards().contains(five));
		Table.drag(g, nine, g.pots.get(0));
		assertSame(nine, g.pots.get(0).current);
		// -2 for the discard, then +1 for the card placed on a pot, gives -1.
		assertEquals(-1, g.players.get(0).score);
		assertTrue(g.players.get(0).hand.isEmpty());

		// The opponent's deuce can't go on the spade, so it takes the empty pot.
		assertEquals(g.players.get(1).name + " plays a Deuce of Hearts.", Table.text(Table.top(g, Delay.class)));
		// The deuce of hearts neither matches the spade nor is an ace, so it goes on the empty
		// second pot for one point.
		assertSame(deuce, g.pots.get(1).current);
		assertEquals(1, g.players.get(1).score);
		Table.settle(g);
		assertTrue(g.phase instanceof DrawPhase);
	}

	@Test
	void potsTakeAnyCardWhenEmptyElseWildsOrTheSameSuitOrColour() {
		Game g = Table.start();
		Pot pot = g.pots.get(0), empty = g.pots.get(1);
		// Setting current directly puts a card on top of the pot without a play.
		pot.current = Table.card(Suits.Hearts, 5);
		Card hearts = Table.card(Suits.Hearts, 9), diamonds = Table.card(Suits.Diamonds, 9), spades = Table.card(Suits.Spades, 9);
		Card ace = Table.card(Suits.Spades, 1), king = Table.card(Suits.Spades, 13);

		PotPhase suits = Table.rules(() -> new PotPhase(g), "suits match, aces wild");
		assertTrue(suits.dropTarget(hearts, pot));
		assertFalse(suits.dropTarget(diamonds, pot));
		assertTrue(suits.dropTarget(ace, pot));
		assertFalse(suits.dropTarget(king, pot));
		assertTrue(suits.dropTarget(spades, empty));
		// The deck and discard pile accept any card here. An opponent's hand panel is refused, and
		// so is a source that isn't a card, such as the deck.
		assertTrue(suits.dropTarget(spades, g.deck));
		assertTrue(suits.dropTarget(spades, g.discard));
		assertFalse(suits.dropTarget(spades, g.hands.get(0)));
		assertFalse(suits.dropTarget(g.deck, pot));

		PotPhase colours = Table.rules(() -> new PotPhase(g), "colors match, kings wild");
		assertTrue(colours.dropTarget(diamonds, pot));
		assertFalse(colours.dropTarget(spades, pot));
		assertTrue(colours.dropTarget(king, pot));
		assertFalse(colours.dropTarget(ace, pot));
		pot.current = king;
		// With a wild king on top, a red nine is taken even though the king is black.
		assertTrue(colours.dropTarget(diamonds, pot));

		// With no legal move the human passes and the opponents play.
		pot.current = Table.card(Suits.Hearts, 5);
		empty.current = Table.card(Suits.Hearts, 8);
		Table.hand(g, 0, Table.card(Suits.Diamonds, 7));
		Table.begin(g, suits);
		Table.until(g, "No Available Moves");
		Table.dismiss(g);
		assertTrue(Table.text(Table.top(g, Delay.class)).startsWith(g.players.get(1).name + " "));
	}
}
