/*
 * Sixteen named colours. Each holds its full RGB colour and a mono value of pure white or black
 * that is chosen by its light flag.
 */
import java.awt.Color;

public enum Colors {
	White     (255, 255, 255,  true),
	LightGray (192, 192, 192,  true),
	Gray      (128, 128, 128, false),
	Black     (  0,   0,   0, false),
	Red       (255,   0,   0,  true),
	Green     (  0, 255,   0,  true),
	Yellow    (255, 255,   0,  true),
	Blue      (  0,   0, 255, false),
	Purple    (255,   0, 255, false),
	Cyan      (  0, 255, 255,  true),
	DarkRed   (128,   0,   0, false),
	DarkGreen (  0, 128,   0,  true),
	DarkYellow(128, 128,   0, false),
	DarkBlue  (  0,   0, 128, false),
	DarkPurple(128,   0, 128, false),
	DarkCyan  (  0, 128, 128, false);
	
	public final Color color;
	public final Color mono;
	
	private Colors(int r, int g, int b, boolean light) {
		this.color = new Color(r, g, b);
		// Light colours map to white and all others to black: Yellow becomes white, DarkYellow
		// becomes black, and Gray becomes black while LightGray becomes white.
		this.mono = light ? Color.WHITE : Color.BLACK;
	}
}
