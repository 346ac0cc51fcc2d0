// Stand-in for FragmentPagerItem (shrunk name b.f.a.c.b.a_2): a page's title, width, fragment
// class and arguments.
package b.f.a.c.b;

import android.os.Bundle;

public class a_2 {

    public final CharSequence title;
    public final float width;
    public final String className;
    public final Bundle args;

    public a_2(CharSequence title, float width, String className, Bundle args) {
        this.title = title;
        this.width = width;
        this.className = className;
        this.args = args;
    }
}
