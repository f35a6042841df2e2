/*
 * Exposes page actions to JavaScript and forwards them straight to a ThirdSDKCommonListener, on
 * top of the shared data getters from WebBridgeBase. Calls run on the thread WebView uses for
 * JavaScript interface methods, not through the base class's main-thread handler, so listener code
 * that touches views has to switch threads itself.
 */
package com.brivirix.thirdsdk.framework.web;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.brivirix.thirdsdk.framework.callback.ThirdSDKCommonListener;
import com.brivirix.thirdsdk.framework.callback.ThirdSDKWebCommonInterface;

/**
 * SDK与前端交互
 */
public class CommonWebBridge extends WebBridgeBase implements ThirdSDKWebCommonInterface {
    /**
     * May be null; each forwarding method checks it first and then does nothing.
     */
    private ThirdSDKCommonListener listener;

    public CommonWebBridge(Activity activity, ThirdSDKCommonListener _listener) {
        super(activity);
        listener = _listener;
    }

    /**
     * 关闭窗口
     */
    @Override
    @JavascriptInterface
    public void enClose() {
        if (listener != null) {
            listener.enClose();
        }
    }

    /**
     * 隐藏标题栏
     */
    @Override
    @JavascriptInterface
    public void hideTitleBar() {
    }

    /**
     * 展示标题栏
     */
    @Override
    @JavascriptInterface
    public void showTitleBar(final String title) {
        if (listener != null) {
            listener.showTitleBar(title);
        }
    }

    /**
     * 后退
     */
    @Override
    @JavascriptInterface
    public void goBack() {
        // goBack maps to listener.backward and goForward to listener.forward, so the names differ
        // across the two interfaces.
        if (listener != null) {
            listener.backward();
        }
    }

    /**
     * 前进
     */
    @Override
    @JavascriptInterface
    public void goForward() {
        if (listener != null) {
            listener.forward();
        }
    }

    /**
     * 全屏显示
     */
    @Override
    @JavascriptInterface
    public void showFullScreen() {

    }

    /**
     * 非全屏显示
     */
    @Override
    @JavascriptInterface
    public void showSmallScreen() {

    }
}
