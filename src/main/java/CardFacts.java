/*
 * Static text source for the game's pop-up alerts. At class load, a static block fills four lists
 * and shuffles each one once: 22 card facts, 9 eerie lines, 20 real game names and 26 adjectives.
 * hasFacts and fact choose between the fact list and the eerie list by whether player 0's score is
 * negative. fact removes its line, so each line is shown at most once per run. intro queues a
 * welcome alert with an invented game name and a comparison, and uses up adjectives and names from
 * the front of their lists.
 */
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CardFacts {
	
	/**
	 * These lists are only ever removed from and never refilled, so the supply shrinks for the
	 * whole run.
	 */
	private static List<String> facts = new ArrayList<String>();
	private static List<String> zalgo = new ArrayList<String>();
	private static List<String> names = new ArrayList<String>();
	private static List<String> adj = new ArrayList<String>();

	public static boolean hasFacts(Window w) {
		// Uses the same score test as fact, so a true result means the next fact call has a line
		// to take.
		return (w.game.players.get(0).score < 0 ? zalgo : facts).size() > 0;
	}

	public static Queueable fact(Window w) {
		// A negative score switches to the eerie lines and the alert icon, whose sound is the ding
		// rather than the chimes.
		if (w.game.players.get(0).score < 0) return new Alert(w, Window.alertIcon, "Did You Know?", zalgo.remove(zalgo.size() - 1));
		else return new Alert(w, Window.infoIcon, "Did You Know?", facts.remove(facts.size() - 1));
	}
	
	private static String any(String[] text) {
		// Returns a uniform index in the range 0 to length-1: with 12 entries, a random value of
		// 0.99 gives index 11. An empty array would throw.
		return text[(int)(Math.random() * text.length)];
	}
	
	private static String gameName() {
		String[] locale = new String[] { "Texas", "Kentucky", "Tennessee", "Utah", "Chicago", "Turkish", 
				"Chinese", "Italian", "Arkansas", "Mexican", "House", "Casino", "Brothel" };
		String[] base = new String[] { "Flop", "Solitaire", "Poker", "Brag", "Pig", "Hold'em", 
				"Monte", "Deuces", "Aces", "Chicken", "Dominoes", "Flush" };
		// Every name has one adjective and one base game, for example "Lazy Pig". Each call uses
		// up one or two of the 26 adjectives, and remove(0) throws once they run out.
		String ret = String.format("%s %s", adj.remove(0), any(base));
		// Each prefix has an even chance of being added, so "Lazy Pig" can become "Royal Lazy Pig"
		// and then "Texas Royal Lazy Pig".
		if (Math.random() > 0.5) ret = adj.remove(0) + " " + ret;
		if (Math.random() > 0.5) ret = any(locale) + " " + ret;
		// Math.random() exceeds 0.98 about 2% of the time, so the suffix is rare.
		if (Math.random() > 0.98)  ret = ret + ": Tokyo Drift";
		return ret;
	}
	
	private static String comparison() {
		String[] forms = new String[] {
				"It's similar to %s, but it has elements of %s.",
				"It is largely influenced by %s, but borrows ideas from %s.",
				"It's a variant of %s based around %s.",
				"It's a set of house rules for %s inspired by %s."
		};
		// Arguments are evaluated left to right, and both names are removed, so the two games
		// always differ. The 20 names allow 10 calls.
		return String.format(any(forms), names.remove(0), names.remove(0));
	}
	
	public static void intro(Window w, List<Queueable> queue) {
		// The alert is only appended to the caller's queue; when it appears depends on whoever
		// drains that queue.
		queue.add(new Alert(w, Window.infoIcon, "Welcome to Cardsharp",
				String.format("Today we're going to learn to play %s. %s Let's get started!", gameName(), comparison())));
	}
	
	static {
		facts.add("Nintendo was founded as a playing card company in 1889.");
		facts.add("The first playing cards evolved from Dominoes, and were originally made of ivory.");
		facts.add("The largest house of cards ever constructed was over 25 feet tall and consisted of 2,400 decks of cards!");
		facts.add("When fortune telling, the Ace of Spades is traditionally considered to forewarn death and destruction.");
		facts.add("The King of Hearts is the only king without a moustache.");
		facts.add("Five interlocking shuffles is sufficient to completely randomize a deck of cards.");
		facts.add("The King of Hearts appears to be stabbing himself in the head, earning him the title of the 'Suicide King'.");
		facts.add("In the time it takes to play an average game of Solitaire, 13 people have died.");
		facts.add("The average office worker spends 3.2 years playing Solitaire over the course of their career.");
		facts.add("The number of permutations of cards possible in a standard deck exceeds the number of atoms in the known universe.");
		facts.add("The Joker owes its name to 'Jucker', the German spelling of Euchre, and was originally depicted as a tiger.");
		facts.add("The term 'Ace' comes from an Anglo-Norman dice-playing term, which in turn comes from the Latin 'as', the smallest unit of coinage.");
		facts.add("The Joker is an American invention, introduced shortly after the American Revolutionary War for the game Euchre.");
		facts.add("Standard playing cards are 2.5x3.5 inches, or 63.5x88.9mm if you're a communist sympathizer.");
		facts.add("In German decks, the suit of Spades is green and the suit of Diamonds is yellow.");
		facts.add("The French Piquet deck omits cards between 2 and 6 in each suit. Two such decks are used in the game Bezique.");
		facts.add("Modern playing cards are often manufactured from Polyvinyl Chloride rather than paper for enchanced durability.");
		facts.add("The world record for card-throwing is 216 feet and 4 inches, in a throw which traveled at 92 miles per hour.");
		facts.add("The most basic Solitaire game played with cards is Patience, of which Klondike is a popular variant.");
		facts.add("Miguel de Cervantes, the author of Don Quixote, penned the earliest literary reference to Blackjack.");
		facts.add("Blackjack gets its name from early American casinos which offered a 10 to 1 payout on hands consisting of the Ace of Spades and a black Jack.");
		facts.add("Cribbage is the most prominent card game among US Submariners, having gained widespread popularity during World War II.");

		// Shuffling once per class load gives a different fact order on each run, and fact then
		// takes from the end of that order.
		Collections.shuffle(facts);
		
		zalgo.add("The sounds you've been hearing in your dreams are echoes of the song that ends the earth.");
		zalgo.add("Any impression that your room is growing smaller is purely the product of your imagination.");
		zalgo.add("An average human can survive without oxygen for 3-5 minutes before experiencing permanent brain damage.");
		zalgo.add("There is nowhere you can run.");
		zalgo.add("Touch your monitor.\nIt is warm, like flesh.\nBut it is not flesh. Not yet.");
		zalgo.add("Cards can be anything you want them to be.");
		zalgo.add("It's in my hair.\nMother, it's in my hair.");
		zalgo.add("The world record for going without sleep is 264 hours, set in 1965 by Randy Gardner.");
		zalgo.add("Sleep deprivation has been observed to lead to progressive memory loss, " + 
				"visual and auditory hallucinations and multiple organ failure.");
		
		Collections.shuffle(zalgo);
		
		// The 20 names are shuffled, and comparison takes them from the front.
		names.addAll(Arrays.asList(new String[] { "Cribbage", "Solitaire", "Egyptian Ratscrew", "Euchre",
				"Blackjack", "Baccarat", "Crazy Eights", "Go Fish", "Rummy", "Bridge", "Spades", "Strip Poker", "Piquet",
				"Bezique", "Canasta", "Four-card Brag", "Pig", "Scopone", "Spoons", "Texas Hold'em" }));
		Collections.shuffle(names);
		
		adj.addAll(Arrays.asList(new String[] { "Three-card", "Strip", "Draw", "Pope", "Sucker's", "One-armed",
				"Farmer's", "Poor-man's", "Crazy", "Bluff", "Bid", "Lazy", "One-eyed", "Five-aces", "Devil's",
				"Royal", "Battle", "Dirty", "Smokehouse", "Gold-toothed", "Tapered-wrist", "Flea", "Drift", "Swatch",
				"Hayseed", "Marmalade" }));
		// The adjectives are shuffled once, so gameName's remove(0) gives a random adjective
		// without repeats.
		Collections.shuffle(adj);
	}
}
