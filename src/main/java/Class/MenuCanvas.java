/*
 * Runs the game's main menu: a physics world of menu bodies drawn over a scaled background, with
 * ads, and several sub-screens chosen through the static screen, lavelSectionScreen and
 * selectedIndex fields. A thread started in showNotify ticks WorldInfo.world and repaints about
 * every millis milliseconds. paint draws the current screen and, on the main menu, calls
 * updateMenuSelection. Choosing an entry makes every body dynamic so the bodies fall; once body 0
 * reaches y 240 the bodies are frozen and the chosen action runs. High score, about and help first
 * pass through a full-screen ad, whose callback picks the final screen, and keys, taps and the
 * back command all funnel through keyPressed.
 */
package Class;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import smapps.Advertisements;
import smapps.AdvertisementsListner;

public class MenuCanvas extends Canvas implements Runnable, CommandListener, AdvertisementsListner {
    
    private GraphicsWorld world;
    /**
     * Target frame period in milliseconds for run; a tick that takes 4 ms leaves a 6 ms sleep.
     */
    public static int millis = 10;
    /**
     * Current screen: 1 is the physics menu, 2 the grey panel with high score or help text, 3 the
     * full-screen ad, and aboutScreen (4) the name and version panel.
     */
    public static int screen = 1;
    public static int aboutScreen = 4;
    private int canvasWidth;
    private int canvasHeight;      
    public static Image[] menuImage= new Image[7];
    public static Image pPolicy,pPolicy_sel,splash, selected, unselected, backButton;
    private Thread gameThread;
    /**
     * Gates tick inside run, so the world can be paused without ending the thread.
     */
    public static boolean runybal = true;
    /**
     * Menu entry from 0 to 5, matched to body shape ids in pointerPressed and acted on in
     * updateMenuSelection and keyPressed.
     */
    public static int selectedIndex = 0;
    public static Advertisements advertisements;
    private ScrollableTextFieldExt textField;
    private boolean aboutFlag = false;
    private Font font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    public static int topaddHight;
    public static GameMidlet midlet;
    /**
     * When true, the level selection is painted and gets input ahead of the screen 1 menu.
     */
    public static boolean lavelSectionScreen =false;
    public LevelSelection levelSelection;
    public static int unlockedLavel=1;
    /**
     * run loops only while this is true and a world is set; nothing in this class sets it.
     */
    public static boolean runmenu = false;
    public static boolean isSaundActivate =false;
    private int offsetY;
    private int offsetX;
    /**
     * Cleared when the bodies start falling, so the world is drawn untranslated during the drop.
     */
    public static boolean is_need_traslete = true;
	private Command backCommand;
    /**
     * Both fades grow by 5 pixels per main-menu paint until they reach half the canvas height,
     * revealing the menu from the middle outward.
     */
    private int topFade = 0;
    private int bottomFade = 0;
    
    public MenuCanvas(GameMidlet midlet) {
        this.midlet = midlet;
        setFullScreenMode(true);             
        canvasWidth = getWidth();
        canvasHeight = getHeight();
        // The ad banner height is read from the ad helper before the text field is placed below
        // it.
        advertisements =  Advertisements.getInstanse  (midlet,canvasWidth,canvasHeight, this, this, GameMidlet.isRFWP);
        topaddHight = advertisements.getBottomAddHeight();
        textField = new ScrollableTextFieldExt();
        // The text panel is 70% of the canvas width, placed 10% in from the left and 30 pixels
        // below the ad area.
        textField.setWidthHeight(CommanFunctions.getPercentage(canvasWidth, 70), canvasWidth-50);
        textField.setXYCordinate(CommanFunctions.getPercentage(canvasWidth, 10), topaddHight + 30);

        levelSelection = new LevelSelection(canvasWidth, canvasHeight,LoadLavel.Maxlavel,this);       
        // All images load in one try block, so a failed load leaves that image and every later one
        // null.
        try {    
            pPolicy= Image.createImage("/res/menu/privacyPolicy.png");
            pPolicy_sel= Image.createImage("/res/menu/privacyPolicy_sel.png");
            splash     = Image.createImage("/res/game/bg.png");
            // The background is scaled once to the full canvas and then drawn centred on every
            // paint.
            splash =CommanFunctions.scale(splash, getWidth(), getHeight());
            selected   = Image.createImage("/res/menu/select.png");
            unselected = Image.createImage("/res/menu/unselect.png");
            backButton = Image.createImage("/res/menu/back.png");
            
            menuImage[0]= Image.createImage("/res/menu/play.png");
            menuImage[1]= Image.createImage("/res/menu/high_score.png");
            menuImage[2]= Image.createImage("/res/menu/about.png");
            menuImage[3]= Image.createImage("/res/menu/help.png");
            menuImage[4]= Image.createImage("/res/menu/exit.png");
            menuImage[5]= Image.createImage("/res/menu/M3.png");
            menuImage[6]= Image.createImage("/res/menu/soundOn.png");
        } catch (IOException ex) {
            ex.printStackTrace();
        }
      // On the device type GameMidlet checks for, a BACK soft command replaces the back image
      // drawn on other devices.
      if (GameMidlet.isNokiaAsha501()) {
		backCommand = new Command("BACK", Command.BACK, 1);
		addCommand(backCommand);
		this.setCommandListener(this);
	}
    }
  
    /**
     * Shifts drawing so the menu static body sits at the centre of the clip; with the body at
     * (100, 300) and a 240 by 320 clip, offsetX is 20 and offsetY is -140. The offsets are kept
     * for hit testing in pointerPressed.
     */
    public void traslet(Graphics g) {
        offsetY = -WorldInfo.world.findBodyById(GraphicsWorld.menuStaticId).positionFX().yAsInt() + g.getClipHeight() / 2 ;
        offsetX = -WorldInfo.world.findBodyById(GraphicsWorld.menuStaticId).positionFX().xAsInt() + g.getClipWidth() / 2 ;
        g.translate(offsetX, offsetY);
    }

    /**
     * Recomputes the same offsets and translates by their negatives, undoing traslet so that later
     * drawing, such as the ads, uses screen coordinates.
     */
    public void trasletBack(Graphics g) {
    	offsetY = -WorldInfo.world.findBodyById(GraphicsWorld.menuStaticId).positionFX().yAsInt() + g.getClipHeight() / 2 ;
        offsetX = -WorldInfo.world.findBodyById(GraphicsWorld.menuStaticId).positionFX().xAsInt() + g.getClipWidth() / 2 ;
        g.translate(-offsetX, -offsetY);       
    }
    
    /**
     * Registers this canvas as the ad listener on each paint. It then draws the background, the
     * panel for screens 2 and 4, the ads and the screen-specific content, with the back image last
     * so it stays on top.
     */
    protected void paint(Graphics g) {
        advertisements.setAdvertisementsListner(this);
        g.drawImage(splash, canvasWidth/2, canvasHeight/2,Graphics.VCENTER|Graphics.HCENTER);
        if (screen == 2) {
            g.setColor(0x808080);
            g.fillRect(15, topaddHight + 10, canvasWidth - 30, canvasHeight - (topaddHight + 10) * 2);
            
            if (selectedIndex == 1) {
                // The stored score string is shown as it is; an empty value prints only the label.
                String str = Configuration.Get("score");
                if (str.length() > 0) {
                    Integer.parseInt(str);
                }
                g.setColor(0x000000);
                g.drawString("HighScore=" + str, getWidth() / 2, getHeight() / 2, 
                        Graphics.TOP | Graphics.HCENTER );
            } else {
                textField.paint(g);
            }


        }
        
        if (screen != 3) {
            // The clip is reset to the whole canvas because the text field and world drawing work
            // through translation.
            g.setClip(0, 0, canvasWidth, canvasHeight);
            advertisements.setShowFullScreenAdd(false);
            advertisements.setShowBottomAdd(true);      
            advertisements.drawAdds(g, 0, canvasHeight);
        }
    	if (lavelSectionScreen) {
			
            levelSelection.paint(g);
            // The ads are drawn again after the level selection so they stay above it.
            advertisements.drawAdds(g, 0, canvasHeight);
    	}
    	else if (screen == 1) {
             
            // On a 320 pixel canvas the black band starts 160 pixels tall and is gone after 32
            // paints.
            if(topFade < canvasHeight/2) {
                g.setColor(0x000000); // Black for top fade
                    g.fillRect(0, 0, canvasWidth, canvasHeight/2 - topFade);
                    topFade += 5;
            }
            
            // Bottom Fade In (White)
            if(bottomFade < canvasHeight/2) {
                g.setColor(0xFFFFFF); // White for bottom fade
                    // The white band starts at the middle and moves down 5 pixels each paint; its
                    // height runs past the canvas bottom and is clipped.
                    g.fillRect(0, canvasHeight/2 + bottomFade, canvasWidth, canvasHeight - bottomFade); 
                    bottomFade += 5;
            }
            // Checked before drawing, so a finished drop switches the screen on the same frame.
            updateMenuSelection();        	
            if (is_need_traslete) {
            	traslet(g);            	
            }
            world.draw(g);
            if (is_need_traslete) {
            	trasletBack(g);            	
            }
    	}
        else if (screen == aboutScreen) {
            g.setColor(0x808080);
            g.fillRect(15, topaddHight + 10, canvasWidth - 30, canvasHeight - (topaddHight + 10) * 2);
            if (pPolicy != null) {
                // The text is raised to leave room for two text lines plus the policy image
                // height: a 320 pixel canvas, a 14 pixel font and a 30 pixel image give y 102,
                // with the version at 121.
                int y = (canvasHeight / 2)- (font.getHeight() * 2 + pPolicy.getHeight());
				g.setColor(0x000000);
                g.drawString(ConfigValue.AppNAme, canvasWidth / 2, y, Graphics.HCENTER | Graphics.TOP);
                g.drawString(ConfigValue.AppVer, canvasWidth / 2, y + font.getHeight()+5, Graphics.HCENTER | Graphics.TOP);       
                
            } else {
            	
                int y = (canvasHeight / 2)-(font.getHeight() * 2);
                g.drawString(ConfigValue.AppNAme, canvasWidth / 2, y, Graphics.HCENTER | Graphics.TOP);
                g.drawString(ConfigValue.AppVer, canvasWidth / 2, y + font.getHeight()+5, Graphics.HCENTER | Graphics.TOP);
            }
        } else if (screen == 3) {
            advertisements.setShowFullScreenAdd(true);
            // When no full-screen ad can be drawn, the skip code goes straight to the callback so
            // the menu moves past screen 3.
            if (!advertisements.drawFullScreenAdd(g)) {
                advertisementsCallBack(Advertisements.skipAddCode);
            }
        }
    	// The back image is drawn bottom-right on each screen that has a way back, except where
    	// the BACK command exists.
    	if ((screen == 2 || screen == aboutScreen || lavelSectionScreen) && !GameMidlet.isNokiaAsha501()) {
            g.drawImage(backButton,canvasWidth, canvasHeight, Graphics.BOTTOM | Graphics.RIGHT);
        }
    }    
    /**
     * Must be set before showNotify, because run ends at once while world is null.
     */
    public void setWorld(GraphicsWorld world) {
       this.world = world;
    }

    protected void showNotify() {
        // A new loop thread starts only if none is alive, so repeated shows don't stack threads.
        if (gameThread == null || !gameThread.isAlive()) {
            gameThread = new Thread(this);
            gameThread.start();
        }
    }

    protected void hideNotify() {          
    }

    public void run() {
        while (world != null && runmenu) {
            long start = System.currentTimeMillis();
            if (runybal) {
                tick();
            }
            // The sleep is shortened by the time the tick took, and clamped at zero when a tick
            // overruns the period.
            long wait = Math.max(millis - (System.currentTimeMillis() - start), 0);
                try {
                    Thread.sleep(wait);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
            
        }
    }
    /**
     * Advances the shared WorldInfo.world; the world field only guards the call. repaint then
     * schedules paint.
     */
    public void tick() {
        if (world != null) {
            WorldInfo.world.tick();
        }
        repaint();
    }

    // Once the first menu body has fallen off the screen, act on the selected entry.
    private void updateMenuSelection() {
    	
        // A y of 240 or more for body 0 marks the end of the drop, and every body is made static
        // so the pile stops.
        if (screen == 1 && WorldInfo.body[0].positionFX().yAsInt() >= 240){        	
            for (int i = 0; i < WorldInfo.BodyCount; i++) {
                WorldInfo.body[i].setDynamic(false);
            }
            
            // Play opens level selection; high score, about and help go to the full-screen ad
            // (screen 3), whose callback later chooses screen 2 or aboutScreen.
            if (selectedIndex  == 0) {
                lavelSectionScreen = true;
                return;
            } 
            else if (selectedIndex == 1) {
                screen = 3;
                return;
            } 
            else if (selectedIndex == 2) {
                screen = 3;
                return;
            } 
            else if (selectedIndex == 3) {
                screen = 3;
                // The help text is loaded here so the screen 2 panel has it once the ad is done.
                textField.setText(Constants.help);
                return;
            } 
            else if (selectedIndex  == 4) {
                // Entry 4 flips the sound flag that SoundPlayer.play reads.
                if (isSaundActivate) {
                    isSaundActivate = false;
                    return;
                }
                else if (!isSaundActivate) {
                    isSaundActivate = true;
                    return;
                }
             }     
            else if (selectedIndex  == 5) {
				// Entry 5 shuts down the midlet.
				midlet.midpStop();
	     	}
        }      
    }
        
    /**
     * Level selection sees every key first. The shared switch then handles back, select and
     * navigation, and every key finally goes to the ads, followed by a repaint request.
     */
    public void keyPressed(int keyCode) {
        if (lavelSectionScreen) {
            LevelSelection.keyPressed(keyCode);
        }
		switch(keyCode) {
                // Acts as back: the menu world is rebuilt from "/Lavel/menu.phy", the menu canvas
                // is shown again, and screen returns to 1 with translation switched back on.
                case Constants.RIGHT_SOFT_KEY: 
                    if(screen == 2 || screen == aboutScreen){
                    WorldInfo.createWorld("/Lavel/menu.phy");
    				LoadLavel.DisplayGameMenuCanva();
    				is_need_traslete = true;    		
    				screen = 1;    
    				advertisements.selectAdds(false, false);
                    }
                    else if (lavelSectionScreen) {
                    	WorldInfo.createWorld("/Lavel/menu.phy");
        				LoadLavel.DisplayGameMenuCanva();
                    	lavelSectionScreen = false	;   
        				is_need_traslete = true;    		
                    	screen = 1;
                    	advertisements.selectAdds(false, false);
                    }
                    break;   
			case Constants.OK_KEY:
                            // Sound toggles at once and returns before the drop, so entry 4 never
                            // needs the bodies to fall.
                            if (selectedIndex == 4) {
                                if (isSaundActivate) {
                                    isSaundActivate = false;
                                    return;
                                }
                                else if (!isSaundActivate) {
                                    isSaundActivate = true;
                                    return;
                                }
                              }               
                            // The drop starts only when no level is loading and the game is not
                            // running; dynamic bodies fall under the world tick until
                            // updateMenuSelection acts.
                            if (!LoadLavel.IsRunning() && !GameCanvas.rungame) {
                                for (int i = 0; i < WorldInfo.BodyCount; i++) {
                                    WorldInfo.body[i].setDynamic(true);
                                }
                                is_need_traslete = false;
                            }
                     
                    break;

			case Constants.DOWN_KEY:
                     // On the menu the selection stops at 5. At that end, or on other screens, the
                     // key moves focus into the ads through selectAdds instead.
                     if (!lavelSectionScreen && selectedIndex < 5 && screen == 1) {
                         selectedIndex++;
                         advertisements.selectAdds(false, false);
                        
                     }
                     else {
                         advertisements.selectAdds(false, true);
                     }
                     // On the help panel, a down press scrolls the text 25 pixels.
                     if (screen == 2) {
                         if (selectedIndex == 3) {
                             textField.scrollDown();
                         }
                          advertisements.selectAdds(false, true);
                     } else if (screen == aboutScreen) {
                         // On the about panel, aboutFlag alternates on each press, which swaps
                         // which selectAdds call is made.
                         if (aboutFlag) {
                             aboutFlag = false;
                              advertisements.selectAdds(false, true);
                         } else {
                             aboutFlag = true;
                             advertisements.selectAdds(false, false);
                         }
                     }
                     break;
			case Constants.UP_KEY:
                // Mirrors the down key, stopping the selection at 0.
                if (!lavelSectionScreen && selectedIndex > 0 && screen == 1) {
                    selectedIndex--;
                    advertisements.selectAdds(false, false);
                } else {
                    advertisements.selectAdds(true, false);
                }
                if (screen == 2) {
                    if (selectedIndex == 3) {
                        textField.scrollUp();
                    }
                    advertisements.selectAdds(true, false);
                } else if (screen == aboutScreen) {
                    if (aboutFlag) {
                        aboutFlag = false;
                         advertisements.selectAdds(true, false);
                    } else {
                        aboutFlag = true;
                        advertisements.selectAdds(false, false);
                    }
                }
                break;
			}
        advertisements.keyPressed(keyCode);
        doRepaint();
	}
    /**
     * Loads the named level, switches to the game display and marks it as displayed, in that
     * order.
     */
    public void startGame(String Lavel) {
    	LoadLavel.loadLevel(Lavel);
    	LoadLavel.DisplayGame();
    	LoadLavel.displayed = true;
    }
    /**
     * Y of the last press, kept as the fixed reference for drag direction in pointerDragged.
     */
    private int pointerY = 0;
    private int dragCount = 0;
    protected void pointerPressed(int x, int y) {
    	pointerY = y;
    	dragCount = 0;
    	if (lavelSectionScreen) {
    		LevelSelection.pointerPressed(x, y);
    	}
    	else if (screen == 1) {
            // A tap hits a body when it lands in the square of side 2 times radius around the body
            // centre, shifted by the paint offsets; a hit sets selectedIndex from the shape id and
            // acts like OK.
            for (int j = 0; j < WorldInfo.BodyCount; j++) {
                if(x > WorldInfo.body[j].positionFX().xAsInt()-GraphicsWorld.radius + offsetX
                && x  < WorldInfo.body[j].positionFX().xAsInt()+ GraphicsWorld.radius + offsetX
                && y > (WorldInfo.body[j].positionFX().yAsInt()- GraphicsWorld.radius )+ offsetY
                && y  < (WorldInfo.body[j].positionFX().yAsInt()+ GraphicsWorld.radius )+ offsetY) {
                  if(WorldInfo.body[j].shape().getId()==0){
                        selectedIndex=0;
                        keyPressed(Constants.OK_KEY);
                    }else if(WorldInfo.body[j].shape().getId()==1){
                        selectedIndex=1;
                        keyPressed(Constants.OK_KEY);
                    }else if(WorldInfo.body[j].shape().getId()==2){
                         selectedIndex=2;
                        keyPressed(Constants.OK_KEY);
                    }else if(WorldInfo.body[j].shape().getId()==3){
                         selectedIndex=3;
                        keyPressed(Constants.OK_KEY);
                    }else if(WorldInfo.body[j].shape().getId()==4){
                        selectedIndex=4;
                         keyPressed(Constants.OK_KEY);
                    }else if(WorldInfo.body[j].shape().getId()==5){
                         selectedIndex=5;
                         keyPressed(Constants.OK_KEY);
                    }
            }
    	}
    	}
    	if((screen == 2 || screen == aboutScreen || lavelSectionScreen) && !GameMidlet.isNokiaAsha501()){
            // A tap inside the back image's bottom-right rectangle acts as back and returns before
            // the ads see it.
            if (x > canvasWidth-backButton.getWidth()&& y > canvasHeight-backButton.getHeight() && y < canvasHeight){
                keyPressed(Constants.RIGHT_SOFT_KEY);
                    return;
            }
	}
    	advertisements.pointerPressed(x, y);
    }
    /**
     * Every fourth drag event scrolls the help text 25 pixels, up or down depending on whether the
     * pointer is now above or below where it was pressed, and only when entry 3 is selected.
     */
    protected void pointerDragged(int x, int y) {     
    	dragCount++;
        if (dragCount % 4 == 0) {
            if (pointerY > y) {
                if (selectedIndex == 3) {
                    textField.scrollUp();
                    repaint();
                }
            } else {
                if (selectedIndex == 3) {
                    textField.scrollDown();
                    repaint();
                }
            }
        }
    }
	/**
	 * Runs when a full-screen ad ends or is skipped; about (entry 2) goes to aboutScreen, and
	 * every other entry goes to screen 2.
	 */
	public void advertisementsCallBack(int code) {
		  if (selectedIndex  != 2) {
	            screen = 2;
	        } else {
	            screen = aboutScreen;
	        }
		  repaint();
	}     
    public void doRepaint() {
        repaint();
    }

	/**
	 * BACK returns to the menu from any sub-screen or level selection, and on the main menu it
	 * exits the midlet.
	 */
	public void commandAction(Command c, Displayable d) {
		 if (c == backCommand) {
	            if (screen != 1 || lavelSectionScreen) {
	                keyPressed(Constants.RIGHT_SOFT_KEY);
	                return;
	            }
	            midlet.midpStop();
	        }		
	}    
}
