/*
 * Runs the trick round: each player combines cards from hand with every pot's current card into a
 * Trick, and the highest Trick earns its type's reward. The human picks cards through select and
 * the popup's Done button; computer players then go one by one, each shown by a Delay whose
 * dismissal starts the next, and after the last one the winner is scored, selected cards are
 * discarded and the game moves to the next phase.
 */
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrickPhase extends Phase {

	private boolean explained = false;
	private final TrickWindow popup;
	
	private int currentPlayer = 0;
	/**
	 * Maps each played Trick to its player's index; a player who passes has no entry.
	 */
	private Map<Trick, Integer> hands = new HashMap<Trick, Integer>();
	
	TrickPhase(Game game) {
		super(game);
		popup = new TrickWindow(game, this);
	}
	
	public void begin() {
		super.begin();
		currentPlayer = 0;
		hands.clear();
    	if(!explained) {
    		explained = true;
    		game.show(new TutorialAlert(game.window, String.format(
    				"Now you will combine %s from your hand with the pot to form Tricks. "
    			  + "It works just like Poker, except in the ways it doesn't.",
    			  	plural(5 - game.pots.size())),
    			  game.pots));
    		game.show(new TutorialAlert(game.window, 
    				"Click cards to toggle selecting them and then click "
    			+ "'Done' when you're satisfied with your selection.",
    			game.players.get(0).hand));
    	}
		// Each player supplies enough cards to make five with the pots; with two pots that is 5 -
		// 2 = 3.
		game.status = String.format("Select %s.",
				plural((5 - game.pots.size())));
		int empty = 0;
		for(Pot p : game.pots)
			if(p.current == null)
				++empty;
		// Each empty pot then receives one card from the deck.
		if(empty > 0) {
			game.show(new Alert(game.window, Window.alertIcon,
					"Empty Pots", "Empty pots have been filled from the deck."));
			ensureDeck(empty);
			for(Pot p : game.pots) {
				if(p.current != null)
					continue;
				Card c = game.deck.remove();
				p.push(c);
			}
		}

		// A human without enough cards is skipped, and the first computer player starts at once.
		if(game.players.get(0).hand.size() < 5 - game.pots.size()) {
			game.show(new Alert(game.window, Window.alertIcon,
					"Not Enough Cards!",
					String.format("You don't have %s, so you are forced to pass.",
							plural((5 - game.pots.size())))));
			currentPlayer = 1;
			aiPlay();
		}
	}
	
    public void select(Card source) {
    	
    	if(!game.players.get(0).hand.contains(source))
    		return;
    	// Toggling and then recounting means the popup shows only while exactly the needed number
    	// of cards is selected.
    	source.active = !source.active;
    	int activeCount = 0;
    	for(Card c : game.players.get(0).hand)
    		if(c.active)
    			++activeCount;
    	if(activeCount == 5 - game.pots.size())
    		popup.show();
    	else
    		popup.hide();
    	layout(0);
    }
    
    public void playerDone() {
    	List<Card> selected = new ArrayList<Card>();
    	for(Card c : game.players.get(0).hand)
    		if(c.active)
    			selected.add(c);
    	// Each pot's current card joins the selection; begin has already filled the empty pots.
    	for(Pot p : game.pots)
    		selected.add(p.current);
    	Trick trick = new Trick(selected);
    	hands.put(trick, 0);
		game.show(new Alert(game.window, Window.infoIcon,
			"Your Hand", String.format("Your cards form a %s.", trick)));
		currentPlayer = 1;
		aiPlay();
		game.handleEvent();
    }
    
    public void aiPlay() {
    	// A player with too few cards passes without an entry in hands, yet the counter still
    	// advances so dismissAlert moves to the next player.
    	if(game.players.get(currentPlayer).hand.size() < 5 - game.pots.size())
    		game.show(new Delay(game.window, String.format("%s is forced to pass.",
    				game.players.get(currentPlayer).name)));
    	else {
	    	List<Card> selected = new ArrayList<Card>(
    				game.players.get(currentPlayer).hand);
    		Collections.shuffle(selected);
	    	// Shuffling and then dropping from the front leaves a random pick of exactly the
	    	// needed count; the picked cards are turned face up.
	    	while(selected.size() > (5 - game.pots.size()))
	    		selected.remove(0);
	    	for(Card c : selected)
	    		c.faceUp = true;
    		for(Pot p : game.pots)
        		selected.add(p.current);
	    	Trick trick = new Trick(selected);
        	hands.put(trick, currentPlayer);
    		game.show(new Delay(game.window, String.format("%s plays a %s.",
				game.players.get(currentPlayer).name, trick)));
    	}
    	game.status = "Waiting for other players...";
    	currentPlayer++;
    }
    
    public void dismissAlert(Queueable source) {
    	if(!(source instanceof Delay))
    		return;
    	// Once the counter is past the last player, the best Trick by compareTo wins; index 0 is
    	// the human, whose reward goes through game.reward instead of a score field.
    	if(currentPlayer >= game.players.size()) {
    		if(hands.size() < 1)
    			game.show(new Alert(game.window, Window.infoIcon,
    					"Full Pass", "All players passed, so this round is a draw."));
    		else {
        		Trick best = Collections.max(hands.keySet());
        		if(hands.get(best) == 0) {
            		game.show(new Alert(game.window, Window.infoIcon,
            				"Round Results", String.format("You won the round with a %s!", best)));
            		game.reward(best.type.reward);
        		} else {
            		game.show(new Alert(game.window, Window.infoIcon,
            				"Round Results", String.format("%s won the round with a %s.",
            						game.players.get(hands.get(best)).name, best)));
            		game.players.get(hands.get(best)).score += best.type.reward;
        		}
    		}
        	for(int z = 0; z < game.players.size(); ++z)
        		discardActive(z);
    		game.nextPhase();
    	} else
    		aiPlay();
    }
}
