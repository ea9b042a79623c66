package unnamed;

import android.os.RemoteException;

// Ad SDK stand-in: no ad network is reachable here.
public class AdLoaderBuilderDelegate {
    public NativeAdListenerAdapter listener;
    public void addNativeAdListener(NativeAdListenerAdapter l) throws RemoteException {
        listener = l;
    }
    public AdLoaderBuilderDelegate build() throws RemoteException {
        return this;
    }
}
