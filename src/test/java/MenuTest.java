/*
 * Checks the main menu: LEFT and RIGHT cycle eight items and wrap at both ends, and the text
 * screens go back to the menu on FIRE. Item 4 toggles sound, which is watched through a counting
 * Sound subclass put into the game's fail field, and item 8 ends the MIDlet. A last test calls
 * hexToBytes directly.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.nokia.mid.sound.Sound;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class MenuTest {

    /** Counts the plays of one tune. */
    static class Tune extends Sound {
        int plays;

        Tune() {
            super(new byte[1], 1);
        }

        public void play(int loop) {
            plays++;
        }
    }

    @Test
    public void leftAndRightCycleTheEightItemsAndWrap() {
        final PoleVault_N7650 g = Host.startToMenu();
        // The menu starts on item 1, so LEFT wraps it to 8.
        Host.press(Host.LEFT);
        Host.waitFor("wrap to Exit", () -> g.no == 8);
        Host.press(Host.RIGHT);
        Host.waitFor("wrap to Start2play", () -> g.no == 1);
        for (int i = 2; i <= 8; i++) {
            final int no = i;
            Host.press(Host.RIGHT);
            Host.waitFor("item " + no, () -> g.no == no);
        }
        assertEquals(2, g.state);
    }

    @Test
    public void textScreensOpenAndFireGoesBackToTheMenu() {
        final PoleVault_N7650 g = Host.startToMenu();
        // Each pair is a menu item and the state its screen sets: item 2 gives state 3, item 3
        // gives 4, and item 7 gives 7.
        int[][] items = {{2, 3}, {3, 4}, {7, 7}};
        for (int i = 0; i < items.length; i++) {
            final int screen = items[i][1];
            Host.open(g, items[i][0]);
            Host.waitFor("screen " + screen, () -> g.state == screen);
            if (screen == 4) {
                Host.press(Host.DOWN);
                Host.waitFor("second page", () -> g.page == 1);
                // After DOWN, DOWN and UP the page must be back at 0, so the second DOWN must not
                // go past page 1.
                Host.press(Host.DOWN);
                Host.press(Host.UP);
                Host.waitFor("first page", () -> g.page == 0);
            }
            Host.press(Host.FIRE);
            Host.waitFor("menu", () -> g.state == 2);
        }
    }

    @Test
    public void soundItemTogglesAndTunesPlayOnlyWhileItIsOn() {
        final PoleVault_N7650 g = Host.startToMenu();
        Tune fail = new Tune();
        // The counting tune replaces the game's fail tune after start, so only plays made during
        // this test are counted.
        g.fail = fail;
        Host.open(g, 4);
        // Per the wait labels, sound 1 means off and 0 means on.
        Host.waitFor("sound off", () -> g.sound == 1);
        Host.open(g, 1);
        Host.attempt(g, 84, 100, false);
        assertEquals(0, fail.plays);
        Host.press(Host.SOFT_LEFT);
        Host.waitFor("menu", () -> g.state == 2);
        Host.open(g, 4);
        Host.waitFor("sound on", () -> g.sound == 0);
        Host.open(g, 1);
        Host.attempt(g, 84, 100, false);
        assertTrue(fail.plays > 0);
    }

    @Test
    public void exitEndsTheMidlet() {
        final PoleVault_N7650 g = Host.startToMenu();
        Host.open(g, 8);
        Host.waitFor("MIDlet ended", () -> MIDletBridge.getCurrentMIDlet() != g);
        // state keeps 8 after the MIDlet has ended.
        assertEquals(8, g.state);
    }

    @Test
    public void hexToBytesReadsPairsOfEitherCase() {
        assertArrayEquals(new byte[]{0x1f, (byte) 0xa0}, PoleVault_N7650.hexToBytes("1fA0"));
        // A trailing odd digit is dropped, so "1fA" gives the single byte 0x1f.
        assertArrayEquals(new byte[]{0x1f}, PoleVault_N7650.hexToBytes("1fA"));
    }
}
