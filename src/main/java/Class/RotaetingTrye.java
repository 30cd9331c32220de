package Class;

import at.emini.physics2D.Body;
import at.emini.physics2D.util.FXUtil;
import at.emini.physics2D.util.FXVector;

import javax.microedition.lcdui.Graphics;

/**
 * This class contains methods to draw and animate the rotating and moving bodies in the game.
 */
public class RotaetingTrye {

    private int rotationRight = 0;
    private int rightTimer = 0;
    private int rotationLeft = 0;
    private int leftTimer = 0;
    private int moveY;
    private int moveX;
    private int moveTimer = 0;
    private int moveY2;
    private int moveX2;
    private int moveTimer2 = 0;
    private int color = 0xFFFFFF;

    /**
     * Draws a body that swings to the right and back.
     *
     * @param g    The graphics context.
     * @param body The physics body to draw.
     */
    public void drawRifhtRotetingTrye(Graphics g, Body body) {
        // Rotation is applied before it changes, so each frame shows the previous value. The cycle
        // is 270 ticks: +1° for 90 ticks, back for 90, hold for 90, then reset to 0.
        FXVector[] verts = body.getVertices();
        if (GameCanvas.screen == GameCanvas.gameScreen) {
            body.setRotationDeg(rotationRight);
            rightTimer++;
            if (rightTimer < 270) {
                if (rightTimer < 90) {
                    rotationRight++;
                } else if (rightTimer >= 90 && rightTimer < 180) {
                    rotationRight--;
                }
            } else {
                rightTimer = 0;
                rotationRight = 0;
            }
        }
        drawTriangles(g, verts, 0x808080);
    }

    /**
     * Draws a body that swings to the left and back.
     *
     * @param g    The graphics context.
     * @param body The physics body to draw.
     */
    public void drawLiftRotetingTrye(Graphics g, Body body) {
        FXVector[] verts = body.getVertices();
        // Timing advances only on the game screen; otherwise the body is drawn as it is.
        if (GameCanvas.screen == GameCanvas.gameScreen) {
            // Mirror of the right swing: it turns to -90° and back over the same 270-tick cycle.
            body.setRotationDeg(rotationLeft);
            leftTimer++;
            if (leftTimer < 270) {
                if (leftTimer < 90) {
                    rotationLeft--;
                } else if (leftTimer >= 90 && leftTimer < 180) {
                    rotationLeft++;
                }
            } else {
                leftTimer = 0;
                rotationLeft = 0;
            }
        }
        drawTriangles(g, verts, 0x808080);
    }

    /**
     * Draws a motor-rotated body without changing its rotation.
     *
     * @param g    The graphics context.
     * @param body The physics body to draw.
     */
    public void drawMoterRotetingTrye(Graphics g, Body body) {
        FXVector[] verts = body.getVertices();
        drawTriangles(g, verts, 0x808080);
    }

    /**
     * Draws a body that moves left and then right.
     *
     * @param g    The graphics context.
     * @param body The physics body to draw.
     */
    public void drawMoveingTrye(Graphics g, Body body) {
        FXVector[] verts = body.getVertices();
        drawTriangles(g, verts, 0x808080);
        // From level 7 on the body is filled black instead of white.
        if (GameCanvas.lavelConter > 6) {
            color = 0x000000;
        }
        drawTriangles(g, verts, color);
        // Ticks 1-99 move left and 100-199 move right. At 200 the counter resets but the last
        // speed is kept for that frame.
        moveTimer++;
        if (moveTimer < 200) {
            if (moveTimer < 100) {
                moveX = FXUtil.toFX(-1);
                moveY = FXUtil.toFX(0);
            } else if (moveTimer >= 100) {
                moveX = FXUtil.toFX(1);
                moveY = FXUtil.toFX(0);
            }
        } else {
            moveTimer = 0;
        }
        // Movement happens on each draw, scaled by the world timestep, so speed follows the paint
        // rate.
        body.translate(new FXVector(moveX, moveY), WorldInfo.world.getTimestepFX());
    }

    /**
     * Draws a body that moves right and then left.
     *
     * @param g    The graphics context.
     * @param body The physics body to draw.
     */
    public void drawMoveingTrye2(Graphics g, Body body) {
        FXVector[] verts = body.getVertices();
        if (GameCanvas.lavelConter > 6) {
            color = 0x000000;
        }
        drawTriangles(g, verts, color);
        // A 100-tick cycle: ticks 1-49 move right and 50-99 move left.
        moveTimer2++;
        if (moveTimer2 < 100) {
            if (moveTimer2 < 50) {
                System.out.println("currcount3===========" + moveTimer2);
                moveX2 = FXUtil.toFX(1);
                moveY2 = FXUtil.toFX(0);
            } else if (moveTimer2 >= 50) {
                moveX2 = FXUtil.toFX(-1);
                moveY2 = FXUtil.toFX(0);
            }
        } else {
            moveTimer2 = 0;
        }
        body.translate(new FXVector(moveX2, moveY2), WorldInfo.world.getTimestepFX());
    }

    /**
     * Helper method to fill the four-cornered shape given by the vertices as two triangles.
     *
     * @param g     The graphics context.
     * @param verts The vertices of the shape; the first four are used.
     * @param color The fill color.
     */
    private static void drawTriangles(Graphics g, FXVector[] verts, int color) {
        // Needs at least four vertices. The quad is split along the diagonal from vertex 0 to
        // vertex 2.
        g.setColor(color);
        g.fillTriangle(verts[0].xAsInt(), verts[0].yAsInt(),
                verts[1].xAsInt(), verts[1].yAsInt(),
                verts[2].xAsInt(), verts[2].yAsInt());
        g.fillTriangle(verts[0].xAsInt(), verts[0].yAsInt(),
                verts[2].xAsInt(), verts[2].yAsInt(),
                verts[3].xAsInt(), verts[3].yAsInt());
    }
}
