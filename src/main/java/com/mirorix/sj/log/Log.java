package com.mirorix.sj.log;

import android.content.Context;

/**
 * SJ platform log. Started by SJApplication#attachBaseContext and stopped by
 * SJApplication#onTerminate; debug lines are written to logcat (tag "SJSDK") only while it runs,
 * errors always.
 */
public final class Log {

    private static final String TAG = "SJSDK";

    /**
     * One flag for the whole process. Before init and after destory, d() writes nothing.
     */
    private static boolean started;

    private Log() {
    }

    public static void init(Context context) {
        started = true;
        android.util.Log.i(TAG, "SJ log started: " + context.getPackageName());
    }

    public static void d(String msg) {
        if (started) {
            android.util.Log.d(TAG, msg);
        }
    }

    public static void e(String msg, Throwable tr) {
        // Not gated by started, so failures before init or after destory still reach logcat.
        android.util.Log.e(TAG, msg, tr);
    }

    /**
     * A second call only clears the flag again; the stop line is written once per start.
     */
    public static void destory() {
        if (started) {
            android.util.Log.i(TAG, "SJ log stopped");
        }
        started = false;
    }
}
