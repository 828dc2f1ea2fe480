/*
 * Walks the network interfaces in the order Java lists them and returns the first IPv4 address
 * that is not loopback, as text. When there is none, or the listing fails, it returns "".
 */
package util;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * Network helpers.
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    /** The device's first non-loopback IPv4 address, or "" when it has none. */
    public static String getIpAddress(Context context) {
        try {
            // When no interfaces are found, getNetworkInterfaces can return null, and
            // Collections.list then throws the NullPointerException that this method catches.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    // IPv6 addresses are skipped. Which IPv4 address wins depends only on the
                    // enumeration order.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException | NullPointerException e) {
            e.printStackTrace();
        }
        return "";
    }
}
