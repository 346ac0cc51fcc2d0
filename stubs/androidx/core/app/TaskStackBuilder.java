// Stand-in for TaskStackBuilder: addNextIntentWithParentStack adds an intent, startActivities
// starts them all.
package androidx.core.app;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

public class TaskStackBuilder {

    public final Context context;
    public final ArrayList<Intent> mIntents = new ArrayList<>();

    public TaskStackBuilder(Context context) {
        this.context = context;
    }

    /**
     * Adds only this intent; the library also adds the parent activities that the manifest names
     * for it.
     */
    public TaskStackBuilder addNextIntentWithParentStack(Intent intent) {
        mIntents.add(intent);
        return this;
    }

    public void startActivities() {
        if (mIntents.isEmpty()) throw new IllegalStateException("No intents added to TaskStackBuilder; cannot startActivities");
        context.startActivities(mIntents.toArray(new Intent[0]));
    }
}
