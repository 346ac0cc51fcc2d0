// Stand-in for SmartTabLayout: a tab for each page title of the pager, the current one marked;
// a tap on a tab selects its page.
package com.ogaclejapan.smarttablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

public class SmartTabLayout extends LinearLayout {

    public SmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(ViewPager viewPager) {
        removeAllViews();
        for (int position = 0; position < viewPager.adapter.getCount(); position++) {
            final int page = position;
            TextView tab = new TextView(getContext());
            tab.setText(viewPager.adapter.getPageTitle(position));
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(Color.WHITE);
            tab.setOnClickListener(v -> viewPager.setCurrentItem(page));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        viewPager.listeners.add(this::select);
        select(viewPager.currentItem);
    }

    public void select(int position) {
        for (int index = 0; index < getChildCount(); index++) {
            // The current tab is marked by filling its background, whereas SmartTabLayout draws an
            // indicator line under it.
            getChildAt(index).setBackgroundColor(index == position ? 0xFF0D47A1 : Color.TRANSPARENT);
            getChildAt(index).setSelected(index == position);
        }
    }
}
