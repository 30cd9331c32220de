/*
 * Loads every level file straight into the world, bypassing the canvases, then draws and ticks
 * each level 60 times. The ball, kind 3, must rest between y 255 and 270, kinds 7 to 13 must move,
 * and every other kind must keep its place. Together, the levels must use every kind from 0 to 14
 * except 6, 10 and 11.
 */
package Class;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.Test;

import at.emini.physics2D.Body;
import at.emini.physics2D.util.FXVector;

public class WorldsTest {

    /**
     * Kinds 7 to 13 are boxes compared by their second corner, which changes even when they only
     * turn in place. Other kinds are compared by their position.
     */
    private static String corner(Body body) {
        int id = body.shape().getId();
        FXVector v = id >= 7 && id <= 13 ? body.getVertices()[1] : body.positionFX();
        return v.xAsInt() + "," + v.yAsInt();
    }

    @Test
    public void everyLevelStandsItsBallRestsAndItsLiftsMove() throws Exception {
        Emulator.start("Game.jad");
        // Path.draw tiles this image, and nothing on this test's route sets it.
        Path.pathImage = Image.createImage("/res/game/path.png");
        LoadLavel.displayed = true;
        GameCanvas.screen = GameCanvas.gameScreen;
        // Indexed by shape id, so every id used by a level must be below 15.
        boolean[] kinds = new boolean[15];
        for (int level = 1; level <= LoadLavel.Maxlavel; level++) {
            LoadLavel.loadLevel("/Lavel/" + level + ".phy");
            GraphicsWorld.setSaticBody();
            assertNotNull("level " + level + " has its anchor", WorldInfo.world.findBodyById(GraphicsWorld.StaticBobyID));
            String[] start = new String[WorldInfo.BodyCount];
            for (int i = 0; i < WorldInfo.BodyCount; i++) {
                start[i] = corner(WorldInfo.body[i]);
                kinds[WorldInfo.body[i].shape().getId()] = true;
            }
            for (int t = 0; t < 60; t++) {
                WorldInfo.world.draw(Emulator.SCREEN);
                WorldInfo.world.tick();
            }
            for (int i = 0; i < WorldInfo.BodyCount; i++) {
                int id = WorldInfo.body[i].shape().getId();
                boolean moved = !start[i].equals(corner(WorldInfo.body[i]));
                if (id == 3) {
                    int y = WorldInfo.body[i].positionFX().yAsInt();
                    assertTrue("the ball of level " + level + " rests on the path: " + y, y > 255 && y < 270);
                } else {
                    assertTrue("level " + level + ", body " + (i + 1), moved == (id >= 7 && id <= 13));
                }
            }
        }
        for (int id = 0; id < kinds.length; id++) {
            assertTrue("the levels use kind " + id, kinds[id] || id == 6 || id == 10 || id == 11);
        }
    }
}
