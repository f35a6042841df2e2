package com.brivirix.thirdsdk.framework.uitls;

import java.util.UUID;

public class UniqueIDUtils {

    private static String uniqueID;

    private UniqueIDUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * A random id made once per process (32 hex chars). It lasts beyond that only through the
     * caller's own cache, as DeviceIdManager keeps the device id it derives from it.
     */
    public static synchronized String getUniqueID() {
        // The class lock keeps concurrent first calls from making two different ids.
        if (uniqueID == null) {
            // Removing the 4 dashes turns the 36-char UUID text into 32 hex chars.
            uniqueID = UUID.randomUUID().toString().replace("-", "");
        }
        return uniqueID;
    }
}
