/*
 * Coordinates one shared interstitial ad and a deferred follow-up action through static state.
 * loadInterstitial prepares the ad only when canShowAd is set and preferences enable it.
 * showInterstitial records the action, then either shows the loaded ad or runs the action at once,
 * and may also show the app's own interstitial. showPendingAd runs the recorded action, either
 * after the ad closes or when no ad is available. It then clears both the action and the ad so the
 * next load starts fresh.
 */
package app.ads;

import promo.launcher.AdLauncher;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.app.vpn.MainActivity2;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.utils.MyApplication;

public class InterstitialManager {
    public static Context appContext;
    /**
     * Becomes true one second after the splash-to-main switch in showPendingAd; until then
     * loadInterstitial does nothing.
     */
    public static boolean canShowAd;
    public static InterstitialAd interstitialAd = null;
    /**
     * Action to run after the ad: 1 opens MainActivity2 and finishes the splash activity, 2 calls
     * disconnectVpn, 0 means none; showPendingAd resets it to 0.
     */
    public static int pendingAction = 0;
    public static int adCounter = 0;

    public static void loadInterstitial(Context context){
        appContext = context;
        try {
            SharedPreferences prefs = PreferenceManager
                    .getDefaultSharedPreferences(context);
            final int ntype = prefs.getInt("AType", 4);
            final int isInterstitial = prefs.getInt("AInt",  1);
            // An existing ad object blocks a new load, so only one ad is held at a time; AType
            // must be 3 or 4 and AInt must be 1.
            if(!canShowAd || (ntype!=3 && ntype != 4) || isInterstitial != 1 || interstitialAd != null){
                return;
            }
            String InterstitialID = prefs.getString("AInterstitial", "");
            if(InterstitialID.equals("")){
                // With no ad unit ID there is nothing to show, so the pending action runs
                // immediately.
                showPendingAd();
            }else{
                interstitialAd = new InterstitialAd(appContext);
                interstitialAd.setAdUnitId(InterstitialID);
                interstitialAd.setAdListener( new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        // Closing the ad runs the deferred action, which also drops this ad so a
                        // fresh one can be loaded.
                        showPendingAd();
                    }
                });
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitialAd.loadAd(adRequest);
            }
        } catch (Exception e) { }
    }

    public static void showInterstitial(Context context, int action){
        appContext = context;
        pendingAction = action;
        boolean showAdmobInterstitial = false;
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(appContext);
        try{
            final int ntype = prefs.getInt("AType", 4);
            final int isInterstitial = prefs.getInt("AInt",  1);
            // The ad is shown only if it has finished loading; otherwise the caller's action runs
            // now instead of waiting.
            if((ntype==3 || ntype == 4) && isInterstitial == 1 && interstitialAd != null && interstitialAd.isLoaded()){
                showAdmobInterstitial = true;
                interstitialAd.show();
            }else{
                showPendingAd();
            }
        }catch(Exception e){showPendingAd();}
        try {
            // Fall back to the app's own interstitial every NumInterstitial calls
            final int NumInterstitial = prefs.getInt("NumInterstitial", 2);
            // Example with NumInterstitial 2: calls with adCounter 0, 2, 4 show the own
            // interstitial when the network ad was not shown; the counter rises on every call.
            if(!showAdmobInterstitial && adCounter % NumInterstitial == 0){
                AdLauncher.showOwnInterstitial(MyApplication.splashActivity);
            }
            adCounter++;
        }catch (Exception e){}
    }

    public static void showPendingAd(){
         if (pendingAction == 1) {
            try {
                MyApplication.splashActivity.startActivity(new Intent(MyApplication.splashActivity, MainActivity2.class));
                MyApplication.splashActivity.finish();
                // Re-enables ad loading one second later on a background thread, after the main
                // screen has been started.
                new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(1000);
                        canShowAd = true;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                }).start();
            }catch (Exception e){}
         }else if (pendingAction == 2) {
            try {
                MyApplication.mainActivity.disconnectVpn();
            }catch (Exception e){}
         }
         pendingAction = 0;
         try {
            // Clearing the reference lets the next loadInterstitial call create a new ad.
            interstitialAd = null;
         }catch (Exception e){}
    }
}
