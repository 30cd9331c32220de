package Class;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import at.emini.physics2D.Body;
import at.emini.physics2D.util.FXVector;

/**
 * Draws the paths, with the path image of the level group, and the walls.
 */
public class Path {

	public static Image pathImage;

	public void draw(Graphics g, Body body) {
		FXVector[] verts = body.getVertices();
		int x = verts[0].xAsInt();
		int y = verts[0].yAsInt();
		int clipX = g.getClipX();
		int clipY = g.getClipY();
		int clipW = g.getClipWidth();
		int clipH = g.getClipHeight();
		g.clipRect(x, y, verts[2].xAsInt() - x, verts[2].yAsInt() - y);
		for (int i = x; i < verts[2].xAsInt(); i += pathImage.getWidth()) {
			g.drawImage(pathImage, i, y, Graphics.TOP | Graphics.LEFT);
		}
		g.setClip(clipX, clipY, clipW, clipH);
	}

	public void drawWall(Graphics g, Body body) {
		fillBox(g, body, 0x404040);
	}

	// Fills the box of the body, as it stands, from its top-left to its bottom-right corner.
	public static void fillBox(Graphics g, Body body, int color) {
		FXVector[] verts = body.getVertices();
		g.setColor(color);
		g.fillRect(verts[0].xAsInt(), verts[0].yAsInt(), verts[2].xAsInt()
				- verts[0].xAsInt(), verts[2].yAsInt() - verts[0].yAsInt());
	}
}
