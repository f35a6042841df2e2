package com.brivirix.sdk.libs.logger;

import android.util.Log;

/**
 * Writes each entry to logcat.
 */
public class LogcatLogStrategy implements LogStrategy {

    private static final String DEFAULT_TAG = "NO_TAG";

    @Override
    public void log(int priority, String tag, String message) {
        // Entries without a tag appear in logcat under NO_TAG.
        Log.println(priority, tag == null ? DEFAULT_TAG : tag, message);
    }
}
