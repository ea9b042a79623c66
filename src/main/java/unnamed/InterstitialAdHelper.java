/*
 * Creates an interstitial ad wrapper for a context, starts loading an ad at construction, and then
 * attaches a listener built from this helper and the removeListener flag. show stores the callback
 * in a static field shared by all helpers, and displays the ad only if it has loaded.
 */
package unnamed;

import android.content.Context;

public class InterstitialAdHelper {
    public static ActionCallback listener = null;
    public Context context;
    public InterstitialAdWrapper interstitialAd;
    public InterstitialAdHelper(Context ctx, final boolean removeListener) {
        context = ctx;
        interstitialAd = new InterstitialAdWrapper(context);
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");

        AdRequestWrapper adRequest = new AdRequestWrapper.Builder().build();
        interstitialAd.delegate.loadAd(adRequest.params);
        this.interstitialAd.setAdListener(new InterstitialAdListener(this, removeListener));
    }

    public boolean isLoaded() {
        return interstitialAd.isLoaded();
    }

    public void show(ActionCallback listener) {
        // The callback is stored even when the ad is not shown, and it replaces any earlier one.
        InterstitialAdHelper.listener = listener;
        if (interstitialAd != null) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.delegate.show();
            }
        }
    }
}
