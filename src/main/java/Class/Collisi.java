/*
 * Checks the ball against each body on every call. Touching a coin (shape 4) removes it and adds
 * coinScore to the score. Touching a gift (shape 5) removes it and lowers the gift count, opening
 * the door at zero. Touching the open door (shape 14) only sets a flag on Player.
 */
package Class;

import at.emini.physics2D.Body;

/**
 * What the ball touches: coins and gifts are taken, the open door ends the level.
 */
public class Collisi {

	public static int coinScore = 10;

	public void Collision() {
		Body ball = Player.getBall();
		if (ball == null) {
			return;
		}
		for (int i = WorldInfo.BodyCount - 1; i >= 0; i--) {
			Body body = WorldInfo.body[i];
			int id = body.shape().getId();
			if ((id == 4 || id == 5 || (id == 14 && Star.is_End_0f_Star)) && isTuch(ball, body)) {
				if (id == 14) {
					Player.is_player_tuch_W_Door = true;
					continue;
				}
				WorldInfo.world.removeBody(body);
				WorldInfo.setBodies(WorldInfo.world);
				if (id == 4) {
					GameCanvas.score += coinScore;
				} else {
					GraphicsWorld.No_of_star--;
					if (GraphicsWorld.No_of_star <= 0) {
						Star.is_End_0f_Star = true;
					}
				}
			}
		}
	}

	private static boolean isTuch(Body a, Body b) {
		int dx = a.positionFX().xAsInt() - b.positionFX().xAsInt();
		int dy = a.positionFX().yAsInt() - b.positionFX().yAsInt();
		int r = (int) (Math.sqrt(a.shape().getBoundingRadiusSquare()) + Math.sqrt(b
				.shape().getBoundingRadiusSquare()));
		// Compares squared lengths: radii 5 and 3 give r = 8, so centres 7 apart touch, because 49
		// < 64.
		return dx * dx + dy * dy < r * r;
	}
}
