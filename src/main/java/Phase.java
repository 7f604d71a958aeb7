import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

// Base class for a phase of the game. Subclasses override the event methods
// they care about; the helpers below discard cards, lay out hands and so on.
// A phase starts at begin() and at some point calls game.nextPhase().

class Phase {

   protected final Game game;

   protected Phase(Game game) {
      this.game = game;
   }

   protected boolean hasChanged = false;

   /**
    * Any phase with interesting rules should call this when those rules change.
    * The player will be alerted next time the phase begins.
    */
   public void hasChanged() {
      hasChanged = true;
   }

   /**
    * Called when a phase begins- this is where the player should be alerted 
    * about any new rules. If hasChanged has been called on this phase, a 
    * generic alert about significant gameplay changes will pop up.
    */
   public void begin() {
      if (hasChanged) {
         // Cleared before the alert is shown, so one hasChanged call gives exactly one alert.
         hasChanged = false;
         game.show(new Alert(game.window, Window.alertIcon, "Gameplay",
               "At this point in the game, things change a little."));
      }
   }

   // do nothing with these events unless handling them- none by default.
   public void draw(Deck source, Card card) {}

   public void place(Card source, Widget target) {
   }

   public void stack(Card source, Widget target) {
   }

   public void select(Card source) {
   }

   public void flip(Card source) {
   }

   public void dismissAlert(Queueable source) {

   }

   // this is called when card source will be dropped on widget target. Return
   // true to make it OK to drop here.
   public boolean dropTarget(Widget source, Widget target) {
      // By default no widget accepts a drop.
      return false;
   }

   // some useful methods

   protected String plural(int n) {
      // For example, 1 gives "a card" and 3 gives "3 cards".
      if (n == 1) {
         return "a card";
      } else {
         return n + " cards";
      }
   }

   protected void ensureDeck(int many) {
      // Refills in order: the discard pile, then at most one bonus deck, then a shuffle.
      if (game.deck.size() < many) {
         game.show(new Alert(
             game.window, Window.alertIcon,
             "Empty Deck",
             "The deck doesn't have enough cards, so the discard pile is shuffled into the deck."));
         game.deck.addAll(game.discard.cards());
         game.discard.clear();
         if (game.bonusDecks.size() > 0) {
            System.out.println("shuffled in a little something extra.");
            game.deck.addAll(game.bonusDecks.remove(0));
         }
         game.deck.shuffle();
      }
      // If the deck is still short after one refill, this throws instead of returning.
      if (game.deck.size() < many) {
         throw new Error("Ran out of cards. Shit.");
      }
   }

   // for interactive phases, you can call this too:

   protected void handDraggable(boolean status) {
      // Only the human player, index 0, drags cards.
      for (Card c : game.players.get(0).hand) {
         c.draggable = status;
      }
   }

   // throw away cards.
   protected void discardActive(int playerid) {
      // Collected first so the hand is not modified while it is being iterated.
      List<Card> tmp = new ArrayList<>();
      for (Card c : game.players.get(playerid).hand) {
         // The human's chosen cards are marked active, while opponents' chosen cards are face up.
         if (playerid == 0 && c.active) {
            tmp.add(c);
         }
         if (playerid != 0 && c.faceUp) {
            tmp.add(c);
         }
      }
      for (Card c : tmp) {
         game.window.remove(c);
         game.players.get(playerid).hand.remove(c);
         game.discard.add(c);
      }
      layout(playerid);
   }

   protected void hideHand(int playerid) {
      for (Card c : game.players.get(playerid).hand) {
         c.faceUp = false;
      }
   }

   protected void layout(int playerid) {
      // hands holds opponent widgets only, so player n maps to hands index n - 1.
      if (playerid == 0) {
         game.layoutHand();
      } else {
         game.hands.get(playerid - 1).layoutHand();
      }
   }

   // a random element of source, or null if it is empty
   protected <E> E any(Collection<? extends E> source) {
      // Copied so source is left unchanged and any collection can be shuffled.
      List<E> tmp = new ArrayList<>(source);
      if (tmp.size() == 0) {
         return null;
      }
      Collections.shuffle(tmp);
      return tmp.remove(0);

   }

}
