/*
 * Plays whole games through Host and checks the game-over flow: each attempt's height lands in its
 * own slot, storext1 to storext3, and storext holds the best of them. The first test also checks
 * that Yes on the submit prompt leads to the name form and that Cancel there returns to the menu.
 * The second checks that No goes to the menu and that Play Again then starts a game with every
 * slot cleared.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GameOverTest {

    @Test
    public void gameOverHoldsEachAttemptAndKeepsTheBest() {
        final PoleVault_N7650 g = Host.startToMenu();
        Host.open(g, 1);
        // A plant at distance 84 comes before the box window and fouls, so the first slot is
        // expected to hold 0.
        Host.attempt(g, 84, 100, false);
        // Two RIGHTs move the cursor from the metres digit to the last digit, and UP turns 3.60
        // into 3.61.
        Host.press(Host.RIGHT);
        Host.press(Host.RIGHT);
        Host.press(Host.UP);
        Host.waitFor("3.61", () -> g.xt == 361);
        Host.attempt(g, 95, 100, true);
        Host.next(g);
        // Lowering back to 3.60 makes the best height come from the second attempt, not the last,
        // so storext is checked against 361.
        Host.press(Host.DOWN);
        Host.waitFor("3.60", () -> g.xt == 360);
        Host.attempt(g, 95, 100, true);
        Host.next(g);
        Host.waitFor("game over", () -> Host.current() == g.gameover && g.storext == 361);
        assertEquals(0, g.storext1);
        assertEquals(361, g.storext2);
        assertEquals(360, g.storext3);
        Host.press(Host.FIRE);
        Host.waitFor("submit prompt", () -> g.state == 13 && Host.current() == g.intro);
        Host.press(Host.SOFT_LEFT);             // Yes
        Host.waitFor("name form", () -> Host.current() == g.enterName);
        Host.command("Cancel");
        Host.waitFor("menu", () -> g.state == 2 && Host.current() == g.intro);
        // The pause and the second check catch a state that leaves the menu again after the screen
        // has switched.
        Host.sleep(400);
        assertEquals(2, g.state);
    }

    @Test
    public void noBelowTheTopThreeGoesToTheMenuAndPlayAgainStartsAFreshGame() {
        final PoleVault_N7650 g = Host.startToMenu();
        Host.open(g, 1);
        for (int i = 0; i < 3; i++)
            Host.attempt(g, 999, 100, false);
        Host.waitFor("game over", () -> Host.current() == g.gameover);
        Host.press(Host.FIRE);
        Host.waitFor("submit prompt", () -> g.state == 13);
        // FIRE on the prompt is expected to do nothing; only the soft keys answer it.
        Host.press(Host.FIRE);                  // neither Yes nor No
        Host.press(Host.SOFT_RIGHT);            // No
        Host.waitFor("menu", () -> g.state == 2 && Host.current() == g.intro);
        Host.sleep(400);
        assertEquals(2, g.state);
        assertEquals(1, g.gend);
        Host.press(Host.FIRE);                  // Play Again
        Host.waitFor("fresh game", () -> Host.current() == g.gameCanvas && g.attempt == 1 && g.reinitialize == 1);
        assertEquals(0, g.menufire);
        // A fresh game clears all three slots, and a clean vault at the default 3.60 fills the
        // first one again.
        assertEquals(0, g.storext1 + g.storext2 + g.storext3);
        Host.attempt(g, 95, 100, true);
        assertEquals(360, g.storext1);
    }
}
