/*
 * Stand-in for at.emini.physics2D.Shape (the emini Physics2D engine is served by no registry):
 * the game's kind of a body (its id) and the body's size.
 */
package at.emini.physics2D;

public class Shape {
    private final int id;
    private final int boundingRadiusSquare;

    Shape(int id, int boundingRadiusSquare) {
        this.id = id;
        this.boundingRadiusSquare = boundingRadiusSquare;
    }

    public int getId() {
        return id;
    }

    /** The square of the radius, in pixels, of the circle around the shape. */
    public int getBoundingRadiusSquare() {
        return boundingRadiusSquare;
    }
}
