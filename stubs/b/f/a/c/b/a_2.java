// Stand-in for FragmentPagerItem (shrunk name b.f.a.c.b.a_2): a page's title, fragment class and
// arguments; every page here is as wide as the others.
package b.f.a.c.b;

import android.os.Bundle;

public class a_2 {

    public final CharSequence title;
    public final String className;
    public final Bundle args;

    public a_2(CharSequence title, float width, String className, Bundle args) {
        this.title = title;
        this.className = className;
        this.args = args;
    }
}
