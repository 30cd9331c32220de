/*
 * Shows a timed splash: a black screen with the main image, then the scaled splash image, then a
 * "press any key" bar. tick counts paint calls, driven by a RepaintTask scheduled every second and
 * also by the repaint after each key press. From tick 10, any key or tap builds the menu physics
 * world and switches to the game menu.
 */
package Class;

import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import smapps.Advertisements;

/**
 * shown at Splash start and main canvas start
 */

 public class LoadingCanvas extends Canvas {

	private Image mainImage, splashImage, textImage;
	public GameMidlet midlet;
	/**
	 * dis play Timer for Splash
	 */
	private Timer timer;
	/**
	 * display Timer task for Splash
	 */
	private RepaintTask timerTask;

	/**
	 * tick of timer task
	 */
	private int tick = 0;
	private int screenHeight, screenWidth;
	public boolean flag= false;

	/**
	 * font for Display String
	 */
	private Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
			Font.SIZE_SMALL);

	/**
	 *
	 * @param midlet
	 *            Instance of MIDlet
	 * @param isAppLoading
	 *            not used
	 */
	public LoadingCanvas(GameMidlet midlet, boolean isAppLoading) {
		super();
		this.setFullScreenMode(true);
		this.midlet = midlet;
		this.screenHeight = getHeight();
		this.screenWidth = getWidth();
		timerTask = new RepaintTask(this);
		if (timer == null) {
			timer = new Timer();
			timer.schedule(timerTask, 0, 1000);
		}

		try {
			this.textImage = Image.createImage("/res/splash/tt.png");
			this.mainImage = Image.createImage("/res/splash/main.png");
			this.splashImage = Image.createImage("/res/splash/splash.png");
			this.splashImage = CommanFunctions.scale(splashImage, screenWidth,
					screenHeight);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	protected void paint(Graphics g) {
		g.setFont(font);
		// Ticks 0–4 show the centered main image; from tick 5 on, the full-screen splash covers
		// it.
		if (tick < 5) {
			g.setColor(0);
			g.fillRect(0, 0, screenWidth, screenHeight);
			g.drawImage(mainImage, screenWidth / 2, screenHeight / 2,
					Graphics.HCENTER | Graphics.VCENTER);
		}
		if (tick >= 5) {
			g.drawImage(splashImage, screenWidth / 2, screenHeight / 2,
					Graphics.HCENTER | Graphics.VCENTER);

		}
		if (tick >= 10) {
			// Screens wider than 128 px get a bar font height + 20 tall with the text image;
			// narrower ones draw the prompt string in a shorter bar.
			if (screenWidth > 128) {
				g.setColor(0);
				g.fillRect(0, screenHeight - (font.getHeight() + 20),
						screenWidth, font.getHeight() + 20);
				g.setColor(0xFFFFFF);

				g.drawImage(textImage, screenWidth / 2, screenHeight
						- (font.getHeight() + 20), Graphics.HCENTER
						| Graphics.TOP);

			} else {
				g.setColor(0);
				g.fillRect(0, getHeight() - (font.getHeight() + 5), getWidth(),
						font.getHeight() + 5);
				g.setColor(0xFFFFFF);
				g.drawString("Press any key", (getWidth() / 2), getHeight()
						- (font.getHeight() + 8), Graphics.HCENTER
						| Graphics.TOP);

			}
			// Stops further scheduled runs once the prompt shows; tick can still grow through key
			// repaints.
			timerTask.cancel();
		}
		tick++;
	}

	protected void keyPressed(int keyCode) {
		// Presses before tick 10 only repaint, which moves the splash on by one step.
		if (tick >= 10) {
			this.timer.cancel();
			WorldInfo.createWorld("/Lavel/menu.phy");
			LoadLavel.DisplayGameMenuCanva();
		}
		this.repaint();
	}

	protected void pointerPressed(int x, int y) {
		// The static flag and Advertisements both record that the device reports touch input.
		isTouchSupport = true;
		Advertisements.setIsTouchSupport(true);
		if (x >= 0 && x <= screenWidth && y >= 0 && y <= getHeight()) {
			if (tick >= 10) {
				keyPressed(Constants.OK_KEY);
			}
		}
	}

	public static boolean isTouchSupport = false;

}
