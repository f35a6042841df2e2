/*
 * Reports an outcome: success with a Bundle and a message, or failure with an int code and a
 * message.
 */
package com.brivirix.thirdsdk.framework.callback;

import android.os.Bundle;

public interface ThirdSDKCallback {
    void onSuccess(Bundle data, String message);
    void onFailed(int code, String message);
}
