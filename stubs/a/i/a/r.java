// Stand-in for TaskStackBuilder (shrunk name a.i.a.r): a(Intent) adds an intent, c() starts them all.
package a.i.a;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

public class r {

    public final Context context;
    public final ArrayList<Intent> b = new ArrayList<>();

    public r(Context context) {
        this.context = context;
    }

    public r a(Intent intent) {
        b.add(intent);
        return this;
    }

    public void c() {
        if (b.isEmpty()) throw new IllegalStateException("No intents added to TaskStackBuilder; cannot startActivities");
        context.startActivities(b.toArray(new Intent[0]));
    }
}
