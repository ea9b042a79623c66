/*
 * Action callback that starts StartCropActivity with the open-crop listener's picture under the
 * key "picture". The picture is read when the callback runs, not when it is built.
 */
package unnamed;

import android.content.Intent;

import com.rasengan.anime.camera.effect.superpower.activities.HomeActivity;
import com.rasengan.anime.camera.effect.superpower.activities.StartCropActivity;

public class OpenCropActivityCallback implements ActionCallback {
    public final HomeActivity.OpenCropListener parentRef;
    public OpenCropActivityCallback(HomeActivity.OpenCropListener ref) {
        parentRef = ref;
    }
    @Override
    public void run() {
        Intent intent = new Intent(parentRef.activity.getApplicationContext(), StartCropActivity.class);
        intent.putExtra("picture", parentRef.picture);
        parentRef.activity.startActivity(intent);
    }
}
