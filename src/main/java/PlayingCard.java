/**
 * Standard cards valued 1 to 13, the Ace to King constants, which PotPhase uses for its wild
 * rules. Hearts and Diamonds are red and every other suit is black. The atlas index places Spades
 * at 0 to 12, Clubs at 13 to 25, Hearts at 26 to 38 and any other suit from 39. For example, the
 * Queen of Hearts (12) maps to 12 − 1 + 26 = 37. The name uses names[value − 1], so the value must
 * be in 1 to 13.
 */
public class PlayingCard extends Card {

   public static final int ACE = 1;
   public static final int JACK = 11;
   public static final int QUEEN = 12;
   public static final int KING = 13;

   private static Colors color(Suits suit) {
      return (suit == Suits.Hearts || suit == Suits.Diamonds) ? Colors.Red
            : Colors.Black;
   }

   private static int index(Suits suit, int value) {
      switch (suit) {
         case Spades:
            return value - 1;
         case Clubs:
            return value - 1 + 13;
         case Hearts:
            return value - 1 + 26;
         default:
            return value - 1 + 39;
      }
   }

   private static final String[] names = new String[] {"Ace", "Deuce",
         "Truce", "Quadroon", "Pentagram", "Hexad", "Septenary", "Eight",
         "Ennead", "One-Zero", "Jack", "Jill", "Geoffrey"};

   public PlayingCard(int x, int y, Suits suit, int value) {
      super(x, y, suit, value, color(suit), index(suit, value), String.format(
            "%s of %s", names[value - 1], suit));
   }

}
