/*
 * Robolectric tests of the sticker and skin-smoothing screens, each opened on a PNG generated
 * through Pictures.open. The sticker tests read AppState.detectedFaces, a static value shared
 * between tests, so the no-face test sets it before it opens the screen. The skin test lets go of
 * the level bar and checks that the checkerboard was blurred.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.*;
import android.view.View;
import android.widget.SeekBar;

import com.rasengan.anime.camera.effect.superpower.R;
import com.rasengan.anime.camera.effect.superpower.activities.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StickerAndSkinTest {
    private static StickerOperationActivity sticker(int... stripes) throws Exception {
        // Every picture is saved as src/p.png, so each call overwrites the file from the call
        // before it.
        return Pictures.open(StickerOperationActivity.class, Pictures.save("src", "p.png", 30, 20, stripes));
    }

    @Test
    public void stickerCoversTheFace() throws Exception {
        // A 30×20 picture in 10-pixel stripes, of which only the tan middle stripe passes the
        // detector's skin rule: 200 of 600 pixels, over the one-in-twenty share, giving the box at
        // columns 10–19 over all rows.
        StickerOperationActivity sticker = sticker(Color.BLUE, Color.rgb(224, 172, 140), Color.BLUE);
        assertEquals(1, AppState.detectedFaces.size());
        assertEquals(new Rect(10, 0, 20, 20), AppState.detectedFaces.valueAt(0).box);
        Bitmap shown = Pictures.shown(sticker.imageView);
        // The face centre must show the sticker colour, while column 5 lies outside the box and
        // keeps its blue.
        assertEquals(Color.rgb(255, 200, 0), shown.getPixel(15, 10));
        assertEquals(Color.BLUE, shown.getPixel(5, 10));
        assertEquals(View.GONE, sticker.overlay.getVisibility());
        assertFalse(sticker.progressDialog.isShowing());
    }

    @Test
    public void noFaceToastsAndGoesBack() throws Exception {
        // Made non-null first, so the final assertNull proves that the screen cleared it.
        AppState.detectedFaces = new android.util.SparseArray<>();
        // Pure blue fails the red test of the skin rule, so no face is found.
        StickerOperationActivity sticker = sticker(Color.BLUE);
        assertEquals("No face found", ShadowToast.getTextOfLatestToast());
        assertTrue(sticker.isFinishing());
        assertNull(AppState.detectedFaces);
    }

    @Test
    public void lettingGoOfTheSmoothingBarBlursTheCheckerboard() throws Exception {
        int b = Color.BLACK, w = Color.WHITE;
        // Eight columns, each one pixel wide, alternate black and white, since each colour covers
        // 8 * 1 / 8 = 1 column.
        SkinSmoothningActivity skin = Pictures.open(SkinSmoothningActivity.class, Pictures.save("src", "p.png", 8, 8, b, w, b, w, b, w, b, w));
        SeekBar bar = skin.findViewById(R.id.level);
        bar.setProgress(30);
        // Setting the progress does not end a drag, so the test calls the listener's release
        // itself.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        Pictures.idle();

        Bitmap smoothed = Pictures.shown(skin.skinImageView);
        // Black beside white was 255 apart.
        assertTrue(Math.abs(Color.red(smoothed.getPixel(3, 4)) - Color.red(smoothed.getPixel(4, 4))) < 255);
        assertNull(CommonUtils.progressDialog);
    }
}
