import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

class PhasesTest {

	@Test
	void aFactBetweenPhasesTheDrawPhaseAlternatesAndRulesSometimesChange() {
		Game g = Table.start();
		Set<Phase> seen = new HashSet<Phase>();
		Set<Class<?>> kinds = new HashSet<Class<?>>();
		seen.add(g.phase);
		kinds.add(DrawPhase.class);
		int changes = 0;
		for (int z = 0; z < 22; z++) {
			Phase last = g.phase;
			int n = g.queue.size();
			g.nextPhase();
			Alert fact = (Alert) g.queue.get(n);
			assertEquals("Did You Know?", fact.toString());
			assertSame(Window.infoIcon, Table.field(fact, "icon"));
			assertNotEquals(last instanceof DrawPhase, g.phase instanceof DrawPhase);
			// A phase of a kind played before is either the same one or has new rules and says so.
			boolean gameplay = g.queue.size() > n + 1 && g.queue.get(n + 1).toString().equals("Gameplay");
			assertEquals(gameplay, !seen.contains(g.phase) && kinds.contains(g.phase.getClass()));
			changes += gameplay ? 1 : 0;
			seen.add(g.phase);
			kinds.add(g.phase.getClass());
		}
		assertTrue(changes > 0);

		// Below zero the facts come from the eerie pool.
		g.players.get(0).score = -1;
		int n = g.queue.size();
		g.nextPhase();
		assertSame(Window.alertIcon, Table.field(g.queue.get(n), "icon"));
	}
}
