// Stand-in for FragmentPagerItemAdapter (shrunk name b.f.a.c.b.b_2): page titles, and each
// page's fragment made from its class name and arguments.
package b.f.a.c.b;

import a.n.a.p;

import android.app.Fragment;

public class b_2 {

    public final p fragmentManager;
    public final c_2 pages;

    public b_2(p fragmentManager, c_2 pages) {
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
        a_2 page = pages.get(position);
        return Fragment.instantiate(pages.context, page.className, page.args);
    }
}
