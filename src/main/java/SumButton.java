/**
 * A Done button placed at offset (40, 45) from the SumWindow. A click hides the popup before
 * playerDone, which may show it again.
 */
class SumButton extends Button {

    private final SumWindow window;
    private final SumPhase phase;

    public SumButton(SumWindow window, SumPhase phase, int w) {
        super(window.pos.x + 40, window.pos.y + 45, "Done");
        this.window = window;
        this.phase = phase;
    }

    @Override
    public void click() {
        window.hide();
        phase.playerDone();
    }
}
