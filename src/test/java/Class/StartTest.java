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
        Emulator.paint(splash, 9);
        Thread.sleep(100);
        assertSame(splash, GameMidlet.display.getCurrent());
        Emulator.paint(splash, 1);
        splash.keyPressed(Constants.OK_KEY);
        assertSame(GameMidlet.menuCanvas, Emulator.shown(MenuCanvas.class));
        assertEquals(7, WorldInfo.BodyCount);
        assertEquals("Gift Ball", ConfigValue.AppNAme);
    }
}
