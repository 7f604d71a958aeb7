/*
 * Shows a yellow message box near the bottom of the window. It removes itself after 70 ticks or on
 * a click, then tells the game it was dismissed so the current phase can go on.
 */
import java.util.List;

public class Delay extends Widget implements Queueable {
   private final String text;
   private final List<String> lines;
   private int ticks;
   
   public Delay(Window parent, String text) {
      super(0, 0, parent.w, parent.h);
      this.text = text;
      this.lines = Font.wrap(text, 212);
      ticks = 70;
      this.parent = parent;
   }
   
   public void show() {
      parent.add(this);
      parent.game.status = null;
   }
   
   public void draw(GraphicsAdapter g) {
      int h = 20 + lines.size()*13;
      g.drawBox(parent.w/2 - 125, parent.h-h-30, 250.0, h, Colors.Yellow);
      for(String line : lines) {
         g.drawString(
            parent.w/2 - Font.stringWidth(line)/2, parent.h-h-20, false, line
         );
         g.translate(0.0, 13.0);
      }
   }
   
   /**
    * Makes sure the removal and the dismissAlert call happen once, even when a click and the
    * countdown both end the box.
    */
   private boolean dead = false;
   private void kill() {
      if(!dead) {
         dead = true;
         parent.remove(this);
         parent.game.dismissAlert(this);
      }
   }
   
   public void tick() {
      ticks--;
      if(ticks < 1) kill();
   }
   
   public void click() {
      kill();
   }
}
