/*
 * Keeps level state in static fields that every caller shares, and swaps the display between the
 * game and menu canvases, giving each the current WorldInfo world before it becomes current.
 */
package Class;

/**
 * Switches between the menu and the game.
 */
public class LoadLavel {

	public static GameMidlet midlet;
	public static boolean running = false;
	public static boolean displayed = false;
	/**
	 * The levels test loads files /Lavel/1.phy up to /Lavel/<this count>.phy.
	 */
	public static int Maxlavel = 10;

	/**
	 * This must run before DisplayGame, which reaches the game canvas through this static field.
	 */
	public LoadLavel(GameMidlet midlet) {
		LoadLavel.midlet = midlet;
	}

	public static boolean IsRunning() {
		return running;
	}

	public static boolean IsDisplayed() {
		return displayed;
	}

	/**
	 * This only loads the world; nothing shows it until a Display method hands it to a canvas.
	 */
	public static void loadLevel(String path) {
		WorldInfo.createWorld(path);
	}

	public static void StartGame() {
		running = true;
	}

	public static void pauseGame() {
		running = false;
	}

	public static void DisplayGame() {
		midlet.gameCanvas.setWorld(WorldInfo.world);
		MenuCanvas.runmenu = false;
		GameCanvas.rungame = true;
		GameMidlet.display.setCurrent(midlet.gameCanvas);
	}

	public static void DisplayGameMenuCanva() {
		GameMidlet.menuCanvas.setWorld(WorldInfo.world);
		GameCanvas.rungame = false;
		MenuCanvas.runmenu = true;
		GameMidlet.display.setCurrent(GameMidlet.menuCanvas);
	}
}
