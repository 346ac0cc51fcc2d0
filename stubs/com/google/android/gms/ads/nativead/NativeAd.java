// Stand-in for the ad service's NativeAd (not rebuilt): a placeholder ad, a headline, a solid
// icon and image, and a call to action.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.MediaContent;

public class NativeAd {

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public static class Image {
        public final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }

    public final AdListener adListener;

    public NativeAd(AdListener adListener) {
        this.adListener = adListener;
    }

    public String getHeadline() {
        return "Placeholder ad";
    }

    public Image getIcon() {
        return new Image(new ColorDrawable(0xFFFFA000));
    }

    public MediaContent getMediaContent() {
        return new MediaContent(new ColorDrawable(0xFF6A1B9A));
    }

    public String getCallToAction() {
        return "Open";
    }
}
