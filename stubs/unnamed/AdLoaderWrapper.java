package unnamed;

import android.content.Context;

// Ad SDK stand-in: no ad network is reachable here.
public class AdLoaderWrapper {
    public final AdLoaderBuilderDelegate loader;
    public AdLoaderWrapper(Context context, AdLoaderBuilderDelegate l) {
        loader = l;
    }
    public void loadAd(AdRequestWrapper request) {
        if (loader.listener != null) {
            loader.listener.loadListener.onLoaded(new NativeAdObject());
        }
    }
}
