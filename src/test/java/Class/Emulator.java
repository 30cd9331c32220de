package Class;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.app.Common;
import org.microemu.app.Headless;
import org.microemu.app.util.DeviceEntry;
import org.microemu.device.j2se.J2SEDevice;

/** Boots MicroEmulator without a window, as org.microemu.app.Headless does, and drives its canvases. */
final class Emulator {

    static Graphics SCREEN;

    static void start(String jad) throws Exception {
        // Headless keeps its Common in a private field, and reading it by reflection gives the
        // emulator without a window.
        Field field = Headless.class.getDeclaredField("emulator");
        field.setAccessible(true);
        Common common = (Common) field.get(new Headless());
        // Record stores live in memory, and the system class loader loads the MIDlet, so tests can
        // read and set its static fields.
        common.initParams(new ArrayList(Arrays.asList("--rms", "memory", "--usesystemclassloader",
                "--propertiesjad", jad, "--resizableDevice", "240", "320", "Class.GameMidlet")), new DeviceEntry("Default device", null,
                "org/microemu/device/default/device.xml", true, false), J2SEDevice.class);
        common.initMIDlet(true);
        // An off-screen 240x320 surface, the size of the device, for tests that draw a world
        // themselves.
        SCREEN = Image.createImage(240, 320).getGraphics();
    }

    /** Starts the game with Game.jad and goes from the splash to the main menu. */
    static MenuCanvas toMenu() throws Exception {
        start("Game.jad");
        LoadingCanvas splash = (LoadingCanvas) shown(LoadingCanvas.class);
        paint(splash, 10);
        splash.keyPressed(Constants.OK_KEY);
        return (MenuCanvas) shown(MenuCanvas.class);
    }

    /** Selects the menu entry by the keys and presses OK: true once the bodies have fallen and it opens. */
    static boolean openEntry(MenuCanvas menu, int index) throws InterruptedException {
        // Never ends if no key presses reach index.
        while (MenuCanvas.selectedIndex != index) {
            menu.keyPressed(MenuCanvas.selectedIndex < index ? Constants.DOWN_KEY : Constants.UP_KEY);
        }
        menu.keyPressed(Constants.OK_KEY);
        // Opening counts as done once the menu shows screen 2, the about screen or the level grid.
        return paintUntil(menu, () -> MenuCanvas.screen == 2 || MenuCanvas.screen == MenuCanvas.aboutScreen
                || MenuCanvas.lavelSectionScreen);
    }

    /** Paints the canvas, as its loop asks, until the condition holds; false if it never does. */
    static boolean paintUntil(Canvas canvas, Condition condition) throws InterruptedException {
        // At most 300 rounds of about 10 ms each, so the wait gives up after roughly three
        // seconds.
        for (int i = 0; i < 300 && !condition.holds(); i++) {
            paint(canvas, 1);
            Thread.sleep(10);
        }
        return condition.holds();
    }

    interface Condition {
        boolean holds();
    }

    /** The screen in front once the display has shown it. */
    static Displayable shown(Class type) throws InterruptedException {
        // Waits up to 100 x 20 ms, about two seconds. On time-out it returns whatever is current,
        // so a caller that casts gets a ClassCastException.
        for (int i = 0; i < 100 && !type.isInstance(GameMidlet.display.getCurrent()); i++) {
            Thread.sleep(20);
        }
        return GameMidlet.display.getCurrent();
    }

    /** Hides the canvas behind a form, shows it again and counts the threads that run its loop. */
    static int loopsAfterHideAndShow(Canvas canvas) throws InterruptedException {
        GameMidlet.display.setCurrent(new Form(""));
        shown(Form.class);
        GameMidlet.display.setCurrent(canvas);
        shown(canvas.getClass());
        // Gives any loop thread started by showing the canvas time to get under way before the
        // stacks are read.
        Thread.sleep(100);
        int loops = 0;
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                // This counts frames, not threads, so a thread with run on its stack twice counts
                // twice.
                if (frame.getClassName().equals(canvas.getClass().getName()) && frame.getMethodName().equals("run")) {
                    loops++;
                }
            }
        }
        return loops;
    }

    /** Has the emulator paint the canvas, times over. */
    static void paint(Canvas canvas, int times) {
        for (int i = 0; i < times; i++) {
            // serviceRepaints blocks until the requested paint has run, so each round is exactly
            // one paint.
            canvas.repaint();
            canvas.serviceRepaints();
        }
    }
}
