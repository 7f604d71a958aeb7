// placeholder score indicator; draws nothing

class ScoreIndicator extends Widget {

   ScoreIndicator(Window w) {
      // Sits 30 px left of and 20 px above the window's bottom-right corner.
      super(w.w - 30, w.h - 20, 3, 3);
   }

   @Override
   public void draw(GraphicsAdapter g) {}

}
