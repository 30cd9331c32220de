/* Stand-in for the smapps ad SDK, which can't be had: told when an ad screen is done. */
package smapps;

public interface AdvertisementsListner {
    void advertisementsCallBack(int code);
}
