// Stand-in for ActionBarOnDestinationChangedListener (shrunk name a.t.s.b_2): the action bar's
// title is the destination's label; its home button shows a drawer icon (a plain white block) on a
// top-level destination when there is a drawer to open, and "up" on every other destination.
package a.t.s;

import a.b.a.o;
import a.t.i;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;

import androidx.navigation.NavController;

public class b_2 implements a_2 {

    public final Activity activity;
    public final c_2 configuration;

    public b_2(Activity activity, c_2 configuration) {
        this.activity = activity;
        this.configuration = configuration;
    }

    @Override
    public void a(NavController controller, i destination, Bundle arguments) {
        ActionBar actionBar = activity.getActionBar();
        if (destination.label != null) actionBar.setTitle(destination.label);
        boolean topLevel = o.j.S(destination, configuration.a);
        actionBar.setDisplayHomeAsUpEnabled(!topLevel || configuration.b != null);
        GradientDrawable drawerIcon = new GradientDrawable();
        drawerIcon.setColor(Color.WHITE);
        drawerIcon.setSize(48, 36);
        actionBar.setHomeAsUpIndicator(topLevel ? drawerIcon : null);
    }
}
