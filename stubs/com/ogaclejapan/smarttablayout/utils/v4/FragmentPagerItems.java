// Stand-in for FragmentPagerItems: the pages of a pager.
package com.ogaclejapan.smarttablayout.utils.v4;

import android.content.Context;

import java.util.ArrayList;

public class FragmentPagerItems extends ArrayList<FragmentPagerItem> {

    public final Context context;

    public FragmentPagerItems(Context context) {
        this.context = context;
    }
}
