// Stand-in for NavController (androidx.navigation): the graph, the back stack and the destination
// listeners; each destination's fragment is shown in the host's container.
package androidx.navigation;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public class NavController {

    public interface OnDestinationChangedListener {
        void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments);
    }

    public final Context mContext;
    public final Activity mActivity;
    public final NavGraph mGraph;
    public final ArrayDeque<NavBackStackEntry> mBackStack = new ArrayDeque<>();
    public final List<OnDestinationChangedListener> mOnDestinationChangedListeners = new ArrayList<>();
    public final FragmentManager fragmentManager;
    public final int containerId;

    public NavController(Activity activity, NavGraph graph, FragmentManager fragmentManager, int containerId) {
        mContext = activity;
        mActivity = activity;
        mGraph = graph;
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    public NavDestination getCurrentDestination() {
        return mBackStack.isEmpty() ? null : mBackStack.peekLast().mDestination;
    }

    public int getDestinationCountOnBackStack() {
        return mBackStack.size();
    }

    public void navigate(NavDestination destination, Bundle args) {
        mBackStack.add(new NavBackStackEntry(destination, destination.addInDefaultArgs(args)));
        show();
    }

    public boolean popBackStack() {
        if (mBackStack.isEmpty()) return false;
        mBackStack.removeLast();
        // The entry below is shown as a new fragment built from its class and arguments, where the
        // library pops the fragment back stack and restores the earlier instance.
        if (!mBackStack.isEmpty()) show();
        return true;
    }

    private void show() {
        NavBackStackEntry entry = mBackStack.peekLast();
        Fragment fragment = Fragment.instantiate(mContext, entry.mDestination.className, entry.mArgs);
        fragmentManager.beginTransaction().replace(containerId, fragment).commit();
        for (OnDestinationChangedListener listener : new ArrayList<>(mOnDestinationChangedListeners)) {
            listener.onDestinationChanged(this, entry.mDestination, entry.mArgs);
        }
    }
}
