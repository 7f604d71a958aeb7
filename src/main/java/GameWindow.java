/**
 * The game's window: the table as Window draws it, and the status line along the bottom.
 */
public class GameWindow extends Window {
	private final static long serialVersionUID = 0;

	/**
	 * Set when the title screen closes and cleared by the credits.
	 */
	public boolean showStatus = false;

	public GameWindow(Game game) {
		super("Cardsharp", 600, 400, game);
	}

	@Override
	protected void draw(GraphicsAdapter g, int w, int h) {
		super.draw(g, w, h);
		if (showStatus && game.status != null) {
			g.drawString(6, h - 16, false, game.status);
		}
	}
}
