/*
 * Shows word-wrapped text in a fixed area that scrolls in 25 pixel steps, with a proportional
 * scrollbar. setWidthHeight must run before setText, because wrapping uses the text width it
 * derives; paint then draws the rows shifted by the scroll position.
 */
package Class;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class ScrollableTextFieldExt {

	public int scrollbarWidth  = 4;
	public int scrollbarHeight = 0;
	private int scrollbarTop   = 0;
	public int scrollbarColor  = 0xFF;
	public int borderWidth = 1;
	public int borderColor = 0x000000;
	public int bgColor = 0xFFFFFF;
	public Font textFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	public int textColor = 0x000000;
	private int padding = 1;
	private int lineSpacing = 2;
	private int height = 0;
	private int textWidth  = 0;
	private int viewHeight = 0;
	private int scrollPos = 0;
	private int totalHeight = 0;
	private String[] rows = null;
	
        private int x;
	private int y;
        
        public ScrollableTextFieldExt(){}
	
        /**
         * Inner sizes subtract border and padding on both sides, and the width also loses the
         * scrollbar: a width of 168 gives a text width of 160, and a height of 200 gives a view
         * height of 196.
         */
        public void setWidthHeight(int width, int height) {
		this.height = height;
		this.textWidth  = width - 2 * borderWidth - 2 * padding - scrollbarWidth;
		this.viewHeight = height - 2 * borderWidth - 2 * padding;
	}
	
	public void setXYCordinate(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public void paint(Graphics g) {
            
		// Both translations are undone in reverse order at the end, so the caller's origin is
		// restored.
		g.translate(x, y);
		
		g.setColor(textColor);
		g.setFont(textFont);
		g.translate(borderWidth+padding,borderWidth+padding);
		if ( rows != null ) {
			for ( int i = 0; i < rows.length; i++ ) {
				g.drawString(rows[i], 0, i*(textFont.getHeight()+lineSpacing)-scrollPos, Graphics.TOP | Graphics.LEFT);
			}
		}
                // The bar is drawn only when it is more than 15 pixels shorter than the field,
                // that is, when the text overflows.
                if (scrollbarHeight < height-15) {
                    g.setColor(scrollbarColor);
                    g.fillRect(textWidth, scrollbarTop, scrollbarWidth, scrollbarHeight);
                }
		
		g.translate(-(borderWidth+padding),-(borderWidth+padding));
                g.translate(-x, -y);
	}
	
	public void scrollDown() {
            scroll(25);
	}
	
	public void scrollUp() {
            scroll(-25);
	}
	
	/**
	 * Clamps the position to the range 0 to max(0, totalHeight - viewHeight) and places the bar in
	 * proportion: a view of 200, a total of 400 and a position of 100 give a bar top of 50.
	 */
	private void scroll(int d) {
		scrollPos += d;
		if ( scrollPos < 0 ) {
			scrollPos = 0;
		} else if ( scrollPos > totalHeight - viewHeight ) {
			scrollPos = Math.max(0, totalHeight - viewHeight);
		}
		scrollbarTop = (viewHeight*scrollPos)/Math.max(1, totalHeight);
	}
	
	public void setText(String text) {
		System.out.println("setText "+text);
		rows = getTextRows(text.trim(), textFont, textWidth);
		totalHeight = rows.length * (lineSpacing + textFont.getHeight());
		// The bar length is the visible share of the view: a view of 200 and a total of 400 give
		// 100, capped at the view height, and Math.max guards against empty text.
		scrollbarHeight = Math.min(viewHeight, (viewHeight*viewHeight)/Math.max(1, totalHeight));
		scrollbarTop = 0;
		scrollPos = 0;
	}
       
	// Wraps text into rows fitting the width; a word followed by " !" ends its row.
	public static String[] getTextRows(String text, Font font, int width) {
		String NextWord = "";
                final String TAG="!";
		Vector rows = new Vector();

		StringBuffer sb1 = new StringBuffer();

		int pos0 = 0;
		int pos1 = text.indexOf(' ');
		if ( pos1 == -1 ) {
			pos1 = text.length();

		}
		int lineWidth = 0;
		int spaceWidth = font.stringWidth(" ");

		// Words are split at single spaces. A row is flushed when the next word would make it
		// wider than width, but a lone word wider than width keeps a row of its own.
		while ( pos1 != -1 ) {
			String str = text.substring(pos0, pos1);
			NextWord = "";
			if (pos1 < 
                                text.length()-3) {
				// Only the first character after the space is checked for the "!" marker, and only
				// away from the end of the text.
				NextWord = text.substring(pos1+1, pos1+2);
			}
			int strWidth = font.stringWidth(str);
			lineWidth += strWidth;
			if ( sb1.length() > 0 ) {
				lineWidth += spaceWidth;
			}
			if ( (sb1.length() > 0 && lineWidth > width) || TAG.equalsIgnoreCase(NextWord) ) {
				if (TAG.equalsIgnoreCase(NextWord)) {
					sb1.append(str);
				}
				rows.addElement(sb1.toString());
				sb1.setLength(0);
				if (!TAG.equalsIgnoreCase(NextWord)) {
					sb1.append(str);
				}
				lineWidth = strWidth;
			} else {
				if ( sb1.length() > 0 ) {
					sb1.append(' ');
				}
				sb1.append(str);
			}
			if ( pos1 == text.length() ) {
				break;
			} else {
				if (TAG.equalsIgnoreCase(NextWord)) {
					// After a "!" marker, the scan skips both the space and the marker.
					pos0 = pos1 + 2;
				} else {
					pos0 = pos1 + 1;
				}
			}
			pos1 = text.indexOf(' ', pos0);
			if ( pos1 == -1 ) {
				pos1 = text.length();
			}
		}
		// The last partial row is kept after the loop.
		if ( sb1.length() > 0 ) {
			rows.addElement(sb1.toString());
		}
		String[] arr = new String[rows.size()];
		rows.copyInto(arr);
		return arr;
	}
        
	
	
}
