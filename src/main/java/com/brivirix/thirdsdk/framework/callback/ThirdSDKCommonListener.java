/*
 * Window callbacks that CommonWebBridge forwards page calls to; its goBack and goForward arrive
 * here as backward and forward.
 */
package com.brivirix.thirdsdk.framework.callback;

import android.webkit.JavascriptInterface;

public interface ThirdSDKCommonListener {
    @JavascriptInterface
    void enClose();

    @JavascriptInterface
    void showTitleBar(String title);

    @JavascriptInterface
    void forward();

    @JavascriptInterface
    void backward();
}
