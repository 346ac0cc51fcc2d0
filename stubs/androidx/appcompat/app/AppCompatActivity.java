// Stand-in for AppCompatActivity, built on the framework's Activity.
package androidx.appcompat.app;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

public class AppCompatActivity extends Activity {

    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }

    public AppCompatDelegate getDelegate() {
        return new AppCompatDelegate(this);
    }

    /** Nothing handles navigating up by default. */
    public boolean onSupportNavigateUp() {
        return false;
    }

    /** The action bar's home button with "up" shown lands here. */
    @Override
    public boolean onNavigateUp() {
        return onSupportNavigateUp();
    }
}
