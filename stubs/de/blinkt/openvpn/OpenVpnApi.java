// Stand-in for OpenVPN's OpenVpnApi (not rebuilt: a VPN needs a tun device): a config without a
// remote fails; else it starts OpenVPNService and reports the connection's states up to CONNECTED.
package de.blinkt.openvpn;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.VpnStatus;

import java.util.regex.Pattern;

public class OpenVpnApi {

    public static void startVpn(Context context, String inlineConfig, String name, String userName, String password) throws RemoteException {
        if (!Pattern.compile("(?m)^remote\\s").matcher(inlineConfig).find()) {
            throw new RemoteException("The config of " + name + " has no remote");
        }
        VpnStatus.updateStateString("VPN_GENERATE_CONFIG", "", 0, ConnectionStatus.LEVEL_START);
        context.startService(new Intent(context, OpenVPNService.class).setAction(OpenVPNService.START_SERVICE));
        VpnStatus.updateStateString("WAIT", "", 0, ConnectionStatus.LEVEL_CONNECTING_NO_SERVER_REPLY_YET);
        VpnStatus.updateStateString("AUTH", "", 0, ConnectionStatus.LEVEL_CONNECTING_SERVER_REPLIED);
        VpnStatus.updateStateString("GET_CONFIG", "", 0, ConnectionStatus.LEVEL_CONNECTING_SERVER_REPLIED);
        VpnStatus.updateStateString("ASSIGN_IP", "", 0, ConnectionStatus.LEVEL_CONNECTING_SERVER_REPLIED);
        VpnStatus.updateStateString("CONNECTED", name, 0, ConnectionStatus.LEVEL_CONNECTED);
    }
}
