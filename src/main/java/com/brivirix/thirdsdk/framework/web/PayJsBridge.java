/*
 * Relays page calls for navigation and payment results to a ThirdSDKPayListener. Each relaying
 * method posts a Runnable to the main-looper handler from WebBridgeBase and returns at once, so
 * the JavaScript call completes before the listener runs, and the listener runs on the main thread
 * rather than on the WebView's interface thread. Posts are queued in order, so listener calls
 * follow the order in which the page made them.
 */
package com.brivirix.thirdsdk.framework.web;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.brivirix.thirdsdk.framework.callback.ThirdSDKPayListener;
import com.brivirix.thirdsdk.framework.callback.ThirdSDKWebCommonInterface;
import com.brivirix.thirdsdk.framework.callback.ThirdSDKWebPayInterface;

/**
 * SDK支付与前端交互
 */
public class PayJsBridge extends WebBridgeBase implements ThirdSDKWebCommonInterface, ThirdSDKWebPayInterface {
    /**
     * Set only in the constructor and may be null; the null check sits inside each Runnable, at
     * the time it runs.
     */
    private ThirdSDKPayListener listener;

    /**
     * The Activity goes to WebBridgeBase, which also builds the main-looper handler used by every
     * post here.
     */
    public PayJsBridge(Activity activity, ThirdSDKPayListener _listener) {
        super(activity);
        listener = _listener;
    }

    /**
     * 关闭窗口
     */
    @Override
    @JavascriptInterface
    public void enClose() {
        handler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * 隐藏标题栏
     */
    @Override
    @JavascriptInterface
    public void hideTitleBar() {
        handler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * 展示标题栏
     */
    @Override
    @JavascriptInterface
    public void showTitleBar(final String title) {
        handler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * 后退
     */
    @Override
    @JavascriptInterface
    public void goBack() {
        // goBack reaches listener.backward, and goForward below reaches listener.forward.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.backward();
                }
            }
        });
    }

    /**
     * 前进
     */
    @Override
    @JavascriptInterface
    public void goForward() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.forward();
                }
            }
        });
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


    /**
     * 支付关闭
     */
    @Override
    @JavascriptInterface
    public void payClose() {
        // payClose, paySuccess and payFail carry no arguments, so the listener learns only which
        // of the three the page called.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.payClose();
                }
            }
        });
    }

    /**
     * 支付成功
     */
    @Override
    @JavascriptInterface
    public void paySuccess() {
        // A page calling paySuccess several times queues one listener.paySuccess per call; nothing
        // here deduplicates.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.paySuccess();
                }
            }
        });
    }

    /**
     * 支付失败
     */
    @Override
    @JavascriptInterface
    public void payFail() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.payFail();
                }
            }
        });
    }

    /**
     * 微信支付回调
     *
     * @param payStr
     */
    @Override
    @JavascriptInterface
    public void payWeixin(final String payStr) {
        // payStr is final so the anonymous Runnable can capture it; it is passed on unchanged,
        // null included.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.payWeixin(payStr);
                }
            }
        });
    }

    /**
     * 银联支付回调
     *
     * @param payStr
     */
    @Override
    @JavascriptInterface
    public void payUpomp(final String payStr) {
        // Same as payWeixin, but forwards the string to listener.payUpomp.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.payUpomp(payStr);
                }
            }
        });
    }
}
