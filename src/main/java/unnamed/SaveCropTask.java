/*
 * Runs the crop view's cropped bitmap through the image processor, saves it as a PNG in the app's
 * private Images directory, and returns the file path to the calling screen. A progress indicator
 * is shown before the work. After a successful save, the path is set as the result under
 * "myResult" and the activity finishes. This happens at once, or through WaitAndReturnResultTask
 * when an interstitial helper exists, the device is online and the ad is loaded.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.rasengan.anime.camera.effect.superpower.R;
import com.rasengan.anime.camera.effect.superpower.activities.CropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SaveCropTask extends AsyncTask<Void, Void, Void> {
    public final CropActivity activity;
    public SaveCropTask(CropActivity act) {
        activity = act;
    }
    @Override
    public void onPreExecute() {
        super.onPreExecute();
        CommonUtils.showProgress(activity);
    }
    @Override
    public Void doInBackground(Void... params) {
        Bitmap cropped = ImageProcessor.getInstance(activity.getApplicationContext()).process(activity.cropView.getCroppedBitmap());

        Context ctx = activity.getApplicationContext();
        File dir = new ContextWrapper(ctx).getDir("Images", Context.MODE_PRIVATE);
        // The millisecond timestamp keeps names distinct between saves, for example snap_crop12345
        // followed by the shared suffix.
        String name = "snap_crop" + System.currentTimeMillis() + AppState.fileSuffix;
        File f = new File(dir, name);
        // try-with-resources closes the stream even when compress fails and the IOException is
        // thrown.
        try (FileOutputStream fos = new FileOutputStream(f)) {
            // PNG is lossless, so the quality value 100 has no effect. compress reports a failed
            // write by returning false.
            if (!cropped.compress(Bitmap.CompressFormat.PNG, 100, fos)) throw new IOException("PNG not written");
            fos.flush();
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        // resultUri is only set once the file is written.
        activity.resultUri = Uri.parse(f.getAbsolutePath()).toString();

        return null;
    }
    @Override
    public void onPostExecute(Void params) {
        super.onPostExecute(params);
        try {
            // A failed save leaves resultUri null, so the crop screen stays open.
            if (activity.resultUri == null) {
                CommonUtils.hideProgress();
                return;
            }
            // With no helper or no network no ad can be shown, so the result is returned at once.
            if (activity.interstitialAdHelper == null || !NetworkUtils.isConnected(activity)) {
                CommonUtils.hideProgress();
                Intent i = new Intent();
                i.putExtra("myResult", activity.resultUri);
                activity.setResult(Activity.RESULT_OK, i);
                Log.d("V1_Original : ", " : " + activity.resultUri);
                activity.finish();
            } else {
                // Only a loaded ad takes the delayed path; an ad that has not loaded falls back to
                // the same immediate return.
                if (activity.interstitialAdHelper.isLoaded()) {
                    new WaitAndReturnResultTask(this).execute();
                } else {
                    CommonUtils.hideProgress();
                    Intent i = new Intent();
                    i.putExtra("myResult", activity.resultUri);
                    activity.setResult(Activity.RESULT_OK, i);
                    Log.d("V1_Original : ", " : " + activity.resultUri);
                    activity.finish();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // This runs after either finish branch and after a caught exception, but not after the
        // early return for a failed save.
        activity.overridePendingTransition(0, R.anim.slide_out);
    }
}
