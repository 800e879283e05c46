package com.solsadex.edustems.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored values: the logged-in profile, isPassChange and the last In/Out mark.
 */
public class StorageManager {

    private static final String PREFS_NAME = "edustems";

    private final SharedPreferences preferences;

    private StorageManager(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The context already keeps one SharedPreferences per name, so each call wraps that one.
     */
    public static StorageManager getInstance(Context context) {
        return new StorageManager(context);
    }

    public String getValue(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public boolean getValue(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void setValue(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void setValue(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void clear() {
        preferences.edit().clear().apply();
    }
}
