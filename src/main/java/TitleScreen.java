/*
 * Plays the title animation: nine cards spelling CARDSHARP slide right 8 pixels per tick to their
 * home gx, cards 2 and 5 and then 4 and 7 circle past each other for 25 ticks each, and then the
 * cards turn face up one by one. A click before the end jumps to Done; a click in Done stops the
 * intro music, removes the screen and passes it to game.dismissAlert.
 */
import java.util.ArrayList;
import java.util.List;

public class TitleScreen extends Widget implements Queueable {

	List<LetterCard> cards = new ArrayList<LetterCard>();
	
	private enum States {
		Slide, Swap1, Swap2, Flip,
		Done
	};
	
	/**
	 * tick moves this forward one stage at a time from Slide to Done, and click can force Done at
	 * any stage.
	 */
	States mode = States.Slide;
	
	public TitleScreen(Window parent) {
		super(0, 0, parent.w, parent.h);
		this.parent = parent;
		for(int z = 0; z < 9; ++z)
			cards.add(new LetterCard("CARDSHARP".charAt(z), z, parent));
	}
	
	public void show() {
		parent.add(this);
		Audio.intro.play();
	}

	public void click() {
		if(mode == States.Done) {
			Audio.intro.stop();
			parent.remove(this);
			parent.minus.enabled = true;
			((GameWindow)parent).showStatus = true;
			parent.game.dismissAlert(this);
		} else {
			// Skipping snaps every card home and face up, so the screen looks like a finished run;
			// the next click then closes it.
			mode = States.Done;
			for(LetterCard c : cards) {
				resetPos(c);
				c.faceUp = true;
			}
		}
	}

	public void draw(GraphicsAdapter g) {
		g.setColor(Colors.DarkGreen);
		g.fillRect(0, 0, parent.w, parent.h);
		if(mode == States.Done) {
			g.centerString("UNREGISTERED SHAREWARE", parent.w, parent.h-50);
			g.drawImage(TutorialAlert.cont, (parent.w / 2) - (TutorialAlert.cont.getWidth(null) / 2),
					parent.h - TutorialAlert.cont.getHeight(null) - 8);
		}
		g.centerString("Copyright 1992 Bureau of Memetic Engineering",
				parent.w, parent.h-36);
		for(LetterCard c : cards)
			c.draw(g.create());
	}

	private void resetPos(LetterCard card) {
		card.x = card.gx;
		card.y = card.gy;
	}
	private void swap(LetterCard first, LetterCard second,
			int step) {
		double dx = second.gx-first.gx;
		double dy = second.gy-first.gy;
		// Both cards ride a circle around their midpoint with radius half their distance, on
		// opposite sides; each step adds pi/25, so step 25 is half a turn.
		double r = Math.sqrt(dx*dx+dy*dy)/2.0;
		double cx = first.gx + (second.gx-first.gx)/2;
		double cy = first.gy + (second.gy-first.gy)/2;
		first.x = cx + r * Math.cos(step*(Math.PI/25.0));
		first.y = cy + r * Math.sin(step*(Math.PI/25.0));
		second.x = cx + r * Math.cos(step*(Math.PI/25.0) + Math.PI);
		second.y = cy + r * Math.sin(step*(Math.PI/25.0) + Math.PI);
	}
	
	int timer = 0;
	public void tick() {
		if(mode == States.Slide) {
			boolean done = true;
			for(LetterCard c : cards)
				if(c.x < c.gx) {
					c.x += 8;
					done = false;
				}
			if(done) {
				timer = 0;
				mode = States.Swap1;
			}
		} else if(mode == States.Swap1) {
			++timer;
			swap(cards.get(2), cards.get(5), timer);
			if(timer == 25) {
				timer = 0;
				mode = States.Swap2;
				resetPos(cards.get(2));
				resetPos(cards.get(5));
			}
		} else if(mode == States.Swap2) {
			++timer;
			swap(cards.get(4), cards.get(7), timer);
			if(timer == 25) {
				timer = 0;
				mode = States.Flip;
				resetPos(cards.get(4));
				resetPos(cards.get(7));
			}
		} else if(mode == States.Flip) {
			// A card turns every fifth tick: four ticks count timer up to 4, and the fifth flips
			// the first face-down card and resets timer.
			if(timer >= 4) {
				timer = 0;
				boolean done = true;
				for(LetterCard c : cards)
					if(!c.faceUp) {
						c.faceUp = true;
						done = false;
						break;
					}
				if(done)
					mode = States.Done;
			} else
				++timer;
		}
	}
}
