// Stand-in for the ad service's MobileAds (not rebuilt): it keeps the application id it was given.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static String applicationId;

    public static void initialize(Context context, String applicationId) {
        MobileAds.applicationId = applicationId;
    }
}
