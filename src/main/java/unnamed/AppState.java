/*
 * Static fields that several screens read and write; they keep their values across activities for
 * the life of the process.
 */
package unnamed;

import android.util.SparseArray;

/**
 * State shared between the screens.
 */
public class AppState {
    public static SparseArray<DetectedFace> detectedFaces = null;
    public static int selectedIndex = 0;
    // The saves are PNG.
    public static String fileSuffix = ".png";
}
