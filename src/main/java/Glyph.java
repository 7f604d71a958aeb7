/**
 * One character of the bitmap font: its width and where it starts in Font.png.
 */
class Glyph {
	public final int width;
	public final int offset;

	Glyph(int width, int offset) {
		this.width = width;
		this.offset = offset;
	}
}
