/*
 * Resets the main screen's panels and reloads the preview bitmap from the path at the top of the
 * activity's image stack. onPreExecute runs on the UI thread: it swaps the scale-down view for the
 * scale-up view with animations, slides the bars and bottom panel back to offset zero, and resets
 * the shared selection to index 0. The file is decoded off the UI thread and shown in
 * onPostExecute.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.rasengan.anime.camera.effect.superpower.R;
import com.rasengan.anime.camera.effect.superpower.activities.MainActivity;

public class LoadPreviewBitmapTask extends AsyncTask<Void, Void, Void> {
    public final MainActivity activity;
    public LoadPreviewBitmapTask(MainActivity act) {
        activity = act;
    }
    @Override
    public void onPreExecute() {
        super.onPreExecute();
        activity.scaleDownView.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.scale_down));
        activity.scaleDownView.setVisibility(View.GONE);
        activity.topBar.animate().translationY(0);
        activity.bottomBar.animate().translationY(0);
        activity.bottomPanel.animate().translationY(0);
        activity.scaleUpView.setVisibility(View.VISIBLE);
        activity.scaleUpView.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.scale_up));
        AppState.selectedIndex = 0;
    }
    @Override
    public Void doInBackground(Void... params) {
        // peek reads the top path without removing it, so the stack is unchanged. If decoding
        // fails, previewBitmap becomes null and the image view is cleared.
        activity.previewBitmap = BitmapFactory.decodeFile(activity.imageStack.peek());
        return null;
    }
    @Override
    public void onPostExecute(Void params) {
        super.onPostExecute(params);
        activity.imageView.setImageBitmap(activity.previewBitmap);
    }
}
