/*
 * Starts a real game and waits for the intro music's player to advance. It then waits for the
 * chimes clip, the alert clip after an alert is shown, and the splat clip after a bug is clicked.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import javazoom.jl.player.Player;

class SoundTest {

	@Test
	void musicChimesAlertsAndSplatsPlayThroughTheSoundDevice() {
		Game g = new Game();
		Table.waitFor(() -> Table.field(Audio.intro, "player") instanceof Player p && p.getPosition() > 0);
		Table.settle(g);
		// The welcome alert chimes.
		Table.waitFor(() -> Audio.chimes.getFramePosition() > 0);
		// The alert clip is still at frame 0 after the welcome alert, so its later advance comes
		// from the new alert.
		assertEquals(0, Audio.alert.getFramePosition());
		g.show(new Alert(g.window, Window.alertIcon, "Alert", "ding"));
		g.handleEvent();
		Table.waitFor(() -> Audio.alert.getFramePosition() > 0);
		Bug bug = new Bug(300, 200);
		g.window.add(bug);
		Table.click(g, bug);
		Table.waitFor(() -> Audio.splat.getFramePosition() > 0);
	}
}
