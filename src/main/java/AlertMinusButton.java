/**
 * Title-bar button that toggles a menu placed one pixel below itself; each opening also calls the
 * game's cheat(1) and handleEvent.
 */
class AlertMinusButton extends MinusButton {

	private final AlertMinusMenu menu;

	public AlertMinusButton(Window parent, int x, int y) {
		pos.x = x;
		pos.y = y;
		this.menu = new AlertMinusMenu(parent, x, y + pos.height + 1);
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
