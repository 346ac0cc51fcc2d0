// Stand-in for OpenVPN's ProfileManager (not rebuilt).
package de.blinkt.openvpn.core;

import android.content.Context;

public class ProfileManager {

    /** Forgets the profile to reconnect at boot; this stand-in keeps none, so there is nothing to clear. */
    public static void setConntectedVpnProfileDisconnected(Context context) {
    }
}
