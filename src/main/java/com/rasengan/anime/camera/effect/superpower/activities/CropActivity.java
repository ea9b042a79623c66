/*
 * Decodes the image at the path in "picture" into the crop view and runs SaveCropTask when done is
 * tapped. That work sets resultUri, and WaitAndReturnResultTask later returns it under "myResult"
 * and finishes this screen, which is how the editor gets the new path.
 */
package com.rasengan.anime.camera.effect.superpower.activities;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.rasengan.anime.camera.effect.superpower.R;

import unnamed.*;

/**
 * Crops the editor's current image; done saves it and returns its path as "myResult".
 */
public class CropActivity extends Activity {
    public CropImageView cropView;
    public String resultUri;
    public InterstitialAdHelper interstitialAdHelper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        cropView = findViewById(R.id.cropView);
        cropView.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("picture")));
        interstitialAdHelper = new InterstitialAdHelper(this, true);
        findViewById(R.id.done).setOnClickListener(v -> new SaveCropTask(this).execute());
    }
}
