package unnamed;

// Ad SDK stand-in: no ad network is reachable here.
public class NativeAdListenerAdapter {
    public final NativeAdObject.LoadListener loadListener;
    public NativeAdListenerAdapter(NativeAdObject.LoadListener l) {
        loadListener = l;
    }
}
