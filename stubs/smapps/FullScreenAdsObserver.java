/* Stand-in for the smapps ad SDK, which can't be had: told when the start or end ad is done. */
package smapps;

public interface FullScreenAdsObserver {
    void startMainApp();

    void ExisMainApp();
}
