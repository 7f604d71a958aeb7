/*
 * Starts the game, at scale 1 if given "small", then ticks and repaints its window every 50 ms
 * forever.
 */
import java.util.Arrays;

public class Cardsharp {

	public static void main(String[] args) {	
		if (Arrays.asList(args).contains("small")) {
			Window.SCALE = 1;
		}
		Game g = new Game();
		while(true) {
			try { Thread.sleep(50); } catch (InterruptedException e) {};
			g.window.tick();
			g.window.repaint();
		}
	}
	 
}
