/**
 * Builds a red Tiny Hearts card named from a thirteen-entry table, so value runs 1 to 13; clicking
 * resizes it to 46 by 62 face up and 71 by 96 face down.
 */
public class TinyCard extends Card {
	
	private static final String[] names = {
		"One", "Two",
		"Three", "Four",
		"Five", "Six",
		"Seven", "Eight",
		"Nine", "Ten",
		"Jackass",
		"Ice-Queen",
		"Grinch"
	};
	
	public TinyCard(int x, int y, int value) {
		super(x, y, Suits.TinyHearts, value,
				Colors.Red, 52+value-1,
				String.format("%s of Tiny Hearts", names[value-1]));
	}

	public void click() {
		super.click();
		if(faceUp) {
			pos.width = 46;
			pos.height = 62;
		} else {
			pos.width = 71;
			pos.height = 96;
		}
	}
}
