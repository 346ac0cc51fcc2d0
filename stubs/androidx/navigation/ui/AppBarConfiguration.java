// Stand-in for AppBarConfiguration: the top-level destinations and the layout that the home button
// opens on them.
package androidx.navigation.ui;

import androidx.customview.widget.Openable;

import java.util.HashSet;
import java.util.Set;

public class AppBarConfiguration {

    public final Set<Integer> mTopLevelDestinations;
    public final Openable mOpenableLayout;

    /**
     * The fallback listener is ignored; the library keeps it for when navigating up fails.
     */
    public AppBarConfiguration(Set<Integer> topLevelDestinations, Openable openableLayout, Object fallbackOnNavigateUpListener, Object unused) {
        mTopLevelDestinations = topLevelDestinations;
        mOpenableLayout = openableLayout;
    }

    public static class Builder {
        public final Set<Integer> mTopLevelDestinations = new HashSet<>();
        public Openable mOpenableLayout;

        public Builder(int... topLevelDestinationIds) {
            for (int id : topLevelDestinationIds) {
                mTopLevelDestinations.add(id);
            }
        }
    }
}
