class SumButton extends Button {

    private final SumWindow window;
    private final SumPhase parent;

    public SumButton(SumWindow window, SumPhase parent, int w) {
        super(window.pos.x + 40, window.pos.y + 45, "Done");
        this.window = window;
        this.parent = parent;
    }

    @Override
    public void click() {
        // Hidden first, so playerDone can show the window again when too many cards are selected.
        window.hide();
        parent.playerDone();
    }
}
