/**
 * The popup for the sum round: a 150 by 80 window at (5, 5) that owns a Done button and a
 * SumMinusButton placed inside it. show and hide add or remove all three together. SumPhase writes
 * value and maxValue. The body turns green while the sum stays within the goal and dark red once
 * it goes over, with centered text such as "Sum: 14 of 15".
 */
class SumWindow extends Widget implements Queueable {

    public int maxValue = 0;
    public int value = 0;

    private final SumButton button;
    private final SumMinusButton minus;
    private final Game game;

    public SumWindow(Game game, SumPhase phase) {
        super(5, 5, 150, 80);
        button = new SumButton(this, phase, 150);
        minus = new SumMinusButton(game.window, pos.x + 4, pos.y + 4);
        this.game = game;
    }

    public void show() {
        game.window.add(this);
        game.window.add(button);
        game.window.add(minus);
    }

    public void hide() {
        game.window.remove(this);
        game.window.remove(button);
        game.window.remove(minus);
    }

    @Override
    protected void draw(GraphicsAdapter g) {
        g.drawWindow(0, 0, pos.width, pos.height, "Total", true);
        g.setColor(value <= maxValue ? Colors.Green : Colors.DarkRed);
        g.fillRect(4, 23, pos.width - 7, pos.height - 26);
        String s = "Sum: " + value + " of " + maxValue;
        g.drawString(pos.width / 2 - Font.stringWidth(s) / 2, 28, false, s);

    }
}
