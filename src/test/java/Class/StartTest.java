/*
 * Checks that the splash ignores a key pressed at once. After eleven seconds, a key must open the
 * menu with its seven-body world and the application name read from Game.jad.
 */
package Class;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class StartTest {

    @Test
    public void splashThenKeyOpensTheMenu() throws Exception {
        Emulator.start("Game.jad");
        LoadingCanvas splash = (LoadingCanvas) Emulator.shown(LoadingCanvas.class);
        splash.keyPressed(Constants.OK_KEY);
        Thread.sleep(100);
        assertSame("a key in the splash's first seconds is too early", splash, GameMidlet.display.getCurrent());
        // Waits past the splash's early period before the second key.
        Thread.sleep(11000);
        splash.keyPressed(Constants.OK_KEY);
        assertSame("the splash's timer went on after the early key", GameMidlet.menuCanvas, Emulator.shown(MenuCanvas.class));
        assertEquals(7, WorldInfo.BodyCount);
        assertEquals("Gift Ball", ConfigValue.AppNAme);
    }
}
