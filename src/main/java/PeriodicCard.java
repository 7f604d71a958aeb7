/**
 * The value argument is an index from 0 to 12 into two parallel arrays. The name comes from names
 * and the card value from values; the atlas index is 117 plus the index. For example, index 0
 * gives "Cobalt", value 27 and atlas tile 117.
 */
public class PeriodicCard extends Card {

    private static final String[] names =
          new String[] {"Cobalt", "Thallium", "Molybdenum", "Titanium",
                "Copper", "Sulfur", "Carbon", "Silicon", "Potassium",
                "Hydrogen", "Beryllium", "Americium", "Thorium"};

    private static final int[] values = new int[] {27, 81, 42, 22, 29, 16, 6,
          14, 19, 1, 4, 95, 90};

    public PeriodicCard(int x, int y, int value) {
        super(x, y, Suits.Periodic, values[value], Colors.White, 117 + value,
                String.format("%s", names[value]));
    }

}
