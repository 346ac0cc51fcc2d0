// Stand-in for FragmentPagerItem: a page's title, fragment class and arguments; every page here is
// as wide as the others.
package com.ogaclejapan.smarttablayout.utils.v4;

import android.os.Bundle;

public class FragmentPagerItem {

    public final CharSequence title;
    public final String className;
    public final Bundle args;

    public FragmentPagerItem(CharSequence title, float width, String className, Bundle args) {
        this.title = title;
        this.className = className;
        this.args = args;
    }
}
