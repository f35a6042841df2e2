package com.brivirix.thirdsdk.framework.uitls;

import android.util.Log;

/**
 * Debug output straight to logcat, independent of the Logger switch.
 */
public class LogUtils {

    private static final String TAG = "ThirdSDK";

    private LogUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * Writes the contents joined as they are, at error level; null items are written as "null".
     */
    public static void e(Object... contents) {
        StringBuilder builder = new StringBuilder();
        // A bare e(null) passes a null array, not one null item, hence this check.
        if (contents != null) {
            for (Object content : contents) {
                builder.append(content);
            }
        }
        // Empty input still writes one empty entry.
        Log.e(TAG, builder.toString());
    }
}
