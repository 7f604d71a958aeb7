/*
 * A pot holds only its top card as current and draws it from the card atlas, or draws a dithered
 * rounded outline while empty. push makes the new card current and sends the old one to the
 * discard pile. It also takes the card off the window and out of whichever player's hand held it,
 * then lays that hand out again.
 */
import java.awt.Polygon;

class Pot extends Widget {

   public Card current = null;

   /**
    * Field initializers run after the Widget constructor, so pos is already 71 by 96 when the
    * outline is built.
    */
   private final Polygon outline = GraphicsAdapter.roundRect(pos.width - 1,
         pos.height - 1, 2);

   public Pot(int x, int y) {
      super(x, y, 71, 96);
   }

   @Override
   public void draw(GraphicsAdapter g) {
      if (current == null) {
         g.lightDither(outline, Colors.Black);
         g.setColor(Colors.Black);
         g.draw(outline);
      } else {
         g.drawTile(Card.cardAtlas, 0, 0, 71, 96, current.index);
      }
   }

   public void push(Card c) {
      // The pot keeps only one card, so the covered card goes straight to the discard pile.
      if (current != null) {
         parent.game.discard.add(current);
      }
      current = c;
      parent.remove(c);
      // remove from hand if it's in one
      for (int x = 0; x < parent.game.players.size(); x++) {
         if (parent.game.players.get(x).hand.contains(c)) {
            parent.game.players.get(x).hand.remove(c);
            if (x == 0) {
               parent.game.layoutHand();
            } else {
               parent.game.hands.get(x - 1).layoutHand();
            }
         }
      }
   }
}
