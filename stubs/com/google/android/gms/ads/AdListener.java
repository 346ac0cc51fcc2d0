// Stand-in for the ad service's AdListener (not rebuilt): an ad's events, none handled by default.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdClicked() {
    }

    public void onAdLoaded() {
    }
}
