// Stand-in for AppCompat's AlertDialog (shrunk name a.b.a.k): its Builder a_2 is the framework's.
package a.b.a;

import android.app.AlertDialog;
import android.content.Context;

public class k {

    public static class a_2 extends AlertDialog.Builder {
        public a_2(Context context) {
            super(context);
        }
    }
}
