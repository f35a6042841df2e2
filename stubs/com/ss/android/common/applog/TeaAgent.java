/*
 * Stand-in for ByteDance AppLog (the Toutiao analytics SDK): keeps the configuration and the user
 * unique id and, instead of sending anything, logs each event to logcat with the tag "TeaAgent".
 */
package com.ss.android.common.applog;

import android.content.Context;
import android.util.Log;

public final class TeaAgent {

    public static final String TAG = "TeaAgent";

    private static boolean debug;
    private static TeaConfig config;
    private static String userUniqueId;

    private TeaAgent() {
    }

    public static void setDebug(boolean enable) {
        debug = enable;
    }

    public static void init(TeaConfig teaConfig) {
        config = teaConfig;
        Log.i(TAG, "init " + teaConfig + " debug=" + debug);
    }

    public static void onResume(Context context) {
        log("onResume " + context.getClass().getName());
    }

    public static void onPause(Context context) {
        log("onPause " + context.getClass().getName());
    }

    public static void onEvent(Context context, String event, String params) {
        log("onEvent " + event + " " + params);
    }

    public static void setUserUniqueID(String id) {
        userUniqueId = id;
        Log.i(TAG, "setUserUniqueID " + id);
    }

    /**
     * Logs one event as it would be sent: with the app id from the configuration and the user
     * unique id held at the time.
     */
    public static void log(String event) {
        Log.i(TAG, event + " [aid=" + (config == null ? "-" : String.valueOf(config.aid))
                + " user=" + userUniqueId + "]");
    }
}
