// something that can be shown by the game, such as an alert or a delay.

public interface Queueable {
    /**
     * SumWindow implements this by adding itself and its buttons to the window.
     */
    void show();
}
