package com.mirorix.sj.utils;

/**
 * Small helpers shared by the SJ platform and its plugins.
 */
public final class Util {

    private Util() {
    }

    /**
     * True if the array holds the value (compared with equals).
     */
    public static boolean contain(String[] array, String value) {
        // A null array holds nothing, so the answer is false.
        if (array == null) {
            return false;
        }
        for (String item : array) {
            // Null entries are skipped, so a null value never matches, not even a null entry.
            if (item != null && item.equals(value)) {
                return true;
            }
        }
        return false;
    }
}
