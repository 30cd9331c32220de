/*
 * Stand-in for at.emini.physics2D.util.FXUtil (the emini Physics2D engine is served by no registry):
 * the engine's fixed-point numbers, 12 binary places.
 */
package at.emini.physics2D.util;

public class FXUtil {
    public static final int DECIMAL = 12;
    public static final int ONE_FX = 1 << DECIMAL;

    public static int toFX(int value) {
        return value << DECIMAL;
    }
}
