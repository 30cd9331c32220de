/*
 * Starts the game and decides whether a full-screen ad runs before the menu. The constructor
 * copies JAD properties into ConfigValue, then follows one of three paths. If the IOF property is
 * "No", or the stored "CheckADD" flag already equals "Yes", it builds the canvases and shows the
 * ad at start. Otherwise it shows a LoadingCanvas, posts to the server, and saves "Yes" and shows
 * the ad only when the reply is "Yes". midpStop uses the same flag to choose between showing the
 * ad at exit and destroying the app at once.
 */
package Class;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import smapps.Advertisements;
import smapps.FullScreenAdsObserver;
import smapps.GetFullScreenAdd;

public class GameMidlet extends MIDlet implements FullScreenAdsObserver{
	
	public GameCanvas gameCanvas;
	public static Display display;
    public static MenuCanvas menuCanvas;

    public static String isRFWP ="";
    public static String pasString = "Yes";

    public static GameMidlet midlet;
    
    private String checkAddKey = "CheckADD";
    private boolean adEnabled = false;
    private String defaultUrl = "http://moreapps.example/moreApp/smfa.html";
    
    private GetFullScreenAdd fullScreenAd;
	public GameMidlet(){
		display = Display.getDisplay(this);
		new WorldInfo();
		new LoadLavel(this);
		
		GameCanvas.Midlet=this;
		LoadLavel.midlet=this;
		
		try{
			// Each property is assigned in order, so a failure at a later line keeps the values
			// already set.
			ConfigValue.AppVer= "Version "+this.getAppProperty("MIDlet-Version");
			ConfigValue.VenderName=this.getAppProperty("MIDlet-Vendor");
			ConfigValue.AppNAme=this.getAppProperty("MIDlet-Name");
			ConfigValue.SmId=this.getAppProperty("SMID");
			ConfigValue.OnOffPath=this.getAppProperty("STATS");
			ConfigValue.isOFi=this.getAppProperty("IOF");
			ConfigValue.Zid=this.getAppProperty("ZID");
			
			ConfigValue.innerID=this.getAppProperty("IA-X-appID");
			ConfigValue.WwwPath=this.getAppProperty("WWWD");
			// parseInt throws when SMID is absent or not numeric, and the empty catch then leaves
			// SmIdint at its previous value.
			ConfigValue.SmIdint =Integer.parseInt(ConfigValue.SmId);
		} catch (Exception e) {
		}
		
		System.out.println("loding Canvas0");
		GameMidlet.midlet=this;
		String response = "";
		
	       try{
	    	   // A missing IOF property makes isOFi null, so this call throws and the outer catch
	    	   // ends the constructor without creating canvases.
	    	   if(ConfigValue.isOFi.equalsIgnoreCase("No")){
	    		   isRFWP = pasString;
	    		   Configuration.Set(checkAddKey,pasString);
	    	   }
	    	   
	    	   // The stored value is read back even right after it was set, so both paths test the
	    	   // same persisted flag.
	    	   isRFWP=Configuration.Get(checkAddKey);
	    	   if(isRFWP.equalsIgnoreCase(pasString)){
	    		   createCanvases();
	    		   showFullScreenAd();
	    		   return;
	    	   }
	    	   
	    	   LoadingCanvas slashcanvas=new LoadingCanvas(this,false);
	    	   display.setCurrent(slashcanvas);
	    	   System.out.println("loding Canvas1");
	    	   try{
	    		   response = HTTPPost.instanse().HttpByPost(Advertisements.ReadisRFWPValue);
	    		   }catch (Exception e) {
	    			   response="";
	    		   }
	    		   // A failed or null reply becomes "", which never matches "Yes" and so falls
	    		   // through to the no-ad path.
	    		   if(response==null){
	    			   response = "";
	    		   }
	    		   if(response.equalsIgnoreCase(pasString)){ 
	    			   adEnabled = true;
	    			   isRFWP = pasString;
	    			   Configuration.Set(checkAddKey,isRFWP);
	    			   createCanvases();
	    			   showFullScreenAd();
	    			   return;
	    		   }
	    		   createCanvases();
	    		   // With no ad, canvases are built behind the splash and its public flag is set
	    		   // once they exist.
	    		   slashcanvas.flag=true;
		   
	       }catch (Exception e) {
	       }
	}

    public void callMainCanvas() {
        display.setCurrent(menuCanvas);
    }

    public static boolean isNokiaAsha501() {
        boolean isAsha = false;
        String mtype = System.getProperty("microedition.platform");
        // True only when the platform string has both "50" and "Asha", e.g. "Asha501" matches and
        // "Asha311" does not.
        if (mtype != null && mtype.indexOf("50") != -1
                && mtype.indexOf("Asha") != -1) {
            isAsha = true;
        }

        return isAsha;
    }

    public void startApp() {
    }

    public void iOpenUrl(String murl) {
        System.out.println("iOpenUrl " + murl);
        // A null argument throws here, before the try; an empty or non-http string falls back to
        // defaultUrl.
        if (murl.length() == 0 || !murl.startsWith("http")) {
            murl = defaultUrl;
        }

        try {
            System.out.println("iOpenUrl " + murl);
            this.platformRequest(murl);
        } catch (Exception e) {
        }
    }

    private void showFullScreenAd(){
    	fullScreenAd = new GetFullScreenAdd(this, ConfigValue.SmIdint, ConfigValue.OnOffPath, this);
        fullScreenAd.showAtStart();
    }

    private void createCanvases() {
    	menuCanvas = new MenuCanvas(this);
        gameCanvas = new GameCanvas();
        
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
    	notifyDestroyed();
    }

    public void startMainApp() {
    	if(isRFWP.equalsIgnoreCase(pasString) && !adEnabled){
    		LoadingCanvas load=new LoadingCanvas(this,true);
    		display.setCurrent(load);
    		return;
    	}
    	
    	LoadingCanvas load=new LoadingCanvas(this,true);
		display.setCurrent(load);
    }

    public void ExisMainApp() {
    	// destroyApp ignores its argument and always calls notifyDestroyed, so adEnabled does not
    	// change the outcome.
    	destroyApp(adEnabled);
    }

    public void midpStop(){
    	
    	if(!isRFWP.equalsIgnoreCase(pasString)){
    		destroyApp(true);
    		return;
    	}
    	
    	fullScreenAd = new GetFullScreenAdd(this, ConfigValue.SmIdint, ConfigValue.OnOffPath, this);
        fullScreenAd.showAtEnd();
    }
}
