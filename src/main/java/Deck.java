/*
 * Holds a face-down stack of cards that the player draws from by clicking. add pushes onto the
 * front of the list and remove takes from the front, so the card added last is drawn first. A
 * click moves the top card into the first player's hand, lays the hand out again and reports the
 * draw to the game.
 */
import java.awt.Polygon;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class Deck extends Widget {
   private final List<Card> cards = new ArrayList<Card>();
   public boolean enable = true;
   private final Polygon outline = GraphicsAdapter.roundRect(
      pos.width - 1,
      pos.height - 1,
      2
   );
   
   public Deck(int x, int y) {
      super(x, y, 71, 96);
   }
   
   public void draw(GraphicsAdapter g) {
      if(size() < 1) {
         g.lightDither(outline, Colors.Black);
         g.setColor(Colors.Black);
         g.draw(outline);
         g.setColor(Colors.Green);
         g.thickCircle(pos.width/2, pos.height/2, 23.0);
      } else {
         // Draws one card back for every ten cards, plus one, each 2 px higher: 25 cards gives
         // 25/10 = 2, so x runs 2, 1, 0 and three backs appear.
         for(int x = size()/10; x >= 0; x--) {
            g.drawCardback(0.0, 0.0, 71.0, 96.0);
            g.translate(0.0, -2.0);
         }
      }
   }
   
   public void click() {
      if(!enable) return;
      if(cards.size() < 1) return;
      Card c = remove();
      c.faceUp = true;
      c.draggable = false;
      c.active = false;
      parent.game.players.get(0).hand.add(c);
      parent.game.layoutHand();
      parent.game.draw(this, c);
   }
   
   public void shuffle() {
      Collections.shuffle(cards);
   }
   
   public void addAll(Collection<Card> c) {
      for(Card d : c) add(d);
   }
   
   public int size() {
      return cards.size();
   }
   
   public Card remove() {
      return cards.remove(0);
   }
   
   public void add(Card c) {
      if(c == null) throw new Error("piss in the pudding!");
      cards.add(0, c);
   }
}
