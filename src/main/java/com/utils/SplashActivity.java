package com.utils;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;

import app.ads.InterstitialManager;
import app.ads.ServerFetchTask;

import com.app.vpn.R;
import com.google.android.gms.ads.MobileAds;

public class SplashActivity extends Activity {

    public boolean enableTestAds()
    {
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        {
            try
            {
                ApplicationInfo applicationInfo;
                applicationInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                applicationInfo.metaData.putString("com.google.android.gms.ads.APPLICATION_ID", "ca-app-pub-3940256099942544~3347511713");
                MobileAds.initialize(getApplicationContext(), "ca-app-pub-3940256099942544~3347511713");
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            prefs.edit().putInt("AType", 4).commit();
            prefs.edit().putString("AId", "ca-app-pub-3940256099942544~3347511713").commit();
            prefs.edit().putString("ABanner", "ca-app-pub-3940256099942544/6300978111").commit();
            prefs.edit().putString("AInterstitial", "ca-app-pub-3940256099942544/1033173712").commit();
            prefs.edit().putString("ARewarded", "ca-app-pub-3940256099942544/5224354917").commit();
            prefs.edit().putString("ANative", "ca-app-pub-3940256099942544/2247696110").commit();
            prefs.edit().putInt("AInt", 1).commit();
            prefs.edit().putInt("ABan", 1).commit();
            prefs.edit().putInt("ARew", 1).commit();
            prefs.edit().putInt("ANat", 1).commit();

            return true;
        }

        return false;
    }


    @Override
    public void onBackPressed() {
        System.exit(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        InterstitialManager.canShowAd = false;

        MyApplication.splashActivity = this;

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        boolean firstRunB = prefs.getBoolean("firstRunB",true);
        int wait = 3000;
        if(firstRunB) wait = 5000;
        int atype = prefs.getInt("AType", 4);
        if(!enableTestAds() && (atype == 3 || atype == 4)) MyApplication.initAds(this);
        MyApplication.loadNativeAdFromPrefs();


        new ServerFetchTask(this).execute("");


        new Handler().postDelayed(
                new Runnable() {
                    @Override
                    public void run() {

                        try
                        {
                            proceedToMain();
                        }
                        catch(Exception e)
                        {
                        }

                    }
                }, wait // Delay in milliseconds
        );


    }


    public void proceedToMain()
    {

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        int atype = prefs.getInt("AType", 4);
        if(!enableTestAds() && (atype == 3 || atype == 4)) MyApplication.initAds(this);
        if(prefs.getBoolean("firstRunB",true)) {
            MyApplication.loadNativeAdFromPrefs();
            prefs.edit().putBoolean("firstRunB", false).commit();
        }
        InterstitialManager.showInterstitial(this, 1);
    }
}
