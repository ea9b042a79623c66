package unnamed;

import android.content.Context;

// Face detector stand-in: no registry serves the real one.
public class NativeFaceDetector {
    public final FaceDetectorOptions options;
    public NativeFaceDetector(Context context, FaceDetectorOptions o) {
        options = o;
    }
}
