/*
 * Covers the power button's connect and disconnect path through the interstitial, and downloading
 * and caching a server's config or failing to. It also checks that only a recreated main screen
 * follows VPN state, and that MyApplication throttles native ad loads. Each test starts from
 * AppTestBase's reset state. Tests that need files call serve(), while the rest either write
 * preferences directly or rely on the closed port.
 */
package com.app.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import app.ads.InterstitialManager;

import com.app.vpn.ui.home.HomeFragment;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.utils.MyApplication;

import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.VpnStatus;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowVpnService;

import promo.launcher.AdLauncher;

public class ConnectTest extends AppTestBase {

    @Test
    public void thePowerButtonConnectsThenDisconnectsThroughTheInterstitial() throws Exception {
        fetch();
        // Unit ids are written straight into preferences, after fetch() has run against the closed
        // port.
        prefs.edit().putString("ANative", "native-unit").putString("AInterstitial", "interstitial-unit").commit();
        ActivityController<MainActivity2> controller = Robolectric.buildActivity(MainActivity2.class).setup();

        // The first tap asks for the VPN permission, which the user grants.
        HomeFragment.powerButton.performClick();
        ShadowActivity main = shadowOf(controller.get());
        // The next activity started for result is the VPN permission request. receiveResult
        // returns RESULT_OK to it, as if the user had granted permission.
        main.receiveResult(main.getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        idle();
        assertEquals("Tap to disconnect.", HomeFragment.statusText.getText().toString());
        assertEquals("ON", HomeFragment.powerButton.getText().toString());
        // While connected, the native ad fills the container and the own banner view is hidden.
        assertTrue(HomeFragment.adContainer.getChildAt(0) instanceof NativeAdView);
        assertEquals(View.GONE, HomeFragment.adView.getVisibility());

        // Leaving the screen while connected loads the interstitial that the next tap shows.
        InterstitialManager.canShowAd = true;
        controller.pause().resume();
        idle();
        assertTrue(InterstitialManager.interstitialAd.isLoaded());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        notifications.notify(7, new Notification.Builder(app, "vpn").setSmallIcon(android.R.drawable.star_on).build());

        HomeFragment.powerButton.performClick();
        // The extra 200 ms of looper time lets delayed work posted by the tap run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("Tap to connect.", HomeFragment.statusText.getText().toString());
        assertTrue(!VpnStatus.isVPNActive());
        // Showing the interstitial consumes it, so the manager holds no ad afterwards.
        assertEquals(null, InterstitialManager.interstitialAd);
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void anUncachedConfigIsDownloadedFromTheServersLinkAndCached() throws Exception {
        String link = serve() + "/de1.ovpn";
        prefs.edit().putString("link0", link).commit();
        // A null prepare result means VpnService.prepare reports permission as already granted, so
        // the tap connects without a permission screen.
        ShadowVpnService.setPrepareResult(null);
        launchMain();

        HomeFragment.powerButton.performClick();
        // The config is downloaded off the main thread, so the test polls until the VPN is active.
        await(VpnStatus::isVPNActive);
        assertEquals("Tap to disconnect.", HomeFragment.statusText.getText().toString());
        // The config is stored under configKey(link), which is "config:" followed by the link, and
        // its text comes from the served de1.ovpn.
        assertTrue(prefs.getString(AdLauncher.configKey(link), "").contains("remote 192.0.2.2 1194"));
    }

    @Test
    public void aConfigThatCannotBeDownloadedReturnsToTapToConnect() throws Exception {
        // Nothing listens on port 1, so the download fails.
        prefs.edit().putString("link0", "http://127.0.0.1:1/us1.ovpn").commit();
        ShadowVpnService.setPrepareResult(null);
        launchMain();

        HomeFragment.powerButton.performClick();
        await(() -> HomeFragment.statusText.getText().toString().equals("Tap to connect."));
        assertEquals("Tap to connect.", HomeFragment.statusText.getText().toString());
        assertTrue(!VpnStatus.isVPNActive());
    }

    @Test
    public void onlyTheRecreatedMainScreenFollowsTheVpnState() {
        ActivityController<MainActivity2> controller = Robolectric.buildActivity(MainActivity2.class).setup();
        MainActivity2 old = controller.get();
        // recreate destroys the old instance. A state change made after that must reach only the
        // new one, so the old vpnState stays 0.
        controller.recreate();
        VpnStatus.updateStateString("CONNECTED", "", 0, ConnectionStatus.LEVEL_CONNECTED);
        idle();
        assertEquals(0, old.vpnState);
        assertEquals("Tap to disconnect.", HomeFragment.statusText.getText().toString());
    }

    @Test
    public void aSecondNativeAdLoadWithin500msIsBlocked() {
        MyApplication.loadNativeAd("native-unit");
        idle();
        NativeAd first = MyApplication.nativeAd;
        assertNotNull(first);
        // idle() runs pending work without advancing the clock, so this second load falls inside
        // the 500 ms window, and assertSame shows the first ad is kept.
        MyApplication.loadNativeAd("native-unit");
        idle();
        assertSame(first, MyApplication.nativeAd);
    }
}
