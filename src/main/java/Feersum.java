import java.util.ArrayList;
import java.util.List;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.SourceDataLine;

class Feersum implements Runnable {
   private final Game game;
   private volatile Thread playthread;
   private volatile boolean run = true;
   private SourceDataLine au;
   
   public Feersum(Game game) {
      this.game = game;
      try {
         // 8000 Hz, 8-bit signed, mono, little-endian, with a 1024-byte line buffer.
         AudioFormat format = new AudioFormat(8000, 8, 1, true, false);
         DataLine.Info info = new DataLine.Info(SourceDataLine.class, format);
         au = (SourceDataLine)AudioSystem.getLine(info);
         au.open(format, 1024);
      } catch(LineUnavailableException | IllegalArgumentException e) {
         System.out.println("unable to initialize audio.");
      }
   }
   
   public synchronized void play() {
      // Only one playback thread runs at a time. run() clears playthread on exit so play() can
      // start it again; a play() while the old thread winds down sets run, so the old thread
      // either keeps going or starts a new one as it exits.
      run = true;
      if(playthread != null) return;
      // If no audio line could be opened, play() does nothing.
      if(au == null) return;
      playthread = new Thread(this);
      playthread.start();
   }
   
   public void stop() {
      run = false;
   }
   
   // Count the number of bugs that are still active.
   private int countBugs() {
      // The loop iterates over a copy so changes to the widget list during the count cannot
      // disturb it.
      List<Widget> wids = new ArrayList<Widget>(game.window.widgets);
      int ret = 0;
      for(Widget widget : wids) {
         if(widget instanceof Bug && !((Bug)widget).dead) ret++;
      }
      return ret;
   }
   
   public void run() {
      byte[] buff = new byte[1024];
      au.start();
      while(run) {
         int score = game.players.get(0).score;
         // Volume rises 4 per point below zero, capped at 32: a score of -5 gives 20, and -8 or
         // lower gives 32.
         vol = score < 0 ? Math.min(32, score * -4) : 0;
         bugs = Math.min(160, countBugs());
         for(int z = 0; z < buff.length; z++) {
            buff[z] = sample();
         }
         // write blocks until the line accepts the buffer, which paces this loop to the playback
         // rate.
         au.write(buff, 0, buff.length);
      }
      System.out.println("shutting down feersum");
      au.stop();
      playthread = null;
      if(run) play();
   }
   
   public int vol = 0;
   public int bugs = 0;
   private double t = 0;
   private byte sample() {
      t += 0.01;

      // oscillate, plus some noise.
      final int amp = vol+game.window.ztimer;
      byte tone = (byte)(
         Math.cos(t*9.0)*amp + Math.sin(t*8.0)*amp +
         Math.cos(t*7.99)*amp + (Math.random() * (amp/2))/2
      );
      
      // mix in a pattern scaled by the number of live bugs.
      int mask = (
         (byte)(t*39.0 % 12.99) |
         (byte)(t*35.9 % 9.0)
      ) * (bugs/32);
      
      return (byte)(tone | mask);
   }
}
