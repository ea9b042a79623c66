/*
 * Runs on behalf of SaveCropTask and reaches the crop screen through that task's activity field.
 * resultUri must already be set when onPostExecute runs.
 */
package unnamed;

import android.app.*;
import android.content.Intent;
import android.os.AsyncTask;

/**
 * Shows a wait dialog that cannot be cancelled for half a second. Then it returns the saved crop
 * as the crop screen's result and finishes it.
 */
public class WaitAndReturnResultTask extends AsyncTask<Void, Void, Void> {
    public final SaveCropTask parentTask;
    public ProgressDialog progressDialog;
    public WaitAndReturnResultTask(SaveCropTask ref) {
        parentTask = ref;
        // Built in the constructor with the crop screen as context, so the task must be created
        // while that activity exists.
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
            // The only background work is this pause; an interrupted sleep is just logged.
            Thread.sleep(500);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }
    @Override
    public void onPostExecute(Void result) {
        super.onPostExecute(result);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        try {
            // Also closes the shared CommonUtils dialog, in case one is still showing.
            CommonUtils.hideProgress();
            Intent i = new Intent();
            // Uses the same "myResult" key that the editor's onActivityResult reads.
            i.putExtra("myResult", parentTask.activity.resultUri);
            parentTask.activity.setResult(Activity.RESULT_OK, i);
            parentTask.activity.finish();
        } catch (Exception ex) {
            // A failure while returning is logged and leaves the crop screen open.
            ex.printStackTrace();
        }
    }
}
