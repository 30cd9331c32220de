package Class;

import javax.microedition.lcdui.Graphics;

import at.emini.physics2D.Body;

/**
 * The gifts and the door that opens once every gift is taken.
 */
public class Star {

	public static boolean is_End_0f_Star = false;

	public void draw(Graphics g, Body body) {
		Coince.fillCircle(g, body, 0xFF00FF);
	}

	public void drawHome(Graphics g, Body body) {
		Path.fillBox(g, body, 0x8B4513);
	}

	// Called on each frame once the door shows: touching it ends the level.
	public static void end_0f_star() {
		if (Player.is_player_tuch_W_Door) {
			GameCanvas.screen = GameCanvas.Full_Add_Screen;
		}
	}

	public static void SetClass() {
		is_End_0f_Star = false;
	}
}
