import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

/** Starts the game in MicroEmulator's Headless runner and drives it as a player would. */
class Host {
    /**
     * These are the codes keyPressed receives: negative codes for the arrows, FIRE and the soft
     * keys -6 and -7, and the character code of '0' for KEY_0.
     */
    static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, SOFT_LEFT = -6, SOFT_RIGHT = -7, KEY_0 = 48;

    /** rms is "memory" for a new empty record store, or "file" for the one kept in user.home. */
    static PoleVault_N7650 start(String jad, String rms) {
        // The system class loader gives the MIDlet the same class the tests cast to, so the cast
        // in the next line holds.
        Headless.main(new String[]{"--rms", rms, "--propertiesjad", jad, "--appclassloader", "system", "PoleVault_N7650"});
        return (PoleVault_N7650) MIDletBridge.getCurrentMIDlet();
    }

    /** Starts the game with the project's JAD and waits for its menu. */
    static PoleVault_N7650 startToMenu() {
        PoleVault_N7650 g = start("PoleVault_N7650.jad", "memory");
        toMenu(g);
        return g;
    }

    static void toMenu(PoleVault_N7650 g) {
        waitFor("intro", () -> g.j == 5);
        press(FIRE);
        waitFor("menu", () -> g.state == 2);
    }

    static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    static Displayable current() {
        return display().getCurrent();
    }

    static void press(int key) {
        display().keyPressed(key);
        display().keyReleased(key);
        sleep(40);
    }

    static void command(String label) {
        // Commands are found by label on the shown screen; a missing label fails the test.
        for (Object ui : display().getCurrentUI().getCommandsUI()) {
            Command c = ((CommandUI) ui).getCommand();
            if (c.getLabel().equals(label)) {
                display().commandAction(c, current());
                return;
            }
        }
        fail("no command " + label + " on " + current());
    }

    static String text(Form f) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < f.size(); i++)
            sb.append(((StringItem) f.get(i)).getText());
        return sb.toString();
    }

    /** Moves the menu to item no with RIGHT presses and opens it with FIRE. */
    static void open(PoleVault_N7650 g, int no) {
        // no must be 1 to 8. RIGHT wraps from 8 to 1, so every item is reached; each step waits so
        // presses never outrun the menu.
        while (g.no != no) {
            final int before = g.no;
            press(RIGHT);
            waitFor("menu item after " + before, () -> g.no != before);
        }
        press(FIRE);
    }

    /**
     * One attempt from the height screen: FIRE, a RIGHT tap every tapMillis until dist reaches
     * plantAt, FIRE to plant, then FIRE held through the vault or only tapped. Returns on the
     * result screen, or when a foul ended the attempt by itself.
     */
    static void attempt(PoleVault_N7650 g, int plantAt, int tapMillis, boolean hold) {
        int attempt = g.attempt;
        waitFor("height selection", () -> current() == g.gameCanvas && g.menufire == 0);
        press(FIRE);
        waitFor("run phase", () -> g.stnd == 2);
        // Tapping also stops when the run ends by itself, as it does on a run past the box.
        while (g.stnd == 2 && g.dist < plantAt) {
            press(RIGHT);
            sleep(tapMillis);
        }
        if (g.stnd == 2)
            press(FIRE);
        // A changed attempt means a foul ended the attempt before take-off.
        waitFor("take-off", () -> g.stnd > 2 || g.attempt != attempt);
        if (g.stnd == 3) {
            // With hold, FIRE stays down until f2 passes 8; otherwise it is released at once.
            display().keyPressed(FIRE);
            if (hold)
                waitFor("pole bent", () -> g.f2 > 8);
            display().keyReleased(FIRE);
        }
        // Replay 1 is the result screen and state 15 is game over.
        waitFor("end of vault", () -> g.Replay == 1 || g.attempt != attempt || g.state == 15);
    }

    /** A game of a clean vault and two early plants, then FIRE on game over to the submit prompt. */
    static void gameToSubmitPrompt(final PoleVault_N7650 g) {
        attempt(g, 95, 100, true);
        next(g);
        attempt(g, 84, 100, false);
        attempt(g, 84, 100, false);
        waitFor("game over", () -> current() == g.gameover);
        press(FIRE);
        waitFor("submit prompt", () -> g.state == 13);
    }

    /** FIRE on the result screen goes on to the next attempt or to game over. */
    static void next(PoleVault_N7650 g) {
        int attempt = g.attempt;
        press(FIRE);
        // After the third attempt the attempt number may not change, so state 15 also ends the
        // wait.
        waitFor("next attempt", () -> g.attempt != attempt || g.state == 15);
    }

    static void waitFor(String what, BooleanSupplier done) {
        // Each wait has a 30 s limit, so a condition that is never met fails the test.
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            sleep(20);
        }
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // An interrupted sleep becomes an unchecked exception and ends the test.
            throw new RuntimeException(e);
        }
    }
}
