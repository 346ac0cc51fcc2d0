// Stand-in for AppCompatDelegate (shrunk name a.b.a.m): w(Toolbar) is setSupportActionBar.
package a.b.a;

import android.app.Activity;
import android.widget.Toolbar;

public class m {

    public final Activity activity;

    public m(Activity activity) {
        this.activity = activity;
    }

    public void w(Toolbar toolbar) {
        activity.setActionBar(toolbar);
    }
}
