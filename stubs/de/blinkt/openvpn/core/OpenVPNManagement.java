// Stand-in for OpenVPN's OpenVPNManagement (not rebuilt): the running connection's control.
package de.blinkt.openvpn.core;

public interface OpenVPNManagement {
    boolean stopVPN(boolean replaceConnection);
}
