import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

/**
 * Every widget draws through this. Coordinates are logical pixels; zalgo garbles text and
 * monochrome turns colours and images black and white, for the glitch frames.
 */
public class GraphicsAdapter {
	private final Graphics2D g;
	public boolean zalgo = false;
	public boolean monochrome = false;

	public GraphicsAdapter(Graphics g) {
		this.g = (Graphics2D) g;
	}

	/**
	 * A copy with its own transform and clip, and the same flags.
	 */
	public GraphicsAdapter create() {
		GraphicsAdapter ret = new GraphicsAdapter(g.create());
		ret.zalgo = zalgo;
		ret.monochrome = monochrome;
		return ret;
	}

	public void translate(double x, double y) {
		g.translate(x, y);
	}

	public void rotate(double theta) {
		g.rotate(theta);
	}

	public void clip(double x, double y, double w, double h) {
		g.clipRect((int) x, (int) y, (int) w, (int) h);
	}

	public void setColor(Colors c) {
		g.setColor(monochrome ? c.mono : c.color);
	}

	public void fillRect(double x, double y, double w, double h) {
		g.fillRect((int) x, (int) y, (int) w, (int) h);
	}

	public void drawRect(double x, double y, double w, double h) {
		g.drawRect((int) x, (int) y, (int) w, (int) h);
	}

	public void drawLine(double x1, double y1, double x2, double y2) {
		g.drawLine((int) x1, (int) y1, (int) x2, (int) y2);
	}

	public void pixel(double x, double y) {
		fillRect(x, y, 1, 1);
	}

	public void draw(Polygon p) {
		g.drawPolygon(p);
	}

	public void fill(Polygon p) {
		g.fillPolygon(p);
	}

	/**
	 * Inverts every pixel of the area: drawing black in XOR mode against white flips all bits.
	 */
	public void invert(double x, double y, double w, double h) {
		g.setColor(Color.BLACK);
		g.setXORMode(Color.WHITE);
		fillRect(x, y, w, h);
		g.setPaintMode();
	}

	/**
	 * The outline of a w by h rectangle whose corners are cut by r.
	 */
	public static Polygon roundRect(int w, int h, int r) {
		return new Polygon(new int[] { r, w - r, w, w, w - r, r, 0, 0 },
				new int[] { 0, 0, r, h - r, h, h, h - r, r }, 8);
	}

	public void fillRoundRect(double x, double y, double w, double h) {
		g.fillRoundRect((int) x, (int) y, (int) w, (int) h, 6, 6);
	}

	public void drawRoundRect(double x, double y, double w, double h) {
		g.drawRoundRect((int) x, (int) y, (int) w, (int) h, 6, 6);
	}

	/**
	 * Every fourth pixel of every other row inside the polygon, the rows offset by two.
	 */
	public void lightDither(Polygon p, Colors c) {
		setColor(c);
		Rectangle b = p.getBounds();
		for (int y = b.y; y < b.y + b.height; y += 2) {
			for (int x = b.x + (y % 4 == 0 ? 0 : 2); x < b.x + b.width; x += 4) {
				if (p.contains(x, y)) pixel(x, y);
			}
		}
	}

	public void thickCircle(double cx, double cy, double r) {
		g.setStroke(new BasicStroke(3));
		g.drawOval((int) (cx - r), (int) (cy - r), (int) (2 * r), (int) (2 * r));
		g.setStroke(new BasicStroke(1));
	}

	public void drawImage(Image image, double x, double y) {
		g.drawImage(monochrome ? recolor((BufferedImage) image, null) : image, (int) x, (int) y, null);
	}

	/**
	 * Tile index of an atlas cut into w by h tiles, counted left to right, then top to bottom.
	 */
	private static BufferedImage tile(Image atlas, int w, int h, int index) {
		int columns = atlas.getWidth(null) / w;
		return ((BufferedImage) atlas).getSubimage(index % columns * w, index / columns * h, w, h);
	}

	public void drawTile(Image atlas, double x, double y, double w, double h, int index) {
		drawImage(tile(atlas, (int) w, (int) h, index), x, y);
	}

	/**
	 * A copy of the image with its alpha kept and every colour replaced by c or, where c is null,
	 * by black or white after the pixel's brightness.
	 */
	private static BufferedImage recolor(BufferedImage image, Color c) {
		BufferedImage ret = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_ARGB);
		for (int x = 0; x < image.getWidth(); x++) {
			for (int y = 0; y < image.getHeight(); y++) {
				int p = image.getRGB(x, y);
				int rgb = c != null ? c.getRGB() : (p >> 16 & 255) + (p >> 8 & 255) + (p & 255) > 382 ? 0xffffff : 0;
				ret.setRGB(x, y, (p & 0xff000000) | (rgb & 0xffffff));
			}
		}
		return ret;
	}

	/**
	 * A card back drawn from shapes: a white card, a dark blue field and a light pattern on it.
	 */
	public void drawCardback(double x, double y, double w, double h) {
		GraphicsAdapter t = create();
		t.translate(x, y);
		Polygon outline = roundRect((int) w - 1, (int) h - 1, 2);
		t.setColor(Colors.White);
		t.fill(outline);
		t.setColor(Colors.Black);
		t.draw(outline);
		t.setColor(Colors.DarkBlue);
		t.translate(4, 4);
		t.fillRect(0, 0, w - 8, h - 8);
		t.lightDither(roundRect((int) w - 9, (int) h - 9, 0), Colors.Cyan);
	}

	/**
	 * Text in the bitmap font, 13 px high with a 1 px gap after each glyph; light takes the light
	 * row of Font.png. With zalgo set the glyphs jitter and random ones stack above and below.
	 */
	public void drawString(double x, double y, boolean light, String s) {
		BufferedImage font = (BufferedImage) Font.SystemFont;
		for (char c : s.toCharArray()) {
			int count = zalgo ? (int) (Math.random() * 3) : 0;
			for (int z = -count; z <= count; z++) {
				char d = z == 0 ? c : s.charAt((int) (Math.random() * s.length()));
				double jitter = zalgo ? (int) (Math.random() * 3) - 1 : 0;
				drawImage(font.getSubimage(Font.offset(d), light ? 13 : 0, Font.width(d), 13), x, y + z * 6 + jitter);
			}
			x += Font.width(c) + 1;
		}
	}

	public void centerString(String s, double width, double y) {
		drawString(width / 2 - Font.stringWidth(s) / 2, y, false, s);
	}

	/**
	 * A filled box with a black outline.
	 */
	public void drawBox(double x, double y, double w, double h, Colors fill) {
		setColor(fill);
		fillRect(x, y, w, h);
		setColor(Colors.Black);
		drawRect(x, y, w, h);
	}

	/**
	 * A window frame covering w+1 by h+1 pixels: a 4 px border, an 18 px title bar with the system
	 * menu box at its left, and a light grey content area from (x+4, y+23).
	 */
	public void drawWindow(double x, double y, double w, double h, String title, boolean focused) {
		drawBox(x, y, w, h, Colors.LightGray);
		drawRect(x + 3, y + 3, w - 6, h - 6);
		setColor(focused ? Colors.DarkBlue : Colors.White);
		fillRect(x + 4, y + 4, w - 7, 18);
		setColor(Colors.Black);
		drawLine(x + 4, y + 22, x + w - 4, y + 22);
		drawString(x + w / 2 - Font.stringWidth(title) / 2, y + 7, focused, title);
		drawBox(x + 4, y + 4, 18, 18, Colors.LightGray);
		drawBox(x + 7, y + 11, 11, 3, Colors.White);
	}

	/**
	 * Text at a cell of the 80 by 25 DOS screen: light grey on blue, or blue on light grey when
	 * inverse.
	 */
	public void drawDos(int col, int row, boolean inverse, String s) {
		for (char c : s.toCharArray()) {
			setColor(inverse ? Colors.LightGray : Colors.Blue);
			fillRect(col * 8, row * 16, 8, 16);
			drawImage(recolor(tile(Font.TerminalFont, 8, 16, c), (inverse ? Colors.Blue : Colors.LightGray).color), col * 8, row * 16);
			col++;
		}
	}

	public void centerDos(String s, boolean inverse, int columns, int row) {
		drawDos((columns - s.length()) / 2, row, inverse, s);
	}
}
