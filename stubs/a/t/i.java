// Stand-in for NavDestination (shrunk name a.t.i): a node of the navigation graph.
package a.t;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import java.util.ArrayDeque;

public class i {

    /** A deep-link match (DeepLinkMatch): the destination b with its arguments c. */
    public static class a_2 {
        public final i b;
        public final Bundle c;

        public a_2(i b, Bundle c) {
            this.b = b;
            this.c = c;
        }
    }

    /** The parent graph. */
    public j c;
    /** The id. */
    public int d;
    public CharSequence label;
    /** The fragment that shows this destination. */
    public String className;

    /** The ids from the root graph down to this destination (buildDeepLinkIds). */
    public int[] b() {
        ArrayDeque<Integer> ids = new ArrayDeque<>();
        for (i node = this; node != null; node = node.c) {
            ids.addFirst(node.d);
        }
        int[] result = new int[ids.size()];
        int index = 0;
        for (int id : ids) {
            result[index++] = id;
        }
        return result;
    }

    /** The display name of an id: its resource name, else the number. */
    public static String c(Context context, int id) {
        try {
            return context.getResources().getResourceName(id);
        } catch (Resources.NotFoundException e) {
            return Integer.toString(id);
        }
    }

    /** The arguments with this destination's defaults added; the graphs here declare none. */
    public Bundle a(Bundle args) {
        return args == null ? new Bundle() : new Bundle(args);
    }
}
