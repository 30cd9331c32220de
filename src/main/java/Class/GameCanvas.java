/*
 * Runs a level. The constructor loads images and a looping MIDI player, and a background thread
 * steps the physics world about every 35 ms while the level runs and repaints. paint draws the
 * world centred on one body, the score and timer, touch hints, ads and an overlay for the current
 * state. The state lives in the static screen field, shared with other classes; 0 shows help text
 * before play. Touch handlers turn taps into key codes and call keyPressed, so both kinds of input
 * take the same path.
 */
package Class;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.midlet.MIDlet;

import smapps.Advertisements;
import smapps.AdvertisementsListner;

public class GameCanvas extends Canvas implements Runnable,
		CommandListener,AdvertisementsListner {

	public GraphicsWorld world;
	public static int millis = 35;
	public Collisi collisi;
	private Thread gameThread;
	public static int screenH;
	public static int screenW;
	public static int score = 0;
	public static Advertisements advertisements;
	public static MIDlet Midlet;
	public static int screen = 0;
	/**
	 * Current level number starting at 1; it picks the art set and the file "/Lavel/N.phy" to
	 * load.
	 */
	public static int lavelConter = 1;
	public static Image bg, bg2, bg3, Game_Over, level_comp, Congrats, coin_1,
			pause, tryAgain, nextLevel, ok, TuchImage, left, Right;
	public static int life = 3;
	/**
	 * Values of screen: 1 play, 2 full-screen ad, 3 game over, 4 level complete, 5
	 * congratulations.
	 */
	public static byte gameScreen = 1;
	public static boolean rungame = false;
	private ScrollableTextFieldExt helpText;
	public static int lavelCapletScreen = 4;
	public static int Game_OverScreen = 3;
	public static int CongerulationScreen = 5;
	public static int Full_Add_Screen = 2;
	/**
	 * Countdown lowered by one on each paint during play, so its pace follows how often the canvas
	 * repaints rather than clock time; at -1 the game is over.
	 */
	public static int MaxTime = 2000;
	/**
	 * Counts paints with the touch hints shown; they disappear after 150 and come back when
	 * resetGame sets it to zero.
	 */
	public static int tochButtonConter = 0;
	private SoundPlayer soundPlayer;

	public GameCanvas() {
		setFullScreenMode(true);
		advertisements = Advertisements.getInstanse(MenuCanvas.midlet,
				screenW, screenH, this, this,
				GameMidlet.isRFWP);
		screenH = getHeight();
		screenW = getWidth();
		collisi = new Collisi();
		soundPlayer = new SoundPlayer();
		try {
			// Loop count -1 repeats the tune without end; realize and prefetch acquire resources
			// now so play starts without delay. Failures are only logged.
			soundPlayer.player = Manager.createPlayer(soundPlayer.getClass()
					.getResourceAsStream("/sound/1up.mid"), "audio/midi");
			soundPlayer.player.setLoopCount(-1);
			soundPlayer.player.realize();
			soundPlayer.player.prefetch();
		} catch (Exception ex) {
			ex.printStackTrace();
			System.out.println("MediaException in my sound ==>" + ex);
		}
		try {
			bg = Image.createImage("/res/game/bg.png");
			bg = CommanFunctions.scale(bg, getWidth(), getHeight());
			Game_Over = Image.createImage("/res/game/Game-Over.png");
			Congrats = Image.createImage("/res/game/Congrats.png");
			level_comp = Image.createImage("/res/game/level-comp.png");
			pause = Image.createImage("/res/menu/pause.png");
			nextLevel = Image.createImage("/res/game/nextLevel.png");
			tryAgain = Image.createImage("/res/game/tryAgain.png");
			ok = Image.createImage("/res/game/ok.png");
			TuchImage = Image.createImage("/res/game/TuchImage.png");
			left = Image.createImage("/res/game/left.png");
			Right = Image.createImage("/res/game/right.png");
			helpText = new ScrollableTextFieldExt();
			 helpText.setWidthHeight(CommanFunctions.getPercentage(screenW, 70), (screenW-50));
		     helpText.setXYCordinate(CommanFunctions.getPercentage(screenW, 10), MenuCanvas.topaddHight);
		     helpText.setText(Constants.help);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		// On this device a BACK command replaces the drawn back button and reaches the right soft
		// key through commandAction.
		if (GameMidlet.isNokiaAsha501()) {
			backCommand = new Command("BACK", Command.BACK, 1);
			addCommand(backCommand);
			setCommandListener(this);
		}
	}

	/**
	 * Restores lives, timer and hint counter and returns to the play state; score and level number
	 * are left as they are.
	 */
	private static void resetGame() {
		tochButtonConter = 0;
		life = 3;
		screen = gameScreen;
		MaxTime = 2000;

		GraphicsWorld.SetClass();
	}

	// Moves the origin so that the static body sits in the middle of the clip.
	public void traslet(Graphics gg) {
		// Example: a body at (500, 200) with a 240x320 clip gives a shift of (-380, -40), so the
		// body is drawn at (120, 160).
		int x = -WorldInfo.world.findBodyById(
				GraphicsWorld.StaticBobyID).positionFX().xAsInt()
				+ gg.getClipWidth() / 2;
		int y = -WorldInfo.world.findBodyById(
				GraphicsWorld.StaticBobyID).positionFX().yAsInt()
				+ gg.getClipHeight() / 2;
		gg.translate(x, y);
	}

	// Undoes the translation applied by traslet.
	public void trasletBack(Graphics gg) {
		// The offset is recomputed rather than stored, so the origin returns exactly only if the
		// body and clip are unchanged since traslet.
		int x = -WorldInfo.world.findBodyById(
				GraphicsWorld.StaticBobyID).positionFX().xAsInt()
				+ gg.getClipWidth() / 2;
		int y = -WorldInfo.world.findBodyById(
				GraphicsWorld.StaticBobyID).positionFX().yAsInt()
				+ gg.getClipHeight() / 2;
		gg.translate(-x, -y);
	}

	protected void paint(Graphics gg) {
		advertisements.setAdvertisementsListner(this);
		gg.drawImage(bg, screenW / 2, screenH / 2, gg.HCENTER | gg.VCENTER);
		if (screen == 0) {
			traslet(gg);
			world.draw(gg);
			gg.setColor(0);
			trasletBack(gg);
			helpText.paint(gg);
		}
		if (screen == gameScreen) {
			// Collisions are checked here, once per drawn frame, before the world is drawn.
			collisi.Collision();
			traslet(gg);
			world.draw(gg);
			trasletBack(gg);
			if (Star.is_End_0f_Star) {
				Star.end_0f_star();
			}
		}
		if (LoadingCanvas.isTouchSupport && tochButtonConter < 150) {
			gg.drawImage(TuchImage, screenW / 2, screenH
					- (MenuCanvas.topaddHight + TuchImage.getHeight() / 2),
					gg.HCENTER | gg.VCENTER);
			gg.drawImage(left, 0, screenH / 2, gg.TOP | gg.LEFT);
			gg.drawImage(Right, screenW, screenH / 2, gg.TOP | gg.RIGHT);
			tochButtonConter++;
		}
		if (screen == gameScreen) {
			gg.setColor(0);
			// Levels 4 to 6 draw the text in white instead of black.
			if(lavelConter>3 && lavelConter<=6)
			{
				gg.setColor(0xffffff);
			}
			gg.drawString("score:" + score, screenW - 100,
					advertisements.getTopAddHeight(), 0);
			gg.drawString("Time:" + MaxTime, screenW - 100,
					advertisements.getTopAddHeight() + 15, 0);
			MaxTime--;
			if (MaxTime == -1) {
				screen = Game_OverScreen;
			}
			// The best score is read from the record store on every play frame and rewritten
			// whenever the current score passes it; an empty stored value counts as 0.
			String temp = Configuration.Get("score");
			int i = 0;
			if (temp.length() > 0) {
				i = Integer.parseInt(temp);
			}
			if (i < score) {
				Configuration.Set("score", score + "");
			}
		}

		// Bottom banner ads are drawn in every state except the full-screen ad, after the clip is
		// reset to the whole canvas.
		if (screen != Full_Add_Screen) {
			gg.setClip(0, 0, screenW, screenH);
			advertisements.setShowFullScreenAdd(false);
			advertisements.setShowBottomAdd(true);
			advertisements.drawAdds(gg, 0, screenH);
		}

		if (screen == 0) {
			gg.drawImage(ok, 0, screenH, gg.BOTTOM | gg.LEFT);
		}

		// Game over clears the score, stops the music and halts the level; the left button then
		// replays the same level.
		if (screen == Game_OverScreen) {
			score = 0;
			soundPlayer.stop();
			LoadLavel.running = false;
			gg.drawImage(Game_Over, screenW / 2, screenH / 2, gg.HCENTER
					| gg.VCENTER);
			gg.drawImage(tryAgain, 0, screenH, gg.BOTTOM | gg.LEFT);
			if (!GameMidlet.isNokiaAsha501()) {
				gg.drawImage(MenuCanvas.backButton,
						screenW, screenH, gg.BOTTOM | gg.RIGHT);
			}
		}
		if (screen == gameScreen) {
			if (!LoadLavel.running) {
				gg.drawImage(tryAgain, 0, screenH, gg.BOTTOM | gg.LEFT);
				if (!GameMidlet.isNokiaAsha501()) {
					gg.drawImage(MenuCanvas.backButton, screenW, screenH,
							gg.BOTTOM | gg.RIGHT);
				}
			}
			if (LoadLavel.running && rungame) {
				gg.drawImage(pause, 0, screenH, gg.BOTTOM | gg.LEFT);
				if (!GameMidlet.isNokiaAsha501()) {
					gg.drawImage(MenuCanvas.backButton, screenW, screenH,
							gg.BOTTOM | gg.RIGHT);
				}
			}
		}
		if (screen == lavelCapletScreen) {
			soundPlayer.stop();
			LoadLavel.running = false;
			gg.drawImage(level_comp, screenW / 2, screenH / 2, gg.HCENTER
					| gg.VCENTER);
			gg.drawImage(nextLevel, 0, screenH, gg.BOTTOM | gg.LEFT);
			if (!GameMidlet.isNokiaAsha501()) {
				gg.drawImage(MenuCanvas.backButton, screenW, screenH,
						gg.BOTTOM | gg.RIGHT);
			}
		}
		if (screen == CongerulationScreen) {
			soundPlayer.stop();
			gg.drawImage(Congrats, screenW / 2, screenH / 2, gg.HCENTER
					| gg.VCENTER);
			if (!GameMidlet.isNokiaAsha501()) {
				gg.drawImage(MenuCanvas.backButton,
						screenW, screenH, gg.BOTTOM | gg.RIGHT);
			}
			LoadLavel.running = false;
			return;
		}

		if (screen == Full_Add_Screen) {
			soundPlayer.stop();
			advertisements.setShowFullScreenAdd(true);
		// When no full-screen ad is drawn, the ad is treated as skipped at once, which moves on to
		// level complete or congratulations.
		if (!advertisements.drawFullScreenAdd(gg)) {
			advertisementsCallBack(Advertisements.skipAddCode);
		}
		}

	}

	public void setWorld(GraphicsWorld world) {
		this.world = world;
	}

	protected void showNotify() {
		// Starts a loop only when none is alive, so showing the canvas again does not run two
		// loops side by side.
		if (gameThread == null || !gameThread.isAlive()) {
			gameThread = new Thread(this);
			gameThread.start();
		}
	}

	protected void hideNotify() {
	}

	public void run() {
		// Ends when rungame is cleared or no world is set; showNotify can start a new thread
		// afterwards.
		while (world != null && rungame) {
			long start = System.currentTimeMillis();
			if (LoadLavel.IsRunning()) {
				tick();
			}
			long delta = System.currentTimeMillis() - start;
			// Sleeps for the rest of the frame: a 10 ms tick sleeps 25 ms, and a tick over 35 ms
			// does not sleep.
			long sleeptime = Math.max(millis - delta, 0L);
			try {
				Thread.sleep(sleeptime);
			} catch (InterruptedException ex) {
				ex.printStackTrace();
			}
		}
	}

	public void tick() {
		if (world != null) {
			WorldInfo.world.tick();
		}
		repaint();
	}

	/**
	 * Called when the full-screen ad ends or is skipped: the last level leads to congratulations,
	 * any other to level complete with lavelConter moved on to the next level.
	 */
	public void advertisementsCallBack(int skipAddCode) {
		if(lavelConter==LoadLavel.Maxlavel)
		{
			screen=CongerulationScreen;
		}
		else {
		screen=lavelCapletScreen;	
		lavelConter++;
		}
		repaint();
	}

	protected void keyPressed(int keyCode) {
		advertisements.keyPressed(keyCode);

		switch (keyCode) {
		case Constants.RIGHT_SOFT_KEY:
			// Leaving to the menu, ignored on the ad and help states: stops the music, pauses,
			// clears player, star and game state, loads the menu level and shows the menu canvas.
			if (screen != Full_Add_Screen) {
				if (screen == 0) {
					return;
				}
				soundPlayer.stop();
				advertisements.selectAdds(false, false);
				LoadLavel.pauseGame();
				rungame = false;
				Player.is_player_tuch_W_Door = false;
				MenuCanvas.runybal = true;
				LoadLavel.displayed = false;
				LoadLavel.running = false;
				MenuCanvas.lavelSectionScreen = false;
				MenuCanvas.screen = 1;
				MenuCanvas.is_need_traslete = true;
				score = 0;
				MenuCanvas.lavelSectionScreen = false;
				Player.setClass();
				Star.SetClass();
				resetGame();
				MenuCanvas.screen = 1;
				LoadLavel.loadLevel("/Lavel/menu.phy");
				LoadLavel.DisplayGameMenuCanva();
			}
			break;
		case Constants.LEFT_SOFT_KEY:

			// From game over or level complete, the level in lavelConter is loaded after the
			// unlocked level is raised to it when lower. Game over leaves lavelConter at the
			// failed level, so it is replayed; level complete has already advanced it.
			if (screen == Game_OverScreen || screen == lavelCapletScreen) {
				if (LevelSelection.getUnlockedLevel() < lavelConter) {
					LevelSelection.setUnlockedLevel(lavelConter);
				}
				// Art depends on the level range: level 5 falls in 4 to 6 and loads path1.png and
				// bg_2.png, while 7 and above use path2.png and bg_3.png.
				if (lavelConter <= 3) {
					try {
						bg = Image.createImage("/res/game/bg.png");
						Path.pathImage = Image.createImage("/res/game/path.png");
					} catch (IOException ex) {
						ex.printStackTrace();
					}
				}
				if (lavelConter > 3 && lavelConter <= 6) {
					try {
						Path.pathImage = Image.createImage("/res/game/path1.png");
						bg = Image.createImage("/res/game/bg_2.png");
					} catch (IOException ex) {
						ex.printStackTrace();
					}
				}
				if (lavelConter > 6) {
					try {
						Path.pathImage = Image.createImage("/res/game/path2.png");
						bg = Image.createImage("/res/game/bg_3.png");
					} catch (IOException ex) {
						ex.printStackTrace();
					}
				}
				bg = CommanFunctions.scale(bg, getWidth(), getHeight());
				LoadLavel.loadLevel("/Lavel/" + lavelConter + ".phy");
				Player.is_player_tuch_W_Door = false;
				LoadLavel.StartGame();
				LoadLavel.DisplayGame();
				soundPlayer.play(-1);
				resetGame();
				GraphicsWorld.SetClass();
				Player.setClass();
				Star.SetClass();
			} else if (screen == 0) {
				// selectIndex counts from 0, so index 0 starts "/Lavel/1.phy".
				int lavel = LevelSelection.selectIndex + 1;
				GameMidlet.menuCanvas.startGame("/Lavel/" + lavel + ".phy");
				soundPlayer.play(-1);
				screen = gameScreen;
				LoadLavel.StartGame();
			} else if (screen == gameScreen) {
				// During play the left soft key toggles pause and resume together with the music.
				if (LoadLavel.running) {
					soundPlayer.stop();
					LoadLavel.pauseGame();
				} else if (!LoadLavel.running) {
					LoadLavel.StartGame();
					soundPlayer.play(-1);
				}
			}
			break;
		case Constants.UP_KEY:
			// Up and down push the player while a level runs, scroll the help text on the help
			// state, and always move the ad selection.
			if (LoadLavel.running && screen == gameScreen) {
				Player.applyForceUp();
			} else if(screen == 0){
				helpText.scrollUp();
			}
			advertisements.selectAdds(true, false);
			break;
		case Constants.DOWN_KEY:
			if (LoadLavel.running && screen == gameScreen) {
				Player.applyForceDown();
			} else if(screen == 0){
				helpText.scrollDown();
			}
			advertisements.selectAdds(false, true);
			break;
		case Constants.LEFT_KEY:
			// Unlike up and down, left and right check only that a level runs, not which state is
			// shown.
			if (LoadLavel.running) {
				Player.applyForceLfet(keyCode);
				repaint();
			}
			break;
		case Constants.RIGHT_KEY:
			if (LoadLavel.running) {
				Player.applyForceRight(keyCode);
				repaint();
			}
			break;
		}
		repaint();
	}

	protected void keyRepeated(int keyCode) {
		// Only up, left and right are handled on repeat, so holding down acts once.
		switch (keyCode) {
		case Constants.UP_KEY:
			if (LoadLavel.running && screen == gameScreen) {
				Player.applyForceUp();
			}else if(screen == 0){
				helpText.scrollUp();
			}
			advertisements.selectAdds(true, false);
			break;
		case Constants.LEFT_KEY:
			if (LoadLavel.running) {
				Player.applyForceLfet(keyCode);
				repaint();
			}
			break;
		case Constants.RIGHT_KEY:
			if (LoadLavel.running) {
				Player.applyForceRight(keyCode);
				repaint();
			}
			break;
		}
		repaint();
	}

	public void doRepaint() {

	}
	private int pointerY = 0;
    private int dragCount = 0;

	protected void pointerPressed(int x, int y) {
		pointerY = y;
		dragCount = 0;
		if (screen != Full_Add_Screen) {
			if (!GameMidlet.isNokiaAsha501()) {
				if (x > screenW - MenuCanvas.backButton.getWidth()
						&& x < screenW
						&& y > screenH - MenuCanvas.backButton.getHeight()
						&& y < screenH && screen != Full_Add_Screen) {
					keyPressed(Constants.RIGHT_SOFT_KEY);
					return;
				}
			}
		}
		// The bottom-left corner, the size of the back button, acts as the left soft key in every
		// state, the ad state included.
		if (x < MenuCanvas.backButton.getWidth()
				&& y > screenH - MenuCanvas.backButton.getHeight()
				&& y < screenH) {
			keyPressed(Constants.LEFT_SOFT_KEY);
			return;
		}
		if (screen == gameScreen) {
			// Touch zones during play: with screenW 240 the left zone covers x 1 to 59 and the
			// right one x 181 to 239, both between the top ad height and that height above the
			// bottom; the middle strip as tall as TuchImage above the bottom ad area acts as up.
			if (x > 0 && x < screenW / 4 && y > MenuCanvas.topaddHight
					&& y < screenH - MenuCanvas.topaddHight) {
				keyPressed(Constants.LEFT_KEY);
				return;
			}
			if (x > screenW - screenW / 4 && x < (screenW)
					&& y > MenuCanvas.topaddHight
					&& y < screenH - MenuCanvas.topaddHight) {
				keyPressed(Constants.RIGHT_KEY);
				return;
			}
			if (x > screenW / 4 && x < screenW - screenW / 4
					&& y > screenH
							- (MenuCanvas.topaddHight + TuchImage.getHeight())
					&& y < screenH - MenuCanvas.topaddHight) {
				keyPressed(Constants.UP_KEY);
				return;
			}
		}
		advertisements.pointerPressed(x, y);
		repaint();
	}

	protected void pointerReleased(int x, int y) {
		// Release checks the same zones, so a tap in one fires its key both on press and on
		// release.
		if (screen == gameScreen) {
			if (x > 0 && x < screenW / 4 && y > MenuCanvas.topaddHight
					&& y < screenH - MenuCanvas.topaddHight) {
				keyPressed(Constants.LEFT_KEY);
				return;
			}
			if (x > screenW - screenW / 4 && x < (screenW)
					&& y > MenuCanvas.topaddHight
					&& y < screenH - MenuCanvas.topaddHight) {
				keyPressed(Constants.RIGHT_KEY);
				return;
			}
			if (x > screenW / 4 && x < screenW - screenW / 4
					&& y > screenH
							- (MenuCanvas.topaddHight + TuchImage.getHeight())
					&& y < screenH - MenuCanvas.topaddHight) {
				keyPressed(Constants.UP_KEY);
			}
		}
	}

	protected void pointerDragged(int x, int y) {
		
		dragCount++;

        // Scrolls on every fourth drag event, comparing with the press point rather than the last
        // drag position, so the direction stays fixed for one drag.
        if (dragCount % 4 == 0) {
            if (pointerY > y) {
            	if (screen == 0) {
			helpText.scrollUp();
            	}
			} else {
				if (screen == 0) {
			helpText.scrollDown();
				}
			}
            
			repaint();
        }
	}

	private Command backCommand;

	public void commandAction(Command c, Displayable d) {
		if (c == backCommand) {
			keyPressed(Constants.RIGHT_SOFT_KEY);
		}
	}

}
