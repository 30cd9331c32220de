/*
 * Renders a physics2D world for both the main menu and gameplay by choosing a drawer from each
 * body's shape id. When LoadLavel reports that no level is displayed, menu bodies get a selected
 * or unselected frame plus an icon taken from MenuCanvas images. Once a level is displayed, ids
 * 1–14 go to the Path, Player, Coince, Star and RotaetingTrye drawers. Static fields hold the
 * cached anchor bodies and the star count, which is filled during the first gameplay frame and
 * reset by SetClass before the next level.
 */
package Class;

import at.emini.physics2D.Body;
import at.emini.physics2D.World;

import javax.microedition.lcdui.Graphics;

public class GraphicsWorld extends World {

    public Player player = new Player();
    public Path path = new Path();
    public Coince coince = new Coince();
    public Star star = new Star();
    public RotaetingTrye rotaetingTrye = new RotaetingTrye();
    public static int radius;
    
    public static int transy = 0;
    public static int transx ;
    
	public static int No_of_star;
	public static int starsCounted;
	public static int StaticBobyID;
	public static int menuStaticId;

	public static Body StaticBoby;
	public static Body menuStaticbody;

	/**
	 * The menu lookup runs before the gameplay lookup, and both scan the bodies WorldInfo
	 * currently holds.
	 */
	public GraphicsWorld(World obj) {
		super(obj);
		setMenuSaticBody();
		setSaticBody();

	}


	public static void setSaticBody() {
		for (int i = 0; i < WorldInfo.BodyCount; i++) {
			// If several bodies have shape id 0, the last one found wins; if none do, the static
			// fields keep their earlier values.
			if (WorldInfo.body[i].shape().getId()==0){
				StaticBobyID = WorldInfo.body[i].getId();
				StaticBoby = WorldInfo.body[i];
			}
		}
	}

	public static void setMenuSaticBody() {
		for (int i = 0; i < WorldInfo.BodyCount; i++) {
			// Same scan as setSaticBody but for shape id 8; no match leaves menuStaticId and
			// menuStaticbody unchanged.
			if (WorldInfo.body[i].shape().getId()==8){
				 menuStaticId=WorldInfo.body[i].getId();
				 
				 menuStaticbody = WorldInfo.body[i];
			}
		}
		
	}
	public static void SetClass(){
		// Must be called between levels so the next first frame counts stars again from zero.
		No_of_star=0;
		starsCounted=0;
	}

	public void draw(Graphics g) {

		if (!LoadLavel.IsDisplayed()) {
			final int numOfBodies = WorldInfo.BodyCount;
			if (!LoadLavel.IsDisplayed()) {
				for (int i = 0; i < numOfBodies; i++) {

					// The library gives the squared bounding radius, so the root is taken, e.g.
					// 400 becomes 20.
					radius = WorldInfo.body[i].shape().getBoundingRadiusSquare();
					radius = (int) Math.sqrt(radius);
					// The body whose id equals the menu's selected index gets the highlight frame;
					// id 5 is skipped on Asha 501 platforms.
					if (WorldInfo.body[i].shape().getId() == MenuCanvas.selectedIndex) {

						if (!GameMidlet.isNokiaAsha501()) {
							if (WorldInfo.body[i].shape().getId() == 5) {
								g.drawImage(MenuCanvas.selected,
										WorldInfo.body[i].positionFX().xAsInt(),
										WorldInfo.body[i].positionFX().yAsInt(),
										Graphics.HCENTER | Graphics.VCENTER);
							}
						}
						if (WorldInfo.body[i].shape().getId() != 5) {
							g.drawImage(MenuCanvas.selected,
									WorldInfo.body[i].positionFX().xAsInt(),
									WorldInfo.body[i].positionFX().yAsInt(), Graphics.HCENTER | Graphics.VCENTER);
						}
					} else if (WorldInfo.body[i].shape().getId() < 6) {
						g.setColor(0);
						if (!GameMidlet.isNokiaAsha501()) {
							if (WorldInfo.body[i].shape().getId() == 5) {
								g.drawImage(MenuCanvas.unselected,
										WorldInfo.body[i].positionFX().xAsInt(),
										WorldInfo.body[i].positionFX().yAsInt(),
										Graphics.HCENTER | Graphics.VCENTER);
							}
						}

						if (WorldInfo.body[i].shape().getId() != 5) {
							g.drawImage(MenuCanvas.unselected,
									WorldInfo.body[i].positionFX().xAsInt(),
									WorldInfo.body[i].positionFX().yAsInt(), Graphics.HCENTER | Graphics.VCENTER);
						}
					}

					if (WorldInfo.body[i].shape().getId() == 0) {
						g.drawImage(MenuCanvas.menuImage[0],
								WorldInfo.body[i].positionFX().xAsInt(),
								WorldInfo.body[i].positionFX().yAsInt(), Graphics.HCENTER | Graphics.VCENTER);
					} else if (WorldInfo.body[i].shape().getId() == 1) {
						g.drawImage(MenuCanvas.menuImage[1],
								WorldInfo.body[i].positionFX().xAsInt(),
								WorldInfo.body[i].positionFX().yAsInt(), Graphics.HCENTER | Graphics.VCENTER);
					} else if (WorldInfo.body[i].shape().getId() == 2) {
						g.drawImage(MenuCanvas.menuImage[2],
								WorldInfo.body[i].positionFX().xAsInt(),
								WorldInfo.body[i].positionFX().yAsInt(), Graphics.HCENTER | Graphics.VCENTER);
					} else if (WorldInfo.body[i].shape().getId() == 3) {
						g.drawImage(MenuCanvas.menuImage[3],
								WorldInfo.body[i].positionFX().xAsInt(),
								WorldInfo.body[i].positionFX().yAsInt(), Graphics.HCENTER | Graphics.VCENTER);
					} else if (WorldInfo.body[i].shape().getId() == 5
							&& !GameMidlet.isNokiaAsha501()) {
						g.drawImage(MenuCanvas.menuImage[4],
								WorldInfo.body[i].positionFX().xAsInt(),
								WorldInfo.body[i].positionFX().yAsInt(), Graphics.HCENTER | Graphics.VCENTER);
					} else if (WorldInfo.body[i].shape().getId() == 4) {
						// Sound on shows menuImage[6] and sound off shows menuImage[5]; the two
						// tests are exclusive, so exactly one draws.
						if (MenuCanvas.isSaundActivate) {
							g.drawImage(MenuCanvas.menuImage[6],
									WorldInfo.body[i].positionFX().xAsInt(),
									WorldInfo.body[i].positionFX().yAsInt(), Graphics.HCENTER | Graphics.VCENTER);
						}
						if ((!MenuCanvas.isSaundActivate)) {
							g.drawImage(MenuCanvas.menuImage[5],
									WorldInfo.body[i].positionFX().xAsInt(),
									WorldInfo.body[i].positionFX().yAsInt(), Graphics.HCENTER | Graphics.VCENTER);
						}
					}

				}

			}

			// Leaves the color white for whatever the canvas draws after the world.
			g.setColor(0xFFFFFF);

		} else if (LoadLavel.IsDisplayed()) {

			final int numOfBodies = WorldInfo.BodyCount;
			for (int i = 0; i < numOfBodies; i++) {
				if (WorldInfo.body[i].shape().getId() == 1) {
					path.drawWall(g, WorldInfo.body[i]);
				} else if (WorldInfo.body[i].shape().getId() == 2) {
					path.draw(g, WorldInfo.body[i]);

				} else if (WorldInfo.body[i].shape().getId() == 3) {
					player.draw(g, WorldInfo.body[i]);

				} else if (WorldInfo.body[i].shape().getId() == 4) {

					coince.draw(g, WorldInfo.body[i]);

				} else if (WorldInfo.body[i].shape().getId() == 5) {

					star.draw(g, WorldInfo.body[i]);
					// Stars are counted only while starsCounted is 0, i.e. during the first
					// gameplay frame, e.g. three star bodies give No_of_star = 3.
					if (starsCounted == 0)
						No_of_star++;

				} else if (WorldInfo.body[i].shape().getId() == 7) {

					rotaetingTrye.drawRifhtRotetingTrye(g, WorldInfo.body[i]);

				} else if (WorldInfo.body[i].shape().getId() == 8) {

					rotaetingTrye.drawLiftRotetingTrye(g, WorldInfo.body[i]);

				} else if (WorldInfo.body[i].shape().getId() == 9) {
					rotaetingTrye.drawMoterRotetingTrye(g, WorldInfo.body[i]);
				}

				else if (WorldInfo.body[i].shape().getId() == 12) {
					rotaetingTrye.drawMoveingTrye(g, WorldInfo.body[i]);

				}

				else if (WorldInfo.body[i].shape().getId() == 13) {
					rotaetingTrye.drawMoveingTrye2(g, WorldInfo.body[i]);

				}

				else if (WorldInfo.body[i].shape().getId() == 14) {
					// The home body stays invisible until the star drawer reports that the stars
					// are finished.
					if (star.is_End_0f_Star) {
						star.drawHome(g, WorldInfo.body[i]);

					}
				}
			}
			// Set after the whole loop so every star in the first frame is counted before counting
			// stops.
			starsCounted = 1;
		}

	}
}
