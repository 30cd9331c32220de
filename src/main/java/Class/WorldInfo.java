package Class;

import java.io.IOException;

import at.emini.physics2D.Body;
import at.emini.physics2D.World;

/**
 * The world in use and its bodies.
 */
public class WorldInfo {

	public static GraphicsWorld world;
	public static Body[] body;
	public static int BodyCount;

	// Loads the world resource at path and makes it the current one.
	public static void createWorld(String path) {
		try {
			World loaded = World.loadWorld(WorldInfo.class.getResourceAsStream(path));
			setBodies(loaded);
			world = new GraphicsWorld(loaded);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	public static void setBodies(World w) {
		body = w.getBodies();
		BodyCount = w.getBodyCount();
	}
}
