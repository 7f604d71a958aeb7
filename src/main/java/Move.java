/**
 * Pairs a card with the pot that PotPhase would push it onto.
 */
class Move {
   public final Card card;
   public final Pot pot;

   public Move(Card card, Pot pot) {
      this.card = card;
      this.pot = pot;
   }
}
