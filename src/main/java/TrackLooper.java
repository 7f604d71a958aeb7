import javazoom.jl.decoder.JavaLayerException;
import javazoom.jl.player.Player;

class TrackLooper implements Runnable {
	private final String filename;
	private Thread playthread;
	private Player player;
	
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
		player.close();
	}
	
	public void run() {
		// Each pass opens a fresh stream, so the track repeats until stop clears loop. loop is
		// volatile because stop runs on another thread.
		while(loop) {
			try {
				player = new Player(Audio.class.
						getClassLoader().getResourceAsStream(filename));
				player.play();
			}
			catch (JavaLayerException e) { e.printStackTrace(); }
		}
	}
}
