// Stand-in for NavDestination: a node of the navigation graph.
package androidx.navigation;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import java.util.ArrayDeque;

public class NavDestination {

    /** A deep-link match: the destination with its arguments. */
    public static class DeepLinkMatch {
        public final NavDestination mDestination;
        public final Bundle mMatchingArgs;

        public DeepLinkMatch(NavDestination destination, Bundle matchingArgs) {
            mDestination = destination;
            mMatchingArgs = matchingArgs;
        }
    }

    public NavGraph mParent;
    public int mId;
    public CharSequence label;
    /** The fragment that shows this destination. */
    public String className;

    /** The ids from the root graph down to this destination. */
    public int[] buildDeepLinkIds() {
        ArrayDeque<Integer> ids = new ArrayDeque<>();
        for (NavDestination node = this; node != null; node = node.mParent) {
            ids.addFirst(node.mId);
        }
        int[] result = new int[ids.size()];
        int index = 0;
        for (int id : ids) {
            result[index++] = id;
        }
        return result;
    }

    /** The display name of an id: its resource name, else the number. */
    public static String getDisplayName(Context context, int id) {
        try {
            return context.getResources().getResourceName(id);
        } catch (Resources.NotFoundException e) {
            return Integer.toString(id);
        }
    }

    /** The arguments with this destination's defaults added; the graphs here declare none. */
    public Bundle addInDefaultArgs(Bundle args) {
        return args == null ? new Bundle() : new Bundle(args);
    }
}
