/*
 * Keeps the discard pile as a list in arrival order and draws it as a card target with a green
 * circle. cards() returns the live list itself.
 */
import java.util.ArrayList;
import java.util.List;

public class Discard extends CardTarget {
   private final List<Card> cards = new ArrayList<Card>();
   
   public Discard(int x, int y) {
      super(x, y);
   }
   
   public void draw(GraphicsAdapter g) {
      super.draw(g);
      g.setColor(Colors.Green);
      g.thickCircle(pos.width/2, pos.height/2, 23.0);
   }
   
   public List<Card> cards() {
      return cards;
   }
   
   public void clear() {
      cards.clear();
   }
   
   public void add(Card c) {
      if(c == null) throw new Error("bad card in discard pile!");
      cards.add(c);
   }
}
