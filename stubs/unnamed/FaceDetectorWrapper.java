package unnamed;

import android.graphics.*;
import android.util.SparseArray;

// Face detector stand-in: no registry serves the real one.
// It finds the skin-coloured pixels with a plain RGB rule and, when they cover a fair share of the
// image, reports their bounding box as one face.
public class FaceDetectorWrapper {
    public final NativeFaceDetector detector;
    public FaceDetectorWrapper(NativeFaceDetector d, Object unused) {
        detector = d;
    }
    public SparseArray<DetectedFace> detect(ImageFrame frame) {
        int w = frame.metadata.width;
        int h = frame.metadata.height;
        int[] px = new int[w * h];
        frame.bitmap.getPixels(px, 0, w, 0, 0, w, h);
        Rect box = new Rect(w, h, 0, 0);
        int skin = 0;
        for (int i = 0; i < px.length; i++) {
            if (isSkin(Color.red(px[i]), Color.green(px[i]), Color.blue(px[i]))) {
                skin++;
                box.union(i % w, i / w, i % w + 1, i / w + 1);
            }
        }
        SparseArray<DetectedFace> faces = new SparseArray<>();
        if (skin * 20 >= px.length && skin > 0) {
            faces.put(0, new DetectedFace(box));
        }
        return faces;
    }
    // The stand-in holds no native memory, so there is nothing to free.
    public void release() {
    }
    static boolean isSkin(int r, int g, int b) {
        int spread = Math.max(r, Math.max(g, b)) - Math.min(r, Math.min(g, b));
        return r > 95 && g > 40 && b > 20 && spread > 15 && r - g > 15 && r > b;
    }
}
