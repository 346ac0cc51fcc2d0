package com.utils;

import promo.launcher.AdLauncher;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;

public class MyFcmService extends FirebaseMessagingService {


    public static void handlePushMessage(Context context, String jsonMessage) {

        String type = "0";
        String pn = "";
        String pn_ = "";
        boolean inApp = false;
        boolean oldAd = false;
        String pn_check = "1";

        try
        {

            JSONObject jsonObject = new JSONObject(jsonMessage);

            inApp = jsonObject.getString("InApp").equals("1");

            oldAd = jsonObject.getString("oldAd").equals("1");

            type = jsonObject.getString("type");
            pn = jsonObject.getString("pn");
            pn_ = jsonObject.getString("pn_");

            pn_check = jsonObject.getString("pn_check");

        }
        catch(Exception e)
        {
        }


        boolean foregrounded = !inApp;

        String prefsKey = "OldAds";

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        String pns_ = prefs.getString(prefsKey, "");

        boolean oldAd_ = !oldAd || !("," + pns_).contains("," + pn + ",");

        if(!pn.equals(""))
        {
            try
            {
                boolean canShow = AdLauncher.isPackageEligible(context, pn);

                if(canShow && foregrounded && oldAd_)
                {

                    if(type.equals("0"))
                    {
                        AdLauncher.openAd(context, pn, pn_, pn_check);
                    }
                    else
                    if(type.equals("1"))
                    {
                        AdLauncher.showNormalAd(context, jsonMessage, pn, pn_, pn_check);
                    }
                    else
                    if(type.equals("2"))
                    {
                        AdLauncher.showAlertAd(context, jsonMessage, pn, pn_, pn_check);
                    }


                    prefs.edit().putString(prefsKey, pns_ + pn + ",").commit();


                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {


        try
        {
            String jsonMessage =  remoteMessage.getData().get("my_fcm_array").toString();

            handlePushMessage(this, jsonMessage);

        }
        catch(Exception e)
        {
        }

        super.onMessageReceived(remoteMessage);
    }

}
