/*
 * Stand-in for the vendor's utility kit (com.chukai.open.common): the external storage root.
 */
package com.chukai.open.common;

import android.os.Environment;

import java.io.File;

public final class SDCardUtils {

    private SDCardUtils() {
    }

    /**
     * The external storage root ending in a separator (callers append file names directly), or ""
     * when it is not mounted or not writable.
     */
    public static String getSDCardPath() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return "";
        }
        File root = Environment.getExternalStorageDirectory();
        if (root == null || !root.canWrite()) {
            return "";
        }
        return root.getAbsolutePath() + File.separator;
    }
}
