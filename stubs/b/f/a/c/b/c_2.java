// Stand-in for FragmentPagerItems (shrunk name b.f.a.c.b.c_2): the pages of a pager.
package b.f.a.c.b;

import android.content.Context;

import java.util.ArrayList;

public class c_2 extends ArrayList<a_2> {

    /** The default page width's index. */
    public static final int c = 0;

    public final Context context;

    public c_2(Context context) {
        this.context = context;
    }
}
