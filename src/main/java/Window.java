/*
 * Renders a game into an offscreen image at logical resolution, stretches it by SCALE onto a
 * borderless frame, and routes keyboard and mouse input to an ordered list of Widgets. paint draws
 * the window chrome, then each widget in list order, so later entries appear on top. A mouse press
 * selects the topmost widget under the pointer; dragging moves it together with its chain of
 * children; release either drops it on a target, snaps it back, or counts as a click. Pressing
 * inside the title bar and dragging moves the frame itself. tick and the mouse handlers lock one
 * shared static object.
 */
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.swing.JFrame;

public class Window extends JFrame implements FocusListener, MouseListener, MouseMotionListener, KeyListener {
	/**
	 * Multiplies logical pixels into screen pixels for the frame size, the cursor, the title bar
	 * and mouse coordinate conversion.
	 */
	public static int SCALE = 2;
	
	
	private final static long serialVersionUID = 0;
	private static final Object globalState = new Object();
	/**
	 * Held in screen pixels, because mousePressed tests it against raw event coordinates; with
	 * SCALE 2 it starts at x 46.
	 */
	private final Rectangle titleBar;
	public final int w, h;
	public final ScoreIndicator score;
	public final MinusButton minus;
	
	public final Game game;
	
	private final BufferedImage buff;
	private boolean screenShot = false;
	
	public Window(String title, int w, int h, Game game) {
		super(title);
		this.w = w;
		this.h = h;
		this.game = game;
		titleBar = new Rectangle(23*SCALE, 4*SCALE, (w-20)*SCALE, 18*SCALE);
		score = new ScoreIndicator(this);
		minus = new MinusButton();
		add(score);
		add(minus);
		add(new MinimizeButton(w+3));
		
		// Logical size, with the client area offset by 4 horizontally and 23 vertically, the same
		// offsets used by translate and logicalX/logicalY.
		buff = new BufferedImage(w+8, h+27, BufferedImage.TYPE_3BYTE_BGR);
		
		addFocusListener(this);
		addMouseListener(this);
		addMouseMotionListener(this);
		addKeyListener(this);
		this.setPreferredSize(new Dimension((w+8)*SCALE,(h+27)*SCALE));
		setDefaultCloseOperation(EXIT_ON_CLOSE);
        setResizable(false);
        this.setUndecorated(true);
        Cursor arrow = Toolkit.getDefaultToolkit().createCustomCursor(scaleImage(arrowCursor), new Point(0,0), "arrow");
        this.setCursor(arrow);
        pack();
	}
	public int ztimer = 0;
	private boolean zalgo = false, mono = false;
	@Override
	public void paint(Graphics graphics) {
		GraphicsAdapter g = new GraphicsAdapter(buff.getGraphics());
		
		// While ztimer counts down, the flags picked earlier are reused. Below -15 both are forced
		// on. Between -15 and -5, each paint has a 0.5% chance to pick new flags for 13 to 22
		// frames, applied from the next paint on.
		if (ztimer > 0) {
			ztimer--;
			g.zalgo = zalgo;
			g.monochrome = mono;
		} else if (game.players.get(0).score < -15) {
			g.zalgo = true;
			g.monochrome = true;
		} else if (game.players.get(0).score < -5 && Math.random() > 0.995){
			zalgo = Math.random() > 0.5;
			mono = Math.random() > 0.5;
			ztimer = (int) (Math.random() * 10) + 13;
		}
		
		g.drawWindow(0, 0, w+7, h+26, getTitle(), this.isFocused());
		g.translate(4, 23);
		draw(g, w, h);
		// Set by releasing F5, so exactly one following paint writes the buffer to screenshot.png
		// in the working directory.
		if (screenShot) {
			screenShot = false;
			try {
				ImageIO.write(buff, "png", new File("screenshot.png"));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// pack sized the frame to the buffer times SCALE, so this stretch is a whole-number
		// upscale.
		graphics.drawImage(buff, 0, 0, getWidth(), getHeight(), 0, 0, buff.getWidth(null), buff.getHeight(null), null);
	}
	
	protected void tick() {
		synchronized (globalState) {
			// Iterates a copy so widgets can add or remove widgets during tick without breaking
			// the Vector's fail-fast iterator.
			List<Widget> wids = new ArrayList<Widget>(widgets);
			for (Widget w : wids) {
				w.tick();
			}
		}
	}

	protected void draw(GraphicsAdapter g, int w, int h) {
		if (g.zalgo || game.players.get(0).score < -7) {
			g.setColor(Colors.White);
			g.fillRect(0, 0, w, h);
			g.setColor(Colors.Black);
			// Draws z+1 random dots; for example, a vol of 40 gives min(10, 5) = 5, so z starts at
			// 1000 and 1001 dots are drawn, capped at 2001.
			for (int z = (200 * Math.min(10,Audio.feersum.vol/8)); z >= 0; z--) {
				g.pixel(Math.random()*w, Math.random()*h);
			}
		} else {
			g.setColor(Colors.DarkGreen);
			g.fillRect(0, 0, w, h);
		}
		
		List<Widget> wids = new ArrayList<Widget>(widgets);
		for (Widget widget : wids) {
			// Each widget gets its own copy, translated to its position, so translations do not
			// add up between widgets.
			GraphicsAdapter wg = g.create();
			wg.translate(widget.pos.x, widget.pos.y);
			widget.draw(wg);
		}
	}

	
	
	/**
	 * List order is z-order: index 0 is drawn first and sits at the bottom, and the last entry is
	 * drawn on top and hit first.
	 */
	protected final List<Widget> widgets = new Vector<Widget>();

	public boolean contains(Widget w) {
		return widgets.contains(w);
	}
	
	/**
	 * Sets parent even when the widget is already present, and never adds a duplicate.
	 */
	public void add(Widget w) {
		w.parent = this;
		if (!widgets.contains(w))
			widgets.add(w);
	}
	
	/**
	 * Moves the widget to the top; if it was not in the list, it is added.
	 */
	public void sendToFront(Widget w) {
		w.parent = this;
		widgets.remove(w);
		widgets.add(w);
	}
	
	public void sendToBack(Widget w) {
		w.parent = this;
		widgets.remove(w);
		widgets.add(0, w);
	}
	
	public void remove(Widget w) {
		widgets.remove(w);
	}
	
	
	
	
	
	public final static Image alertIcon, infoIcon, arrowCursor;
	static {
		Toolkit.getDefaultToolkit();
		try {
			arrowCursor = ImageIO.read(Window.class.getClassLoader().getResourceAsStream("arrow.png"));
			alertIcon = ImageIO.read(Window.class.getClassLoader().getResourceAsStream("Alert.png"));
			infoIcon = ImageIO.read(Window.class.getClassLoader().getResourceAsStream("Info.png"));
		} catch (IOException e) {
			System.out.println(e.getMessage());
			throw new Error("unable to load graphics.");
		}
	}
	/**
	 * Integer upscale with an alpha channel; for example, a 16x16 image becomes 32x32 at SCALE 2.
	 */
	private static Image scaleImage(Image image) {
		int w = image.getWidth(null), h = image.getHeight(null);
		BufferedImage ret = new BufferedImage(w*SCALE,h*SCALE, BufferedImage.TYPE_4BYTE_ABGR);
		ret.getGraphics().drawImage(image, 0, 0, w*SCALE, h*SCALE, 0, 0, w, h, null);
		return ret;
	}


	
	
	@Override
	public void focusGained(FocusEvent e) {
		this.repaint();
	}
	@Override
	public void focusLost(FocusEvent e) {
		this.repaint();
	}

	@Override
	public void mouseEntered(MouseEvent e) { }
	@Override
	public void mouseExited(MouseEvent e) { }
	@Override
	public void mouseClicked(MouseEvent e) { }
	@Override
	public void mouseMoved(MouseEvent e) { }

	@Override
	public void keyTyped(KeyEvent e) {	}

	
	@Override
	public void keyPressed(KeyEvent e) {
		List<Widget> wids = new ArrayList<Widget>(widgets);
		for (Widget w : wids) {
			w.keyPressed(e.getKeyCode());
		}
	}

	@Override
	public void keyReleased(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_F5) {
			screenShot = true;
		}
		List<Widget> wids = new ArrayList<Widget>(widgets);
		for (Widget w : wids) {
			w.keyReleased(e.getKeyCode());
		}
	}
	

	
	
	
	/**
	 * Searches top-down. Dead Bugs are always skipped, live Bugs only when bugs is false, and the
	 * selected widget always, so a dragged widget cannot find itself as a drop target.
	 */
	private Widget getWidget(int x, int y, boolean bugs) {
		for (int z = widgets.size()-1; z >= 0; z--) {
			Widget w = widgets.get(z);
			if ((bugs || !(w instanceof Bug)) && (!(w instanceof Bug) || !((Bug)w).dead)) {
				if (w!=selected && w.pos.contains(x, y)) {
					return w;
				}
			}
		}
		return null;
	}
	
	//***************************MOUSE INTERACTION****************************
	private boolean startedOnTitle = false;
	private int startX = 0, startY = 0;
	private Widget selected = null;
	private int widgetX = 0, widgetY = 0;
	/**
	 * Places each child in the chain at its parent's position plus the parent's childOffset and
	 * raises it. For example, a parent at (10,20) with offset {0,12} puts its child at (10,32).
	 */
	public void positionChildren(Widget parent) {
		Widget child = parent.child;
		while (child != null) {
			sendToFront(child);
			child.pos.x = parent.pos.x + parent.childOffset[0];
			child.pos.y = parent.pos.y + parent.childOffset[1];
			parent = child;
			child = parent.child;
		}
	}
	
	/**
	 * Clears every child link that points at the widget, so its old parent no longer carries it.
	 */
	private void severParent(Widget severed) {
		for (Widget w : widgets) {
			if (w.child == severed) {
				w.child = null;
			}
		}
	}
	
	/**
	 * Screen x to client x: e.getX() 50 at SCALE 2 gives 25 - 4 = 21.
	 */
	protected int logicalX(MouseEvent e) {
		return (e.getX()/SCALE)-4;
	}
	
	protected int logicalY(MouseEvent e) {
		return (e.getY()/SCALE)-23;
	}
	
	@Override
	public void mousePressed(MouseEvent e) {
		synchronized (globalState) {
			startedOnTitle = titleBar.contains(e.getX(), e.getY());
			startX = e.getX();
			startY = e.getY();
			selected = getWidget(logicalX(e), logicalY(e), true);
			if (selected != null) {
				selected.selected = true;
				widgetX = selected.pos.x;
				widgetY = selected.pos.y;
			}
			this.repaint();
		}
	}
	
	@Override
	public void mouseDragged(MouseEvent e) {
		synchronized (globalState) {
			if (selected != null) {
				// Stays true only while the pointer remains inside the widget.
				selected.selected = selected.pos.contains(logicalX(e), logicalY(e));
				if (selected.draggable) {
					if (game.players.get(0).score < -5) {
						for (int z = 0; z < 10; z++) {
							// With parentheses as written, each Bug x falls between pos.x-10 and
							// pos.x+width-10; ten are spawned per drag event.
							add(new Bug(selected.pos.x + 10 + (Math.random()*selected.pos.width - 20.0), selected.pos.y + 10 + (Math.random()*selected.pos.height - 20.0)));
						}
					}
					sendToFront(selected);
					selected.dragging = true;
					// Keeps the grab offset. Pressed at logical x 30 on a widget at 20, a pointer
					// now at 50 gives 50 - (30 - 20) = 40.
					selected.pos.x = logicalX(e) - ((startX/SCALE)-4 - widgetX);
					selected.pos.y = logicalY(e) - ((startY/SCALE)-23 - widgetY);
					positionChildren(selected);
				}
			}
			if (startedOnTitle) {
				// Event coordinates are frame-relative, so once the frame follows the pointer the
				// delta returns to zero without resetting startX.
				this.setLocation(this.getX() + (e.getX()-startX), this.getY() + (e.getY()-startY));
			}
			this.repaint();
		}
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		synchronized (globalState) {
			startedOnTitle = false;
			if (selected != null) {
				selected.selected = false;
				if (selected.dragging) {
					selected.dragging = false;
					// Bugs are excluded, and target may be null when nothing lies under the
					// pointer; dropTarget decides either way.
					Widget target = getWidget(logicalX(e), logicalY(e), false);
					if (selected.dropTarget(target)) {
						// Snaps onto the target, detaches from the old parent before drop, then
						// lays out both chains.
						selected.pos.x = target.pos.x;
						selected.pos.y = target.pos.y;
						severParent(selected);
						selected.drop(target);
						positionChildren(target);
						positionChildren(selected);
						selected = null;
						this.repaint();
						return;
					} else {
						// A rejected card is moved to the end of the player's hand before
						// layoutHand runs.
						if (selected instanceof Card) {
							game.players.get(0).hand.remove(selected);
							game.players.get(0).hand.add((Card)selected);
						}
					}
					
					selected.pos.x = widgetX;
					selected.pos.y = widgetY;
					positionChildren(selected);
					game.layoutHand();
				} else if (selected.pos.contains(logicalX(e), logicalY(e))) {
					selected.click();
				}
				selected = null;
			}
			this.repaint();
		}
	}

}
