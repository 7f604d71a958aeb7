import javazoom.jl.decoder.JavaLayerException;
import javazoom.jl.player.Player;

class TrackLooper implements Runnable {
	private final String filename;
	private Thread playthread;
	private volatile Player player;
	
	private volatile boolean loop = true;
	
	TrackLooper(String filename) {
		this.filename = filename;
	}
	
    public void play() {
    	loop = true;
        playthread = new Thread(this);
        playthread.start();
    }
	
	public void stop() {
		loop = false;
		if(player != null) player.close();
	}
	
	public void run() {
		// Each pass opens a fresh stream, so the track repeats until stop clears loop. loop and
		// player are volatile because stop runs on another thread: a player made after stop has
		// read player is never played.
		while(loop) {
			try {
				player = new Player(Audio.class.
						getClassLoader().getResourceAsStream(filename));
				if(!loop) break;
				player.play();
			}
			catch (JavaLayerException e) { e.printStackTrace(); }
		}
	}
}
