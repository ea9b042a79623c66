/*
 * Applies the smoothing level captured by the listener to the activity's smoothed bitmap off the
 * UI thread, then shows the result and hides the progress indicator.
 */
package unnamed;

import android.os.AsyncTask;

import com.rasengan.anime.camera.effect.superpower.activities.SkinSmoothningActivity;

public class SkinSmoothTask extends AsyncTask<Void, Void, Void> {
    public final SkinSmoothningActivity.SmoothLevelListener parentRef;
    public SkinSmoothTask(SkinSmoothningActivity.SmoothLevelListener ref) {
        parentRef = ref;
    }
    @Override
    public Void doInBackground(Void... params) {
        // The smoother is loaded, reset, applied and released in this order. Its output replaces
        // smoothedBitmap, so each run starts from the previous run's result.
        parentRef.activity.smoother.loadBitmap(parentRef.activity.smoothedBitmap, false);
        parentRef.activity.smoother.resetFilter();
        parentRef.activity.smoother.applyLevel(parentRef.capturedValue);
        parentRef.activity.smoothedBitmap = parentRef.activity.smoother.getResultBitmap();
        parentRef.activity.smoother.release();
        return null;
    }
    @Override
    public void onPostExecute(Void result) {
        super.onPostExecute(result);
        parentRef.activity.skinImageView.setImageBitmap(parentRef.activity.smoothedBitmap);
        CommonUtils.hideProgress();
    }
}
