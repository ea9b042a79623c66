/*
 * The editor keeps a stack of image paths. The intent's "picture" is the first entry and each
 * successful crop pushes the returned path, so the top is always the latest version and is what
 * the crop, sticker and skin screens receive. A background task decodes the top into
 * previewBitmap. The effect row lists four colour matrices, and applyEffect stores the chosen one
 * in filterHelper. Save writes whatever imageView shows as a PNG into the private Images
 * directory. Save, back and opening all show the interstitial when it is loaded or run their
 * callback directly.
 */
package com.rasengan.anime.camera.effect.superpower.activities;

import android.app.*;
import android.content.*;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.*;

import com.rasengan.anime.camera.effect.superpower.R;

import java.io.*;
import java.util.Stack;

import unnamed.*;

/**
 * The editor: shows the top of imageStack with the chosen effect.
 */
public class MainActivity extends Activity {
    /**
     * Request code for the crop screen, compared in onActivityResult.
     */
    public static final int CROP = 1;
    public View scaleDownView, scaleUpView, topBar, bottomBar, bottomPanel;
    public ImageView imageView;
    public Bitmap previewBitmap;
    /**
     * Nothing shown here pops it, so peek always has at least the starting path.
     */
    public Stack<String> imageStack = new Stack<>();
    public LinearLayoutManager layoutHelper;
    public RecyclerView thumbnailList;
    /**
     * Indices match R.array.effects and the thumbnail positions. Index 0 is the identity, and
     * index 3 maps each colour channel c to 255 - c while keeping alpha, e.g. red 200 becomes 55.
     */
    public ColorMatrix[] effects;
    public boolean scaled;
    public EffectFilter filterHelper = new EffectFilter();
    public InterstitialAdHelper interstitialAdHelper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        scaleDownView = findViewById(R.id.scaleDownView);
        scaleUpView = findViewById(R.id.scaleUpView);
        topBar = findViewById(R.id.topBar);
        bottomBar = findViewById(R.id.bottomBar);
        bottomPanel = findViewById(R.id.bottomPanel);
        imageView = findViewById(R.id.image);
        imageStack.push(getIntent().getStringExtra("picture"));
        // Decodes the top path off the main thread; it runs again after each crop.
        new LoadPreviewBitmapTask(this).execute();

        // Original, mono, sepia, invert: the labels of R.array.effects.
        effects = new ColorMatrix[]{new ColorMatrix(), new ColorMatrix(), new ColorMatrix(), new ColorMatrix(
                new float[]{-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0})};
        // setSaturation(0) turns the matrix into a greyscale one.
        effects[1].setSaturation(0);
        // setScale resets effects[2] to a diagonal matrix: red kept, green times 0.85, blue times
        // 0.65.
        effects[2].setScale(1f, 0.85f, 0.65f, 1f);
        // preConcat gives scale after mono, so a pixel is made grey first and then tinted: grey
        // 200 becomes (200, 170, 130).
        effects[2].preConcat(effects[1]);
        thumbnailList = findViewById(R.id.thumbnails);
        layoutHelper = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        thumbnailList.setLayoutManager(layoutHelper);
        thumbnailList.setAdapter(new ThumbnailAdapter(this));

        interstitialAdHelper = new InterstitialAdHelper(this, true);
        // Shows an interstitial right away if one is loaded; its callback does nothing, so nothing
        // waits on it.
        new AdShowListener(this).run();
        findViewById(R.id.save).setOnClickListener(new SaveListener(this));
        // Only the crop is started for a result, so only its output is pushed; the sticker and
        // skin screens start without one.
        findViewById(R.id.crop).setOnClickListener(v -> startActivityForResult(open(CropActivity.class), CROP));
        findViewById(R.id.sticker).setOnClickListener(v -> startActivity(open(StickerOperationActivity.class)));
        findViewById(R.id.skin).setOnClickListener(v -> startActivity(open(SkinSmoothningActivity.class)));
    }
    // An intent for a screen that works on the current image.
    private Intent open(Class<?> screen) {
        // peek leaves the stack intact, so every screen opened from here gets the same current
        // path.
        return new Intent(this, screen).putExtra("picture", imageStack.peek());
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // "myResult" is the key WaitAndReturnResultTask fills; a cancelled crop leaves the stack
        // unchanged.
        if (requestCode == CROP && resultCode == RESULT_OK && data != null) {
            imageStack.push(data.getStringExtra("myResult"));
            new LoadPreviewBitmapTask(this).execute();
        }
    }
    @Override
    public void onBackPressed() {
        // No passes no listener, so that answer only dismisses the dialog and the editor stays.
        new AlertDialog.Builder(this)
                .setMessage("Leave the editor?")
                .setPositiveButton("Yes", new ExitListener(this))
                .setNegativeButton("No", null)
                .show();
    }
    public void applyEffect(ColorMatrix effect) {
        // Only stores the matrix; applying it to a bitmap happens when filterHelper.process is
        // called.
        filterHelper.effect = effect;
    }
    public void resetState() {
        // The unfiltered picture shows while the new effect is computed.
        imageView.setImageBitmap(previewBitmap);
    }

    /**
     * Each row is the TextView root of item_effect. Its label comes from the string array at the
     * same position, and its highlight comes from the static AppState.selectedIndex.
     */
    public static class ThumbnailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final MainActivity activity;
        public ThumbnailAdapter(MainActivity act) {
            activity = act;
        }
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_effect, parent, false)) {
            };
        }
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TextView label = (TextView) holder.itemView;
            // The string array needs at least effects.length entries, or this index throws.
            label.setText(activity.getResources().getStringArray(R.array.effects)[position]);
            // Only the row equal to AppState.selectedIndex is selected, so a rebind moves the
            // highlight.
            label.setSelected(position == AppState.selectedIndex);
            label.setOnClickListener(new ThumbnailClickListener(this, position));
        }
        @Override
        public int getItemCount() {
            // The row count follows the effects array, not the string array.
            return activity.effects.length;
        }
    }

    public static class AdShowListener {
        public final MainActivity activity;
        public AdShowListener(MainActivity act) {
            activity = act;
        }
        public void run() {
            if (activity.interstitialAdHelper.isLoaded()) {
                activity.interstitialAdHelper.show(new NoOpCallback(this));
            }
        }
    }

    public static class SaveListener implements View.OnClickListener {
        public final MainActivity activity;
        public SaveListener(MainActivity act) {
            activity = act;
        }
        @Override
        public void onClick(View v) {
            // Saves what is displayed, so the current effect is included; the cast assumes the
            // drawable was set with setImageBitmap.
            Bitmap shown = ((BitmapDrawable) activity.imageView.getDrawable()).getBitmap();
            // Named with the current time in milliseconds, e.g. snap_1700000000000.png, so
            // successive saves get distinct names that sort by time.
            File f = new File(activity.getDir("Images", MODE_PRIVATE), "snap_" + System.currentTimeMillis() + AppState.fileSuffix);
            try (FileOutputStream fos = new FileOutputStream(f)) {
                // If compress reports failure, the method returns before the ad and callback, so
                // the user is given no follow-up.
                if (!shown.compress(Bitmap.CompressFormat.PNG, 100, fos)) return;
            } catch (IOException ex) {
                // A write error is logged and the follow-up is skipped as well.
                ex.printStackTrace();
                return;
            }
            RateAppDialogCallback callback = new RateAppDialogCallback(this);
            // The rate dialog callback runs after the ad, or at once when none is loaded.
            if (activity.interstitialAdHelper.isLoaded()) activity.interstitialAdHelper.show(callback); else callback.run();
        }
    }

    public static class ExitListener implements DialogInterface.OnClickListener {
        public final MainActivity activity;
        public ExitListener(MainActivity act) {
            activity = act;
        }
        @Override
        public void onClick(DialogInterface dialog, int which) {
            new ExitAction(this).run();
        }

        public static class ExitAction {
            public final ExitListener outer;
            public ExitAction(ExitListener ref) {
                outer = ref;
            }
            public void run() {
                InterstitialAdHelper helper = outer.activity.interstitialAdHelper;
                ClearAndFinishCallback callback = new ClearAndFinishCallback(this);
                // Leaving the editor waits for the ad to close, if one is loaded, before the
                // clear-and-finish callback runs.
                if (helper.isLoaded()) helper.show(callback); else callback.run();
            }
        }
    }
}
