/*
 * Drives the sum phase through real clicks: each test deals fixed hands, builds a phase whose
 * description names the wanted rules, selects cards in the human's total window and checks scores,
 * messages and what is left in each hand. Selection toggles, so clicking a chosen card again takes
 * it back out of the total. Totals are judged against the goal, and once the results are dismissed
 * the game moves on to a draw phase.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class SumPhaseTest {

	@Test
	void selectCardsInTheTotalWindowThenDone() {
		Game g = Table.start();
		Card ten = Table.card(Suits.Hearts, 10), four = Table.card(Suits.Spades, 4);
		Card nine = Table.card(Suits.Diamonds, 9), two = Table.card(Suits.Clubs, 2);
		Table.hand(g, 0, ten, four, nine, two);
		Table.hand(g, 1, Table.card(Suits.Spades, 10), Table.card(Suits.Spades, 8), Table.card(Suits.Hearts, 4), Table.card(Suits.Spades, 1));
		Table.hand(g, 2, Table.card(Suits.Clubs, 13), Table.card(Suits.Diamonds, 13));
		Table.hand(g, 3);
		// Table.rules keeps building phases until one's description contains the given text, which
		// fixes the goal of 15 and the limit of three cards for this test.
		Table.begin(g, Table.rules(() -> new SumPhase(g), "sum 15, max 3 cards"));
		Table.settle(g);
		SumWindow total = Table.top(g, SumWindow.class);
		assertEquals(15, total.maxValue);

		// All four cards are selected: 10 + 4 + 9 + 2 = 25, over both the goal and the card limit.
		for (Card c : List.of(ten, four, nine, two)) Table.click(g, c);
		assertTrue(ten.active);
		assertEquals(278, ten.pos.y);
		assertEquals(25, total.value);
		// Four cards are too many: a point, and the window opens again.
		Table.click(g, Table.top(g, SumButton.class));
		assertEquals(-1, g.players.get(0).score);
		assertEquals("Too Many Cards", Table.top(g, Alert.class).toString());
		Table.dismiss(g);
		assertTrue(g.window.contains(total));
		// Clicking selected cards again drops them from the total, leaving 10 + 4 = 14.
		Table.click(g, nine);
		Table.click(g, two);
		assertEquals(14, total.value);
		Table.click(g, Table.top(g, SumButton.class));

		// The first opponent picks greedily from its highest card: 10, then 4 and 1.
		assertEquals(g.players.get(1).name + " selects 3 cards worth 15.", Table.text(Table.top(g, Delay.class)));
		Table.dismiss(g);
		assertEquals(g.players.get(2).name + " selects a card worth 13.", Table.text(Table.top(g, Delay.class)));
		// Opponent one's 15 beats the human's 14 and opponent two's 13.
		assertEquals(g.players.get(1).name + " won the round.", Table.text(Table.until(g, "Round Results")));
		assertEquals(3, g.players.get(1).score);
		// Played cards leave the hand: the human keeps the unselected nine and two, and opponent
		// one keeps only its 8.
		assertEquals(List.of(nine, two), g.players.get(0).hand);
		assertEquals(1, g.players.get(1).hand.size());
		Table.settle(g);
		assertTrue(g.phase instanceof DrawPhase);
	}

	@Test
	void overTheGoalNeverWinsTiesPayNobodyAndPotsCanSetTheGoal() {
		Game g = Table.start();
		SumPhase sum = Table.rules(() -> new SumPhase(g), "sum 15, max 3 cards");
		// The human's 18 is over the goal, so the 12 wins.
		Card nine = Table.card(Suits.Diamonds, 9), other = Table.card(Suits.Clubs, 9);
		Table.hand(g, 0, nine, other);
		Table.hand(g, 1, Table.card(Suits.Spades, 12));
		Table.hand(g, 2, Table.card(Suits.Spades, 11));
		Table.hand(g, 3);
		Table.begin(g, sum);
		Table.settle(g);
		Table.click(g, nine);
		Table.click(g, other);
		Table.click(g, Table.top(g, SumButton.class));
		assertEquals(g.players.get(1).name + " won the round.", Table.text(Table.until(g, "Round Results")));
		Table.settle(g);

		// 12 against 12 is a tie: nobody is paid.
		Card ten = Table.card(Suits.Diamonds, 10);
		Table.hand(g, 0, ten);
		Table.hand(g, 1, Table.card(Suits.Spades, 12));
		Table.hand(g, 2, Table.card(Suits.Hearts, 12));
		Table.begin(g, sum);
		Table.click(g, ten);
		Table.click(g, Table.top(g, SumButton.class));
		assertEquals("This round was a tie.", Table.text(Table.until(g, "Round Results")));
		Table.settle(g);
		// Scores carry over between rounds of one game: opponent one keeps the 3 from the first
		// round, and the tie adds nothing to anyone.
		assertEquals(3, g.players.get(1).score);
		assertEquals(0, g.players.get(2).score);
		assertEquals(0, g.players.get(0).score);

		// Matching the pot: the goal is the sum of the pots' cards.
		g.pots.get(0).current = Table.card(Suits.Spades, 6);
		Table.begin(g, Table.rules(() -> new SumPhase(g), "match pot"));
		assertEquals(6, Table.top(g, SumWindow.class).maxValue);

		// The total window's minus box opens its menu for a point.
		Table.settle(g);
		Table.click(g, Table.top(g, SumMinusButton.class));
		assertNotNull(Table.top(g, SumMinusMenu.class));
		// The menu's point is taken from the human's score, which was 0 before.
		assertEquals(-1, g.players.get(0).score);
		// A click elsewhere on the table closes the menu; the ten played in the tied round has
		// left the window.
		Table.click(g, 300, 380);
		assertNull(Table.top(g, SumMinusMenu.class));
		assertFalse(g.window.contains(ten));
	}
}
