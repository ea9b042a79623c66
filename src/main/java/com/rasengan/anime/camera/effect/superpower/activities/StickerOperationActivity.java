/*
 * Decodes and shows the image at "picture", then runs FaceDetectTask on the same path. Results are
 * read from AppState.detectedFaces. showSticker decodes a fresh mutable copy and overwrites every
 * face box with the sticker scaled to that box. hideOverlay and onDetectionFailed are what
 * detection code can call to clear the overlay or leave the screen.
 */
package com.rasengan.anime.camera.effect.superpower.activities;

import android.app.*;
import android.graphics.*;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.rasengan.anime.camera.effect.superpower.R;

import unnamed.*;

/**
 * Finds the faces in the editor's current image and puts a sticker over each of them.
 */
public class StickerOperationActivity extends Activity {
    public Bitmap sourceBitmap;
    public ProgressDialog progressDialog;
    public ImageView imageView;
    public View overlay;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker);
        imageView = findViewById(R.id.image);
        overlay = findViewById(R.id.overlay);
        String path = getIntent().getStringExtra("picture");
        sourceBitmap = BitmapFactory.decodeFile(path);
        imageView.setImageBitmap(sourceBitmap);
        progressDialog = new ProgressDialog(this);
        new FaceDetectTask(this, path).execute();
    }
    public void hideOverlay() {
        overlay.setVisibility(View.GONE);
    }
    public void showSticker(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // setPixels below needs a mutable bitmap; a plain decodeFile result is immutable and would
        // throw.
        options.inMutable = true;
        // A second decode, so sourceBitmap keeps the untouched picture.
        Bitmap result = BitmapFactory.decodeFile(path, options);
        Bitmap sticker = BitmapFactory.decodeResource(getResources(), R.drawable.sticker);
        // AppState.detectedFaces starts as null, so it must be filled before this runs.
        for (int i = 0; i < AppState.detectedFaces.size(); i++) {
            // The sticker is opaque, so its scaled pixels simply replace the face's box.
            Rect box = AppState.detectedFaces.valueAt(i).box;
            // One int per pixel of the box, e.g. a 40×50 face needs 2000.
            int[] px = new int[box.width() * box.height()];
            Bitmap.createScaledBitmap(sticker, box.width(), box.height(), true).getPixels(px, 0, box.width(), 0, 0, box.width(), box.height());
            // The box must lie inside the bitmap, or setPixels throws.
            result.setPixels(px, 0, box.width(), box.left, box.top, box.width(), box.height());
        }
        imageView.setImageBitmap(result);
    }
    public void onDetectionFailed(String path) {
        // Back to the editor, which still shows the picture.
        finish();
    }
}
