// Stand-in for ActionBarOnDestinationChangedListener: the action bar's title is the destination's
// label; its home button shows a drawer icon (a plain white block) on a top-level destination when
// there is a drawer to open, and "up" on every other destination.
package androidx.navigation.ui;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

public class ActionBarOnDestinationChangedListener implements NavController.OnDestinationChangedListener {

    public final Activity activity;
    public final AppBarConfiguration configuration;

    public ActionBarOnDestinationChangedListener(Activity activity, AppBarConfiguration configuration) {
        this.activity = activity;
        this.configuration = configuration;
    }

    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        ActionBar actionBar = activity.getActionBar();
        if (destination.label != null) actionBar.setTitle(destination.label);
        boolean topLevel = NavigationUI.matchDestinations(destination, configuration.mTopLevelDestinations);
        actionBar.setDisplayHomeAsUpEnabled(!topLevel || configuration.mOpenableLayout != null);
        GradientDrawable drawerIcon = new GradientDrawable();
        drawerIcon.setColor(Color.WHITE);
        drawerIcon.setSize(48, 36);
        actionBar.setHomeAsUpIndicator(topLevel ? drawerIcon : null);
    }
}
