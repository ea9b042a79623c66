/*
 * Robolectric tests of the home screen, each on a HomeActivity that is set up fresh for every test
 * instance. They check the ad slot with and without a network, a new ad on refresh, and the photo
 * button's flow from pick to crop, reading the ad through the template view's public nativeAd
 * field.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.*;
import android.view.View;

import com.rasengan.anime.camera.effect.superpower.R;
import com.rasengan.anime.camera.effect.superpower.activities.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    HomeActivity home = Robolectric.setupActivity(HomeActivity.class);

    @Test
    public void startShowsTheAdSlotOnlineAndHidesItOffline() {
        assertEquals(View.VISIBLE, home.templateView.getVisibility());
        assertNotNull(home.templateView.nativeAd);
        // With no active network, only an activity set up after this change is checked, so the
        // offline state is already in place when it starts.
        shadowOf(home.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertEquals(View.GONE, Robolectric.setupActivity(HomeActivity.class).templateView.getVisibility());
    }

    @Test
    public void refreshReloadsTheAd() {
        Object first = home.templateView.nativeAd;
        home.findViewById(R.id.refresh).performClick();
        // Each load creates a new NativeAdObject, so a reload fails the identity check only if no
        // new ad arrived.
        assertNotSame(first, home.templateView.nativeAd);
    }

    @Test
    public void pickedPhotoOpensTheCropScreen() {
        home.findViewById(R.id.photo).performClick();
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // -1 is Activity.RESULT_OK, and the returned content URI must reach the crop screen as its
        // "picture" extra, in string form.
        shadowOf(home).receiveResult(pick, -1, new Intent().setData(Uri.parse("content://media/7")));
        Intent crop = shadowOf(home).getNextStartedActivity();
        assertEquals(StartCropActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals("content://media/7", crop.getStringExtra("picture"));
    }
}
