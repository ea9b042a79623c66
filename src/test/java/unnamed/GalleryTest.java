/*
 * Robolectric tests of the gallery screen. Each test starts from two 8×8 one-colour PNGs, red then
 * blue, and a preview activity that has only been created. loadedImage runs the rest of the
 * lifecycle and polls until the first page stops loading, so checks on the image come after the
 * asynchronous decode. The delete and preview tests instead set the activity up in full, move to
 * the second page and check files, the static path list or the started intent.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.rasengan.anime.camera.effect.superpower.R;
import com.rasengan.anime.camera.effect.superpower.activities.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    String first, second;
    ActivityController<Activity_PreviewActivity> controller;

    @Before
    public void setUp() throws Exception {
        // With a single colour every pixel gets that colour, so pixel (0,0) of the first page must
        // be exactly red.
        first = Pictures.save("Images", "snap_1.png", 8, 8, Color.RED);
        second = Pictures.save("Images", "snap_2.png", 8, 8, Color.BLUE);
        // Only created, not started, so a test can change the files before the rest of the
        // lifecycle runs.
        controller = Robolectric.buildActivity(Activity_PreviewActivity.class).create();
    }

    // Universal Image Loader decodes on its own threads and reports on the main looper.
    private ImageView loadedImage() throws InterruptedException {
        View page = controller.start().resume().visible().get().viewPager.getChildAt(0);
        // Polls at most 200 times, 25 ms apart, which is about five seconds, and idles the main
        // looper each time so results posted there are delivered.
        for (int i = 0; i < 200 && page.findViewById(R.id.loading).getVisibility() != View.GONE; i++) {
            Thread.sleep(25);
            Pictures.idle();
        }
        // If loading never ended within the limit, the test fails here rather than on a misleading
        // image check.
        assertEquals(View.GONE, page.findViewById(R.id.loading).getVisibility());
        return page.findViewById(R.id.image);
    }

    @Test
    public void pagesShowTheSavedImages() throws Exception {
        assertEquals(Color.RED, Pictures.shown(loadedImage()).getPixel(0, 0));
        assertEquals(2, controller.get().viewPager.getAdapter().getCount());
    }

    @Test
    public void missingFileShowsTheErrorToast() throws Exception {
        // Gone after the gallery listed it, before its page loads.
        new File(first).delete();
        assertNull(loadedImage().getDrawable());
        assertEquals("Input/Output error", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteThenConfirmRemovesTheShownImage() {
        Activity_PreviewActivity gallery = controller.setup().get();
        gallery.viewPager.setCurrentItem(1);
        gallery.findViewById(R.id.delete).performClick();
        // Accepts the confirmation dialog that the delete button opened; idle() then runs whatever
        // the click queued on the main looper before the file checks.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Pictures.idle();
        assertFalse(new File(second).exists());
        assertTrue(new File(first).exists());
        // imagePaths is static, so it is read on the class and not on the activity.
        assertEquals(1, Activity_PreviewActivity.imagePaths.size());
    }

    @Test
    public void previewOpensTheEditorWithTheShownImage() {
        Activity_PreviewActivity gallery = controller.setup().get();
        gallery.viewPager.setCurrentItem(1);
        gallery.findViewById(R.id.preview).performClick();
        Intent editor = shadowOf(gallery).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), editor.getComponent().getClassName());
        // Page 1 is the second, blue picture, so its path must be the "picture" extra that the
        // editor receives.
        assertEquals(second, editor.getStringExtra("picture"));
    }
}
