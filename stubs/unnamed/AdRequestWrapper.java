package unnamed;

import android.os.Bundle;

// Ad SDK stand-in: no ad network is reachable here.
public class AdRequestWrapper {
    public final Bundle params = new Bundle();
    public static class Builder {
        public AdRequestWrapper build() {
            return new AdRequestWrapper();
        }
    }
}
