/*
 * Shows the closing credits over a dark green background image, and exits the program on a click.
 * show stops the in-game sound, starts the credits music and hides the status line. tick paints a
 * falling card into the buffer and never clears it, so each card leaves a trail. draw copies the
 * buffer to the screen and lays the text on top.
 */
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.List;

public class EndScreen extends Widget implements Queueable {
   private final Image buff;
   private final GraphicsAdapter g;
   double x, y, vx, vy;
   int bounces = 4;
   List<String> greets = Arrays.asList(
      new String[] {
         "Zephyrin",
         "Marigold",
         "Quillon",
         "Tarsel",
         "Ada Brightwater",
         "Lumenfall",
         "Ferrix",
         "Oswin Pell"
      }
   );
   
   public EndScreen(Window parent) {
      super(0, 0, parent.w, parent.h);
      this.parent = parent;
      buff = new BufferedImage(parent.w, parent.h, BufferedImage.TYPE_3BYTE_BGR);
      g = new GraphicsAdapter(buff.getGraphics());
      g.setColor(Colors.DarkGreen);
      g.fillRect(0.0, 0.0, parent.w, parent.h);
   }
   
   public void show() {
      Audio.feersum.stop();
      Audio.feersum.vol = 0;
      Audio.credits.play();
      ((GameWindow)parent).showStatus = false;
      parent.add(this);
   }
   
   public void click() {
      System.exit(0);
   }
   
   public void draw(GraphicsAdapter g) {
      g.drawImage(buff, 0.0, 0.0);
      g.drawBox(80.0, 50.0, parent.w-160, parent.h-100, Colors.White);
      
      g.setColor(Colors.Cyan);
      g.fillRect(100.0, 160.0, parent.w-200, 100.0);
      g.setColor(Colors.Black);
      g.drawRect(100.0, 160.0, parent.w-200, 100.0);
      
      g.centerString("CARDSHARP", parent.w, 60.0);
      g.centerString("A game by Sam Rivers", parent.w, 75.0);
      g.centerString(
         "Developed for SA GameDev Challenge 8, 2013", parent.w, 90.0
      );
      g.centerString("Music based on CLOUDS.MID, by Kit Morrow", parent.w, 115.0);
      g.centerString("SPECIAL THANKS:", parent.w, 140.0);
      g.centerString("THANK YOU FOR PLAYING!", parent.w, parent.h-85);
      g.centerString("click to exit...", parent.w, parent.h-70);

      g.translate(0.0, 170.0);
      int index = 0;
      // Names alternate between a column centred at one third of the width and one at two thirds,
      // moving down 16 px after each pair. An odd last name sits alone on its row.
      while(index < greets.size()) {
         g.drawString(parent.w/3 - Font.stringWidth(greets.get(index))/2,
            0.0, false, greets.get(index)
         );
         index++;
         if(index >= greets.size()) break;
         g.drawString(
            parent.w/3 * 2 - Font.stringWidth(greets.get(index))/2,
            0.0, false, greets.get(index)
         );
         index++;
         g.translate(0.0, 16.0);
      }
   }
   
   public void tick() {
      // Bouncing cards drawn onto the background buffer.
      int mx = parent.w - 71;
      int my = parent.h - 96;
      // The card starts at the top left with no speed and bounces already at 4, so it drops
      // straight out of view. It then respawns above the top at a random x, with vx between -8 and
      // 16.
      if(y > parent.h) {
         x = (int)(Math.random()*mx);
         y = -96.0;
         vx = (Math.random()*3 - 1) * 8;
         vy = 0.0;
         bounces = 0;
      }
      
      // A random one of 52 tiles is drawn each tick, so the card changes face every frame.
      g.drawTile(Card.cardAtlas, x, y, 71.0, 96.0, (int)(Math.random()*52));
      
      // Move the cards, and clamp to the window bounds.
      vy += 2.0;
      x += vx; y += vy;
      if(x < 0)  { x = 0;  if(vx < 0) vx *= -1; }
      if(x > mx) { x = mx; if(vx > 0) vx *= -1; }
      // A floor bounce keeps 85% of the speed and happens at most twice; after that the card falls
      // out and respawns.
      if(y > my && bounces < 2) {
         y = my;
         if(vy > 0) vy *= -0.85;
         bounces++;
      }
   }
}
