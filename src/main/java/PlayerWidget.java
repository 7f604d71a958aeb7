/**
 * Shows one opponent's name, their score right-aligned and their hand. The constructor appends the
 * player to game.players and this widget to game.hands, so hands index equals player index minus
 * one, which assumes the human was added first. layoutHand splits the window width evenly among
 * the opponents and gives each a 12-pixel gap. For example, with a 640-wide window and 3 opponents
 * the width is 201, and index 1 gets x 219. Cards fan out 9 pixels apart, each sent to front in
 * order.
 */
class PlayerWidget extends Widget {

   private final Game game;
   public final Player player;

   public PlayerWidget(Game game, Player player) {
      super(0, 6, 0, 119);
      this.game = game;
      this.player = player;

      game.players.add(player);
      game.hands.add(this);

      game.window.add(this);
   }

   @Override
   public void draw(GraphicsAdapter g) {
      g.setColor(Colors.Black);
      g.drawRect(0, 0, pos.width, pos.height);
      g.drawString(6, 3, false, player.name);
      String s = "" + player.score;
      g.drawString(pos.width - 6 - Font.stringWidth(s), 3, false, s);
   }

   public void layoutHand() {
      int players = game.players.size() - 1;
      int index = game.players.indexOf(player) - 1;
      pos.width = game.window.w / players - 12;
      pos.x = 6 + index * 12 + index * pos.width;
      for (int z = 0; z < player.hand.size(); z++) {
         Card c = player.hand.get(z);
         game.window.sendToFront(c);
         c.pos.x = pos.x + 6 + 9 * z;
         c.pos.y = pos.y + 6 + 11; // title bar + margin
      }
   }

}
