/*
 * Checks whether the device has a usable network connection, through one shared instance. That
 * instance reads the application context saved by getInstance, so getInstance must be called
 * before isOnline.
 */
package com.lorleren.masturbation;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class AppStatus {

    boolean connected = false;

    private static AppStatus instance = new AppStatus();
    static Context context;
    ConnectivityManager connectivityManager;
    NetworkInfo wifiInfo, mobileInfo;


    public static AppStatus getInstance(Context ctx) {
        // The application context is kept in a static field so every later isOnline call can reach
        // the connectivity service.
        context = ctx.getApplicationContext();
        return instance;
    }


    public boolean isOnline() {
        try {
            connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // A null result means there is no active network, which counts as offline, as does a
            // network that is not both available and connected.
            connected = networkInfo != null && networkInfo.isAvailable() &&
                    networkInfo.isConnected();
            return connected;


        } catch (Exception e) {
            // Fall back to the last known state
        }
        // If the lookup throws, the result of the last successful check is returned, which is
        // false before any check has succeeded.
        return connected;
    }
}
