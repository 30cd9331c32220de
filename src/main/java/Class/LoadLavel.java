package Class;

/**
 * Switches between the menu and the game.
 */
public class LoadLavel {

	public static GameMidlet a;
	// the level runs
	public static boolean a_2 = false;
	// the game is on screen
	public static boolean b = false;
	public static int Maxlavel = 10;

	public LoadLavel(GameMidlet midlet) {
		a = midlet;
	}

	public static boolean IsRunning() {
		return a_2;
	}

	public static boolean IsDisplayed() {
		return b;
	}

	public static void loadLevel(String path) {
		WorldInfo.createWorld(path);
	}

	public static void StartGame() {
		a_2 = true;
	}

	public static void pauseGame() {
		a_2 = false;
	}

	public static void DisplayGame() {
		a.gameCanvas.setWorld(WorldInfo.world);
		MenuCanvas.runmenu = false;
		GameCanvas.rungame = true;
		GameMidlet.display.setCurrent(a.gameCanvas);
	}

	public static void DisplayGameMenuCanva() {
		GameMidlet.menuCanvas.setWorld(WorldInfo.world);
		GameCanvas.rungame = false;
		MenuCanvas.runmenu = true;
		GameMidlet.display.setCurrent(GameMidlet.menuCanvas);
	}
}
