/*
 * Stand-in for the vendor's utility kit (com.chukai.open.common): the host app's version name and
 * code from the PackageManager.
 */
package com.chukai.open.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class AppUtils {

    private AppUtils() {
    }

    /**
     * versionName of the host app, or "" when it cannot be read.
     */
    public static String getAppVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * versionCode of the host app, or -1 when it cannot be read.
     */
    public static int getAppVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? -1 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
