/*
 * A 19-pixel square button placed 22 pixels in from the given width, drawn as a beveled gray box
 * with a down-pointing triangle; clicking it iconifies the parent frame through Frame.ICONIFIED.
 */
import java.awt.Frame;
import java.awt.Polygon;

class MinimizeButton extends Widget {

   // the triangle
   private static Polygon dnArrow = new Polygon(new int[] {6, 9, 13},
         new int[] {8, 12, 8}, 3);

   MinimizeButton(int width) {
      super(width - 22, -20, 19, 19);
   }

   @Override
   public void draw(GraphicsAdapter g) {
      // the button
      g.setColor(Colors.LightGray);
      g.fillRect(0, 0, pos.width, pos.height);

      // outline
      g.setColor(Colors.Black);
      g.drawRect(0, 0, pos.width, pos.height);

      // Swapping the light and dark bevel colors while selected, together with the one-pixel shift
      // of the triangle below, makes the button look pressed in.
      g.setColor(selected ? Colors.White : Colors.Gray);
      g.fillRect(1, pos.height - 2, pos.width - 1, 2);
      g.fillRect(pos.width - 2, 1, 2, pos.height - 1);

      g.setColor(selected ? Colors.Gray : Colors.White);
      g.drawLine(1, 1, pos.width - 2, 1);
      g.drawLine(1, 1, 1, pos.height - 2);

      g.setColor(Colors.Black);
      if (selected) {
         g.translate(1, 1);
      }
      g.fill(dnArrow);

   }

   @Override
   public void click() {
      parent.setState(Frame.ICONIFIED);
   }
}
