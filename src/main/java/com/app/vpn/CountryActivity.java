/*
 * Shows the server list as two swipeable tabs, the first for this app's servers and the second for
 * other servers, each built by the fragment pager adapter from its class name and an empty
 * argument bundle. On start it reads the saved selection index and a first-tab count from default
 * SharedPreferences and opens the second tab when the selection falls outside the first tab's
 * range.
 */
package com.app.vpn;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.country.list.tabs.AppServersFragment;
import app.country.list.tabs.OtherServersFragment;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class CountryActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.country_list);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentPagerItems pages = new FragmentPagerItems(this);
        // The first tab's label is the app name with " VPN" removed, so an app name of "Fast VPN"
        // gives the tab title "Fast".
        String appTitle = getString(R.string.app_name).replace( " VPN", "");
        Bundle appArgs = new Bundle();
        String appFragmentName = AppServersFragment.class.getName();
        // A width of 1.0F makes this page fill the whole pager; the second page uses the same
        // value.
        pages.add(new FragmentPagerItem(appTitle, 1.0F, appFragmentName, appArgs));
        Bundle othersArgs = new Bundle();
        String othersFragmentName = OtherServersFragment.class.getName();
        pages.add(new FragmentPagerItem("Others", 1.0F, othersFragmentName, othersArgs));
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(fragmentManager, pages);

        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(adapter);

        SmartTabLayout viewPagerTab = (SmartTabLayout) findViewById(R.id.tab_host);
        // The tab strip is bound only after the adapter is set, so it can read both page titles
        // from the pager.
        viewPagerTab.setViewPager(viewPager);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        int tab1_count = prefs.getInt("tab1_count", 0);
        int selected = prefs.getInt("selected", 0);
        // Selection indexes below tab1_count are treated as first-tab servers. With tab1_count 3,
        // selected 2 stays on tab 0, while selected 3 switches to tab 1; with no stored values
        // both are 0, so the second tab opens.
        if (tab1_count <= selected) {
        	viewPager.setCurrentItem(1);
		}
        

    }
}
