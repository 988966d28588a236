/*
 * Plays single attempts through Host.attempt and checks how each one is scored into storext1 to
 * storext3. A clean vault records the chosen height, while an early plant, a run past the box, a
 * slow run or too little pole tension each record 0. Further tests cover the replay on key 0 and
 * pause with resume.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class VaultTest {

    @Test
    public void cleanVaultRecordsItsHeightAndEachFoulRecordsZero() {
        final PoleVault_N7650 g = Host.startToMenu();
        Host.open(g, 1);
        // Tapping RIGHT every 100 ms, planting at distance 95 and holding FIRE until f2 passes 8
        // makes a clean vault at the default 3.60; Replay 1 marks the result screen.
        Host.attempt(g, 95, 100, true);
        assertEquals(1, g.Replay);
        assertEquals(0, g.flaggrod);
        assertEquals(360, g.storext1);
        Host.next(g);
        Host.attempt(g, 84, 100, false);       // plant before the box window
        assertEquals(0, g.storext2);
        // No next call follows the fouls: they end the attempt by themselves, and Host.attempt
        // returns when the attempt number changes.
        Host.attempt(g, 999, 100, false);      // run past the box
        assertEquals(0, g.storext3);
        Host.waitFor("game over", () -> Host.current() == g.gameover);

        // A new game is started because the three attempts of the first game are used up.
        final PoleVault_N7650 g2 = Host.startToMenu();
        Host.open(g2, 1);
        // A RIGHT tap every 400 ms gives a run too slow for the vault.
        Host.attempt(g2, 95, 400, true);        // too weak a run
        assertEquals(0, g2.storext1);
        Host.attempt(g2, 95, 100, false);       // too little tension
        // flaggrod 1 marks too little tension; that result screen still needs FIRE to go on.
        assertEquals(1, g2.flaggrod);
        Host.next(g2);
        assertEquals(0, g2.storext2);
    }

    @Test
    public void zeroReplaysTheVaultThenTheNextAttemptFollows() {
        final PoleVault_N7650 g = Host.startToMenu();
        Host.open(g, 1);
        Host.attempt(g, 95, 100, true);
        Host.press(Host.KEY_0);
        // The replay runs while the attempt is still 1, and the next attempt then begins without a
        // key press.
        Host.waitFor("replay running", () -> g.strt == 1 && g.x5 > 5);
        assertEquals(1, g.attempt);
        Host.waitFor("next attempt", () -> g.attempt == 2 && g.menufire == 0);
        assertEquals(360, g.storext1);
    }

    @Test
    public void pauseStopsTheClockAndStopAndContinueResumeTheGame() {
        final PoleVault_N7650 g = Host.startToMenu();
        Host.open(g, 1);
        Host.waitFor("game canvas", () -> Host.current() == g.gameCanvas);
        Host.press(Host.FIRE);
        Host.waitFor("ready", () -> g.menufire == 1);
        Host.press(Host.SOFT_RIGHT);
        Host.waitFor("paused", () -> g.checkPause);
        // gt is read while paused and must not change over 500 ms.
        int gt = g.gt;
        Host.sleep(500);
        assertEquals(gt, g.gt);
        Host.press(Host.SOFT_RIGHT);
        Host.waitFor("clock running", () -> g.gt != gt);
        Host.press(Host.SOFT_LEFT);
        Host.waitFor("menu", () -> g.state == 2 && Host.current() == g.intro);
        assertEquals(1, g.game);
        // Because game is 1, menu item 1 continues the game, keeping attempt 1 and menufire 1
        // instead of starting over.
        Host.open(g, 1);                        // Continue2play
        Host.waitFor("game again", () -> Host.current() == g.gameCanvas);
        assertEquals(1, g.attempt);
        assertEquals(1, g.menufire);
    }
}
