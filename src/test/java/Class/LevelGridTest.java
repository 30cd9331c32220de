/*
 * Opens the level grid by a tap on play, leaves it by the back command and opens it again. It then
 * moves through the grid by arrow keys and starts level two. The level must open paused, the left
 * soft key must toggle running, and one game loop must remain after the game is hidden and shown.
 * The right soft key must return to the same menu with its seven bodies standing again. Last, the
 * exit entry must end the MIDlet.
 */
package Class;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Command;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class LevelGridTest {


    @Test
    public void levelGridStartsAPausesAndLeavesALevel() throws Exception {
        System.setProperty("microedition.platform", "Nokia Asha 501"); // the menu gets a back command
        MenuCanvas menu = Emulator.toMenu();
        Emulator.paint(menu, 1);
        menu.pointerPressed(80, 85);
        assertTrue("a tap on play opens the level grid", Emulator.paintUntil(menu, () -> MenuCanvas.lavelSectionScreen));
        // The back command is a private field, so it is reached by reflection and fired directly.
        Field back = MenuCanvas.class.getDeclaredField("backCommand");
        back.setAccessible(true);
        menu.commandAction((Command) back.get(menu), menu);
        assertFalse("the back command leaves the grid for the menu", MenuCanvas.lavelSectionScreen);
        assertTrue(MIDletBridge.getCurrentMIDlet() instanceof GameMidlet);
        Emulator.paint(menu, 1);
        menu.pointerPressed(80, 85);
        assertTrue(Emulator.paintUntil(menu, () -> MenuCanvas.lavelSectionScreen));
        // The grid is five wide: right takes index 0 to 1, down takes 1 to 6 and left takes 6 to
        // 5. Then up gives 0 and right gives 1, which opens level 2.
        menu.keyPressed(Constants.RIGHT_KEY);
        menu.keyPressed(Constants.DOWN_KEY);
        menu.keyPressed(Constants.LEFT_KEY);
        assertEquals(5, LevelSelection.selectIndex);
        menu.keyPressed(Constants.UP_KEY);
        menu.keyPressed(Constants.RIGHT_KEY);
        menu.keyPressed(Constants.OK_KEY);
        GameCanvas game = (GameCanvas) Emulator.shown(GameCanvas.class);
        assertEquals(2, GameCanvas.lavelConter);
        assertTrue(LoadLavel.IsDisplayed());
        // Body 1's height is sampled and checked again 200 ms later, because a paused level must
        // not simulate.
        int wallY = WorldInfo.body[1].positionFX().yAsInt();
        Thread.sleep(200);
        assertEquals("the level's bodies stay as they are", wallY, WorldInfo.body[1].positionFX().yAsInt());
        assertFalse(LoadLavel.IsRunning());

        game.keyPressed(Constants.LEFT_SOFT_KEY);
        assertEquals(1, GameCanvas.screen);
        assertTrue(LoadLavel.IsRunning());
        // Counts the threads with the game canvas's run on their stack, so a second loop started
        // by showing it again would give 2.
        assertEquals("one game loop after the game is hidden and shown", 1, Emulator.loopsAfterHideAndShow(game));
        game.keyPressed(Constants.LEFT_SOFT_KEY);
        assertFalse(LoadLavel.IsRunning());
        game.keyPressed(Constants.LEFT_SOFT_KEY);
        assertTrue(LoadLavel.IsRunning());

        game.keyPressed(Constants.RIGHT_SOFT_KEY);
        assertSame(menu, Emulator.shown(MenuCanvas.class));
        assertFalse(LoadLavel.IsRunning());
        assertEquals(7, WorldInfo.BodyCount);
        Thread.sleep(200);
        // The menu world's first body stands at y 75 when it is not falling.
        assertEquals("the menu's bodies stand again", 75, WorldInfo.body[0].positionFX().yAsInt());

        // Entry 5 is exit, and the loop below waits up to four seconds for the MIDlet to end.
        while (MenuCanvas.selectedIndex != 5) {
            menu.keyPressed(Constants.DOWN_KEY);
        }
        menu.keyPressed(Constants.OK_KEY);
        for (int i = 0; i < 200 && MIDletBridge.getCurrentMIDlet() instanceof GameMidlet; i++) {
            Thread.sleep(20);
        }
        assertFalse("exit ends the MIDlet", MIDletBridge.getCurrentMIDlet() instanceof GameMidlet);
    }
}
