/*
 * Universal Image Loader listener that ties a progress bar to one image load: the bar is shown
 * when loading starts and hidden on success or failure. On failure it also shows a short toast on
 * the pager adapter's activity that describes the failure type.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.rasengan.anime.camera.effect.superpower.activities.Activity_PreviewActivity;

public class ProgressImageLoadingListener extends SimpleImageLoadingListener {
    public final Activity_PreviewActivity.ImagePagerAdapter parentRef;
    public final ProgressBar progressBar;
    public ProgressImageLoadingListener(Activity_PreviewActivity.ImagePagerAdapter ref, ProgressBar pb) {
        super();
        parentRef = ref;
        progressBar = pb;
    }
    @Override
    public void onLoadingComplete(String imageUri, View imageView, Bitmap loadedImage) {
        progressBar.setVisibility(View.GONE);
    }
    @Override
    public void onLoadingFailed(String imageUri, View imageView, FailReason failReason) {
        // msg starts null and is set by whichever case matches the failure type.
        String msg = null;
        switch (failReason.getType()) {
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
        Toast.makeText(parentRef.activity, msg, Toast.LENGTH_SHORT).show();
        // The bar is hidden after the toast, so a failed load does not leave the spinner showing.
        progressBar.setVisibility(View.GONE);
    }
    @Override
    public void onLoadingStarted(String imageUri, View imageView) {
        // This pairs with the hide in both completion callbacks.
        progressBar.setVisibility(View.VISIBLE);
    }
}
