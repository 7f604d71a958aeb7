import java.io.BufferedInputStream;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.DataLine;

public class Audio {

	public static Clip alert;
	public static Clip chimes;
	public static Clip splat;
	
	public static TrackLooper intro = new TrackLooper("Clouds.mp3");
	public static TrackLooper credits = new TrackLooper("Credits.mp3");
	public static Feersum feersum;
	
	static {
		// Failures are only logged. A clip whose load was not reached stays null, and playing it
		// does nothing.
		try {
			alert  = loadClip("DINGSigned.wav");
			chimes = loadClip("CHIMESSigned.wav");
			splat  = loadClip("splat.wav");
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("failed to load audio clips.");
		}
		
	}
	
	/**
	 * Play an audio Clip asynchronously from the beginning.
	 * @param c Clip to play.
	 */
	public static void play(Clip c) {
		if(c == null) return;
		// Rewinds first, so a clip that already finished plays again from its start.
		c.setFramePosition(0);
		c.start();
	}
	
	/**
	 * Loop an audio Clip asynchronously infinitely.
	 * @param c Clip to play.
	 */
	public static void loop(Clip c) {
		if(c == null) return;
		c.loop(Clip.LOOP_CONTINUOUSLY);
	}
	
	/**
	 * Reads from the classpath and opens the whole clip in memory. It throws if the resource or
	 * format is unavailable.
	 */
	private static Clip loadClip(String filename) throws Exception {
		AudioInputStream stream = AudioSystem.getAudioInputStream(new BufferedInputStream(Audio.class.getClassLoader().getResourceAsStream(filename)));
		DataLine.Info info = new DataLine.Info(Clip.class, stream.getFormat());
		Clip ret = (Clip)AudioSystem.getLine(info);
		ret.open(stream);
		return ret;
	}
}
