/*
 * Reports network availability from the static isNetworkConnected, which asks ConnectivityManager
 * for the active network's info and returns false only when that info is null.
 */
package com.dalronor.maps.gpsroutefinder.routemap.max_ad_manager;

import android.content.Context;
import android.net.ConnectivityManager;

public class MaxUtils {

    public MaxUtils() {
    }

    public static boolean isNetworkConnected(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return connectivityManager.getActiveNetworkInfo() != null;
        } catch (Exception e) {
            // Treat the network as connected when the check itself fails.
            return true;
        }
    }

}
