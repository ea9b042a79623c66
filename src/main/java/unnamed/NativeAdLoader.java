/*
 * Loads a native ad into a template view when the device is connected, and hides the view
 * otherwise. It gets a loader builder from the registry's factory and attaches a listener that
 * styles the template, sets the ad on it and makes it visible once an ad arrives. It then wraps
 * the built loader and sends a default request.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;
import android.view.View;

import com.google.android.ads.nativetemplates.TemplateView;

public class NativeAdLoader {
    public Context context;
    public NativeAdLoader(Context ctx) {
        context = ctx;
    }
    public void loadAd(final TemplateView templateView) {
        try {
            if (NetworkUtils.isConnected(context)) {
                try{
                    String adUnitId = "YOUR_NATIVE_AD_UNIT_ID";
                    CommonUtils.checkNotNull(context, "context cannot be null");
                    AdLoaderBuilderDelegate loaderBuilder = AdClientRegistry.INSTANCE.loaderFactory.newAdLoaderBuilder(context, adUnitId, new MediationAdapterCreator());
                    try {
                        // The view keeps whatever visibility it already had until onLoaded runs;
                        // only that callback makes it visible.
                        loaderBuilder.addNativeAdListener(new NativeAdListenerAdapter(new NativeAdObject.LoadListener() {
                            @Override
                            public void onLoaded(NativeAdObject nativeAd) {
                                TemplateStyle styles = new TemplateStyle();
                                templateView.setStyles(styles);
                                templateView.setNativeAd(nativeAd);
                                templateView.setVisibility(View.VISIBLE);
                            }
                        }));
                    } catch (RemoteException e) {
                        // If adding the listener fails, the error is only logged, and the loader
                        // is still built and asked to load.
                        CommonUtils.logWarning("Failed to add google native ad listener", e);
                    }
                    AdLoaderWrapper adLoader = null;
                    try {
                        adLoader = new AdLoaderWrapper(context, loaderBuilder.build());
                    } catch (RemoteException e) {
                        CommonUtils.logError("Failed to build AdLoader.", e);
                    }
                    // If build threw, adLoader is still null here, and the exception this raises
                    // is caught and printed by the inner handler.
                    adLoader.loadAd(new AdRequestWrapper.Builder().build());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                templateView.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
