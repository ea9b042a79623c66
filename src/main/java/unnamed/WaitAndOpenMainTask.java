/*
 * Shows a wait dialog that cannot be cancelled for half a second, then opens the main activity
 * with the saved crop's path under "picture" and finishes the crop activity, all through the
 * parent save task's activity. StartCropSaveTask starts it when an interstitial ad is loaded.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.rasengan.anime.camera.effect.superpower.activities.MainActivity;

public class WaitAndOpenMainTask extends AsyncTask<Void, Void, Void> {
    public final StartCropSaveTask parentTask;
    public ProgressDialog progressDialog;
    public WaitAndOpenMainTask(StartCropSaveTask ref) {
        parentTask = ref;
        // The dialog is created in the constructor, so the parent task's activity must already be
        // set.
        progressDialog = new ProgressDialog(parentTask.activity);
    }
    @Override
    public void onPreExecute() {
        super.onPreExecute();
        progressDialog.setTitle("Wait");
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
    @Override
    public Void doInBackground(Void... voids) {
        try {
            // The sleep runs off the UI thread, so the dialog stays up while the delay passes; an
            // interrupt only ends the wait early.
            Thread.sleep(500);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }
    @Override
    public void onPostExecute(Void result) {
        super.onPostExecute(result);
        // The isShowing check skips dismissing a dialog that is no longer shown.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        try {
            // This pairs with the showProgress call in the parent task's onPreExecute.
            CommonUtils.hideProgress();
            Intent intent = new Intent(parentTask.activity, MainActivity.class);
            intent.putExtra("picture", parentTask.activity.resultUri);
            parentTask.activity.startActivity(intent);
            Log.d("V1_Original : ", " : " + parentTask.activity.resultUri);
            parentTask.activity.finish();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
