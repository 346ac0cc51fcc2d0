// Stand-in for the ad service's MediaContent (not rebuilt): a native ad's image.
package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;

public class MediaContent {

    public final Drawable drawable;

    public MediaContent(Drawable drawable) {
        this.drawable = drawable;
    }
}
