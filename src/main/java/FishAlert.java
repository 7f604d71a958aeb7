/*
 * An Alert subtype whose dismissal FishPhase treats as the end of the human's turn.
 */
import java.awt.Image;

class FishAlert extends Alert {
   FishAlert(Window parent, Image icon, String title, String text) {
      super(parent, icon, title, text);
   }
}
