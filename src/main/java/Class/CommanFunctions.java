/*
 * Static helpers for nearest-pixel image scaling and integer percentages.
 */
package Class;

import javax.microedition.lcdui.Image;

public class CommanFunctions {

	// Returns the image scaled to width x height (nearest pixel).
	public static Image scale(Image src, int width, int height) {
		int srcW = src.getWidth();
		int srcH = src.getHeight();
		int[] srcRgb = new int[srcW * srcH];
		src.getRGB(srcRgb, 0, srcW, 0, 0, srcW, srcH);
		int[] rgb = new int[width * height];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				// Each target pixel maps back by integer division, so scaling 10 columns to 4
				// makes x = 3 read source column 3*10/4 = 7.
				rgb[y * width + x] = srcRgb[(y * srcH / height) * srcW + x * srcW / width];
			}
		}
		return Image.createRGBImage(rgb, width, height, true);
	}

	public static int getPercentage(int value, int percent) {
		// Multiplying first keeps precision, so 250 at 30 gives 75.
		return value * percent / 100;
	}
}
