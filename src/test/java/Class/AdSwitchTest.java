/*
 * Serves the ad switch from a local HTTP server and points the game at it through smapps.url. The
 * game starts from a copy of Game.jad with IOF set to Yes. The test expects a POST, the reply
 * stored under CheckADD and in GameMidlet.isRFWP, and the splash still shown.
 */
package Class;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class AdSwitchTest {

    @Test
    public void aYesFromTheAdSwitchIsStoredAndTheGameGoesOn() throws Exception {
        // Port 0 lets the system pick a free port, which is read back for the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        final String[] method = new String[1];
        server.createContext("/isRFWP", exchange -> {
            method[0] = exchange.getRequestMethod();
            exchange.sendResponseHeaders(200, 3);
            OutputStream out = exchange.getResponseBody();
            out.write("Yes".getBytes());
            out.close();
        });
        server.start();
        try {
            // ReadisRFWPValue is read once, when Advertisements loads, so the property must be set
            // before the game starts.
            System.setProperty("smapps.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/isRFWP");
            File jad = File.createTempFile("game", ".jad");
            Files.write(jad.toPath(), new String(Files.readAllBytes(new File("Game.jad").toPath()))
                    .replace("IOF: No", "IOF: Yes").getBytes());
            Emulator.start(jad.getPath());
            Emulator.shown(LoadingCanvas.class);
            assertEquals("POST", method[0]);
            assertEquals("Yes", Configuration.Get("CheckADD"));
            assertEquals("Yes", GameMidlet.isRFWP);
            assertEquals(LoadingCanvas.class, GameMidlet.display.getCurrent().getClass());
        } finally {
            server.stop(0);
        }
    }
}
