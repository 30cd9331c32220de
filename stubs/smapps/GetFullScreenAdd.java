/* Stand-in for the smapps ad SDK, which can't be had: shows no start or end ad and hands straight on. */
package smapps;

import javax.microedition.midlet.MIDlet;

public class GetFullScreenAdd {
    private final FullScreenAdsObserver observer;

    public GetFullScreenAdd(MIDlet midlet, int smId, String onOffPath, FullScreenAdsObserver observer) {
        this.observer = observer;
    }

    public void showAtStart() {
        observer.startMainApp();
    }

    public void showAtEnd() {
        observer.ExisMainApp();
    }
}
