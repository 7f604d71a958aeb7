/**
 * Free-standing bug sprite for the crash screen. It spawns in a 50-pixel band just outside a
 * 640x480 area and walks 4 to 7 pixels per tick. Its heading wanders at most a quarter turn either
 * side of a random goal, and it marks itself dead once it is more than 50 pixels outside the area.
 */
class BSODBug {
	final int base = (int)(Math.random() * 3.0) * 3;
	
	boolean step = false;
	boolean dead = false;
	
	double goalr = Math.random() * Math.PI * 2.0;
	double speed = Math.random() * 3.0 + 4.0;
	double r = 0;
	
	double x = 0;
	double y = 0;

	public BSODBug() {
		x =  (Math.random() > 0.5 ? 640 : -50) + (int)(Math.random() * 50.0);
		y = (Math.random() > 0.5 ? 480 : -50) + (int)(Math.random() * 50.0);	
	}

	public void draw(GraphicsAdapter g) {
		int frame = base + (dead ? 2 : (step ? 1 : 0));
		g.translate(16, 16);
		g.rotate(r + goalr);
		g.drawTile(Bug.bugs, 0, 0, 16, 16, frame);
	}

	public void tick() {
		if (dead) return;
		step = !step;
		x += speed * Math.cos(r + goalr);
		y += speed * Math.sin(r + goalr);
		r += (Math.random() - 0.5) * Math.PI * 0.03125;
		if (r < -Math.PI * 0.25) r = -Math.PI * 0.25;
		if (r > Math.PI * 0.25) r = Math.PI * 0.25;
		if (x < -50 || y < -50 || x > 640 + 50 || y > 480 + 50) dead = true;
	}
}
