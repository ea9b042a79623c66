/*
 * The crop screen for the photo chosen on the start screen. It reads "picture" as a Uri string,
 * decodes the image into the crop view, and runs StartCropSaveTask when done is tapped. The helper
 * field is private and getInterstitialAdHelper is the static way for other classes to reach it;
 * resultUri holds the saved path once that task sets it.
 */
package com.rasengan.anime.camera.effect.superpower.activities;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import com.rasengan.anime.camera.effect.superpower.R;

import java.io.*;

import unnamed.*;

/**
 * Crops the photo picked on the start screen; done saves it and opens the editor.
 */
public class StartCropActivity extends Activity {
    public CropImageView cropView;
    public String resultUri;
    private InterstitialAdHelper interstitialAdHelper;
    /**
     * Static with an explicit activity parameter, so a task holding the activity can read the
     * private field.
     */
    public static InterstitialAdHelper getInterstitialAdHelper(StartCropActivity activity) {
        return activity.interstitialAdHelper;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        cropView = findViewById(R.id.cropView);
        // The picked photo is a content or file Uri, so it is read through the ContentResolver.
        try (InputStream in = getContentResolver().openInputStream(Uri.parse(getIntent().getStringExtra("picture")))) {
            cropView.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException ex) {
            // On a read failure the crop view stays empty and the screen still opens.
            ex.printStackTrace();
        }
        interstitialAdHelper = new InterstitialAdHelper(this, true);
        findViewById(R.id.done).setOnClickListener(v -> new StartCropSaveTask(this).execute());
    }
}
