package com.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;
import android.view.View;

import app.ads.AdDatabaseHelper;

import com.app.vpn.MainActivity2;
import com.app.vpn.ui.home.HomeFragment;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.messaging.FirebaseMessaging;

public class MyApplication extends Application {

    public static MyApplication instance = null;

    public static MainActivity2 mainActivity = null;
    public static SplashActivity splashActivity = null;

    public static NativeAd nativeAd;

    public static SQLiteDatabase database;

    @Override
    public void onCreate() {

        super.onCreate();

        instance = this;

        try
        {
            AdDatabaseHelper adDatabaseHelper = new AdDatabaseHelper(this);
            database = adDatabaseHelper.getWritableDatabase();
        }
        catch(Exception e)
        {
        }

        try {
            FirebaseMessaging.getInstance().subscribeToTopic("all");
            FirebaseMessaging.getInstance().subscribeToTopic(getPackageName().replace(".","_"));
            FirebaseMessaging.getInstance().subscribeToTopic("utils");

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void initAds(Context context)
    {

        String aid = PreferenceManager.getDefaultSharedPreferences(context).getString("AId", "");

        try
        {
            if(!aid.equals(""))
            {
                ApplicationInfo applicationInfo;
                applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                applicationInfo.metaData.putString("com.google.android.gms.ads.APPLICATION_ID", aid);
                MobileAds.initialize(context.getApplicationContext(), aid);
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

    }

    public static boolean adLoadAllowed = true;

    public static void loadNativeAd(final String nativeAdUnitId)
    {
        // Blocks further loads for 500 ms
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {

                try
                {
                    adLoadAllowed = false;

                    Thread.sleep(500);

                    adLoadAllowed = true;
                }
                catch(InterruptedException e)
                {
                    e.printStackTrace();
                }
            }
        });
        if(!adLoadAllowed)
        {
            return;
        }
        adLoadAllowed = false;
        thread.start();
        nativeAd = null;

        final AdLoader.Builder adBuilder_Nat = new AdLoader.Builder(instance, nativeAdUnitId);

        AdLoader adLoader_Nat = adBuilder_Nat.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);

                if(HomeFragment.adContainer != null) HomeFragment.adContainer.setVisibility(View.GONE);
                if(HomeFragment.adView != null) HomeFragment.adView.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
                super.onAdClicked();

                loadNativeAdFromPrefs();
            }

            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                super.onAdLoaded();

                if(HomeFragment.adContainer != null) HomeFragment.adContainer.setVisibility(View.VISIBLE);
                if(HomeFragment.adView != null) HomeFragment.adView.setVisibility(View.GONE);

            }

        }).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {

            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {

                MyApplication.nativeAd = nativeAd;

                try {

                    if (HomeFragment.adContainer != null) {

                        if(MyApplication.nativeAd != null)
                        {

                            HomeFragment.adContainer.setVisibility(View.VISIBLE);
                            HomeFragment.adView.setVisibility(View.GONE);

                            try {
                                HomeFragment.populateNativeAd(HomeFragment.adContainer);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        else
                        {
                            HomeFragment.adContainer.setVisibility(View.GONE);
                            HomeFragment.adView.setVisibility(View.VISIBLE);
                        }
                    }

                } catch (Exception e) {

                }

            }
        }).build();

        AdRequest request;

        request = new AdRequest.Builder().build();

        adLoader_Nat.loadAd(request);

    }



    public static void loadNativeAdFromPrefs()
    {
        try
        {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(instance);

            int aNat = preferences.getInt("ANat", 1);

            int atype = preferences.getInt("AType", 4);

            if(atype != 0 && aNat == 1)
            {
                String aNative = preferences.getString("ANative", "");

                if(!aNative.equals(""))
                {
                    loadNativeAd(aNative);
                }
            }
        }
        catch(Exception e)
        {

        }
    }

}
