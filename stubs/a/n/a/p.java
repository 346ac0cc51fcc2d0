// Stand-in for the support FragmentManager (shrunk name a.n.a.p), over the framework's.
package a.n.a;

import android.app.FragmentManager;

public class p {

    public final FragmentManager manager;

    public p(FragmentManager manager) {
        this.manager = manager;
    }
}
