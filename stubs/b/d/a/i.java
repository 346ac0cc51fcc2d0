// Stand-in for Glide's RequestManager (shrunk name b.d.a.i): the Glide instance b_4 and context c.
package b.d.a;

import android.content.Context;

public class i {

    public final c_2 b_4;
    public final Context c;

    public i(c_2 glide, Context context) {
        b_4 = glide;
        c = context;
    }
}
