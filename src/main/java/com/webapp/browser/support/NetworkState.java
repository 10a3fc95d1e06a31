package com.webapp.browser.support;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkState {
    //最近一次检测的 WiFi 状态
    public static boolean isWifiAvailable = false;

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service counts as no network.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isWifiAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Also overwrites the static field, so the field reflects only the latest call.
        isWifiAvailable = info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
        return isWifiAvailable;
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Any connected network counts, WiFi or mobile.
        return info != null && info.isConnected();
    }
}
