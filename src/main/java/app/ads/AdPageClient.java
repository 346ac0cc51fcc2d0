/*
 * Shows the ad view only when its reported title equals a fixed marker after a page finishes
 * loading, and hides it otherwise. Each matching load also increments a BannerId counter in the
 * default shared preferences.
 */
package app.ads;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.utils.MyAdView;

public class AdPageClient extends WebViewClient {

    public final MyAdView adView;

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Blank-page loads are ignored, so clearing the view leaves its visibility and the counter
        // unchanged.
        if (url.equals("about:blank")) return;

        final String title = adView.getTitle();
        boolean isAdPage = (title != null && title.equals("MyTITLE"));
        if (isAdPage) {
            adView.setVisibility(View.VISIBLE);
            try {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(adView.getContext());
                int cnt = prefs.getInt("BannerId", 0);
                prefs.edit().putInt("BannerId", (cnt + 1)).commit();
            }catch(Exception e){}
        } else {
            adView.setVisibility(View.GONE);
        }
    }

    public AdPageClient(MyAdView adView) {
        this.adView = adView;
    }
}
