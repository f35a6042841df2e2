/*
 * Confirm and cancel callbacks, each receiving a Dialog.
 */
package com.brivirix.thirdsdk.framework.callback;

import android.app.Dialog;

public interface ThirdSDKDialogInterface {
    void onConfirm(Dialog dialog);
    void onCancel(Dialog dialog);
}
