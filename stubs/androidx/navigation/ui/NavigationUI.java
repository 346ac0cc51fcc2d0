// Stand-in for NavigationUI: matchDestinations.
package androidx.navigation.ui;

import androidx.navigation.NavDestination;

import java.util.Set;

public class NavigationUI {

    /** Whether the destination or one of its parents is in the set. */
    public static boolean matchDestinations(NavDestination destination, Set<Integer> ids) {
        for (NavDestination node = destination; node != null; node = node.mParent) {
            if (ids.contains(node.mId)) return true;
        }
        return false;
    }
}
