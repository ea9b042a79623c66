/*
 * Runs face detection on the activity's source bitmap as a background task and hands the result
 * back to the activity. onPreExecute builds the options, a native detector and its wrapper, and a
 * frame holding the bitmap, then shows the progress dialog. doInBackground runs detection on that
 * frame. onPostExecute releases the detector, hides the progress UI, and either stores a copy of
 * the faces in shared state and shows the sticker, or clears that state, shows a toast and reports
 * failure. The detector and frame fields carry state between these steps, so they depend on this
 * order.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;
import android.util.SparseArray;
import android.widget.Toast;

import com.rasengan.anime.camera.effect.superpower.R;
import com.rasengan.anime.camera.effect.superpower.activities.StickerOperationActivity;

public class FaceDetectTask extends AsyncTask<Void, Void, SparseArray<DetectedFace>> {
    public final StickerOperationActivity activity;
    public final String imagePath;
    public FaceDetectorWrapper detector;
    public ImageFrame frame;
    public FaceDetectTask(StickerOperationActivity act, String path) {
        activity = act;
        imagePath = path;
    }
    @Override
    public void onPreExecute() {
        super.onPreExecute();
        Context context = activity.getApplicationContext();
        FaceDetectorOptions options = new FaceDetectorOptions();
        // With mode 0, landmark type 0 and classification type 0, neither rule below fires, so
        // valid ends true.
        options.mode = 0;
        options.landmarkType = 0;
        options.classificationType = 0;
        options.prominentFaceOnly = false;
        options.trackingEnabled = false;
        options.minFaceSize = -1.0f;
        // Reject option combinations the detector does not support
        boolean valid;
        // Landmark type 2 is accepted only in mode 2.
        if (options.mode != 2 && options.landmarkType == 2) {
            Log.e("FaceDetector", "Contour is not supported for non-SELFIE mode.");
            valid = false;
        } else {
            valid = true;
        }
        // Landmark type 2 also rules out classification type 1. Both checks run, so every problem
        // is logged before the single throw.
        if (options.landmarkType == 2 && options.classificationType == 1) {
            Log.e("FaceDetector", "Classification is not supported with contour.");
            valid = false;
        }
        if (!valid) {
            throw new IllegalArgumentException("Invalid build options");
        }
        NativeFaceDetector nativeDetector = new NativeFaceDetector(context, options);
        detector = new FaceDetectorWrapper(nativeDetector, null);
        // A local frame is filled first and is stored in the field only after the missing-data
        // check passes.
        ImageFrame frame = new ImageFrame(null);
        Bitmap bitmap = activity.sourceBitmap;
        frame.bitmap = bitmap;
        frame.metadata.width = bitmap.getWidth();
        frame.metadata.height = bitmap.getHeight();
        // The frame needs either raw image data or a bitmap before detection can run.
        if (frame.imageData == null && frame.bitmap == null) {
            throw new IllegalStateException("Missing image data.  Call either setBitmap or setImageData to specify the image");
        }
        this.frame = frame;
        activity.progressDialog.setMessage(activity.getString(R.string.df));
        activity.progressDialog.show();
    }
    @Override
    public SparseArray<DetectedFace> doInBackground(Void... voids) {
        return detector.detect(frame);
    }
    @Override
    public void onPostExecute(SparseArray<DetectedFace> faces) {
        super.onPostExecute(faces);
        // A detector is built for each run, so it is freed once its run is done.
        detector.release();
        activity.progressDialog.dismiss();
        activity.hideOverlay();
        // A null result and an empty result are both treated as no face found.
        if (faces != null && faces.size() > 0) {
            // The array is cloned, so the shared state holds its own copy.
            AppState.detectedFaces = faces.clone();
            activity.showSticker(imagePath);
        } else {
            AppState.detectedFaces = null;
            Toast.makeText(activity.getApplicationContext(),
                    R.string.nf,
                    Toast.LENGTH_SHORT)
                    .show();
            activity.onDetectionFailed(imagePath);
        }
    }
}
