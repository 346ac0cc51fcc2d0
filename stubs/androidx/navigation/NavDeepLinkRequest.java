// Stand-in for NavDeepLinkRequest: the link that an Intent carries; the graphs here declare no deep
// links to match it against.
package androidx.navigation;

import android.content.Intent;

public class NavDeepLinkRequest {

    public NavDeepLinkRequest(Intent intent) {
    }
}
