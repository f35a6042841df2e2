/*
 * Wraps the app-private SharedPreferences file named "thirdsdk_pref" in static get and set helpers
 * for string, boolean, int and long values. Each call looks the file up again through the given
 * Context. The platform returns the same instance for the same name within a process, so a value
 * written by any helper is seen by every reader. Setters finish with apply(), which updates the
 * in-memory copy at once and writes to disk in the background, so a read right after a set already
 * sees the new value.
 */
package com.brivirix.thirdsdk.framework.mvp.model;

import android.content.Context;
import android.content.SharedPreferences;

public class ThirdSDKBaseDataConfig {

    public static void setStringData(Context context, String key, String data) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("thirdsdk_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, data);
        editor.apply();
    }

    public static String getStringData(Context context, String key, String def) {
        return context.getSharedPreferences("thirdsdk_pref", Context.MODE_PRIVATE).getString(key, def);
    }

    public static void setBooleanData(Context context, String key, boolean data) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("thirdsdk_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, data);
        editor.apply();
    }

    public static boolean getBooleanData(Context context, String key, boolean def) {
        return context.getSharedPreferences("thirdsdk_pref", Context.MODE_PRIVATE).getBoolean(key, def);
    }

    public static void setIntData(Context context, String key, int data) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("thirdsdk_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, data);
        editor.apply();
    }

    /**
     * If the key was stored under another type, for example written with setStringData and read
     * here as an int, SharedPreferences throws ClassCastException instead of returning def; the
     * same holds for the other typed getters.
     */
    public static int getIntData(Context context, String key, int def) {
        return context.getSharedPreferences("thirdsdk_pref", Context.MODE_PRIVATE).getInt(key, def);
    }

    public static long getLongData(Context context, String key, long def) {
        return context.getSharedPreferences("thirdsdk_pref", Context.MODE_PRIVATE).getLong(key, def);
    }

    public static void setLongData(Context context, String key, long data) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("thirdsdk_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(key, data);
        editor.apply();
    }


}
