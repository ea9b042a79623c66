/*
 * Robolectric tests of both crop screens, run twice each: the first pass online and the second
 * after the active network is cleared. The start-screen crop is checked for its saved centre
 * square and for opening the editor; the editor's crop is checked for returning its saved path as
 * a result and for scaling down to the display width.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.*;
import android.net.ConnectivityManager;

import com.rasengan.anime.camera.effect.superpower.R;
import com.rasengan.anime.camera.effect.superpower.activities.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.io.FileInputStream;

@RunWith(RobolectricTestRunner.class)
public class CropTest {
    // Online the stand-in's ad is loaded, so a save goes through the wait task; offline it does not.
    private static void goOffline() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    @Test
    public void startCropSavesTheCentreSquareAndOpensTheEditor() throws Exception {
        // The test expects the crop of this 90×30 picture to be its centre 30×30 square, whose
        // corners are both green.
        String source = Pictures.save("src", "p.png", 90, 30, Color.RED, Color.GREEN, Color.BLUE);
        for (int pass = 0; pass < 2; pass++) {
            // Registered again on each pass, because the previous stream has already been read.
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(
                    android.net.Uri.parse("content://media/1"), new FileInputStream(source));
            StartCropActivity crop = Pictures.open(StartCropActivity.class, "content://media/1");
            crop.findViewById(R.id.done).performClick();
            Pictures.idle();

            // The saved file sits in the private Images directory and is named snap_crop, then
            // digits, then .png.
            assertTrue(crop.resultUri.matches(crop.getDir("Images", 0) + "/snap_crop\\d+\\.png"));
            Bitmap square = BitmapFactory.decodeFile(crop.resultUri);
            assertEquals(30, square.getWidth());
            assertEquals(Color.GREEN, square.getPixel(0, 0));
            assertEquals(Color.GREEN, square.getPixel(29, 29));
            // The start-screen crop opens the editor with the saved path instead of returning a
            // result.
            Intent main = shadowOf(crop).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
            assertEquals(crop.resultUri, main.getStringExtra("picture"));
            assertTrue(crop.isFinishing());
            // The second pass runs offline, so the save goes the other way through the ad check.
            goOffline();
        }
    }

    @Test
    public void editorCropReturnsTheSavedPathBothWays() throws Exception {
        // Wider than the display, so the saved square is scaled down to the display's width.
        String source = Pictures.save("src", "wide.png", 600, 400, Color.RED);
        for (int pass = 0; pass < 2; pass++) {
            // Unlike the start-screen crop, this screen takes a plain file path.
            CropActivity crop = Pictures.open(CropActivity.class, source);
            crop.findViewById(R.id.done).performClick();
            Pictures.idle();

            assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
            String result = shadowOf(crop).getResultIntent().getStringExtra("myResult");
            assertEquals(crop.resultUri, result);
            Bitmap square = BitmapFactory.decodeFile(result);
            // The 600×400 picture gives a 400×400 square, scaled to the display width; on a
            // 320-wide display that is 320×320.
            assertEquals(crop.getResources().getDisplayMetrics().widthPixels, square.getWidth());
            assertEquals(square.getWidth(), square.getHeight());
            assertTrue(crop.isFinishing());
            goOffline();
        }
    }
}
