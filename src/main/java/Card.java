/*
 * A 71x96 playing-card widget. When face up it is drawn from the card atlas by its index, and when
 * face down it is drawn as a card back. A click on a face-up card hands it to the game for
 * selection, and a click on a face-down card turns it over if flipping is allowed and nothing is
 * stacked on it. A drop is routed by target type to a discard, deck, pot or plain card slot, and
 * then the game is told through place.
 */
import java.awt.Image;
import java.awt.Toolkit;
import java.io.IOException;

import javax.imageio.ImageIO;

public class Card extends Widget {

	public static final Image cardAtlas;

	static {
		Toolkit.getDefaultToolkit();
		try {
			cardAtlas = ImageIO.read(Card.class.getClassLoader().getResourceAsStream("cardAtlas.png"));
		} catch (IOException e) {
			throw new Error("unable to load card atlas.");
		}
	}

	public final Suits suit;
	public final int value;
	public final Colors color;
	public final int index;
	public final String name;

	public boolean canFlip = true;
	public boolean faceUp = false;
	public boolean active = false;

	Card(int x, int y, Suits suit, int value, Colors color, int index, String name) {
		super(x, y, 71, 96);
		this.suit = suit;
		this.value = value;
		this.color = color;
		this.index = index;
		this.name = name;
		this.draggable = false;
	}

	@Override
	public void draw(GraphicsAdapter g) {
		// The clip is given in the card's local coordinates, so the offset of minus pos lines it
		// up with the parent's full area.
		g.clip(-pos.x, -pos.y, parent.w, parent.h);
		if (faceUp) g.drawTile(cardAtlas, 0, 0, 71, 96, index);
		else g.drawCardback(0, 0, 71, 96);
	}

	@Override
	public void click() {
		if (faceUp) parent.game.select(this);
		else {
			if (!canFlip) return;
			// A card with a child stacked on it stays face down.
			if (child != null) return;
			faceUp = true;
			// The flip is counted as a cheat of 1 before the game is told about it.
			parent.game.cheat(1);
			parent.game.flip(this);
		}
	}

	@Override
	void drop(Widget target) {
		// Discard and deck drops first take the card out of the parent and out of player 0's hand
		// and lay the hand out again, so the card lives only in its new pile.
		if (target instanceof Discard) {
			parent.remove(this);
			parent.game.players.get(0).hand.remove(this);
			parent.game.layoutHand();
			((Discard)target).add(this);
			parent.game.place(this, target);
		} else if (target instanceof Deck) {
			parent.remove(this);
			parent.game.players.get(0).hand.remove(this);
			parent.game.layoutHand();
			((Deck)target).add(this);
			parent.game.place(this, target);
		} else if (target instanceof Pot) {
			((Pot)target).push(this);
			parent.game.place(this, target);
		} else if (target instanceof CardTarget) {
			// A plain slot only records the card as its child.
			target.child = this;
			parent.game.place(this, target);
		} else System.out.println("dropped " + this);
	}

	@Override
	boolean dropTarget(Widget target) {
		// Whether this target accepts the card is decided entirely by the game.
		return parent.game.dropTarget(this, target);
	}

	@Override
	public String toString() {
		return name;
	}
}
