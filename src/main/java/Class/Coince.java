/*
 * Draws a body as a filled circle centred on its position, gold for coins; the other classes reuse
 * fillCircle with their own colors.
 */
package Class;

import javax.microedition.lcdui.Graphics;

import at.emini.physics2D.Body;

/**
 * Draws the coins.
 */
public class Coince {

	public void draw(Graphics g, Body body) {
		fillCircle(g, body, 0xFFCC00);
	}

	public static void fillCircle(Graphics g, Body body, int color) {
		// The radius is truncated, so a bounding radius square of 50 gives r = 7.
		int r = (int) Math.sqrt(body.shape().getBoundingRadiusSquare());
		g.setColor(color);
		g.fillArc(body.positionFX().xAsInt() - r, body.positionFX().yAsInt() - r,
				2 * r, 2 * r, 0, 360);
	}
}
