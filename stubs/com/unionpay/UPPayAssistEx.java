/*
 * Stand-in for China UnionPay's payment plugin SDK (com.unionpay.UPPayAssistEx): startPay opens the
 * plugin's pay screen for a result, and that screen pays nothing: it answers pay_result=fail at once.
 * Only a test may deliver pay_result=success, by handing the calling Activity that result itself.
 */
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public final class UPPayAssistEx {

    private static final String TAG = "UPPayAssistEx";

    /**
     * The payment plugin is present and its pay screen was started.
     */
    private static final int PLUGIN_VALID = 0;

    private static final int REQUEST_CODE = 10;

    private UPPayAssistEx() {
    }

    /**
     * Starts the pay screen for a result on the calling Activity and returns 0.
     */
    public static int startPay(Context context, String spId, String sysProvider, String tn, String mode) {
        Log.i(TAG, "startPay tn=" + tn + " mode=" + mode);
        ((Activity) context).startActivityForResult(new Intent(context, PayActivity.class), REQUEST_CODE);
        return PLUGIN_VALID;
    }

    public static void installUPPayPlugin(Context context) {
        Log.i(TAG, "installUPPayPlugin: no plugin to install");
    }

    /**
     * The plugin's pay screen: nothing is paid, so it finishes at once with pay_result=fail.
     */
    public static class PayActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setResult(RESULT_OK, new Intent().putExtra("pay_result", "fail"));
            finish();
        }
    }
}
