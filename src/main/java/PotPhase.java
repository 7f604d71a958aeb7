/*
 * Runs a pot-stacking round with rules drawn at random once per instance: play one or two cards,
 * match suit or color, and aces or kings wild. The human drags cards first. Each accepted drop
 * counts down cardsLeft, and running out of cards or legal moves hands over to the opponents. Each
 * opponent's turn runs in aiPlay, ends with a Delay, and dismissing that Delay starts the next
 * opponent or calls game.nextPhase. currentPlayer is shared state: validMoves reads it, and
 * ensureMoves and aiPlay advance it.
 */
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PotPhase extends Phase {

   private boolean explained = false;
   /**
    * (int)(random × 2) + 1 yields only 1 or 2.
    */
   private final int playCount = (int) (Math.random() * 2) + 1;
   /**
    * These rules are fixed when the phase is constructed, so they stay the same every time this
    * phase begins again.
    */
   private final boolean suitMatch = Math.random() > 0.5;
   private final boolean acesWild = Math.random() > 0.5;
   private int cardsLeft = 0;
   private int currentPlayer = 0;

   public PotPhase(Game g) {
      super(g);
   }

   @Override
   public void begin() {
      super.begin();
      cardsLeft = playCount;
      currentPlayer = 0;
      // The tutorial alerts appear only the first time this instance begins.
      if (!explained) {
         explained = true;
         game.show(new TutorialAlert(game.window, String.format(
               "Now you will stack %s on the pots to build them up.",
               plural(playCount)), game.pots));
         game.show(new TutorialAlert(game.window, String.format(
               "Cards can only be played on empty pots or other cards of the same %s. Additionally, %s are wild.",
               suitMatch ? "suit" : "color", acesWild ? "aces" : "kings")));
      }
      // When the human has no legal move, ensureMoves has already set currentPlayer to 1, so
      // aiPlay starts with the first opponent.
      if (ensureMoves()) {
         game.status = String.format("Add %s to the pots.", plural(cardsLeft));
         handDraggable(true);
      } else {
         aiPlay();
      }
   }

   @Override
   public void place(Card source, Widget target) {
      // dropTarget accepts the deck and discard pile as targets, so such drops arrive here; they
      // call game.cheat(2) and leave cardsLeft unchanged.
      if (target instanceof Deck || target instanceof Discard) {
         game.cheat(2);
      } else {
         cardsLeft--;
         game.reward(1);
         // Moves are checked again after each play, so the human is never left needing a card with
         // no legal pot.
         if (cardsLeft > 0 && ensureMoves()) {
            game.status = String.format("Add %s to the pots.",
                  plural(cardsLeft));
         } else {
            handDraggable(false);
            currentPlayer = 1;
            aiPlay();
         }
      }
   }

   public void aiPlay() {
      // The message grows like "Name plays a X and plays a Y", or ends with "is forced to pass".
      String ret = game.players.get(currentPlayer).name + " ";
      for (int z = 0; z < playCount; z++) {
         String action = "";
         Move m = anyMove();
         if (m == null) {
            action = "is forced to pass";
         } else {
            action = "plays a " + m.card;
            m.pot.push(m.card);
            // Opponents score one point per card directly, while the human's points go through
            // game.reward.
            game.players.get(currentPlayer).score++;
         }
         if (z == 0) {
            ret += action;
         } else {
            ret += " and " + action;
         }
         if (m == null) {
            break;
         }
      }
      game.status = "Waiting for other players...";
      game.show(new Delay(game.window, ret + "."));
      // hands has no entry for the human, so currentPlayer must be at least 1 here.
      game.hands.get(currentPlayer - 1).layoutHand();
      // The counter advances before the Delay is dismissed; dismissAlert then compares it to the
      // player count.
      currentPlayer++;
   }

   @Override
   public void dismissAlert(Queueable q) {
      // Tutorial and "No Available Moves" alerts are ignored; only the Delay that ends an
      // opponent's turn moves play on.
      if (!(q instanceof Delay)) {
         return;
      }
      if (currentPlayer >= game.players.size()) {
         game.nextPhase();
      } else {
         aiPlay();
      }
   }

   /**
    * This uses currentPlayer through validMoves, so it must run while currentPlayer is 0. On
    * failure it shows an alert and sets currentPlayer to 1.
    */
   private boolean ensureMoves() {
      if (validMoves().size() < 1) {
         game.show(new Alert(
             game.window, Window.alertIcon,
             "No Available Moves",
             "You don't have any valid moves, so you're forced to pass."));
         currentPlayer = 1;
         return false;
      }
      return true;
   }

   private Move anyMove() {
      List<Move> ret = validMoves();
      if (ret.size() < 1) {
         return null;
      }
      // Shuffling and taking the first entry picks a uniformly random legal move.
      Collections.shuffle(ret);
      return ret.remove(0);
   }

   /**
    * Checks every pot against every card of the current player, so one card can appear once for
    * each pot it fits.
    */
   private List<Move> validMoves() {
      List<Move> ret = new ArrayList<>();
      for (Pot p : game.pots) {
         for (Card c : game.players.get(currentPlayer).hand) {
            if (dropTarget(c, p)) {
               ret.add(new Move(c, p));
            }
         }
      }
      return ret;
   }

   @Override
   public boolean dropTarget(Widget source, Widget target) {
      if (target instanceof Deck || target instanceof Discard) {
         return true;
      }
      if (!(target instanceof Pot)) {
         return false;
      }
      if (!(source instanceof Card)) {
         return false;
      }

      Card s = (Card) source;
      Card t = ((Pot) target).current;

      // unoccupied pots take everything
      if (t == null) {
         return true;
      }

      // we're wild
      if (acesWild && (t.value == PlayingCard.ACE || s.value == PlayingCard.ACE)) {
         return true;
      }
      if (!acesWild && (t.value == PlayingCard.KING || s.value == PlayingCard.KING)) {
         return true;
      }

      // suits match
      if (suitMatch && t.suit == s.suit) {
         return true;
      }
      if (!suitMatch && t.color == s.color) {
         return true;
      }

      return false;
   }

   /**
    * Summarises the drawn rules, for example "[pot phase- 2 play, colors match, kings wild]".
    */
   public String toString() {
      return String.format("[pot phase- %d play, %s, %s]", playCount,
            suitMatch ? "suits match" : "colors match", acesWild ? "aces wild"
                  : "kings wild");
   }

}
