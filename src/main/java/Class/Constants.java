/*
 * Holds values shared across the game: canvas size and a touch flag that other code can change at
 * run time, key codes that the key handlers compare against, application texts, and a helper that
 * measures text width.
 */
package Class;

import javax.microedition.lcdui.Font;

public class Constants {


	public static int CANVAS_WIDTH = 240;
	public static int CANVAS_HEIGHT = 320;
	public static boolean isTouch = false;
	public static int CANVAS_WIDTH_orn = 240;
	public static int CANVAS_HEIGHT_orn =320;

	/**
	 * Negative codes are the values handled for navigation, select and soft keys in
	 * GameCanvas.keyPressed; they are fixed numbers, not looked up through Canvas.getGameAction.
	 */
	public static final int UP_KEY = -1;
	public static final int DOWN_KEY = -2;
	public static final int RIGHT_KEY = -4;
	public static final int LEFT_KEY = -3;
	public static final int OK_KEY = -5;
	public static final int RIGHT_SOFT_KEY = -7;
	public static final int LEFT_SOFT_KEY = -6;
	/**
	 * Digit keys use the character codes of '0' to '9', which match the Canvas KEY_NUM constants.
	 */
	public static final int ZERO_KEY = '0';
	public static final int ONE_KEY = '1';
	public static final int TWO_KEY = '2';
	public static final int THREE_KEY = '3';
	public static final int FOUR_KEY = '4';
	public static final int FIVE_KEY = '5';
	public static final int SIX_KEY = '6';
	public static final int SEVEN_KEY = '7';
	public static final int EIGHT_KEY = '8';
	public static final int NINE_KEY = '9';
	public static final int Q_ZERO_KEY = 'm';
	public static final int Q_ONE_KEY = 'r';
	public static final int Q_TWO_KEY = 't';
	public static final int Q_THREE_KEY = 'y';
	public static final int Q_FOUR_KEY = 'f';
	public static final int Q_FIVE_KEY = 'g';
	public static final int Q_SIX_KEY = 'h';
	public static final int Q_SEVEN_KEY = 'v';
	public static final int Q_EIGHT_KEY = 'b';
	public static final int Q_NINE_KEY = 'n';
	public static final int ASTERIC_KEY = '*';
	public static final int HASH_KEY = '#';
	public static final int CLEAR_KEY = -8;
	
	public static final String ApplicationName="Country Flags";
	
	public static final int[] CHARACTER_POSITION_ARRAY={0,2,32,36,40,44,48,52,57,61,66,69,74,76};
	public static final String SMALL_LATTER=" 0_$()\"'/&*@.?#-,:;%=+<>[]^`{!}1abc2def3ghi4jkl5mno6pqrs7tuv8wxyz9";
	
	/**
	 * Built once when the class initialises, by joining ConfigValue.AppNAme into the text;
	 * GameCanvas shows it in its scrollable help field.
	 */
	public static final String help=" "+ConfigValue.AppNAme+" is a game where you have to open the door by collecting all the gifts.Many interesting levels to play.You have to be very calculative.You will also get many of the surprise objects in every level..";
	public static final String disclamer="Disclaime";
	
	/**
	 * Gives the width in pixels as measured with the device default font, so it differs from the
	 * drawn width when a Graphics uses another font.
	 */
	public static int getStringWidth(String str)
	{
		final Font f=Font.getDefaultFont();
		return f.stringWidth(str);
	}

    public static String privacy_Policy_URL="http://publisher.example/pp/pp.html";

}
