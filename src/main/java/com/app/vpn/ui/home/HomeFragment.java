/*
 * Drives a VPN client's home screen. It shows the chosen server's country and city from default
 * shared preferences, switches a power animation and status text between connected and
 * disconnected looks, and shows either a native ad or a banner view. Tapping power while
 * disconnected asks for VPN permission through VpnService.prepare; a granted result reaches
 * onActivityResult, which calls startVpnConnection. That method reads the slot index "selected"
 * and the per-slot keys, then starts OpenVPN with a cached config or downloads one on a background
 * thread and caches it first. onCreateView sets the static view fields that the static state
 * methods use, so those methods need the view to exist first.
 */
package com.app.vpn.ui.home;

import promo.launcher.AdLauncher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.VpnService;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ads.InterstitialManager;
import app.core.text.util.ResourceNames;

import com.airbnb.lottie.LottieAnimationView;
import com.app.vpn.CountryActivity;
import com.app.vpn.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.utils.MyAdView;
import com.utils.MyApplication;

import de.blinkt.openvpn.OpenVpnApi;
import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.VpnStatus;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Locale;

public class HomeFragment extends Fragment {


    /**
     * Hosts the native ad; it is visible when connected, or at creation when
     * MyApplication.nativeAd exists, and adView takes the opposite visibility.
     */
    public static FrameLayout adContainer;
    public static MyAdView adView;
    public static TextView statusText;
    public static LottieAnimationView powerButton;
    /**
     * Snapshot of "selected" taken when the country picker opens; the local variables with the
     * same name in the methods shadow it.
     */
    public static int selectedIndex;
    public static ImageView flagImage;
    public static TextView countryNameText;

    public final void startVpnConnection() {
        try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(MyApplication.mainActivity);
            // The index picks the per-slot keys, e.g. 2 reads "user2", "pass2", "flag2" and
            // "link2".
            int selectedIndex = prefs.getInt("selected",0);

            SharedPreferences prefs2 = PreferenceManager.getDefaultSharedPreferences(MyApplication.mainActivity);
            // The config cache is keyed by AdLauncher.configKey of this slot's link; an empty result means nothing
            // is cached yet for this server.
            String configContent = prefs2.getString(AdLauncher.configKey(prefs2.getString("link" + selectedIndex,"")), "");

            String user = prefs.getString("user" + selectedIndex, "");
            String pass = prefs.getString("pass" + selectedIndex, "");
            // The flag code is lower-cased with Locale.ROOT, so "US" becomes "us" whatever the
            // device language; it serves as both a Locale country and a drawable name.
            String flag = prefs.getString("flag" + selectedIndex, "us").toLowerCase(Locale.ROOT);
            String link = prefs.getString("link" + selectedIndex, "");

            statusText.setText("Connecting...");
            powerButton.setAnimation("power.json");
            powerButton.playAnimation();
            prefs2 = PreferenceManager.getDefaultSharedPreferences(MyApplication.mainActivity);
            // Same lookup as configContent. An empty value selects the download path; otherwise
            // the cached text is used directly.
            if (prefs2.getString(AdLauncher.configKey(prefs2.getString("link" + selectedIndex,"")), "").equals("")) {
                // Download the OVPN config file from the link
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // An empty or malformed link throws here. No VPN start follows and
                            // the screen returns to its disconnected state.
                            URL url = new URL(link);
                            // Reads the whole response body line by line before closing the stream
                            // in the finally block.
                            BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream()));

                            String inputLine;
                            String configContent2 = "";
                            try {
                                while ((inputLine = in.readLine()) != null) {
                                    // Each line is prefixed with a newline, so the text starts
                                    // with one extra "\n" that the trim below removes.
                                    configContent2 += "\n" + inputLine;
                                }
                            } finally {
                                in.close();
                            }

                            // Trimming before caching means a later tap finds the same text under
                            // the config key and skips the download.
                            configContent2 = configContent2.trim();
                            // Cache the downloaded config
                            PreferenceManager.getDefaultSharedPreferences(MyApplication.mainActivity).edit().putString(AdLauncher.configKey(link), configContent2).commit();

                            // Start the VPN with the downloaded config file
                            OpenVpnApi.startVpn(MyApplication.mainActivity, configContent2, getCountryName(flag), user, pass);

                        } catch (Exception e) {
                            e.printStackTrace();
                            // Pushes a not-connected state through VpnStatus so that its state
                            // listeners see the failed start.
                            VpnStatus.updateStateString("NOPROCESS", "No process running.", R.string.state_noprocess, ConnectionStatus.LEVEL_NOTCONNECTED);
                        }
                    }
                }).start();
            } else {
                // Start the VPN with the stored config content
                OpenVpnApi.startVpn(MyApplication.mainActivity, configContent, getCountryName(flag), user, pass);
            }
        } catch (Exception exception) {
            // Failures on the calling thread, such as from OpenVpnApi.startVpn, are only logged.
            exception.printStackTrace();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        powerButton = view.findViewById(R.id.text_home);
        adContainer = view.findViewById(R.id.FrameLayoutAd);
        adView=view.findViewById(R.id.MyAdView1);
        statusText = view.findViewById(R.id.text_a);




        // The initial look follows the live VPN state, because the fragment can be created again
        // while a tunnel is already running.
        if (VpnStatus.isVPNActive()) {
            // VPN connection is active
            showConnectedState();
        } else{
            showDisconnectedState();
        }



        // Exactly one ad surface is visible: the native ad container when an ad is loaded,
        // otherwise the banner view.
        if(MyApplication.nativeAd!=null) {
            adContainer.setVisibility(View.VISIBLE);
            adView.setVisibility(View.GONE);
            try {
                populateNativeAd(adContainer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            adContainer.setVisibility(View.GONE);
            adView.setVisibility(View.VISIBLE);

        }

        /*OnClick*/
        powerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When connected, a tap only asks InterstitialManager to show an interstitial with
                // argument 2.
                if (VpnStatus.isVPNActive()) {
                    // VPN is currently running, show interstitial ad
                    InterstitialManager.showInterstitial(MyApplication.mainActivity,2);
                } else {
                    // VPN is not running, ask for VPN permission if needed before starting
                    Intent intent = VpnService.prepare(MyApplication.mainActivity);
                    // prepare returns null when permission is already granted. Otherwise the
                    // system consent screen opens under request code 1, and its result arrives in
                    // onActivityResult.
                    if (intent != null) {
                        startActivityForResult(intent, 1);
                    } else {
                        startVpnConnection();
                    }
                }
            }
        });



        LinearLayout chooseCountryButton = view.findViewById(R.id.ll_Choose_country);
        flagImage = view.findViewById(R.id.iv_flag);
        countryNameText = view.findViewById(R.id.tv_country_name);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(MyApplication.mainActivity);
        int selectedIndex = prefs.getInt("selected",0);

        String flag = prefs.getString("flag" + selectedIndex, "us").toLowerCase(Locale.ROOT);
        // The city is lower-cased with the default locale. For example, "us" and "New York"
        // display as "United States - new york" on an English device.
        String city = prefs.getString("city" + selectedIndex, "").toLowerCase();


        countryNameText.setText(getCountryName(flag).trim()+" - "+city);

        // Set the initial flag image
        String flagDrawableName = ResourceNames.concat("drawable/", flag);
        // Looks up a drawable id from the name built out of "drawable/" and the flag code;
        // getIdentifier returns 0 when no such drawable exists.
        int flagResourceId = MyApplication.mainActivity.getResources().getIdentifier(flagDrawableName, null, MyApplication.mainActivity.getPackageName());
        flagImage.setImageResource(flagResourceId);

        chooseCountryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the selection in force before the picker opens. Request code 200 goes to
                // the activity's result handler, not this fragment's.
                HomeFragment.selectedIndex = PreferenceManager.getDefaultSharedPreferences(MyApplication.mainActivity).getInt("selected",0);
                Intent intent = new Intent(MyApplication.mainActivity, CountryActivity.class);

                MyApplication.mainActivity.startActivityForResult(intent, 200);
            }
        });

        return view;
    }



    public static void showConnectedState() {
        powerButton.setAnimation("power2.json");
        // Cancelling stops the connecting animation started in startVpnConnection, and setFrame
        // then shows a fixed frame of the second animation.
        powerButton.cancelAnimation();
        powerButton.setFrame(10);
        statusText.setText("Tap to disconnect.");
        adContainer.setVisibility(View.VISIBLE);
        adView.setVisibility(View.GONE);
    }

    public static void showDisconnectedState() {
        powerButton.setAnimation("power.json");
        powerButton.setFrame(10);
        statusText.setText("Tap to connect.");
        adContainer.setVisibility(View.GONE);
        adView.setVisibility(View.VISIBLE);
    }


    /**
     * Reads MyApplication.nativeAd directly, so callers must check that it is non-null;
     * onCreateView does this before calling.
     */
    public static void populateNativeAd(FrameLayout frameLayout) {
        // Inflated without a parent; the layout parameters come from the frame when the view is
        // added at the end.
        NativeAdView adView = (NativeAdView) ((LayoutInflater) MyApplication.mainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.native_ad_layout, null);

        // Populate the main NativeAdView with content
        TextView headlineView = adView.findViewById(R.id.ad_headline);
        headlineView.setText(MyApplication.nativeAd.getHeadline());
        adView.setHeadlineView(headlineView);



        try {
            ImageView iconView = adView.findViewById(R.id.ad_app_icon);
            iconView.setImageDrawable(MyApplication.nativeAd.getIcon().getDrawable());
            adView.setIconView(iconView);
        } catch (Exception e) {
            // The ad may have no icon
        }


        // Set media content for MediaView
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        // The media content is attached before setNativeAd so that the ad view has all its asset
        // views registered when it binds the ad.
        mediaView.setMediaContent(MyApplication.nativeAd.getMediaContent());
        mediaView.setImageScaleType(ImageView.ScaleType.FIT_XY);
        adView.setMediaView(mediaView);

        Button callToActionButton = adView.findViewById(R.id.ad_call_to_action);
        callToActionButton.setText(MyApplication.nativeAd.getCallToAction());
        adView.setCallToActionView(callToActionButton);



        // Set the NativeAd object to the main NativeAdView
        adView.setNativeAd(MyApplication.nativeAd);

        // Clearing the frame first stops repeated calls from stacking several ad views.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }


    public final String getCountryName(String countryCode) {
        // An empty language with the given country code gives a name in the device's default
        // locale, e.g. "de" yields "Germany" on an English device.
        Locale locale = new Locale("", countryCode);
        return locale.getDisplayCountry().trim();
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, so any request that finishes with RESULT_OK, including the
        // permission request with code 1, starts the connection.
        if (resultCode == Activity.RESULT_OK) {


            startVpnConnection();

        }
    }

}
