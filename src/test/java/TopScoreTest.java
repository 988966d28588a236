/*
 * Checks the local Top Score table kept in the record store. A 3.60 game is entered at the head of
 * the sorted table of four names, and after a new start on the file-backed store the same table is
 * read back.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Test;

public class TopScoreTest {

    @Test
    public void aNameAboveTheTopThreeGoesIntoTheSortedTableAndSurvivesARestart() {
        // Deleting the emulator's store file makes the game begin from its default names.
        new File(System.getProperty("user.home"), ".microemulator/suite-null/Test.rs").delete();
        final PoleVault_N7650 g = Host.start("PoleVault_N7650.jad", "file");
        Host.toMenu(g);
        Host.open(g, 1);
        Host.gameToSubmitPrompt(g);
        // Declining the online submission still asks for a name, because 360 beats the stored
        // scores of 0.
        Host.press(Host.SOFT_RIGHT);            // No, but 3.60 beats the top three
        Host.waitFor("name form", () -> Host.current() == g.enterName);
        // OK with the name still empty is expected to keep the form open and leave the table
        // unchanged.
        Host.command("OK");
        Host.sleep(200);
        assertEquals(g.enterName, Host.current());
        assertEquals("Ace", g.str[0]);
        g.name.setString("Zoe");
        Host.command("OK");
        Host.waitFor("menu", () -> g.state == 2 && Host.current() == g.intro);
        Host.open(g, 5);
        Host.waitFor("Top Score", () -> g.state == 5);
        assertArrayEquals(new String[]{"Zoe", "Ace", "Bolt", "Dash"}, g.str);
        assertArrayEquals(new int[]{360, 0, 0, 0}, g.scr);

        // This start uses the same store file, so the table must come from the saved record and
        // not from the defaults.
        final PoleVault_N7650 again = Host.start("PoleVault_N7650.jad", "file");
        Host.toMenu(again);
        Host.open(again, 5);
        Host.waitFor("Top Score", () -> again.state == 5);
        assertArrayEquals(new String[]{"Zoe", "Ace", "Bolt", "Dash"}, again.str);
        assertArrayEquals(new int[]{360, 0, 0, 0}, again.scr);
    }
}
