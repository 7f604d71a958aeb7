/**
 * A MinusButton variant placed at the given point, with its menu built eagerly just below it. A
 * click toggles the menu without MinusButton's enabled check. Opening the menu calls cheat(1),
 * then handleEvent.
 */
class SumMinusButton extends MinusButton {

    private final SumMinusMenu menu;

    public SumMinusButton(Window parent, int x, int y) {
        pos.x = x;
        pos.y = y;
        menu = new SumMinusMenu(parent, x, y + pos.height + 1);
    }

    @Override
    public void click() {
        if (parent.contains(menu)) {
            parent.remove(menu);
        } else {
            parent.game.cheat(1);
            parent.add(menu);
            parent.game.handleEvent();
        }
    }
}
