import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class AlertTest {

	@Test
	void alertsShowOneAtATimeAndCloseByOkClickEnterOrSpace() {
		Game g = new Game();
		Table.dismiss(g);
		Table.dismiss(g);
		Alert welcome = Table.top(g, Alert.class);
		assertEquals("Welcome to Cardsharp", welcome.toString());
		assertTrue(Table.text(welcome).matches("Today we're going to learn to play .+\\. It.+ Let's get started!"));
		// The draw phase's tutorial waits its turn.
		assertEquals(1, g.queue.size());
		assertNull(Table.top(g, TutorialAlert.class));

		Table.key(g, KeyEvent.VK_ENTER);
		assertFalse(g.window.contains(welcome));
		TutorialAlert tutorial = Table.top(g, TutorialAlert.class);
		Table.click(g, 300, 100);
		assertFalse(g.window.contains(tutorial));

		g.show(new Alert(g.window, Window.infoIcon, "One", "first"));
		g.show(new Alert(g.window, Window.alertIcon, "Two", "second"));
		g.handleEvent();
		Alert one = Table.top(g, Alert.class);
		assertEquals("One", one.toString());
		// The minus box opens the joke menu for a point; any click closes it.
		Table.click(g, Table.top(g, AlertMinusButton.class));
		assertEquals(-1, g.players.get(0).score);
		assertNotNull(Table.top(g, AlertMinusMenu.class));
		Table.click(g, 300, 380);
		assertNull(Table.top(g, AlertMinusMenu.class));
		assertTrue(g.window.contains(one));

		Table.key(g, KeyEvent.VK_SPACE);
		assertEquals("Two", Table.top(g, Alert.class).toString());
		Table.click(g, Table.top(g, DismissButton.class));
		assertNull(Table.top(g, Alert.class));
	}

	@Test
	void fontMeasuresAndWrapsText() {
		// Each glyph's width plus a 1 px gap: a and b are 6 px, the space 3.
		assertEquals(14, Font.stringWidth("ab"));
		assertEquals(0, Font.stringWidth(""));
		assertEquals(Arrays.asList("ab ab", "ab"), Font.wrap("ab ab ab", 32));
		assertEquals(Arrays.asList("ab", "ab", "ab"), Font.wrap("ab ab ab", 31));
		// A word wider than the line stays whole; a newline breaks; a blank chunk gives " ".
		assertEquals(Arrays.asList("abababab", "a"), Font.wrap("abababab a", 20));
		List<String> lines = Font.wrap("a\n\nb\n \nc", 100);
		assertEquals(Arrays.asList("a", "b", " ", "c"), lines);
	}
}
