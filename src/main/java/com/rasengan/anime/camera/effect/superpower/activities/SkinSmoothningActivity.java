/*
 * Decodes the image at "picture" into smoothedBitmap and shows it, then waits for the seek bar to
 * be released. On release the listener stores the progress in capturedValue, shows the shared
 * progress dialog and starts SkinSmoothTask. That task is given the listener, and through it both
 * the level and the activity whose public bitmap and view it can use.
 */
package com.rasengan.anime.camera.effect.superpower.activities;

import android.app.Activity;
import android.graphics.*;
import android.os.Bundle;
import android.widget.*;

import com.rasengan.anime.camera.effect.superpower.R;

import unnamed.*;

/**
 * Smooths the editor's current image to the level chosen on the seek bar.
 */
public class SkinSmoothningActivity extends Activity {
    public SkinSmoother smoother = new SkinSmoother();
    public Bitmap smoothedBitmap;
    public ImageView skinImageView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skin);
        skinImageView = findViewById(R.id.image);
        smoothedBitmap = BitmapFactory.decodeFile(getIntent().getStringExtra("picture"));
        skinImageView.setImageBitmap(smoothedBitmap);
        ((SeekBar) findViewById(R.id.level)).setOnSeekBarChangeListener(new SmoothLevelListener(this));
    }

    public static class SmoothLevelListener implements SeekBar.OnSeekBarChangeListener {
        public final SkinSmoothningActivity activity;
        /**
         * Set just before each task starts, so the task sees the level from the latest release; it
         * is 0 until the first release.
         */
        public int capturedValue;
        public SmoothLevelListener(SkinSmoothningActivity act) {
            activity = act;
        }
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Smoothing is slow, so it runs once, when the user lets go of the bar.
            capturedValue = seekBar.getProgress();
            // CommonUtils keeps a single dialog, so a second release replaces the first dialog
            // instead of stacking another one.
            CommonUtils.showProgress(activity);
            new SkinSmoothTask(this).execute();
        }
    }
}
