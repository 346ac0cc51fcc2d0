// Stand-in for OpenVPN's OpenVPNService (not rebuilt): binds for START_SERVICE; its management
// stops the connection.
package de.blinkt.openvpn.core;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class OpenVPNService extends Service {

    public static final String START_SERVICE = "de.blinkt.openvpn.START_SERVICE";

    public class LocalBinder extends Binder {
        public OpenVPNService getService() {
            return OpenVPNService.this;
        }
    }

    public final IBinder binder = new LocalBinder();

    /**
     * Stopping only reports the NOPROCESS state, whereas OpenVPN's management signals the running
     * OpenVPN process to stop.
     */
    public final OpenVPNManagement management = replaceConnection -> {
        VpnStatus.updateStateString("NOPROCESS", "No process running.", 0, ConnectionStatus.LEVEL_NOTCONNECTED);
        return true;
    };

    @Override
    public IBinder onBind(Intent intent) {
        return START_SERVICE.equals(intent.getAction()) ? binder : null;
    }

    public OpenVPNManagement getManagement() {
        return management;
    }
}
