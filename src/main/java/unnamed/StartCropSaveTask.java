/*
 * Runs the crop view's cropped bitmap through the image processor, saves it as a PNG in the app's
 * private Images directory, and opens the main activity with the saved path under "picture". A
 * progress indicator is shown before the work. After a successful save, the main activity is
 * started and this screen finishes, either at once or through WaitAndOpenMainTask when an
 * interstitial helper exists, the device is online and the ad is loaded.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.rasengan.anime.camera.effect.superpower.R;
import com.rasengan.anime.camera.effect.superpower.activities.MainActivity;
import com.rasengan.anime.camera.effect.superpower.activities.StartCropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class StartCropSaveTask extends AsyncTask<Void, Void, Void> {
    public final StartCropActivity activity;
    public StartCropSaveTask(StartCropActivity act) {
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
        // The millisecond timestamp gives each save its own name, for example snap_crop12345
        // followed by the shared suffix.
        String name = "snap_crop" + System.currentTimeMillis() + AppState.fileSuffix;
        File f = new File(dir, name);
        // The stream is closed by try-with-resources on both the success path and the failure
        // path.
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
        // The helper is looked up through the activity each time it is needed: once for the null
        // check here and again for isLoaded.
        if (StartCropActivity.getInterstitialAdHelper(activity) == null || !NetworkUtils.isConnected(activity)) {
            CommonUtils.hideProgress();
            Intent i = new Intent(activity, MainActivity.class);
            i.putExtra("picture", activity.resultUri);
            activity.startActivity(i);
            Log.d("V1_Original : ", " : " + activity.resultUri);
            activity.finish();
        } else {
            if (StartCropActivity.getInterstitialAdHelper(activity).isLoaded()) {
                // WaitAndOpenMainTask gets this task so it can read the activity and its resultUri
                // after its short wait.
                new WaitAndOpenMainTask(this).execute();
            } else {
                CommonUtils.hideProgress();
                Intent i = new Intent(activity, MainActivity.class);
                i.putExtra("picture", activity.resultUri);
                activity.startActivity(i);
                Log.d("V1_Original : ", " : " + activity.resultUri);
                activity.finish();
            }
        }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // This runs after either start branch and after a caught exception, but not after the
        // early return for a failed save.
        activity.overridePendingTransition(0, R.anim.slide_out);
    }
}
