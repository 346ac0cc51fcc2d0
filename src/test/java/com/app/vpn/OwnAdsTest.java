/*
 * Tests the app's own ads stored in the ads database. It covers the banner's rotation and click
 * handling in MyAdView, AdPageClient showing only pages with the expected title, and
 * InterstitialManager taking turns that include the own interstitials in MyActivity. The last test
 * also loads the ad's image and follows its OK button.
 */
package com.app.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads.AdPageClient;
import app.ads.InterstitialManager;

import com.app.vpn.ui.home.HomeFragment;
import com.utils.MyActivity;
import com.utils.MyAdView;
import com.utils.MyApplication;
import com.utils.MyJavascriptInterface;
import com.utils.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class OwnAdsTest extends AppTestBase {

    @Test
    public void theBannerShowsTheRowsInTurnAndAClickOpensItsPromotion() throws Exception {
        String server = serve();
        fetch();
        // The values are positional, so they follow myBanner's column order: id, pn, imgUrl, pn_,
        // pn_check.
        MyApplication.database.execSQL("INSERT INTO myBanner VALUES(?,?,?,?,?);",
                new Object[]{"2", "com.example.promo.three", server + "/b2.png", "", "0"});
        // BannerId 3 makes the banner load the inserted row, as the HTML checks below confirm.
        prefs.edit().putInt("BannerId", 3).commit();
        launchMain();

        MyAdView banner = HomeFragment.adView;
        // The banner's page was loaded as base64 data, so it is decoded before checking.
        String html = new String(Base64.decode(shadowOf(banner).getLastLoadData().data, Base64.DEFAULT));
        assertTrue(html.contains("myad.onClick('com.example.promo.three',''"));
        assertTrue(html.contains("src=\"" + server + "/b2.png\""));
        assertTrue(html.contains("<title>MyTITLE</title>"));

        ((MyJavascriptInterface) shadowOf(banner).getJavascriptInterface("myad")).onClick("com.example.promo.three", "", "0");
        assertEquals("market://details?id=com.example.promo.three", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void onlyAPageTitledMyTitleShowsAndAdvancesTheBanner() {
        MyAdView titled = new MyAdView(app, null) {
            @Override
            public String getTitle() {
                return "MyTITLE";
            }
        };
        // A finished page titled MyTITLE makes the banner visible and advances BannerId from 0 to
        // 1.
        new AdPageClient(titled).onPageFinished(titled, "data:text/html");
        assertEquals(View.VISIBLE, titled.getVisibility());
        assertEquals(1, prefs.getInt("BannerId", 0));

        MyAdView other = new MyAdView(app, null);
        other.setVisibility(View.VISIBLE);
        // Without that title, the page hides even a view that was visible.
        new AdPageClient(other).onPageFinished(other, "data:text/html");
        assertEquals(View.GONE, other.getVisibility());
    }

    @Test
    public void everySecondInterstitialIsAnOwnOneInTurnShowingItsImage() throws Exception {
        MyApplication.splashActivity = Robolectric.buildActivity(SplashActivity.class).create().get();
        String server = serve();
        fetch();
        // Adds a second own interstitial with id 2 titled "Second", in myInterstitial's column
        // order.
        MyApplication.database.execSQL("INSERT INTO myInterstitial VALUES(?,?,?,?,?,?,?,?,?);",
                new Object[]{"2", "com.example.promo.four", "", "", "0", "Second", "", "OK", ""});
        MainActivity2 main = launchMain();

        // Over three calls, the first and third start MyActivity while the second starts nothing,
        // so the own interstitials take every other turn. The third call brings the next stored
        // row, "Second".
        InterstitialManager.showInterstitial(main, 2);
        Intent first = shadowOf(app).getNextStartedActivity();
        InterstitialManager.showInterstitial(main, 2);
        assertNull(shadowOf(app).getNextStartedActivity());
        InterstitialManager.showInterstitial(main, 2);
        assertEquals("Second", shadowOf(app).getNextStartedActivity().getStringExtra("title"));

        // Builds MyActivity from the first intent, whose texts come from the served data.
        MyActivity ad = Robolectric.buildActivity(MyActivity.class, first).setup().get();
        assertEquals("Try our other app", ((TextView) ad.findViewById(R.id.TextViewtitle)).getText().toString());
        ImageView image = ad.findViewById(R.id.ImageViewMain);
        // The image is fetched off the main thread, so the test polls until it is set.
        await(() -> image.getDrawable() != null);
        assertTrue(image.getDrawable() != null);
        ad.findViewById(R.id.btnOK).performClick();
        // btnOK opens this interstitial's promotion link, the served promo.html, and finishes the
        // activity.
        assertEquals(server + "/promo.html", shadowOf(app).getNextStartedActivity().getDataString());
        assertTrue(ad.isFinishing());
    }
}
