/**
 * An 18-pixel button that draws nothing but an inverted box while selected. A click does nothing
 * until enabled is set. Otherwise it builds its MinusMenu on first use and toggles it on the
 * parent; opening the menu calls game.cheat(1), then game.handleEvent().
 */
class MinusButton extends Widget {

   private MinusMenu menu; // initialized on first click

   public boolean enabled = false;

   MinusButton() {
      super(0, -19, 18, 18);
   }

   @Override
   public void draw(GraphicsAdapter g) {
      if (selected) {
         g.invert(0, 0, pos.width, pos.height);
      }
   }

   @Override
   public void click() {
         if (!enabled) {
            return;
         }
         if (menu == null) {
            menu = new MinusMenu(parent.w, parent.h);
         }      
         if (parent.contains(menu)) {
            parent.remove(menu);
         } else {
            parent.game.cheat(1);
            parent.add(menu);
            parent.game.handleEvent();
         }
   }

}
