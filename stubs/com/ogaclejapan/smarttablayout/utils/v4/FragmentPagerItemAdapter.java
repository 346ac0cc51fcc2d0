// Stand-in for FragmentPagerItemAdapter: page titles, and each page's fragment made from its class
// name and arguments.
package com.ogaclejapan.smarttablayout.utils.v4;

import android.app.Fragment;

import androidx.fragment.app.FragmentManager;

/**
 * Unlike the library's adapter, which is a FragmentPagerAdapter, this plain class makes framework
 * android.app.Fragment pages.
 */
public class FragmentPagerItemAdapter {

    public final FragmentManager fragmentManager;
    public final FragmentPagerItems pages;

    public FragmentPagerItemAdapter(FragmentManager fragmentManager, FragmentPagerItems pages) {
        this.fragmentManager = fragmentManager;
        this.pages = pages;
    }

    public int getCount() {
        return pages.size();
    }

    public CharSequence getPageTitle(int position) {
        return pages.get(position).title;
    }

    public Fragment getItem(int position) {
        FragmentPagerItem page = pages.get(position);
        return Fragment.instantiate(pages.context, page.className, page.args);
    }
}
