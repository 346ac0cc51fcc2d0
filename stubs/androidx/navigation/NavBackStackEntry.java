// Stand-in for NavBackStackEntry: a destination with its arguments.
package androidx.navigation;

import android.os.Bundle;

public class NavBackStackEntry {

    public final NavDestination mDestination;
    public final Bundle mArgs;

    public NavBackStackEntry(NavDestination destination, Bundle args) {
        mDestination = destination;
        mArgs = args;
    }
}
