package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.rasengan.anime.camera.effect.superpower.activities.Activity_PreviewActivity;

/**
 * Shows the progress bar while an image loads and hides it again on success or on failure.
 */
public class ProgressImageLoadingListener extends SimpleImageLoadingListener {
    public final Activity_PreviewActivity.ImagePagerAdapter activity;
    public final ProgressBar progressBar;
    public ProgressImageLoadingListener(Activity_PreviewActivity.ImagePagerAdapter act, ProgressBar pb) {
        super();
        activity = act;
        progressBar = pb;
    }
    @Override
    public void onLoadingComplete(String sourceWhat, View imageView, Bitmap what) {
        progressBar.setVisibility(View.GONE);
    }
    @Override
    public void onLoadingFailed(String sourceWhat, View imageView, FailReason what) {
        String msg = null;
        switch (what.getType()) {
            case IO_ERROR:
                msg = "Input/Output error";
                break;
            case DECODING_ERROR:
                msg = "Image can't be decoded";
                break;
            case NETWORK_DENIED:
                msg = "Downloads are denied";
                break;
            case OUT_OF_MEMORY:
                msg = "Out Of Memory error";
                break;
            case UNKNOWN:
                msg = "Unknown error";
                break;
        }
        // The adapter's activity field is the context for the toast.
        Toast.makeText(activity.activity, msg, Toast.LENGTH_SHORT).show();
        // Hidden after the toast, so the bar goes away whatever the failure type.
        progressBar.setVisibility(View.GONE);
    }
    @Override
    public void onLoadingStarted(String sourceWhat, View imageView) {
        progressBar.setVisibility(View.VISIBLE);
    }
}
