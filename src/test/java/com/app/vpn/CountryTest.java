/*
 * Tests the country chooser that the main screen opens with request code 200. It checks the tabs
 * and rows built from the served list, picking a server and returning with it, the tab the chooser
 * opens on, and resetting a selection beyond the last server.
 */
package com.app.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.app.vpn.ui.home.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class CountryTest extends AppTestBase {

    /**
     * Taps the main screen's country row, checks the request code, then builds CountryActivity
     * from the intent it asked to start.
     */
    private CountryActivity open(MainActivity2 main) {
        main.findViewById(R.id.ll_Choose_country).performClick();
        ShadowActivity.IntentForResult request = shadowOf(main).peekNextStartedActivityForResult();
        assertEquals(200, request.requestCode);
        return Robolectric.buildActivity(CountryActivity.class, request.intent).setup().get();
    }

    private static ViewGroup rows(CountryActivity country) {
        ViewPager pager = country.findViewById(R.id.view_pager);
        // Treats the pager's first child as a page's ScrollView, whose only child is the
        // LinearLayout of rows.
        return (ViewGroup) ((ViewGroup) pager.getChildAt(0)).getChildAt(0);
    }

    @Test
    public void aTapOnAnOtherServerReturnsToTheMainScreenWithIt() throws Exception {
        serve();
        fetch();
        MainActivity2 main = launchMain();
        CountryActivity country = open(main);
        ViewGroup tabs = country.findViewById(R.id.tab_host);
        assertEquals("Free", ((TextView) tabs.getChildAt(0)).getText().toString());
        // Two rows in the first tab mean the served list has tab1_count 2, covering indices 0 and
        // 1.
        assertEquals(2, rows(country).getChildCount());

        tabs.getChildAt(1).performClick();
        idle();
        assertEquals(3, rows(country).getChildCount());
        assertEquals("United States - Dallas", ((TextView) rows(country).getChildAt(1)).getText().toString());
        rows(country).getChildAt(1).performClick();
        assertEquals(3, prefs.getInt("selected", 0));
        assertEquals(Activity.RESULT_OK, shadowOf(country).getResultCode());
        assertTrue(country.isFinishing());

        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        // The main screen builds its own label, here with the city in lower case.
        assertEquals("United States - dallas", HomeFragment.countryNameText.getText().toString());
    }

    @Test
    public void theChooserOpensOnTheTabThatHoldsTheSelection() throws Exception {
        serve();
        fetch();
        // Index 2 is the first index of the Others tab, so the pager starts on item 1, and that
        // page's row 0 is index 2.
        prefs.edit().putInt("selected", 2).commit();
        CountryActivity country = open(launchMain());
        assertEquals(1, ((ViewPager) country.findViewById(R.id.view_pager)).currentItem);
        assertEquals("Japan - Tokyo", ((TextView) rows(country).getChildAt(0)).getText().toString());
    }

    @Test
    public void aSelectionPastTheLastServerResetsToTheFirst() throws Exception {
        // fetch() runs against the closed port. Index 6 is past the last server, and
        // onActivityResult, called directly with code 200, resets the selection to 0.
        fetch();
        MainActivity2 main = launchMain();
        prefs.edit().putInt("selected", 6).commit();
        main.onActivityResult(200, Activity.RESULT_OK, null);
        assertEquals(0, prefs.getInt("selected", -1));
    }
}
