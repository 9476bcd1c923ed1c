package com.evnodex.banni.utils;

import android.content.Context;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * The device's WLAN MAC address, sent in the request headers.
 */
public class MacUtils {
    /**
     * What Android reports when apps may not read the MAC address.
     */
    private static final String UNKNOWN_MAC = "02:00:00:00:00:00";

    private MacUtils() {
    }

    /**
     * The MAC address of wlan0 as "aa:bb:cc:dd:ee:ff", or 02:00:00:00:00:00 when unknown.
     */
    public static String getMobileMAC(Context context) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!"wlan0".equalsIgnoreCase(nif.getName())) {
                    continue;
                }
                byte[] mac = nif.getHardwareAddress();
                if (mac == null || mac.length == 0) {
                    break;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    sb.append(String.format("%02x", b & 0xff));
                }
                return sb.toString();
            }
        } catch (SocketException | NullPointerException e) {
            // no interfaces: unknown
        }
        return UNKNOWN_MAC;
    }
}
