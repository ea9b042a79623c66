package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.*;

import unnamed.*;

// Stand-in for the native-ad template view of the ad SDK: shows a given ad as a plain placeholder.
public class TemplateView extends FrameLayout {
    public TemplateStyle styles;
    public NativeAdObject nativeAd;
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public void setStyles(TemplateStyle s) {
        styles = s;
    }
    /**
     * Adds only an "Ad" label, unlike the real template's ad-filled views.
     */
    public void setNativeAd(NativeAdObject ad) {
        nativeAd = ad;
        removeAllViews();
        TextView label = new TextView(getContext());
        label.setText("Ad");
        addView(label);
    }
}
