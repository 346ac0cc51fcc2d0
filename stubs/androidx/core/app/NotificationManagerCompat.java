// Stand-in for NotificationManagerCompat: cancelAll cancels all notifications.
package androidx.core.app;

import android.app.NotificationManager;
import android.content.Context;

public class NotificationManagerCompat {

    public final NotificationManager manager;

    /**
     * Public here; the library's constructor is private and instances come from
     * NotificationManagerCompat.from.
     */
    public NotificationManagerCompat(Context context) {
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void cancelAll() {
        manager.cancelAll();
    }
}
