// Stand-in for the ad service's LoadAdError (not rebuilt).
package com.google.android.gms.ads;

public class LoadAdError {

    public LoadAdError(String message) {
    }
}
