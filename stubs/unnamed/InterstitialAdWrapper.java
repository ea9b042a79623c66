package unnamed;

import android.content.Context;
import android.os.Bundle;

// Ad SDK stand-in: no ad network is reachable here.
// A shown interstitial closes at once, and its listener hears that.
public class InterstitialAdWrapper {
    // The SDK splits the ad from its loading delegate; one object serves both here.
    public final InterstitialAdWrapper delegate = this;
    public String adUnitId;
    public InterstitialAdListener adListener;
    public boolean loaded;
    public InterstitialAdWrapper(Context context) {
    }
    public void setAdUnitId(String id) {
        adUnitId = id;
    }
    public void setAdListener(InterstitialAdListener listener) {
        adListener = listener;
    }
    public boolean isLoaded() {
        return loaded;
    }
    public void loadAd(Bundle params) {
        loaded = true;
    }
    public void show() {
        loaded = false;
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }
}
