/*
 * Runs the draw round. The human clicks the deck once per card, and each draw is reported to
 * draw(). If the hand is then over the limit, the human drags cards to the discard pile, and
 * place() handles each drop. Each computer player then draws and discards in aiDraw, which shows a
 * Delay. Dismissing that Delay starts the next player through dismissAlert, and after the last
 * player the game moves to the next phase.
 */
import java.util.Collections;
import java.util.List;

class DrawPhase extends Phase {
   private boolean explained = false;
   /**
    * (int)(Math.random()*2) is 0 or 1, so each player draws 3 or 4 cards.
    */
   private final int drawCount = (int)(Math.random()*2) + 3;
   /**
    * The hand limit runs from 4 to 8 and is never below drawCount, so a computer player's discard
    * count never exceeds its hand size.
    */
   private final int maxCards  = (int)(Math.random()*5) + 4;
   private       int cardsLeft = 0;
   private       int currentPlayer = 0;
   
   DrawPhase(Game g) {
      super(g);
   }
   
   public void begin() {
      super.begin();
      game.deck.enable = true;
      cardsLeft = drawCount;
      currentPlayer = 0;
      if(!explained) {
         explained = true;
         game.show(new TutorialAlert(
            game.window,
            String.format(
               "Now you will draw %s from the deck.", plural(drawCount)) +
            String.format(" If you have more than %s, you will then choose"+
               " cards to discard.", plural(maxCards)
            ),
            game.deck
         ));
      }
      game.status = String.format("Draw %s.", plural(cardsLeft));
      ensureDeck(1);
      handDraggable(true);
   }
   
   public void draw(Deck source, Card card) {
      handDraggable(true);
      cardsLeft--;
      if(cardsLeft > 0) {
         game.status = String.format("Draw %s.", plural(cardsLeft));
         ensureDeck(1);
      } else {
         // For example, with a limit of 5 and 7 cards in hand the player must discard 2, and the
         // deck stays disabled while place() handles the discards.
         if(game.players.get(0).hand.size() > maxCards) {
            game.deck.enable = false;
            game.show(new Alert(
               game.window,
               Window.alertIcon,
               "Discard Cards",
               String.format(
                  "You have more than %s. Drag cards from your hand"+
                  " to the discard pile.",
                  plural(maxCards)
               )
            ));
            game.status = String.format(
               "Discard %s.",
               plural(game.players.get(0).hand.size() - maxCards)
            );
         } else {
            // Player 0 is the human, so the computer players start at index 1.
            currentPlayer = 1;
            aiDraw();
         }
      }
   }
   
   // Perform the current AI player's draw and discard, then arrange its hand.
   public void aiDraw() {
      List<Card> hand = game.players.get(currentPlayer).hand;
      int handCount = hand.size();
      // Discards come before the draw so the hand ends at the limit: 6 cards, drawing 3 with a
      // limit of 5, discards 4, keeps 2 and adds 3 new cards.
      int disCount = handCount + drawCount - maxCards;
      ensureDeck(drawCount);
      if(disCount > 0) {
         game.show(new Delay(
            game.window,
            String.format("%s draws %s, discarding %s",
               game.players.get(currentPlayer).name, plural(drawCount),
               plural(disCount)
            )
         ));
         // Shuffling first makes the discarded cards a random choice from the hand.
         Collections.shuffle(hand);
         for(int x = 0; x < disCount; x++) {
            Card c = hand.remove(0);
            game.window.remove(c);
            game.discard.add(c);
            System.out.format("%s discarded %s.%n",
               game.players.get(currentPlayer).name, c
            );
         }
      } else {
         game.show(new Delay(
            game.window,
            String.format("%s draws %s.",
               game.players.get(currentPlayer).name, plural(drawCount)
            )
         ));
      }
      
      game.status = "Waiting for other players...";
      for(int x = 0; x < drawCount; x++) {
         Card c = game.deck.remove();
         c.faceUp = false;
         c.draggable = false;
         c.active = false;
         hand.add(c);
      }
      // The hands list is indexed one below players, so player 1 uses hands entry 0.
      game.hands.get(currentPlayer-1).layoutHand();
      // Advancing here lets dismissAlert tell whether another computer player remains.
      currentPlayer++;
   }
   
   @Override
   public void dismissAlert(Queueable source) {
      // Only Delays from computer turns move the round on; tutorial and discard alerts are ignored
      // here.
      if(!(source instanceof Delay)) return;
      if(currentPlayer >= game.players.size()) {
         handDraggable(false);
         game.deck.enable = false;
         game.nextPhase();
      } else {
         aiDraw();
      }
   }
   
   public void place(Card source, Widget target) {
      // A drop onto the deck or the pot, or any drop while draws remain, is passed to cheat(3) and
      // adds one more card to draw.
      if(target instanceof Deck || target instanceof Pot || cardsLeft > 0) {
         game.cheat(3);
         cardsLeft++;
         game.deck.enable = true;
         game.status = String.format("Draw %s.", plural(cardsLeft));
         ensureDeck(1);
      } else {
         // Any other drop is a discard. Once the hand is at or below the limit, the computer
         // players take their turns.
         if(game.players.get(0).hand.size() <= maxCards) {
            game.status = "Waiting for other players...";
            currentPlayer = 1;
            aiDraw();
         } else {
            game.status = String.format(
               "Discard %s.",
               plural(game.players.get(0).hand.size() - maxCards)
            );
         }
      }
   }
   
   public boolean dropTarget(Widget source, Widget target) {
      return target == game.discard || target == game.deck ||
         target instanceof Pot;
   }
   
   public String toString() {
      return String.format("[draw phase- %d draw, n <= %d]",
         drawCount, maxCards
      );
   }
}
