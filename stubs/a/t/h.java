// Stand-in for NavDeepLinkRequest (shrunk name a.t.h): the link that an Intent carries; the graphs
// here declare no deep links to match it against.
package a.t;

import android.content.Intent;

public class h {

    public h(Intent intent) {
    }
}
