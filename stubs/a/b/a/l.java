// Stand-in for AppCompatActivity (shrunk name a.b.a.l), built on the framework's Activity.
package a.b.a;

import a.n.a.p;

import android.app.Activity;

public class l extends Activity {

    /** The fragment manager (getSupportFragmentManager). */
    public p g() {
        return new p(getFragmentManager());
    }

    /** The delegate (getDelegate). */
    public m k() {
        return new m(this);
    }

    /** Navigate up (onSupportNavigateUp); nothing handles it by default. */
    public boolean p() {
        return false;
    }

    /** The action bar's home button with "up" shown lands here. */
    @Override
    public boolean onNavigateUp() {
        return p();
    }
}
