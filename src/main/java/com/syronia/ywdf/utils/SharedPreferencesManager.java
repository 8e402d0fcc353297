/*
 * Every instance opens the same private file, so values committed through one manager are seen by
 * any other. Reads hand their default straight to the platform, and writes use commit, which
 * stores the value before returning.
 */
package com.syronia.ywdf.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings and login state, all in one preferences file. Absent keys read as
 * "", 0 or false.
 */
public class SharedPreferencesManager {
    public static final String PREFERENCES_NAME = "ywdf";

    private final SharedPreferences preferences;

    public SharedPreferencesManager(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void edit(String key, String value) {
        editString(key, value);
    }

    public void edit(String key, boolean value) {
        editBoolean(key, value);
    }

    /**
     * An int argument picks this long overload by widening, and getInt on a key stored as a long
     * throws ClassCastException, so values read by getInt are written with editInt.
     */
    public void edit(String key, long value) {
        preferences.edit().putLong(key, value).commit();
    }

    public void editString(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }

    public void editInt(String key, int value) {
        preferences.edit().putInt(key, value).commit();
    }

    public void editBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).commit();
    }
}
