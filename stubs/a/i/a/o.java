// Stand-in for NotificationManagerCompat (shrunk name a.i.a.o): a() cancels all notifications.
package a.i.a;

import android.app.NotificationManager;
import android.content.Context;

public class o {

    public final NotificationManager manager;

    public o(Context context) {
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void a() {
        manager.cancelAll();
    }
}
