/*
 * Reports whether the device's active network is connected.
 */
package com.galvenex.fangjilu.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * description：通用工具
 */
public class Util {
    /**
     * Returns true or false from the active network's state. It returns null when the
     * ConnectivityManager is absent or the lookup throws, so unboxing the result straight into a
     * boolean would throw.
     */
    public static Boolean isNetworkConnected(Context context) {
        try {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            return networkInfo != null && networkInfo.isConnected();
        }
        } catch (Exception e) {
            return null;
        }
        return null;
    }
}
