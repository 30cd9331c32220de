/*
 * From the main menu, opens each entry by key and goes back with the right soft key. Each time it
 * checks the screen number and that the menu's first body stands at y 75 again. It also checks a
 * single menu loop after hide and show, how text is split into rows, and that the sound entry
 * toggles sound without letting the bodies fall.
 */
package Class;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MenuTest {


    /**
     * The right soft key must bring back screen 1 with the menu's bodies standing.
     */
    private static void back(MenuCanvas menu) {
        menu.keyPressed(Constants.RIGHT_SOFT_KEY);
        assertEquals(1, MenuCanvas.screen);
        assertEquals(75, WorldInfo.body[0].positionFX().yAsInt());
    }

    @Test
    public void everyEntryOfTheMenuOpensAndReturns() throws Exception {
        MenuCanvas menu = Emulator.toMenu();
        assertEquals("one menu loop after the menu is hidden and shown", 1, Emulator.loopsAfterHideAndShow(menu));
        while (MenuCanvas.selectedIndex != 3) {
            menu.keyPressed(Constants.DOWN_KEY);
        }
        // The drags must not fail while the help text is still empty.
        for (int i = 0; i < 4; i++) { // drags the help text before it has any
            menu.pointerDragged(100, 100 + i);
        }
        Configuration.Set("score", "70");
        assertTrue(Emulator.openEntry(menu, 1));
        assertEquals(2, MenuCanvas.screen);
        back(menu);
        assertTrue(Emulator.openEntry(menu, 2));
        assertEquals(MenuCanvas.aboutScreen, MenuCanvas.screen);
        assertEquals("Version 1.0.0", ConfigValue.AppVer);
        back(menu);
        assertTrue(Emulator.openEntry(menu, 3));
        assertEquals(2, MenuCanvas.screen);
        back(menu);
        ScrollableTextFieldExt text = new ScrollableTextFieldExt();
        text.setWidthHeight(100, 100);
        text.setText(" ");
        // At width 100 each word fits a row of its own, and the "!" token appears in neither row.
        assertArrayEquals(new String[] {"Open", "go"}, ScrollableTextFieldExt.getTextRows("Open ! go", text.textFont, 100));

        boolean sound = MenuCanvas.isSaundActivate;
        // One step down from entry 3, the last opened, reaches the sound switch.
        menu.keyPressed(Constants.DOWN_KEY);
        menu.keyPressed(Constants.OK_KEY);
        assertEquals(!sound, MenuCanvas.isSaundActivate);
        Thread.sleep(200);
        assertEquals("the sound entry does not let the bodies fall", 75, WorldInfo.body[0].positionFX().yAsInt());
    }
}
