/**
 * A 150 by 80 titled panel at (5,5) that carries a Done button and a minus button placed relative
 * to it; show and hide add or remove the panel and both buttons on the game window together.
 */
class TrickWindow extends Widget implements Queueable {
    private final TrickButton button;
    private final SumMinusButton minus;
    private final Game game;

    public TrickWindow(Game game, TrickPhase phase) {
        super(5, 5, 150, 80);
        button = new TrickButton(this, phase, 150);
        minus = new SumMinusButton(game.window, pos.x + 4, pos.y + 4);
        this.game = game;
    }

    public void show() {
        game.window.add(this);
        game.window.add(button);
        game.window.add(minus);
    }

    public void hide() {
        game.window.remove(this);
        game.window.remove(button);
        game.window.remove(minus);
    }

    protected void draw(GraphicsAdapter g) {
        g.drawWindow(0, 0, pos.width, pos.height, "Trick", true);
    }
}
