package com.dalronor.maps.gpsroutefinder.routemap.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * The app language: the one picked on the language screen is kept in the settings and applied to
 * the app and to each new home screen.
 */
public class LocaleHelper {
    private static final String SELECTED_LANGUAGE = "selected_language";

    public static void setLocale(Context context, String code) {
        preferences(context).edit().putString(SELECTED_LANGUAGE, code).apply();
        Locale locale = new Locale(code);
        Locale.setDefault(locale);
        Resources resources = context.getApplicationContext().getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /** The picked language, or the device's when none was picked. */
    public static String getLanguage(Context context) {
        return preferences(context).getString(SELECTED_LANGUAGE, Locale.getDefault().getLanguage());
    }

    /** The base context of an activity, in the picked language if there is one. */
    public static Context onAttach(Context base) {
        String code = preferences(base).getString(SELECTED_LANGUAGE, null);
        if (code == null) {
            return base;
        }
        Locale locale = new Locale(code);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(locale);
        return base.createConfigurationContext(configuration);
    }

    private static SharedPreferences preferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
