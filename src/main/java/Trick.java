/*
 * Classifies a set of cards into a poker-like hand type and orders tricks first by type, in the
 * order the enum lists them, then by the sum of card values. The constructor copies the cards,
 * checks run and color patterns on a sorted copy, takes the two largest equal-value groups from
 * that copy, and picks the type from a fixed chain of tests.
 */
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class Trick
implements Comparable<Trick> {
	public final Type type;
	/**
	 * Declaration order is the rank used by compareTo; reward is what the round's winner earns in
	 * TrickPhase.
	 */
	enum Type {
		HighCard("High Card", 1), OnePair("One Pair", 1),
		TwoPair("Two Pair", 2), Three("Three of a Kind", 2),
		Straight("Straight", 2), Flush("Flush", 3),
		Periodic("Chemistry Set", 4),
		Espanol("Se Habla Espanol", 4),
		Lilliput("Lilliputian Flush", 4),
		FullHouse("Full House", 3), Four("Four of a Kind", 3),
		StraightFlush("Straight Flush", 5),
		Fibonacci("Fibonacci", 5),
		RoyalFlush("Royal Flush", 5),
		PowersOfTwo("Powers of Two", 6);
		
		public final String name;
		public final int reward;
		Type(String name, int reward) {
			this.name = name;
			this.reward = reward;
		}
	};
	
	public String toString() {
		return type.name;
	}
	
	private final List<Card> cards = new ArrayList<Card>();
	
	private static int sumCards(List<Card> cards) {
		int ret = 0;
		for(Card c : cards)
			ret += c.value;
		return ret;
	}
	private static boolean containsValues(List<Card> cards, int... values) {
		Set<Integer> source = new HashSet<Integer>();
		for(Card c : cards)
			source.add(c.value);
		for(int v : values)
			if(!source.contains(v))
				return false;
		return true;
	}
	private static boolean allOfSuit(List<Card> cards, Suits suit) {
		for(Card c : cards)
			if(c.suit != suit)
				return false;
		return true;
	}
	
	/* Removes the largest run of equal values from a sorted list
	 * and returns its length. */
	private static int extractMaxSet(List<Card> cards) {
		int count = 0;
		int value = 0;
		int best = 0;
		int bestv = 0;
		// Runs are counted as they pass and the first run of the greatest length is kept; for
		// values 7,7,3,3,3 the run of 3s wins with length 3 and every 3 is then removed.
		for(Card c : cards) {
			if(c.value == value)
				++count;
			else {
				if(count > best) {
					best = count;
					bestv = value;
				}
				count = 1;
				value = c.value;
			}
		}
		if(count > best) {
			best = count;
			bestv = value;
		}
		List<Card> kill = new ArrayList<Card>();
		for(Card c : cards)
			if(c.value == bestv)
				kill.add(c);
		cards.removeAll(kill);
		return best;
	}
	
	public int compareTo(Trick other) {
		if(type.compareTo(other.type) < 0)
			return -1;
		if(type.compareTo(other.type) > 0)
			return 1;
		int a = sumCards(this.cards);
		int b = sumCards(other.cards);
		if(a < b)
			return -1;
		if(a > b)
			return 1;
		return 0;
	}
	
	Trick(List<Card> cards) {
		this.cards.addAll(cards);
		List<Card> sorted = SumPhase.sortedCards(cards);
		boolean straight = true;
		boolean flush = true;
		// The straight test needs each value to be exactly one below the one before it in sorted
		// order; the flush test compares colors, not suits.
		for(int z = 1; z < sorted.size(); ++z) {
			if(sorted.get(0).color != sorted.get(z).color)
				flush = false;
			if(sorted.get(z-1).value - sorted.get(z).value != 1)
				straight = false;
		}
		// Called twice on the same list: the first call removes the biggest group so the second
		// measures the next one, giving 3 and 2 for a full house.
		int setA = extractMaxSet(sorted);
		int setB = extractMaxSet(sorted);
		
		// Tests run in this order, so the first match wins; the value-set tests ignore suit and
		// color.
		if(containsValues(cards, 1, 2, 4, 8, 16))
			type = Type.PowersOfTwo;
		else if(containsValues(cards, 1, 10, 11, 12, 13))
			type = Type.RoyalFlush;
		else if(containsValues(cards, 1, 2, 3, 5, 8))
			type = Type.Fibonacci;
		else if(straight && flush)
			type = Type.StraightFlush;
		else if(setA == 4)
			type = Type.Four;
		else if(setA == 3 && setB == 2)
			type = Type.FullHouse;
		else if(allOfSuit(cards, Suits.Periodic))
			type = Type.Periodic;
		else if(allOfSuit(cards, Suits.TinyHearts))
			type = Type.Lilliput;
		else if(allOfSuit(cards, Suits.Unos))
			type = Type.Espanol;
		else if(flush)
			type = Type.Flush;
		else if(straight)
			type = Type.Straight;
		else if(setA == 3)
			type = Type.Three;
		else if(setA == 2 && setB == 2)
			type = Type.TwoPair;
		else if(setA == 2)
			type = Type.OnePair;
		else
			type = Type.HighCard;
	}
}
