// Stand-in for NavGraph's iterator (shrunk name a.t.j$a) over a graph's destinations.
package a.t;

import java.util.Iterator;

public class j$a implements Iterator<i> {

    public final Iterator<i> nodes;

    public j$a(j graph) {
        nodes = graph.nodes.iterator();
    }

    @Override
    public boolean hasNext() {
        return nodes.hasNext();
    }

    @Override
    public i next() {
        return nodes.next();
    }
}
