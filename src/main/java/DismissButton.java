/**
 * An "Ok" button whose click ends the alert it was built for.
 */
class DismissButton extends Button {
   private final Alert main;
   
   DismissButton(int x, int y, Alert main) {
      super(x, y, "Ok");
      this.main = main;
   }
   
   public void click() {
      main.kill();
   }
}
