// Stand-in for NavController.OnDestinationChangedListener (shrunk name a.t.s.a_2).
package a.t.s;

import a.t.i;

import android.os.Bundle;

import androidx.navigation.NavController;

public interface a_2 {
    void a(NavController controller, i destination, Bundle arguments);
}
