/*
 * Stand-in for the smapps ad SDK, which can't be had: serves no ads, takes no room on the screen and
 * no keys. The ad switch URL is a setting (system property smapps.url) that points at this machine.
 */
package smapps;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public class Advertisements {
    public static int skipAddCode = 0;
    public static String ReadisRFWPValue = System.getProperty("smapps.url") != null
            ? System.getProperty("smapps.url") : "http://localhost:8080/isRFWP";
    private static Advertisements instance;

    public static Advertisements getInstanse(MIDlet midlet, int width, int height,
            AdvertisementsListner listener, Canvas canvas, String isRFWP) {
        if (instance == null) {
            instance = new Advertisements();
        }
        return instance;
    }

    public static void setIsTouchSupport(boolean touch) {
    }

    public void setAdvertisementsListner(AdvertisementsListner listener) {
    }

    public int getTopAddHeight() {
        return 0;
    }

    public int getBottomAddHeight() {
        return 0;
    }

    public void setShowFullScreenAdd(boolean show) {
    }

    public void setShowBottomAdd(boolean show) {
    }

    public void drawAdds(Graphics g, int x, int y) {
    }

    /** There is no ad to draw: the caller goes on by itself. */
    public boolean drawFullScreenAdd(Graphics g) {
        return false;
    }

    public void keyPressed(int keyCode) {
    }

    public void pointerPressed(int x, int y) {
    }

    public void selectAdds(boolean up, boolean down) {
    }
}
