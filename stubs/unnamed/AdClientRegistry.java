package unnamed;

import android.content.Context;

// Ad SDK stand-in: no ad network is reachable here.
public class AdClientRegistry {
    public static final AdClientRegistry INSTANCE = new AdClientRegistry();
    public final AdClientRegistry loaderFactory = this;
    public AdLoaderBuilderDelegate newAdLoaderBuilder(Context context, String adUnitId, MediationAdapterCreator creator) {
        return new AdLoaderBuilderDelegate();
    }
}
