package unnamed;

import android.graphics.*;

// Stand-in for the native skin-smoothing library, which no registry serves here: a box blur whose
// radius grows with the level; level 0 leaves the picture as it is.
public class SkinSmoother {
    public Bitmap source;
    public boolean recycleSource;
    public int level;
    public void loadBitmap(Bitmap bitmap, boolean recycle) {
        source = bitmap;
        recycleSource = recycle;
    }
    public void resetFilter() {
        level = 0;
    }
    public void applyLevel(int l) {
        level = l;
    }
    public Bitmap getResultBitmap() {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] px = new int[w * h];
        source.getPixels(px, 0, w, 0, 0, w, h);
        int radius = (level + 9) / 10;
        px = blur(blur(px, w, h, radius, 1, w), w, h, radius, w, h);
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(px, 0, w, 0, 0, w, h);
        return result;
    }
    public void release() {
        if (recycleSource) {
            source.recycle();
        }
        source = null;
    }
    // One pass along rows (step 1) or columns (step w): each pixel becomes the mean of its
    // neighbours within the radius along that line, which is len pixels long.
    private static int[] blur(int[] px, int w, int h, int radius, int step, int len) {
        int[] out = new int[px.length];
        for (int i = 0; i < px.length; i++) {
            int pos = step == 1 ? i % w : i / w;
            int a = 0, r = 0, g = 0, b = 0, n = 0;
            for (int k = Math.max(0, pos - radius); k <= Math.min(len - 1, pos + radius); k++) {
                int c = px[i + (k - pos) * step];
                a += Color.alpha(c);
                r += Color.red(c);
                g += Color.green(c);
                b += Color.blue(c);
                n++;
            }
            out[i] = Color.argb(a / n, r / n, g / n, b / n);
        }
        return out;
    }
}
