package unnamed;

import android.graphics.Rect;

// Face detector stand-in: no registry serves the real one.
public class DetectedFace {
    public final Rect box;
    public DetectedFace(Rect b) {
        box = b;
    }
}
