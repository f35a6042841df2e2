/*
 * Stand-in for the vendor's utility kit (com.chukai.open.common): the phone's IMEI.
 */
package com.chukai.open.common;

import android.content.Context;
import android.telephony.TelephonyManager;

public final class PhoneUtils {

    private PhoneUtils() {
    }

    /**
     * TelephonyManager's device id, or "" when there is none or it may not be read (no
     * READ_PHONE_STATE, or Android 10 and later).
     */
    public static String getIMEI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }
}
