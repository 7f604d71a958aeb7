import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The table and the phases played on it. Player 0 is the human; hands holds the opponents' panels,
 * so player n's panel is hands.get(n - 1).
 */
public class Game {
	public final GameWindow window;
	public final List<Player> players = new ArrayList<Player>();
	public final List<PlayerWidget> hands = new ArrayList<PlayerWidget>();
	public final Deck deck = new Deck(120, 145);
	public final Discard discard = new Discard(200, 145);
	public final List<Pot> pots = Arrays.asList(new Pot(330, 145), new Pot(410, 145));
	/**
	 * Handed to the deck one at a time when it runs short.
	 */
	public final List<List<Card>> bonusDecks = new ArrayList<List<Card>>();
	public String status = null;

	/**
	 * Alerts, delays, tutorials and screens waiting their turn; current is the one on screen.
	 */
	public final List<Queueable> queue = new ArrayList<Queueable>();
	private Queueable current = null;

	/**
	 * The draw phase, then the four it alternates with. Each is kept, so its tutorial shows once.
	 */
	private final List<Phase> phases = new ArrayList<Phase>();
	private final Set<Phase> played = new HashSet<Phase>();
	Phase phase;

	public Game() {
		window = new GameWindow(this);
		players.add(new Player());
		for (int z = 0; z < 3; z++) new PlayerWidget(this, new Player());
		for (PlayerWidget p : hands) p.layoutHand();

		window.add(deck);
		window.add(discard);
		for (Pot p : pots) window.add(p);
		for (Suits suit : new Suits[] { Suits.Hearts, Suits.Diamonds, Suits.Spades, Suits.Clubs })
			for (int v = 1; v <= 13; v++) deck.add(new PlayingCard(0, 0, suit, v));
		deck.shuffle();
		List<Card> tiny = new ArrayList<Card>(), uno = new ArrayList<Card>(), periodic = new ArrayList<Card>();
		for (int v = 1; v <= 13; v++) tiny.add(new TinyCard(0, 0, v));
		for (Colors c : new Colors[] { Colors.Red, Colors.Blue, Colors.Green, Colors.Yellow })
			for (int v = 0; v <= 9; v++) uno.add(new UnoCard(0, 0, c, v));
		for (int v = 0; v <= 12; v++) periodic.add(new PeriodicCard(0, 0, v));
		bonusDecks.addAll(Arrays.asList(tiny, uno, periodic));
		Collections.shuffle(bonusDecks);

		Audio.feersum = new Feersum(this);

		show(new TitleScreen(window));
		CardFacts.intro(window, queue);
		for (int n = 0; n < 5; n++) phases.add(make(n));
		begin(phases.get(0));
		handleEvent();
		window.setVisible(true);
	}

	private Phase make(int n) {
		switch (n) {
		case 0: return new DrawPhase(this);
		case 1: return new FishPhase(this);
		case 2: return new PotPhase(this);
		case 3: return new SumPhase(this);
		default: return new TrickPhase(this);
		}
	}

	void begin(Phase p) {
		phase = p;
		played.add(p);
		System.out.println(p);
		p.begin();
	}

	/**
	 * Shows a fact, then goes from the draw phase to one of the other four, or back. A phase played
	 * before is, one time in three, replaced by a new one of its kind with new rules. With no fact
	 * left the game ends.
	 */
	public void nextPhase() {
		if (!CardFacts.hasFacts(window)) {
			if (players.get(0).score >= 0) show(new EndScreen(window));
			else new BSOD();
			return;
		}
		show(CardFacts.fact(window));
		int n = phase == phases.get(0) ? 1 + (int) (Math.random() * 4) : 0;
		if (played.contains(phases.get(n)) && Math.random() < 1 / 3.0) {
			phases.set(n, make(n));
			phases.get(n).hasChanged();
		}
		begin(phases.get(n));
	}

	// ***************************THE QUEUE****************************

	public void show(Queueable q) {
		queue.add(q);
	}

	/**
	 * Shows the first item waiting, unless one is on screen already.
	 */
	public void handleEvent() {
		if (current == null && queue.size() > 0) {
			current = queue.remove(0);
			current.show();
		}
	}

	public void dismissAlert(Queueable q) {
		current = null;
		phase.dismissAlert(q);
		handleEvent();
	}

	// ***************************EVENTS FOR THE PHASE****************************

	public void select(Card c) {
		phase.select(c);
		handleEvent();
	}

	public void flip(Card c) {
		phase.flip(c);
		handleEvent();
	}

	public void place(Card c, Widget target) {
		phase.place(c, target);
		handleEvent();
	}

	public void draw(Deck d, Card c) {
		phase.draw(d, c);
		handleEvent();
	}

	public boolean dropTarget(Widget source, Widget target) {
		return phase.dropTarget(source, target);
	}

	// ***************************SCORE****************************

	public void cheat(int n) {
		players.get(0).score -= n;
		if (players.get(0).score < 0) Audio.feersum.play();
	}

	public void reward(int n) {
		players.get(0).score += n;
		if (players.get(0).score >= 0) Audio.feersum.stop();
	}

	/**
	 * The human's hand in a row above the status line, 75 px apart, closer once that would pass
	 * the window's edge. Active cards sit raised.
	 */
	public void layoutHand() {
		List<Card> hand = players.get(0).hand;
		int step = hand.size() < 2 ? 0 : Math.min(75, (window.w - 83) / (hand.size() - 1));
		for (int z = 0; z < hand.size(); z++) {
			Card c = hand.get(z);
			window.sendToFront(c);
			c.pos.x = 6 + z * step;
			c.pos.y = c.active ? 278 : 286;
		}
	}
}
