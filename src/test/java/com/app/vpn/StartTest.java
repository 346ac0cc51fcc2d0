/*
 * Covers start-up: the splash screen opens the database, subscribes to the topics all, com_app_vpn
 * and utils, and after six seconds of main-looper time starts MainActivity2 and finishes. The main
 * screen is then built from that same intent, and the checks read its views through HomeFragment's
 * static fields. A debuggable flag set before the splash is built switches the ads to test ids.
 */
package com.app.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Looper;

import app.ads.InterstitialManager;

import com.app.vpn.ui.home.HomeFragment;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.messaging.FirebaseMessaging;
import com.utils.MyApplication;
import com.utils.SplashActivity;

import de.blinkt.openvpn.core.VpnStatus;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVpnService;

public class StartTest extends AppTestBase {

    @Test
    public void splashOpensTheMainScreenWithTheSelectedServer() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNotNull(MyApplication.database);
        assertTrue(FirebaseMessaging.getInstance().topics.containsAll(Arrays.asList("all", "com_app_vpn", "utils")));

        // idleFor runs each task posted to the paused main looper within the next six seconds, the
        // splash's delayed start among them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity2.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class, next).setup().get();
        assertEquals("Home", main.getActionBar().getTitle());
        assertEquals("Tap to connect.", HomeFragment.statusText.getText().toString());
        assertEquals("OFF", HomeFragment.powerButton.getText().toString());
        assertEquals("United States - ", HomeFragment.countryNameText.getText().toString());
        assertNotNull(HomeFragment.flagImage.getDrawable());
    }

    @Test
    public void leavingTheMainScreenWhileConnectedStartsNothingWhenNoInterstitialIsSet() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        ActivityController<MainActivity2> main = Robolectric.buildActivity(MainActivity2.class, shadowOf(app).getNextStartedActivity()).setup();
        // A null prepare result makes VpnService.prepare report that permission is already
        // granted, so the click connects without a consent screen.
        ShadowVpnService.setPrepareResult(null);
        HomeFragment.powerButton.performClick();
        // await waits on the condition; the assert that follows fails the test if the condition
        // still does not hold.
        await(() -> VpnStatus.isVPNActive() && InterstitialManager.canShowAd);
        assertTrue(VpnStatus.isVPNActive() && InterstitialManager.canShowAd);

        // Pausing while connected and allowed to show an ad must start no activity when no
        // interstitial is set.
        main.pause();
        idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aDebuggableBuildUsesTestAdIds() {
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals("ca-app-pub-3940256099942544~3347511713", MobileAds.applicationId);
        assertEquals("ca-app-pub-3940256099942544/1033173712", prefs.getString("AInterstitial", ""));
    }
}
