/*
 * Stand-in for at.emini.physics2D.util.FXVector (the emini Physics2D engine is served by no registry):
 * a vector of two fixed-point numbers, in pixels.
 */
package at.emini.physics2D.util;

public class FXVector {
    public int xFX;
    public int yFX;

    public FXVector(int xFX, int yFX) {
        this.xFX = xFX;
        this.yFX = yFX;
    }

    public int xAsInt() {
        return xFX >> FXUtil.DECIMAL;
    }

    public int yAsInt() {
        return yFX >> FXUtil.DECIMAL;
    }
}
