// Stand-in for NavController (androidx.navigation): the graph d, the back stack h and the
// destination listeners l; each destination's fragment is shown in the host's container.
package androidx.navigation;

import a.t.e_2;
import a.t.i;
import a.t.j;
import a.t.s.a_2;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public class NavController {

    public final Context a_4;
    public final Activity b_4;
    public final j d;
    public final ArrayDeque<e_2> h = new ArrayDeque<>();
    public final List<a_2> l = new ArrayList<>();
    public final FragmentManager fragmentManager;
    public final int containerId;

    public NavController(Activity activity, j graph, FragmentManager fragmentManager, int containerId) {
        a_4 = activity;
        b_4 = activity;
        d = graph;
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    /** The current destination. */
    public i c() {
        return h.isEmpty() ? null : h.peekLast().b;
    }

    /** The number of destinations on the back stack. */
    public int d() {
        return h.size();
    }

    public void navigate(i destination, Bundle args) {
        h.add(new e_2(destination, destination.a(args)));
        show();
    }

    /** Pops the back stack (popBackStack). */
    public boolean f() {
        if (h.isEmpty()) return false;
        h.removeLast();
        if (!h.isEmpty()) show();
        return true;
    }

    private void show() {
        e_2 entry = h.peekLast();
        Fragment fragment = Fragment.instantiate(a_4, entry.b.className, entry.c);
        fragmentManager.beginTransaction().replace(containerId, fragment).commit();
        for (a_2 listener : new ArrayList<>(l)) {
            listener.a(this, entry.b, entry.c);
        }
    }
}
