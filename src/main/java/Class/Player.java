/*
 * Finds the ball as the first body whose shape id is 3 and pushes it by applying momentum
 * converted to fixed point. Up uses jumpSpeed and the other three directions use rollSpeed.
 */
package Class;

import javax.microedition.lcdui.Graphics;

import at.emini.physics2D.Body;
import at.emini.physics2D.util.FXUtil;
import at.emini.physics2D.util.FXVector;

/**
 * The ball: draws it and pushes it by the keys.
 */
public class Player {

	public static boolean is_player_tuch_W_Door = false;
	public static int jumpSpeed = 200;
	public static int rollSpeed = 60;

	public void draw(Graphics g, Body body) {
		Coince.fillCircle(g, body, 0xCC0000);
	}

	// The ball of the level in use: the body of shape 3.
	public static Body getBall() {
		// This search runs on every call, so it sees the current body array; it returns null when
		// no shape 3 is left.
		for (int i = 0; i < WorldInfo.BodyCount; i++) {
			if (WorldInfo.body[i].shape().getId() == 3) {
				return WorldInfo.body[i];
			}
		}
		return null;
	}

	private static void push(int x, int y) {
		Body ball = getBall();
		if (ball != null) {
			ball.applyMomentum(new FXVector(FXUtil.toFX(x), FXUtil.toFX(y)));
		}
	}

	public static void applyForceUp() {
		// Negative y moves up on screen, so this applies the vector (0, -200).
		push(0, -jumpSpeed);
	}

	public static void applyForceDown() {
		push(0, rollSpeed);
	}

	public static void applyForceLfet(int keyCode) {
		push(-rollSpeed, 0);
	}

	public static void applyForceRight(int keyCode) {
		push(rollSpeed, 0);
	}

	public static void setClass() {
		// Clears the door flag that Collisi sets and Star.end_0f_star reads.
		is_player_tuch_W_Door = false;
	}
}
