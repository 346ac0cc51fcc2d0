// Stand-in for ViewPager: shows the fragment of its current page in itself.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {

    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }

    public FragmentPagerItemAdapter adapter;
    public int currentItem;
    public final List<OnPageChangeListener> listeners = new ArrayList<>();

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FragmentPagerItemAdapter adapter) {
        this.adapter = adapter;
        setCurrentItem(0);
    }

    /**
     * Every call replaces the page and notifies listeners, even for the current item; the library
     * notifies only on a change.
     */
    public void setCurrentItem(int item) {
        currentItem = item;
        adapter.fragmentManager.manager.beginTransaction().replace(getId(), adapter.getItem(item)).commit();
        for (OnPageChangeListener listener : listeners) {
            listener.onPageSelected(item);
        }
    }
}
