package unnamed;

/**
 * Runs the action stored by InterstitialAdHelper.show once the ad closes, then loads the next ad.
 */
public class InterstitialAdListener {
    public final InterstitialAdHelper helper;
    public final boolean removeListener;
    public InterstitialAdListener(InterstitialAdHelper h, boolean remove) {
        helper = h;
        removeListener = remove;
    }
    public void onAdClosed() {
        // Reads the static InterstitialAdHelper.listener, so only the last stored callback runs.
        ActionCallback callback = InterstitialAdHelper.listener;
        if (callback != null) {
            callback.run();
        }
        // With removeListener false the callback stays stored and runs again on the next close.
        if (removeListener) {
            InterstitialAdHelper.listener = null;
        }
        // A new ad is requested after every close, so the next show can find one loaded.
        helper.interstitialAd.delegate.loadAd(new AdRequestWrapper.Builder().build().params);
    }
}
