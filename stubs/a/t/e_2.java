// Stand-in for NavBackStackEntry (shrunk name a.t.e_2): a destination b with its arguments c.
package a.t;

import android.os.Bundle;

public class e_2 {

    public final i b;
    public final Bundle c;

    public e_2(i b, Bundle c) {
        this.b = b;
        this.c = c;
    }
}
