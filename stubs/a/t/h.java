// Stand-in for NavDeepLinkRequest (shrunk name a.t.h): the link that an Intent carries.
package a.t;

import android.content.Intent;
import android.net.Uri;

public class h {

    public final Uri uri;

    public h(Intent intent) {
        uri = intent.getData();
    }
}
