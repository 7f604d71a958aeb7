/**
 * A joke menu sized to the whole parent window, so a click anywhere on it removes it. Drawing
 * first translates to the stored point, so the 120-wide box appears just under the SumMinusButton
 * that built it. The layout follows MinusMenu: a white box with an outline, two separators and a
 * light gray shadow on the bottom and right. It also has a dark blue highlighted second row and a
 * shortcut column at x 65.
 */
class SumMinusMenu extends Widget {

    private final int x;
    private final int y;

    SumMinusMenu(Window parent, int x, int y) {
        super(0, 0, parent.w, parent.h);
        this.x = x;
        this.y = y;
    }

    @Override
    public void draw(GraphicsAdapter g) {
        g.translate(x, y);

        int w = 120;

        // background
        g.setColor(Colors.White);
        g.fillRect(-1, -1, w + 1, 68);

        // outline
        g.setColor(Colors.Black);
        g.drawRect(-1, -1, w + 1, 68);
        // separators
        g.drawLine(-1, 32, w, 32);
        g.drawLine(-1, 49, w, 49);
        // shadow
        g.setColor(Colors.LightGray);
        g.drawLine(0, 68, w, 68);
        g.drawLine(w + 1, 0, w + 1, 68);

        // highlighted row
        g.setColor(Colors.DarkBlue);
        g.fillRect(0, 16, w, 17);

        // text
        g.drawString(8, 2, false, "Throw");
        g.drawString(8, 19, true, "Your");
        g.drawString(8, 36, false, "Cards");
        g.drawString(65, 36, false, "Ins+Del");
        g.drawString(8, 53, false, "Away");
        g.drawString(65, 53, false, "Alt+M");
    }

    @Override
    public void click() {
        parent.remove(this);
    }

}
