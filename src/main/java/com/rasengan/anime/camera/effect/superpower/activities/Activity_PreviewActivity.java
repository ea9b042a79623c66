package com.rasengan.anime.camera.effect.superpower.activities;

import android.app.*;
import android.content.Intent;
import android.os.Bundle;
import android.view.*;
import android.widget.ImageView;

import androidx.viewpager.widget.*;

import com.nostra13.universalimageloader.core.*;
import com.rasengan.anime.camera.effect.superpower.R;

import java.io.File;
import java.util.*;

import unnamed.*;

/**
 * The gallery: pages through the saved images, and opens one in the editor or deletes it.
 */
public class Activity_PreviewActivity extends Activity {
    public static List<String> imagePaths = new ArrayList<>();
    public ViewPager viewPager;
    public InterstitialAdHelper interstitialAdHelper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        File[] files = getDir("Images", MODE_PRIVATE).listFiles();
        // File sorting compares pathnames, so snap_1000.png comes before snap_2000.png and, for
        // equal-length timestamps, older saves come first.
        Arrays.sort(files);
        // Cleared before refilling so a repeated onCreate does not append the same files a second
        // time.
        imagePaths.clear();
        for (File f : files) {
            imagePaths.add("file://" + f.getAbsolutePath());
        }
        // ImageLoader is a process-wide singleton, so it is configured only on the first visit and
        // later visits reuse that configuration.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
        }
        viewPager = findViewById(R.id.pager);
        viewPager.setAdapter(new ImagePagerAdapter(this));
        interstitialAdHelper = new InterstitialAdHelper(this, true);
        findViewById(R.id.delete).setOnClickListener(new DeleteClickListener(this));
        findViewById(R.id.preview).setOnClickListener(new PreviewClickListener(this));
    }
    public String toFilePath(String uri) {
        return uri.substring("file://".length());
    }
    /**
     * position is an index into imagePaths and is handed to DeleteImageOnClickListener; Cancel has
     * no listener and only dismisses the dialog.
     */
    public void confirmDelete(int position) {
        new AlertDialog.Builder(this)
                .setMessage("Delete this picture?")
                .setPositiveButton("Delete", new DeleteImageOnClickListener(this, position))
                .setNegativeButton("Cancel", null)
                .show();
    }
    public void previewPage(int position) {
        // The editor pushes the "picture" extra as the first entry of its image stack, so it needs
        // a plain path rather than a URI.
        startActivity(new Intent(this, MainActivity.class).putExtra("picture", toFilePath(imagePaths.get(position))));
    }

    public static class ImagePagerAdapter extends PagerAdapter {
        public final Activity_PreviewActivity activity;
        public ImagePagerAdapter(Activity_PreviewActivity act) {
            activity = act;
        }
        @Override
        public int getCount() {
            return imagePaths.size();
        }
        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so a plain identity check
            // is enough.
            return view == object;
        }
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without attaching, because instantiateItem must add the page to the
            // container itself, which happens below.
            View page = LayoutInflater.from(activity).inflate(R.layout.item_page, container, false);
            // The image loads asynchronously; the listener is given this page's loading view.
            ImageLoader.getInstance().displayImage(imagePaths.get(position), (ImageView) page.findViewById(R.id.image),
                    new ProgressImageLoadingListener(this, page.findViewById(R.id.loading)));
            container.addView(page);
            return page;
        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the view that instantiateItem returned, so it can be removed directly.
            container.removeView((View) object);
        }
    }

    public static class DeleteClickListener implements View.OnClickListener {
        public final Activity_PreviewActivity activity;
        public DeleteClickListener(Activity_PreviewActivity act) {
            activity = act;
        }
        @Override
        public void onClick(View v) {
            new AdClosedAction(this).run();
        }

        public static class AdClosedAction {
            public final DeleteClickListener outer;
            public AdClosedAction(DeleteClickListener ref) {
                outer = ref;
            }
            public void run() {
                InterstitialAdHelper helper = outer.activity.interstitialAdHelper;
                CurrentPageActionCallback callback = new CurrentPageActionCallback(this);
                // With no ad loaded, the callback runs immediately instead of after the ad closes.
                if (helper.isLoaded()) helper.show(callback); else callback.run();
            }
        }
    }

    public static class PreviewClickListener implements View.OnClickListener {
        public final Activity_PreviewActivity activity;
        public PreviewClickListener(Activity_PreviewActivity act) {
            activity = act;
        }
        @Override
        public void onClick(View v) {
            new AdClosedAction(this).run();
        }

        public static class AdClosedAction {
            public final PreviewClickListener outer;
            public AdClosedAction(PreviewClickListener ref) {
                outer = ref;
            }
            public void run() {
                InterstitialAdHelper helper = outer.activity.interstitialAdHelper;
                PreviewPageCallback callback = new PreviewPageCallback(this);
                // Same pattern as delete: the preview callback runs after the ad, or at once when
                // none is loaded.
                if (helper.isLoaded()) helper.show(callback); else callback.run();
            }
        }
    }
}
