/*
 * Stand-in for China UnionPay's payment plugin SDK (com.unionpay.UPPayAssistEx): no payment app
 * exists here, so startPay always answers "plugin not installed" and nothing is ever paid.
 * Only a test may deliver pay_result=success, by calling the Activity's onActivityResult itself.
 */
package com.unionpay;

import android.content.Context;
import android.util.Log;

public final class UPPayAssistEx {

    private static final String TAG = "UPPayAssistEx";

    /**
     * The payment plugin is not installed.
     */
    private static final int PLUGIN_NOT_INSTALLED = 2;

    private UPPayAssistEx() {
    }

    /**
     * Starts nothing and returns 2 (plugin not installed); the caller then offers to install it.
     */
    public static int startPay(Context context, String spId, String sysProvider, String tn, String mode) {
        Log.i(TAG, "startPay tn=" + tn + " mode=" + mode + ": plugin not installed");
        return PLUGIN_NOT_INSTALLED;
    }

    public static void installUPPayPlugin(Context context) {
        Log.i(TAG, "installUPPayPlugin: no plugin to install");
    }
}
