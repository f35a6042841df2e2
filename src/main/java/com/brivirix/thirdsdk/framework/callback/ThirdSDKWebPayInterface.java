/*
 * Payment calls a page may make on PayJsBridge, which relays each to the ThirdSDKPayListener
 * method of the same name on the main thread.
 */
package com.brivirix.thirdsdk.framework.callback;

import android.webkit.JavascriptInterface;

public interface ThirdSDKWebPayInterface {
    @JavascriptInterface
    void payClose();

    @JavascriptInterface
    void paySuccess();

    @JavascriptInterface
    void payFail();

    @JavascriptInterface
    void payWeixin(String payStr);

    @JavascriptInterface
    void payUpomp(String payStr);
}
