// Stand-in for NavGraph (shrunk name a.t.j): a destination that holds other destinations.
package a.t;

import java.util.ArrayList;
import java.util.List;

public class j extends i {

    /** The start destination's id. */
    public int k;
    public final List<i> nodes = new ArrayList<>();

    /** The destination that a deep link matches; the graphs here declare no deep links. */
    public i.a_2 d(h request) {
        return null;
    }
}
