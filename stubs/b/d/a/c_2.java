// Stand-in for Glide (shrunk name b.d.a.c_2): b(Context) gives the one instance, whose retriever i
// gives an activity's request manager.
package b.d.a;

import android.app.Activity;
import android.content.Context;

public class c_2 {

    public static c_2 instance;

    public final Retriever i = new Retriever();

    public static synchronized c_2 b(Context context) {
        if (instance == null) instance = new c_2();
        return instance;
    }

    public class Retriever {
        public i a(Activity activity) {
            return new i(c_2.this, activity);
        }
    }
}
