/*
 * Stand-in for at.emini.physics2D.World (the emini Physics2D engine is served by no registry).
 * Only the members that the game calls; the simulation is handed on to JBox2D. A world is read
 * from a plain-text file, one body a line (the format is in the README).
 */
package at.emini.physics2D;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

import org.jbox2d.common.Vec2;

import at.emini.physics2D.util.FXUtil;

public class World {
    /** Pixels per JBox2D metre. */
    static final float SCALE = 30f;
    private static final int TICKS_PER_SECOND = 30;

    final org.jbox2d.dynamics.World box;
    private final Vector bodies;

    private World(org.jbox2d.dynamics.World box, Vector bodies) {
        this.box = box;
        this.bodies = bodies;
    }

    /** A copy that shares the bodies and the simulation of the other world. */
    public World(World world) {
        this(world.box, world.bodies);
    }

    public static World loadWorld(InputStream in) throws IOException {
        org.jbox2d.dynamics.World box = new org.jbox2d.dynamics.World(new Vec2(0, 10));
        box.setAllowSleep(false);
        World world = new World(box, new Vector());
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        for (String line = reader.readLine(); line != null; line = reader.readLine()) {
            line = line.trim();
            if (line.length() > 0 && !line.startsWith("#")) {
                world.bodies.addElement(new Body(box, world.bodies.size() + 1, line.split("\\s+")));
            }
        }
        reader.close();
        return world;
    }

    public void tick() {
        synchronized (box) {
            box.step(1f / TICKS_PER_SECOND, 8, 3);
        }
    }

    public int getTimestepFX() {
        return FXUtil.ONE_FX / TICKS_PER_SECOND;
    }

    public Body findBodyById(int id) {
        for (int i = 0; i < bodies.size(); i++) {
            Body body = (Body) bodies.elementAt(i);
            if (body.getId() == id) {
                return body;
            }
        }
        return null;
    }

    public Body[] getBodies() {
        Body[] array = new Body[bodies.size()];
        bodies.copyInto(array);
        return array;
    }

    public int getBodyCount() {
        return bodies.size();
    }

    public void removeBody(Body body) {
        synchronized (box) {
            box.destroyBody(body.box);
        }
        bodies.removeElement(body);
    }
}
