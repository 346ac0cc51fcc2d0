package com.app.vpn;

import a.b.a.l;
import a.n.a.p;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.viewpager.widget.ViewPager;

import app.country.list.tabs.AppServersFragment;
import app.country.list.tabs.OtherServersFragment;

import b.f.a.c.b.c_2;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * Hosts two server tabs in a ViewPager, with SmartTabLayout as the tab strip.
 */
public class CountryActivity extends l {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.country_list);

        p fragmentManager = g();
        int defaultValue = c_2.c;
        c_2 pages = new c_2(this);
        // The first tab's title is the app name minus " VPN", e.g. "Fast VPN" becomes "Fast".
        String appTitle = getString(R.string.app_name).replace( " VPN", "");
        Bundle appArgs = new Bundle();
        String appFragmentName = AppServersFragment.class.getName();
        // Page order matters: index 0 holds the app's servers and index 1 "Others". The start-tab
        // check below relies on it.
        pages.add(new b.f.a.c.b.a_2(appTitle, 1.0F, appFragmentName, appArgs));
        Bundle othersArgs = new Bundle();
        String othersFragmentName = OtherServersFragment.class.getName();
        pages.add(new b.f.a.c.b.a_2("Others", 1.0F, othersFragmentName, othersArgs));
        b.f.a.c.b.b_2 adapter = new b.f.a.c.b.b_2(fragmentManager, pages);

        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(adapter);

        SmartTabLayout viewPagerTab = (SmartTabLayout) findViewById(R.id.tab_host);
        viewPagerTab.setViewPager(viewPager);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        int tab1_count = prefs.getInt("tab1_count", 0);
        int selected = prefs.getInt("selected", 0);
        // A saved selection at or past the first tab's count lies among the other servers, so the
        // pager opens on tab 1. With both prefs unset, 0 <= 0 also opens tab 1.
        if (tab1_count <= selected) {
        	viewPager.setCurrentItem(1);
		}
        

    }
}
