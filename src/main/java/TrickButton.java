/**
 * A Done button placed 40 pixels inside the trick window's corner; clicking hides that window and
 * then tells the phase the player has finished.
 */
class TrickButton extends Button {
    private final TrickWindow window;
    private final TrickPhase phase;

    public TrickButton(TrickWindow window, TrickPhase phase, int w) {
        super(window.pos.x + 40, window.pos.y + 40, "Done");
        this.window = window;
        this.phase = phase;
    }

    public void click() {
        window.hide();
        phase.playerDone();
    }
}
