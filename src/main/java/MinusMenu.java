/**
 * A joke menu sized to the whole parent, so a click anywhere on it removes it. It draws a fixed
 * 126 by 68 box at its top-left with two separators, a light gray shadow on the bottom and right,
 * a dark blue highlighted second row and a shortcut column at x 70.
 */
class MinusMenu extends Widget {

   MinusMenu(int w, int h) {
      super(0, 0, w, h);
   }

   @Override
   public void draw(GraphicsAdapter g) {
      // background
      g.setColor(Colors.White);
      g.fillRect(-1, -1, 126, 68);

      // outline
      g.setColor(Colors.Black);
      g.drawRect(-1, -1, 126, 68);
      // separators
      g.drawLine(-1, 32, 125, 32);
      g.drawLine(-1, 49, 125, 49);
      // shadow
      g.setColor(Colors.LightGray);
      g.drawLine(0, 68, 125, 68);
      g.drawLine(126, 0, 126, 68);

      // highlighted row
      g.setColor(Colors.DarkBlue);
      g.fillRect(0, 16, 125, 17);

      // text
      g.drawString(8, 2, false, "Do Not");
      g.drawString(8, 19, true, "Ever");
      g.drawString(8, 36, false, "Click");
      g.drawString(70, 36, false, "Alt+F4");
      g.drawString(8, 53, false, "This");
      g.drawString(70, 53, false, "Ctrl+Esc");
   }

   @Override
   public void click() {
      parent.remove(this);
   }

}
