/*
 * Answers whether the active network is connected and is of the Wi-Fi or mobile type, both through
 * one private check against the system ConnectivityManager.
 */
package com.dalvalia.onemsoffice.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The kind of network the device is on.
 */
public class NetworkUtils {

    public static boolean isWifiConnected(Context context) {
        return isConnected(context, ConnectivityManager.TYPE_WIFI);
    }

    public static boolean isMobileConnected(Context context) {
        return isConnected(context, ConnectivityManager.TYPE_MOBILE);
    }

    private static boolean isConnected(Context context, int type) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager or no active network reads as not connected.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // The type must match too: on Wi-Fi, isMobileConnected is false although the device is
        // online, and other network types make both checks false.
        return info != null && info.isConnected() && info.getType() == type;
    }
}
