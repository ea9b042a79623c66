/*
 * The start screen loads a native ad into the template view, lets the user pick an image through
 * ACTION_GET_CONTENT, and opens the gallery. A picked photo's URI string goes to OpenCropListener.
 * Refresh passes through two nested wrappers to AdClosedAction. Both show the interstitial when it
 * is loaded and otherwise run their callback at once. interstitialAdHelper is created in onCreate,
 * before any click can read it.
 */
package com.rasengan.anime.camera.effect.superpower.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.ads.nativetemplates.TemplateView;
import com.rasengan.anime.camera.effect.superpower.R;

import unnamed.*;

/**
 * The start screen: pick a photo to edit, open the gallery, or refresh the native ad.
 */
public class HomeActivity extends Activity {
    /**
     * Request code matched in onActivityResult; it is the only request this screen makes.
     */
    public static final int PICK_PHOTO = 1;
    public TemplateView templateView;
    public InterstitialAdHelper interstitialAdHelper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        templateView = findViewById(R.id.ad);
        // Runs before interstitialAdHelper exists, which is fine because it only uses
        // templateView.
        refreshHome();
        interstitialAdHelper = new InterstitialAdHelper(this, true);
        findViewById(R.id.refresh).setOnClickListener(new RefreshClickListener(this));
        // Any picker can answer ACTION_GET_CONTENT with an image Uri; the answer arrives in
        // onActivityResult tagged PICK_PHOTO.
        findViewById(R.id.photo).setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_PHOTO));
        findViewById(R.id.gallery).setOnClickListener(v ->
                startActivity(new Intent(this, Activity_PreviewActivity.class)));
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick gives a code other than RESULT_OK and may have no data, so both are
        // checked before the Uri is read.
        if (requestCode == PICK_PHOTO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // Passed as a string so it can travel as an extra and be turned back into a Uri with
            // Uri.parse.
            new OpenCropListener(this, data.getData().toString()).run();
        }
    }
    public void refreshHome() {
        // A new loader is made on each call, so every refresh starts a fresh request into the same
        // view.
        new NativeAdLoader(this).loadAd(templateView);
    }

    public static class RefreshClickListener implements View.OnClickListener {
        public final HomeActivity activity;
        public RefreshClickListener(HomeActivity act) {
            activity = act;
        }
        @Override
        public void onClick(View v) {
            new AdHandler(this).run();
        }

        /**
         * Only forwards to AdClosedAction; the chain of outer fields lets that action reach the
         * activity's helper as outer.outer.activity.
         */
        public static class AdHandler {
            public final RefreshClickListener outer;
            public AdHandler(RefreshClickListener ref) {
                outer = ref;
            }
            public void run() {
                new AdClosedAction(this).run();
            }

            public static class AdClosedAction {
                public final AdHandler outer;
                public AdClosedAction(AdHandler ref) {
                    outer = ref;
                }
                public void run() {
                    InterstitialAdHelper helper = outer.outer.activity.interstitialAdHelper;
                    HomeRefreshCallback callback = new HomeRefreshCallback(this);
                    // Runs the refresh callback straight away when no ad is ready.
                    if (helper.isLoaded()) helper.show(callback); else callback.run();
                }
            }
        }
    }

    /**
     * Opens the crop screen with the picked photo, after an interstitial when one is loaded.
     */
    public static class OpenCropListener {
        public final HomeActivity activity;
        public final String picture;
        public OpenCropListener(HomeActivity act, String pic) {
            activity = act;
            picture = pic;
        }
        public void run() {
            OpenCropActivityCallback callback = new OpenCropActivityCallback(this);
            // Same pattern: the callback runs after the ad, or at once when none is loaded.
            if (activity.interstitialAdHelper.isLoaded()) activity.interstitialAdHelper.show(callback); else callback.run();
        }
    }
}
