/*
 * Plays the first level from the menu. A tap right of centre pushes the ball, and repeated right
 * keys roll it through the gifts to the door; the test then checks the score, the saved score and
 * the level-complete screen. Level two is started and its timer is forced out, to see the
 * game-over screen and a restart of that level. Last, the final level's door is forced, to reach
 * the congratulations screen.
 */
package Class;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GameplayTest {

    /**
     * Scans the first BodyCount entries of WorldInfo.body, so it sees removed gifts and newly
     * loaded levels only as far as that array is refreshed.
     */
    private static boolean hasShape(int id) {
        for (int i = 0; i < WorldInfo.BodyCount; i++) {
            if (WorldInfo.body[i].shape().getId() == id) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void collectTheGiftsTouchTheDoorThenTimeOut() throws Exception {
        Emulator.toMenu();
        LevelSelection.selectIndex = 0;
        LevelSelection.keyPressed(Constants.OK_KEY);
        GameCanvas game = (GameCanvas) Emulator.shown(GameCanvas.class);
        // The level opens paused, and this key sets it running, so the tap below can move the
        // ball.
        game.keyPressed(Constants.LEFT_SOFT_KEY);
        int startX = Player.getBall().positionFX().xAsInt();
        game.pointerPressed(235, 160);
        Thread.sleep(300);
        assertEquals(240, GameCanvas.screenW);
        assertTrue("a tap on the right pushes the ball", Player.getBall().positionFX().xAsInt() > startX);

        // Runs at most 400 frames of 20 ms, pressing right every tenth frame, until the screen
        // leaves the game.
        for (int i = 0; i < 400 && GameCanvas.screen == GameCanvas.gameScreen; i++) {
            if (i % 10 == 0) {
                game.keyPressed(Constants.RIGHT_KEY);
            }
            Emulator.paint(game, 1);
            Thread.sleep(20);
        }
        assertEquals(20, GameCanvas.score);
        assertEquals("20", Configuration.Get("score"));
        assertFalse(hasShape(4));
        assertTrue(Star.is_End_0f_Star);
        assertEquals(GameCanvas.lavelCapletScreen, GameCanvas.screen);
        Emulator.paint(game, 3);
        assertEquals(2, GameCanvas.lavelConter);

        game.keyPressed(Constants.LEFT_SOFT_KEY);
        assertEquals(GameCanvas.gameScreen, GameCanvas.screen);
        assertTrue(hasShape(7));
        assertFalse(Star.is_End_0f_Star);

        // A zero time limit must end the level within the next two paints, and the score must be
        // reset to 0.
        GameCanvas.MaxTime = 0;
        Emulator.paint(game, 2);
        assertEquals(GameCanvas.Game_OverScreen, GameCanvas.screen);
        assertEquals(0, GameCanvas.score);
        game.keyPressed(Constants.LEFT_SOFT_KEY);
        assertEquals(GameCanvas.gameScreen, GameCanvas.screen);
        assertEquals(2, GameCanvas.lavelConter);
        assertTrue(GameCanvas.MaxTime > 1900);
        assertTrue(hasShape(7) && hasShape(5));

        // Forcing the last level, the door flag and the touch makes the next paint show
        // congratulations instead of loading another level.
        GameCanvas.lavelConter = LoadLavel.Maxlavel;
        Star.is_End_0f_Star = true;
        Player.is_player_tuch_W_Door = true;
        Emulator.paint(game, 2);
        assertEquals(GameCanvas.CongerulationScreen, GameCanvas.screen);
    }
}
