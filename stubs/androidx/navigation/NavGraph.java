// Stand-in for NavGraph: a destination that holds other destinations.
package androidx.navigation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NavGraph extends NavDestination implements Iterable<NavDestination> {

    public int mStartDestId;
    public final List<NavDestination> nodes = new ArrayList<>();

    /** The destination that a deep link matches; the graphs here declare no deep links. */
    public DeepLinkMatch matchDeepLink(NavDeepLinkRequest request) {
        return null;
    }

    @Override
    public Iterator<NavDestination> iterator() {
        return nodes.iterator();
    }
}
