package com.dalronor.maps.gpsroutefinder.routemap.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's settings in the default shared preferences, the same file NotifTinyDB reads. The
 * premium state is kept under "is_premium".
 */
public class TinyDB {
    public static TinyDB instance;
    public final SharedPreferences preferences;

    public TinyDB(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static TinyDB getInstance(Context context) {
        if (instance == null) {
            instance = new TinyDB(context);
        }
        return instance;
    }

    public boolean isPremium() {
        return preferences.getBoolean("is_premium", false);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /** Drops the shared instance, so the next getInstance reads the preferences of its context. */
    public void release() {
        instance = null;
    }
}
