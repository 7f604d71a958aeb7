/*
 * Runs the go-fish round under two rules picked at random for each phase object. One rule sets
 * whether only the next player or all other players are searched; the other sets whether one
 * matching card or every match is taken from each hand. The human clicks a card, and select
 * captures the matches and shows a FishAlert. Dismissing that alert starts the computer players in
 * aiPlay, each showing a Delay whose dismissal hides that player's hand and moves on, until
 * nextPhase.
 */
import java.util.ArrayList;
import java.util.List;

public class FishPhase extends Phase {
   private boolean explained = false;
   private final boolean nextOnly  = Math.random() > 0.5;
   private final boolean oneCard   = Math.random() > 0.5;
   private  int currentPlayer = 0;
   
   public FishPhase(Game g) {
      super(g);
   }
   
   public void begin() {
      super.begin();
      currentPlayer = 0;
      if(!explained) {
         explained = true;
         game.show(new TutorialAlert(
            game.window,
            "Now you will fish for cards. Click on a card from your hand"+
            " to fish with it."
         ));
         game.show(new TutorialAlert(
            game.window,
            String.format(
               "If %s cards of the same rank as your fishing card, you will capture %s.",
               nextOnly ? "the next player has" : "any players have",
               oneCard ? "one" : "all of them"
            )
         ));
      }
      // With an empty hand a FishAlert is shown instead, and dismissing it still starts the
      // computer turns.
      if(game.players.get(0).hand.size() > 0) { 
         game.status = "Click a card to fish.";
      } else {
         game.show(new FishAlert(
            game.window,
            Window.alertIcon,
            "No Available Moves",
            "You don't have any cards to fish with, so you're forced to pass."
         ));
      }
   }
   
   public void select(Card source) {
      // Clicks on cards outside the human's hand are ignored.
      if(!game.players.get(0).hand.contains(source)) return;
      List<Card> captured = capture(source);
      if(captured.size() > 0) {
         game.show(new FishAlert(
            game.window,
            Window.alertIcon,
            "Go Fish",
            String.format("You captured %s!", plural(captured.size()))
         ));
         // The human scores through game.reward, while computer players add the count to their
         // score directly in aiPlay.
         game.reward(captured.size());
      } else {
         game.show(new FishAlert(
            game.window,
            Window.alertIcon,
            "Go Fish",
            String.format("No matches for your %s.", source)
         ));
      }
   }
   
   public void aiPlay() {
      Card fish = any(game.players.get(currentPlayer).hand);
      if(fish == null) {
         game.show(new Delay(
            game.window,
            String.format("%s has no cards and is forced to pass.",
               game.players.get(currentPlayer).name
            )
         ));
      } else {
         fish.faceUp = true;
         List<Card> captured = capture(fish);
         game.show(new Delay(
            game.window,
            String.format("%s fishes with %s and captures %s",
               game.players.get(currentPlayer).name,
               fish, plural(captured.size())
            )
         ));
         game.players.get(currentPlayer).score += captured.size();
      }
      currentPlayer++;
   }
   
   @Override
   public void dismissAlert(Queueable source) {
      // After a FishAlert, player 1 plays; the next check then returns, since a FishAlert is not a
      // Delay.
      if(source instanceof FishAlert) {
         currentPlayer = 1;
         aiPlay();
      }
      if(!(source instanceof Delay)) return;
      // aiPlay has already advanced currentPlayer, so this targets the player who just played:
      // player 1 when currentPlayer is 2.
      if(currentPlayer > 1) hideHand(currentPlayer-1);
      if(currentPlayer >= game.players.size()) {
         game.nextPhase();
      } else {
         aiPlay();
      }
   }
   
   public List<Card> capture(Card fish) {
      List<Card> ret = new ArrayList<Card>();
      // Visits every other player in turn order after the fisher: with four players and player 2
      // fishing, the enemies are 3, 0, then 1.
      for(int round = 1; round < game.players.size(); round++) {
         int enemy = (currentPlayer+round) % game.players.size();
         // Matches are gathered first and removed afterwards, so the hand is not changed while it
         // is being iterated.
         List<Card> fromHand = new ArrayList<Card>();
         for(Card c : game.players.get(enemy).hand) {
            if(c.value == fish.value) fromHand.add(c);
            if(oneCard && fromHand.size() > 0) break;
         }
         for(Card c : fromHand) {
            // Cards captured by a computer player are turned face down.
            if(currentPlayer != 0) c.faceUp = false;
            game.window.remove(c);
            game.players.get(enemy).hand.remove(c);
         }
         if(fromHand.size() > 0) layout(enemy);
         ret.addAll(fromHand);
         if(round == 1 && nextOnly) break;
      }
      game.players.get(currentPlayer).hand.addAll(ret);
      layout(currentPlayer);
      return ret;
   }
   
   public String toString() {
      return String.format("[fish phase- %s player, capture %s]",
         nextOnly ? "next" : "all",
         oneCard  ? "one"  : "all"
      );
   }
}
