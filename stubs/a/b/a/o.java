// Stand-in for the navigation helpers that the shrunk build reaches through a.b.a.o.j:
// y is Navigation.findNavController(activity, viewId), S is NavigationUI's matchDestinations.
package a.b.a;

import a.t.i;

import android.app.Activity;
import android.view.View;

import androidx.navigation.NavController;

import java.util.Set;

public class o {

    public static class j {

        public static NavController y(Activity activity, int viewId) {
            View view = activity.findViewById(viewId);
            if (view == null || !(view.getTag() instanceof NavController)) {
                throw new IllegalStateException("View " + viewId + " does not have a NavController set");
            }
            return (NavController) view.getTag();
        }

        /** Whether the destination or one of its parents is in the set. */
        public static boolean S(i destination, Set<Integer> ids) {
            for (i node = destination; node != null; node = node.c) {
                if (ids.contains(node.d)) return true;
            }
            return false;
        }
    }
}
