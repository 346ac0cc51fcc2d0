// Stand-in for AppBarConfiguration (shrunk name a.t.s.c_2): the top-level destinations a and the
// layout b that the home button opens on them; b_2 is its Builder.
package a.t.s;

import a.k.a.e_2;

import java.util.HashSet;
import java.util.Set;

public class c_2 {

    public final Set<Integer> a;
    public final e_2 b;

    public c_2(Set<Integer> topLevelDestinations, e_2 openableLayout, Object fallbackOnNavigateUpListener, Object unused) {
        a = topLevelDestinations;
        b = openableLayout;
    }

    public static class b_2 {
        public final Set<Integer> a = new HashSet<>();
        public e_2 b;

        public b_2(int... topLevelDestinationIds) {
            for (int id : topLevelDestinationIds) {
                a.add(id);
            }
        }
    }
}
