/*
 * Robolectric tests of the editor. They open it on a 31×20 picture, then check the first display
 * and the opening ad's callback, effect taps and scrolling, saving with the rate dialog, and
 * confirming back, which clears the stored faces.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.*;
import android.util.SparseArray;

import com.rasengan.anime.camera.effect.superpower.R;
import com.rasengan.anime.camera.effect.superpower.activities.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    String picture;
    MainActivity editor;

    @Before
    public void setUp() throws Exception {
        picture = Pictures.save("src", "p.png", 31, 20, Color.RED, Color.GREEN);
        // The opening ad replaces this callback and drops it when it closes.
        InterstitialAdHelper.listener = () -> { };
        editor = Pictures.open(MainActivity.class, picture);
    }

    private void tap(int position) {
        // findViewByPosition only finds rows that are laid out, so only visible positions can be
        // tapped.
        editor.layoutHelper.findViewByPosition(position).performClick();
        Pictures.idle();
    }

    @Test
    public void editorShowsThePictureAfterTheOpeningAd() {
        assertEquals(31, Pictures.shown(editor.imageView).getWidth());
        assertEquals(Color.RED, Pictures.shown(editor.imageView).getPixel(0, 0));
        assertEquals(4, editor.thumbnailList.getAdapter().getItemCount());
        // Null because closing the opening ad dropped the callback stored in setUp.
        assertNull(InterstitialAdHelper.listener);
    }

    @Test
    public void tappingAnEffectFiltersOnceAndScrollsAtTheEdge() {
        // At the start only rows 0 to 2 are visible.
        assertEquals(2, editor.layoutHelper.findLastVisibleItemPosition());
        tap(2);
        Bitmap sepia = Pictures.shown(editor.imageView);
        // The test expects the filtered result to be 30 wide, from a 31-wide picture.
        assertEquals(30, sepia.getWidth());
        assertNotEquals(Color.RED, sepia.getPixel(0, 0));
        assertEquals(2, AppState.selectedIndex);
        assertTrue(editor.layoutHelper.findViewByPosition(2).isSelected());
        // Tapping the last visible row scrolls it so that row 3 comes into view.
        assertEquals(3, editor.layoutHelper.findLastVisibleItemPosition());
        tap(2);
        // The same bitmap object, so tapping the selected effect again does not filter again.
        assertSame(sepia, Pictures.shown(editor.imageView));

        tap(1);
        // Tapping row 1 near the left edge scrolls back until row 0 is visible.
        assertEquals(0, editor.layoutHelper.findFirstVisibleItemPosition());
        tap(0);
        // The original effect shows the unfiltered red again.
        assertEquals(Color.RED, Pictures.shown(editor.imageView).getPixel(0, 0));
    }

    @Test
    public void saveWritesThePngAndTheDialogRates() {
        editor.findViewById(R.id.save).performClick();
        File[] saved = editor.getDir("Images", 0).listFiles();
        // Exactly one save exists, named snap_ followed by digits and .png.
        assertTrue(saved[0].getName().matches("snap_\\d+\\.png"));
        assertEquals(31, BitmapFactory.decodeFile(saved[0].getPath()).getWidth());

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The rate button opens a VIEW intent whose data ends with this package's id and closes
        // the dialog.
        dialog.findViewById(R.id.dialog_rate).performClick();
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("id=" + editor.getPackageName()));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backThenConfirmFinishesAndDropsTheFaces() {
        AppState.detectedFaces = new SparseArray<>();
        AppState.detectedFaces.put(0, new DetectedFace(new Rect(0, 0, 1, 1)));
        editor.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Pictures.idle();
        assertTrue(editor.isFinishing());
        // Confirming the exit resets the shared faces to null.
        assertNull(AppState.detectedFaces);
    }
}
