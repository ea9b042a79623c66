/*
 * Helpers shared by the tests. save draws a striped bitmap, writes it as a PNG into an app-private
 * directory and returns the path. open starts a screen on that path and runs its background work,
 * idle advances the main looper, and shown reads the bitmap that an ImageView displays.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import org.robolectric.*;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.*;
import java.time.Duration;

/**
 * Test pictures (side-by-side stripes of plain colours, saved as PNG) and the screens that take them.
 */
class Pictures {
    static String save(String dir, String name, int w, int h, int... colors) throws Exception {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < w * h; i++) {
            // Column x takes colors[x * colors.length / w]. With w 30 and three colours, columns
            // 0–9 take the first, 10–19 the second and 20–29 the third; with one colour, the whole
            // picture has that colour.
            b.setPixel(i % w, i / w, colors[i % w * colors.length / w]);
        }
        File f = new File(RuntimeEnvironment.getApplication().getDir(dir, 0), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getPath();
    }

    // Starts a screen with its "picture" extra; the app's AsyncTasks run as the looper idles.
    static <T extends Activity> T open(Class<T> screen, String picture) {
        // Runnable::run executes each submitted task right away on the thread that submits it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        T activity = Robolectric.buildActivity(screen, new Intent().putExtra("picture", picture)).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        // Runs everything queued on the main looper, including tasks delayed by up to one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static Bitmap shown(ImageView view) {
        // Throws ClassCastException if the view holds a drawable that is not a BitmapDrawable.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }
}
