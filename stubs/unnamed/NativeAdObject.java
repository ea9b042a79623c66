package unnamed;

// Ad SDK stand-in: no ad network is reachable here.
public class NativeAdObject {
    public interface LoadListener {
        void onLoaded(NativeAdObject nativeAd);
    }
}
