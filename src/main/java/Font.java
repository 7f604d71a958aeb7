/*
 * Measures and wraps bitmap text. A static initializer loads the two font images and builds a
 * table with each character's width and x offset in the glyph strip, which the other methods read.
 * A character missing from the table has no Glyph, so a lookup for it throws NullPointerException.
 */
import java.awt.Image;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class Font {
   public static final Image SystemFont;
   public static final Image TerminalFont;

   private static final Map<Character, Glyph> glyphs = new HashMap<>();
   
   public static int offset(char c) {
      return glyphs.get(c).offset;
   }
   public static int width(char c) {
      return glyphs.get(c).width;
   }
   public static int stringWidth(String s) {
      int ret = 0;
      // Each glyph is followed by a 1 px gap, so a glyph 6 px wide adds 7.
      for(char c : s.toCharArray()) ret += width(c)+1;
      return ret;
   }
   
   /**
    * Wraps greedily: each "\n" starts a new paragraph, and words join a line while it fits. A word
    * wider than the limit still gets a line of its own.
    */
   public static List<String> wrap(String s, int width) {
      List<String> ret = new ArrayList<String>();
      for(String chunk : s.split("\n")) {
         String line = null;
         for(String word : chunk.split(" ")) {
            if(line == null) {
               line = word;
            } else if(stringWidth(line + " " + word) > width) {
               ret.add(line);
               line = word;
            } else {
               line = line + " " + word;
            }
         }
         // A paragraph of only spaces splits into no words and yields " ", while an empty
         // paragraph yields "" and adds no line.
         if(line == null)      ret.add(" ");
         else if(line.length() >  0)   ret.add(line);
      }
      return ret;
   }

   private static final String font = "abcdefghijklmnopqrstuvwxyzABCDEFG"+
      "HIJKLMNOPQRSTUVWXYZ.!,-1234567890 ?'+:";

   private static final int[] widths = new int[] {
      6, 6, 6, 6, 6, 4, 6, 6, 2, 3, 6, 2, 10, 6, 6, 6, 6, 4, 6, 4, 6, 8,
      10, 8, 8, 6, 8, 7, 7, 8, 7, 7, 8, 8, 6, 6, 7, 6, 10, 8, 8, 8, 8,
      8, 7, 6, 8, 7, 14, 8, 8, 8, 3, 2, 3, 3, 4, 6, 6, 7, 6, 6, 6, 6, 6,
      6, 3, 6, 2, 6, 2,
   };
   
   static {
      try {
         SystemFont = ImageIO.read(Font.class
            .getClassLoader().getResourceAsStream("Font.png")
         );
         TerminalFont = ImageIO.read(Font.class
            .getClassLoader().getResourceAsStream("Terminal.png")
         );
         int sofar = 0;
         for(int x = 0; x < font.length(); x++) {
            glyphs.put(font.charAt(x), new Glyph(widths[x], sofar));
            // Glyphs are packed left to right with 1 px between them, so each offset is the sum of
            // the earlier widths plus one per earlier glyph.
            sofar += widths[x] + 1;
         }
      } catch(IOException e) {
         throw new Error("unable to load resource 'Font.png'");
      }
   }
}
