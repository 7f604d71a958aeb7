/*
 * Each Player takes a name from a pool that is shuffled once when the class loads, so names vary
 * per run and no two players share one. Score and hand are public and are changed directly by
 * phases, pots and hand widgets.
 */
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Player {

   public int score = 0;
   public List<Card> hand = new ArrayList<>();
   public final String name;

   // initialize list of names
   static final List<String> names = new ArrayList<>();
   static {
      names.addAll(Arrays.asList(new String[] {"Abbott", "Abilene",
            "Alonzo", "Balfour", "Blanche", "Cade", "Dellis",
            "Duke", "Edsel", "Fontaine", "Fulton", "Garnette",
            "Halcyone", "Hercule", "Hudspeth", "Iona", "Judson",
            "Lafayette", "Macon", "Maynor", "Nubert", "Ozro",
            "Pate", "Prentiss", "Quincy", "Quinn", "Rabadel",
            "Rufus", "Samson", "Sherilyn", "Stanton", "Tanner",
            "Teola", "Tilden", "Undine", "Verona", "Vonell",
            "Waldine", "Wawheece", "Xonner", "Zartorious", 
               "Squizzlezig", "Eggboboleth", "Lasagnimo", "Ignonomous", 
               "Gorgonzilla", "Nachiovelli", "Abracazebra"}));
      // The shuffle runs once per class load, so the order of names handed out differs between
      // runs.
      Collections.shuffle(names);
   }

   public Player() {
      // Removing the name from the pool keeps it from being reused; once the pool is empty,
      // remove(0) throws IndexOutOfBoundsException.
      name = names.remove(0);
   }

}
