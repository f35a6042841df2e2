/*
 * Methods a web page may call on CommonWebBridge and PayJsBridge, both of which implement it:
 * close, title bar show and hide, history navigation, and full versus small screen.
 */
package com.brivirix.thirdsdk.framework.callback;

import android.webkit.JavascriptInterface;

public interface ThirdSDKWebCommonInterface {
    @JavascriptInterface
    void enClose();

    @JavascriptInterface
    void hideTitleBar();

    @JavascriptInterface
    void showTitleBar(String title);

    @JavascriptInterface
    void goForward();

    @JavascriptInterface
    void goBack();

    @JavascriptInterface
    void showFullScreen();

    @JavascriptInterface
    void showSmallScreen();
}
