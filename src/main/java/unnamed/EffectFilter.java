/*
 * Applies a 4×5 colour matrix to each pixel in software and returns a new ARGB_8888 bitmap.
 */
package unnamed;

import android.graphics.*;

/**
 * Applies the current effect's colour matrix to every pixel of a bitmap.
 */
public class EffectFilter {
    public ColorMatrix effect = new ColorMatrix();
    public Bitmap process(Bitmap source, boolean recycleSource) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] px = new int[w * h];
        source.getPixels(px, 0, w, 0, 0, w, h);
        float[] m = effect.getArray();
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            // Matrix rows for red, green, blue and alpha start at 0, 5, 10 and 15, while
            // Color.argb takes alpha first.
            px[i] = Color.argb(row(m, 15, c), row(m, 0, c), row(m, 5, c), row(m, 10, c));
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(px, 0, w, 0, 0, w, h);
        // Recycled only after its pixels were copied; the caller must not use the source
        // afterwards.
        if (recycleSource) {
            source.recycle();
        }
        return result;
    }
    // One output channel: the matrix row starting at k applied to the colour, clamped to 0..255.
    private static int row(float[] m, int k, int c) {
        // For the invert row [-1, 0, 0, 0, 255] and red 200 this gives -200 + 255 = 55.
        float v = m[k] * Color.red(c) + m[k + 1] * Color.green(c) + m[k + 2] * Color.blue(c) + m[k + 3] * Color.alpha(c) + m[k + 4];
        return Math.max(0, Math.min(255, Math.round(v)));
    }
}
