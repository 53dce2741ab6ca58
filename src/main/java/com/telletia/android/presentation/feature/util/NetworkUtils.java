/*
 * Answers two connectivity questions about the platform's active network: whether any network is
 * connected or connecting, and whether the connected one is Wi-Fi. Both checks go through
 * getActiveNetworkInfo, which returns null for a null context, a missing ConnectivityManager or no
 * active network. Each check treats that null as false, so neither throws in those cases.
 */
package com.telletia.android.presentation.feature.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Connectivity checks on the active network.
 */
public class NetworkUtils {

    private NetworkUtils() {
    }

    /**
     * True when an active network is connected (or connecting).
     */
    public static boolean isNetworkConnect(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnectedOrConnecting();
    }

    /**
     * True when the active network is a connected Wi-Fi network.
     */
    public static boolean isConnectedWifi(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // Unlike isNetworkConnect, this check counts a network that is still connecting as false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
