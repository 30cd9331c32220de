/*
 * Draws and drives the level-select grid. Tiles sit five per row and wrap; tiles below the
 * unlocked count show their number, and the rest show a lock image. The unlocked count is stored
 * as a string under "levelun" through Configuration. Arrow keys move selectIndex. OK on an
 * unlocked tile loads that level range's background and path art and starts "/Lavel/n.phy".
 * pointerPressed repeats paint's layout arithmetic to find a tapped tile, so the two must change
 * together.
 */
package Class;

import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class LevelSelection {

    public static int screenWidth;
    public static int screenHeight;
    public static Image background;
    public static Image UnlockLevel,LockedLevel,levelselection;
    public static int unlocked = 1;
    public static Font font;
    private int selectionOffsetX = 3;
    private int selectionOffsetY = 3;
    public static int Xcord;
    public static int Ycord;

    public static int selectIndex = 0;
    public static int MaxLevel;
    public static String levelun = "levelun";
    public static int topAdHeight;
    public static int Sycord;

    /**
     * level path define from this field string array
     */
    public static String[] Level = new String[]{
            "/res/level/level_1.txt",
            "/res/level/level_2.txt",
            "/res/level/level_3.txt",
            "/res/level/level_4.txt",
            "/res/level/level_5.txt",
            "/res/level/level_6.txt",
            "/res/level/level_7.txt",
            "/res/level/level_8.txt",
            "/res/level/level_9.txt",
            "/res/level/level_10.txt",};

    /**
     * Level number
     */
    public static int levelNo = 1;
    public static int levelGap;
    /**
     * instance of menu canvas
     */
    public static MenuCanvas menuCanvas;

    public LevelSelection(int w, int h, int MaxLevel,
            MenuCanvas menuCanvas) {
        LevelSelection.menuCanvas = menuCanvas;
        this.screenWidth = w;
        this.screenHeight = h;
        LevelSelection.MaxLevel = MaxLevel;
        // A 320-pixel-high screen gives 64, so the grid starts at y = 54.
        topAdHeight = screenHeight * 20 / 100;
        unlocked = getUnlockedLevel();
        font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
        try {
            UnlockLevel = Image.createImage("/res/splash/UnlockLevel.png");
            // Tiles are 14% of width, e.g. 240 gives 33 px; the selection frame is 16%, 38 px, and
            // its 3 px offsets center it over the tile.
            UnlockLevel = CommanFunctions.scale(UnlockLevel,
                    screenWidth * 14 / 100, screenWidth * 14 / 100);
            LockedLevel = Image.createImage("/res/splash/LockedLevel.png");
            LockedLevel = CommanFunctions.scale(LockedLevel,
                    screenWidth * 14 / 100, screenWidth * 14 / 100);
            levelselection = Image.createImage("/res/splash/levelselection.png");
             levelselection = CommanFunctions.scale(levelselection,
                     (screenWidth << 4)/ 100, (screenWidth << 4) / 100);
        } catch (IOException ie) {
            ie.printStackTrace();
        }

        // A 5% gap, 12 px at width 240, serves as both the left margin and the spacing between
        // tiles.
        levelGap = Xcord = screenWidth * 5 / 100;
        Ycord = topAdHeight-10;
        // Overwrites the stored value with 10 each time, so ten levels are unlocked whatever was
        // saved.
        setUnlockedLevel(10);
    }

    /**
     * set Unlock level
     *
     * @param level
     */
    public static void setUnlockedLevel(int level) {
        Configuration.Set(levelun, level+ "");
        unlocked = getUnlockedLevel();
    }

    public static int getUnlockedLevel() {
        String levelun_s = Configuration.Get(levelun);
       
       
        // An empty stored string means first run and gives 1; non-numeric text would make parseInt
        // throw.
        if(levelun_s.length()>0){
        	
            return Integer.parseInt(levelun_s);
        } else{
            return 1;
        }
    }

    /**
     * paint the selector level canvas
     *
     * @param g
     */
    public void paint(Graphics g) {
    	int x=Xcord;
    	int y=Ycord;
    	int levelsDrawn = 0;

        for (int i = 0; i < MaxLevel; i++) {
            int levelNo = i + 1;
            // Indices are zero-based, so unlocked = 3 opens tiles 0–2, shown as 1–3.
            if (i < unlocked) {

                g.drawImage(UnlockLevel, x, y, Graphics.TOP | Graphics.LEFT);
                g.setColor(0x00000000);
                g.drawString(levelNo + "", x + UnlockLevel.getWidth() / 2,
                        y + UnlockLevel.getHeight() / 2 - font.getHeight() / 2,
                        Graphics.HCENTER | Graphics.TOP);
                
            } else {
                g.drawImage(LockedLevel, x, y, Graphics.TOP | Graphics.LEFT);
            }
            if (selectIndex == i) {
            	g.drawImage(levelselection, x - selectionOffsetX, y -
                        selectionOffsetY, Graphics.TOP | Graphics.LEFT);

            	// Records the y position of the selected row for code that reads Sycord.
            	Sycord=y;
            }
            x += UnlockLevel.getWidth() + levelGap;
            levelsDrawn++;
            // After every fifth tile x returns to the margin; the next row sits levelGap lower on
            // screens above 240 px and 2 px lower otherwise.
            if (levelsDrawn % 5 == 0) {
                x = Xcord;
                if (screenHeight > 240) {
                    y += UnlockLevel.getHeight() + levelGap;
                } else {
                    y += UnlockLevel.getHeight() + 2;
                }
            }
        }
    }

    public static void keyPressed(int key) {
    	
        if (key == Constants.LEFT_KEY) {
            if ((selectIndex > 0)) {
            	selectIndex--;
            }
        }
        else if (key == Constants.RIGHT_KEY) {
            if (selectIndex < MaxLevel - 1) {
            	selectIndex++;
            }
        }
        else if (key == Constants.UP_KEY) {
            // Up and down move a whole row of five, e.g. with MaxLevel 10, index 4 goes down to 9,
            // but index 5 cannot go down.
            if (selectIndex > 4) {
            	selectIndex -= 5;
            }
        }
        else if (key == Constants.DOWN_KEY) {
            if (selectIndex < MaxLevel - 5) {
            	selectIndex += 5;
            }
        }
        else if (key == Constants.OK_KEY) {
            // The loop only matches when selectIndex is below unlocked, so OK on a locked tile
            // does nothing.
            for (int i = 0; i < unlocked; i++) {
                if (selectIndex == i) {
                    // levelNo keeps the zero-based index, while the game counter and file name use
                    // the one-based number.
                    levelNo = selectIndex;
                    int currentLevel = selectIndex + 1;
                    GameCanvas.lavelConter = currentLevel;
                    MenuCanvas.runybal = false;



                    // Levels 1–3 use bg/path, 4–6 use bg_2/path1, and 7 and above use bg_3/path2.
                    if (GameCanvas.lavelConter <= 3) {
                       try {
                            GameCanvas.bg = Image.createImage("/res/game/bg.png");
                            Path.pathImage = Image.createImage("/res/game/path.png");
                        } catch (IOException ex) {
                            ex.printStackTrace();
                     }

                    }
                    if (GameCanvas.lavelConter > 3&&GameCanvas.lavelConter <= 6 ) {
                    	try {
							Path.pathImage = Image.createImage("/res/game/path1.png");
							GameCanvas.bg = Image.createImage("/res/game/bg_2.png");

						} catch (IOException ex) {
							ex.printStackTrace();

						}
                    }
                     if (GameCanvas.lavelConter > 6 ) {
                     		try {
     							Path.pathImage = Image.createImage("/res/game/path2.png");
     							GameCanvas.bg = Image.createImage("/res/game/bg_3.png");

     						} catch (IOException ex) {
     							ex.printStackTrace();

     						}
                     	}
                     // If loading failed, the previous background is rescaled and used.
                     GameCanvas.bg=CommanFunctions.scale(
                     		 GameCanvas.bg, screenWidth,screenHeight);

                    GameMidlet.menuCanvas.startGame("/Lavel/"+currentLevel+".phy");

                }
            }

        }
    }

    public static void pointerPressed(int x, int y) {
        System.out.println("pointerPressed selection");
        int xPos = Xcord;
        int yPos = Ycord;
        // Only unlocked tiles are hit-tested, and edges are excluded by the strict comparisons.
        for (int i = 0; i < unlocked; i++) {
            if ((y > yPos && y < yPos + UnlockLevel.getHeight()) &&
                    (x > xPos && x < xPos + UnlockLevel.getWidth())) {
                selectIndex = i;
                System.out.println("click on " + i);
                // Reuses the OK-key path so a tap starts the level exactly as the key does.
                keyPressed(Constants.OK_KEY);
            }
            xPos += UnlockLevel.getWidth() + levelGap;
            if ((i + 1) % 5 == 0) {
                xPos = Xcord;
                // row spacing must match paint()
                if (screenHeight > 240) {
                    yPos += UnlockLevel.getHeight() + levelGap;
                } else {
                    yPos += UnlockLevel.getHeight() + 2;
                }
            }
        }
    }

    public void SetMaxLevel(int levelNumber) {
        MaxLevel = levelNumber;
    }

    public int getSelectIndex() {
        return selectIndex;
    }
}
