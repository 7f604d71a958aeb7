/**
 * Builds an Uno-suit card from a color and a value of 0 to 9, with a Spanish name; index gives
 * each color its own block of thirteen starting at 65, 78, 91 or 104, and any other color takes
 * the yellow name and block.
 */
public class UnoCard extends Card {

	private static String[] names = {
		"Cero", "Uno", "Dos", "Tres", "Cuatro",
		"Cinco", "Seis", "Siete", "Ocho", "Nueve"
	};

	private static String colorName(Colors color) {
		switch(color) {
		case Red: return "Rojo";
		case Blue: return "Azul";
		case Green: return "Verde";
		default: return "Amarillo";
		}
	}
	private static int index(Colors color, int value) {
		switch(color) {
		case Red: return value+65;
		case Blue: return value+78;
		case Green: return value+91;
		default: return value+104;
		}
	}
	
	public UnoCard(int x, int y, Colors color, int value) {
		super(x, y, Suits.Unos, value, color, index(color, value),
				String.format("%s de Uno %s", names[value], colorName(color)));
	}

}
