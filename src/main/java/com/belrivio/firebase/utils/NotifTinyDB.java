/*
 * Keeps one shared holder of the app's default SharedPreferences, created on the first getInstance
 * call and reused afterwards.
 */
package com.belrivio.firebase.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class NotifTinyDB {
    public static NotifTinyDB instance;
    public final SharedPreferences preferences;

    public NotifTinyDB(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Later calls return the cached instance and ignore the context they pass.
     */
    public static NotifTinyDB getInstance(Context context) {
        if (instance != null) {
            return instance;
        }
        NotifTinyDB notifTinyDB = new NotifTinyDB(context);
        instance = notifTinyDB;
        return notifTinyDB;
    }
}
