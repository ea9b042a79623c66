/*
 * A lazily created singleton whose width cap is the display width of the first context passed;
 * later contexts are ignored.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Scales a picture down to the display's width, aspect kept, before it is saved.
 */
public class ImageProcessor {
    public static ImageProcessor instance;
    public final int maxWidth;
    private ImageProcessor(Context context) {
        maxWidth = context.getResources().getDisplayMetrics().widthPixels;
    }
    public static synchronized ImageProcessor getInstance(Context context) {
        if (instance == null) {
            instance = new ImageProcessor(context);
        }
        return instance;
    }
    public Bitmap process(Bitmap bitmap) {
        if (bitmap.getWidth() <= maxWidth) {
            return bitmap;
        }
        // Integer maths, multiplying first: 1200×800 with a cap of 600 gives 800 * 600 / 1200 =
        // 400. A bitmap already narrow enough is returned as the same object.
        return Bitmap.createScaledBitmap(bitmap, maxWidth, bitmap.getHeight() * maxWidth / bitmap.getWidth(), true);
    }
}
