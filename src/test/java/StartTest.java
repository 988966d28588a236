/*
 * Starts the game without Host.toMenu and follows its first screens: the loading bar counting up
 * in state 0, then the intro in state 1 with its images loaded, then FIRE to the menu. On the
 * menu, item 1 is selected and j is back at 0.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest {

    @Test
    public void loadingBarThenIntroThenFireOpensTheMenu() {
        final PoleVault_N7650 g = Host.start("PoleVault_N7650.jad", "memory");
        Host.waitFor("intro canvas shown", () -> Host.current() == g.intro);
        // cnt above 5 shows the bar has advanced while the state is still 0.
        Host.waitFor("loading bar", () -> g.state == 0 && g.cnt > 5);
        Host.waitFor("intro", () -> g.state == 1 && g.j == 5);
        assertTrue(g.imgintro != null && g.intros != null);
        Host.press(Host.FIRE);
        Host.waitFor("menu", () -> g.state == 2);
        assertEquals(1, g.no);
        assertEquals(0, g.j);
    }
}
