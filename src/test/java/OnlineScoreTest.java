/*
 * Runs the Hall of Fame and score submission against HTTP servers in this JVM. Each test writes a
 * copy of the JAD with the score-server address moved to a chosen port, then plays through Host.
 * The first test checks the error alert when nothing listens, Try Again once ScoreServer starts,
 * and the ranking of two submitted names. The second checks that a reply sent in two pieces is
 * read whole.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.microedition.lcdui.Alert;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class OnlineScoreTest {

    /** Starts the game with the project's JAD, its Score-Server moved to this port, and waits for its menu. */
    static PoleVault_N7650 startWithServer(int port) throws IOException {
        // The port in the file name keeps JAD copies made for different ports apart.
        File jad = new File("target/online" + port + ".jad");
        String text = new String(Files.readAllBytes(Paths.get("PoleVault_N7650.jad")), "UTF-8");
        FileWriter w = new FileWriter(jad);
        // Only the local address on port 8765 is replaced; a JAD naming another address is copied
        // unchanged and the game would not reach this port.
        w.write(text.replace("http://localhost:8765", "http://localhost:" + port));
        w.close();
        PoleVault_N7650 g = Host.start(jad.getPath(), "memory");
        Host.toMenu(g);
        return g;
    }

    /**
     * height is in centimetres, and shown is the form's text for it, for example 405 shown as
     * "4.05".
     */
    static void gameWithSubmit(final PoleVault_N7650 g, int height, String name, String shown) {
        Host.waitFor("height selection", () -> Host.current() == g.gameCanvas && g.menufire == 0);
        Host.press(Host.RIGHT);
        Host.press(Host.RIGHT);
        // Two RIGHTs put the cursor on the last digit, then one UP per centimetre from the current
        // xt: from 360 to 405 takes 45 presses.
        for (int i = g.xt; i < height; i++)
            Host.press(Host.UP);
        Host.waitFor("height", () -> g.xt == height);
        // The first attempt is a clean vault at the chosen height and the other two foul, so the
        // submitted score is that height.
        Host.gameToSubmitPrompt(g);
        Host.press(Host.SOFT_LEFT);             // Yes
        Host.waitFor("name form", () -> Host.current() == g.enterName);
        // The name is set on the text field directly instead of being typed with keys.
        g.name.setString(name);
        Host.command("OK");
        Host.waitFor("Submit Points", () -> Host.current() == g.subPts);
        assertTrue(Host.text(g.subPts), Host.text(g.subPts).indexOf("Score " + shown) >= 0);
        Host.command("OK");
    }

    @Test
    public void submittedResultsShowInTheHallOfFameAndFailuresAreReported() throws Exception {
        int port;
        // Port 0 gets a free port from the system; once it is closed nothing listens there, so the
        // first Hall of Fame request fails.
        ServerSocket free = new ServerSocket(0);
        port = free.getLocalPort();
        free.close();
        final PoleVault_N7650 g = startWithServer(port);

        Host.open(g, 6);
        Host.waitFor("Hall of Fame", () -> g.state == 6);
        Host.press(Host.SOFT_LEFT);             // Continue, with no server listening
        Host.waitFor("error alert", () -> Host.current() instanceof Alert);
        Host.waitFor("back to the menu", () -> g.state == 2 && Host.current() == g.intro);
        // The pause before the check catches a state that leaves the menu after the alert.
        Host.sleep(400);
        assertEquals(2, g.state);

        Host.open(g, 1);
        gameWithSubmit(g, 360, "Amy", "3.60");
        // With no server the submission is expected to stay on the same form, showing Connection
        // Failed and a Try Again command.
        Host.waitFor("Connection Failed", () -> Host.text(g.subPts).indexOf("Connection Failed") >= 0);
        ScoreServer.main(new String[]{"" + port});
        Host.command("Try Again");
        Host.waitFor("sent", () -> g.state == 2 && Host.current() == g.intro);

        // After a finished game, menu item 1 plays again.
        Host.open(g, 1);                        // Play Again
        gameWithSubmit(g, 405, "Bob", "4.05");
        Host.waitFor("sent", () -> g.state == 2 && Host.current() == g.intro);

        Host.open(g, 6);
        Host.waitFor("Hall of Fame", () -> g.state == 6);
        Host.press(Host.SOFT_LEFT);
        // Waiting for "2. " makes sure both entries have arrived before the list is read.
        Host.waitFor("list", () -> Host.current() == g.shwScr && Host.text(g.shwScr).indexOf("2. ") >= 0);
        String list = Host.text(g.shwScr);
        // Bob's 405 is listed above Amy's 360 because the server keeps each table highest first.
        assertTrue(list, list.indexOf("1. Bob - 4.05") >= 0);
        assertTrue(list, list.indexOf("2. Amy - 3.60") >= 0);
        Host.command("Back");
        Host.waitFor("menu", () -> g.state == 2 && Host.current() == g.intro);
        Host.sleep(400);
        assertEquals(2, g.state);
    }

    @Test
    public void aHallOfFameReplyThatArrivesInPartsIsReadWhole() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/wapsite/", exchange -> {
            byte[] body = "Ann~~450~~Ben~~360".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            OutputStream out = exchange.getResponseBody();
            // The body length is declared up front, then 8 bytes are flushed and the rest follows
            // 300 ms later, so a client that kept only its first read would see just "Ann~~450".
            out.write(body, 0, 8);
            out.flush();
            Host.sleep(300);
            out.write(body, 8, body.length - 8);
            out.close();
        });
        server.start();
        final PoleVault_N7650 g = startWithServer(server.getAddress().getPort());
        Host.open(g, 6);
        Host.waitFor("Hall of Fame", () -> g.state == 6);
        Host.press(Host.SOFT_LEFT);             // Continue
        Host.waitFor("list", () -> Host.current() == g.shwScr && g.shwScr.size() > 1);
        String list = Host.text(g.shwScr);
        // Scores are sent in centimetres and shown in metres, so 450 appears as "4.50".
        assertTrue(list, list.indexOf("1. Ann - 4.50") >= 0);
        assertTrue(list, list.indexOf("2. Ben - 3.60") >= 0);
        server.stop(0);
    }
}
