class TrickButton extends Button {
    private final TrickWindow window;
    private final TrickPhase parent;

    public TrickButton(TrickWindow window, TrickPhase parent, int w) {
        super(window.pos.x + 40, window.pos.y + 40, "Done");
        this.window = window;
        this.parent = parent;
    }

    /**
     * Hides the selection popup, then ends the human player's turn.
     */
    public void click() {
        window.hide();
        parent.playerDone();
    }
}
