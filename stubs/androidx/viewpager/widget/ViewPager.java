// Stand-in for ViewPager: shows the fragment of its current page in itself.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import b.f.a.c.b.b_2;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {

    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }

    public b_2 adapter;
    public int currentItem;
    public final List<OnPageChangeListener> listeners = new ArrayList<>();

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(b_2 adapter) {
        this.adapter = adapter;
        setCurrentItem(0);
    }

    public void setCurrentItem(int item) {
        currentItem = item;
        adapter.fragmentManager.manager.beginTransaction().replace(getId(), adapter.getItem(item)).commit();
        for (OnPageChangeListener listener : listeners) {
            listener.onPageSelected(item);
        }
    }
}
