/*
 * Drives the push path under Robolectric: push wraps a JSON payload in the my_fcm_array data key
 * and hands it to a freshly created MyFcmService, and the tests then read back what was started or
 * posted. As asserted, type 0 opens the store page at once, and type 1 posts a notification whose
 * tap opens the store page through MyActivity, which then finishes. Type 2 starts an activity
 * carrying the content text.
 */
package com.app.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;
import com.utils.MyActivity;
import com.utils.MyFcmService;
import com.utils.SplashActivity;

import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import promo.launcher.AdLauncher;

public class PushTest extends AppTestBase {

    private void push(String type, String pn, String inApp, String oldAd) throws Exception {
        String json = new JSONObject().put("InApp", inApp).put("oldAd", oldAd).put("type", type).put("pn", pn)
                .put("pn_", "").put("pn_check", "0").put("title", "New app").put("content", "Try it").toString();
        Robolectric.buildService(MyFcmService.class).create().get()
                .onMessageReceived(new RemoteMessage(Collections.singletonMap("my_fcm_array", json)));
    }

    private String opened() {
        // getNextStartedActivity consumes the intent it returns, so successive calls read
        // successive starts; when nothing was started it gives null and this line throws.
        return shadowOf(app).getNextStartedActivity().getDataString();
    }

    @Test
    public void eachTypeOpensNotifiesOrAlerts() throws Exception {
        push("0", "com.example.a", "0", "0");
        assertEquals("market://details?id=com.example.a", opened());

        push("1", "com.example.b", "0", "0");
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("New app", notification.extras.getString(Notification.EXTRA_TITLE));
        MyActivity tapped = Robolectric.buildActivity(MyActivity.class,
                shadowOf(notification.contentIntent).getSavedIntent()).create().get();
        assertEquals("market://details?id=com.example.b", opened());
        assertTrue(tapped.isFinishing());

        push("2", "com.example.c", "0", "0");
        assertEquals("Try it", shadowOf(app).getNextStartedActivity().getStringExtra("content"));
    }

    @Test
    public void installedInAppAndAlreadyShownOldAdsAreSkipped() throws Exception {
        // Neither the app's own package nor InApp 1 may start anything; the single null check
        // below covers both pushes.
        push("0", "com.app.vpn", "0", "0");
        push("0", "com.example.a", "1", "0");
        assertNull(shadowOf(app).getNextStartedActivity());
        push("0", "com.example.a", "0", "1");
        assertEquals("market://details?id=com.example.a", opened());
        // The same oldAd push a second time starts nothing, after the first one opened the store.
        push("0", "com.example.a", "0", "1");
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void openAdPicksTheLinkTheInstalledAppOrTheStorePage() {
        // Flag 0 opens the first argument as a link; flag 1 opens a non-empty second argument,
        // else the store page of the package in the first, or SplashActivity when that package is
        // the app itself.
        AdLauncher.openAd(app, "http://127.0.0.1:1/a", "http://127.0.0.1:1/b", "0");
        assertEquals("http://127.0.0.1:1/a", opened());
        AdLauncher.openAd(app, "com.example.a", "http://127.0.0.1:1/b", "1");
        assertEquals("http://127.0.0.1:1/b", opened());
        AdLauncher.openAd(app, "com.example.a", "", "1");
        assertEquals("market://details?id=com.example.a", opened());
        AdLauncher.openAd(app, "com.app.vpn", "", "1");
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
