/*
 * Hosts a web payment page inside a non-cancelable dialog and turns page and bridge events into
 * pay results for the SDK's user listener. Callers set payUrl, and roleInfo if needed, before
 * showing, because setUiBeforeShow builds the web view and loads payUrl at once. The page gets a
 * PayJsBridge under the name "ThirdSdkPay" that holds this dialog as its pay listener, and wallet
 * scheme links are handed to installed apps through ACTION_VIEW intents. ThirdSDKWebView.Listener
 * events drive the shared loading indicator and a reload-on-tap error overlay. Success, fail,
 * close and union-pay paths report to the listener and dismiss the dialog.
 */
package com.brivirix.thirdsdk.framework.mvp.view.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.brivirix.sdk.libs.logger.Logger;
import com.brivirix.thirdsdk.framework.account.LoadingManager;
import com.brivirix.thirdsdk.framework.api.user.UserAction;
import com.brivirix.thirdsdk.framework.bean.ThirdSDKPayRoleInfo;
import com.brivirix.thirdsdk.framework.web.PayJsBridge;
import com.brivirix.thirdsdk.framework.callback.ThirdSDKDialogInterface;
import com.brivirix.thirdsdk.framework.callback.ThirdSDKPayListener;
import com.brivirix.thirdsdk.framework.callback.ThirdSDKUserListener;
import com.brivirix.thirdsdk.framework.mvp.view.tips.TipsDialog;
import com.brivirix.thirdsdk.framework.uitls.ResourcesUtils;
import com.brivirix.thirdsdk.framework.uitls.ThirdSDKUtils;
import com.brivirix.thirdsdk.framework.uitls.ToastUtils;
import com.brivirix.thirdsdk.framework.widget.ThirdSDKWebView;
import com.brivirix.thirdsdk.framework.widget.dialog.BaseDialog;
import com.brivirix.thirdsdk.sdk.ThirdSDKManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PayWebDialog extends BaseDialog implements View.OnClickListener, ThirdSDKPayListener, ThirdSDKWebView.Listener {
    /**
     * Loaded as soon as the dialog is set up; it must be set with setPayUrl before show().
     */
    private String payUrl;
    /**
     * Passed to onPaySuccess and forwarded to ThirdSDKPayActivity for union pay.
     */
    private ThirdSDKPayRoleInfo roleInfo;
    private FrameLayout container;
    private ThirdSDKWebView webView;
    private View errorView;

    /**
     * Built on the first goBack and reused afterwards, so repeated back requests share one prompt.
     */
    private TipsDialog confirmDialog;

    /**
     * Read from the SDK manager at setup; every use checks for null.
     */
    private ThirdSDKUserListener userListener;

    public PayWebDialog(Context context) {
        this(context, false);
    }

    public PayWebDialog(Context context, boolean cancelable) {
        super(context, cancelable);
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(mContext).inflate(
                ResourcesUtils.getLayoutID("thirdsdk_layout_pay", mContext), null);
        container = view.findViewById(ResourcesUtils.getID("thirdsdk_fl_container", mContext));
        return view;
    }

    @SuppressLint("AddJavascriptInterface")
    @Override
    public void setUiBeforeShow() {
        userListener = ThirdSDKManager.getInstance().getUserListener();

        //代码实例化WebView
        webView = new ThirdSDKWebView(mContext);
        webView.setBackgroundColor(Color.TRANSPARENT);
        //实例化LayoutParams
        FrameLayout.LayoutParams webViewLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        //将WebView添加到界面当中
        container.addView(webView, webViewLp);

        //实例化异常界面
        errorView = LayoutInflater.from(mContext).inflate(
                ResourcesUtils.getLayoutID("thirdsdk_layout_error_net", mContext), null);
        // A tap anywhere on the overlay reaches onClick, which reloads the page.
        errorView.setOnClickListener(this);
        FrameLayout.LayoutParams errorViewLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        errorViewLp.gravity = Gravity.CENTER;
        // Added after the web view, so inside the FrameLayout it draws on top of the page when
        // visible. It starts hidden until onPageError.
        container.addView(errorView, errorViewLp);
        errorView.setVisibility(View.GONE);

        setCanceledOnTouchOutside(false);
        // Neither the back key nor an outside touch closes the dialog; leaving goes through
        // goBack, backward or one of the pay result methods.
        setCancelable(false);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean isStart = false;
                // WeChat pay links are opened through an external app instead of the web view.
                // Returning true even when the app is missing keeps the web view from trying to
                // load the scheme itself.
                if (url.startsWith("weixin://wap/pay?")) {

                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    if (ThirdSDKUtils.checkApkExist(mContext,intent)) {
                        mContext.startActivity(intent);
                    } else {
                        ToastUtils.showShort(mContext,"需安装微信");
                    }
                    isStart = true;
                }else if(url.startsWith("alipay") || (url.startsWith("intent") && url.contains("alipay"))){
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    if (ThirdSDKUtils.checkApkExist(mContext,intent)) {
                        mContext.startActivity(intent);
                    } else {
                        ToastUtils.showShort(mContext,"需安装支付宝");
                    }
                    isStart = true;
                } else {
                    // Any other URL gets the default handling, so the web view loads it itself.
                    isStart = super.shouldOverrideUrlLoading(view, url);
                }
                return isStart;
            }


        });
        // The cast needs mContext to be an Activity; any other Context throws ClassCastException
        // here.
        webView.addJavascriptInterface(new PayJsBridge((Activity) mContext, this), "ThirdSdkPay");
        webView.loadUrl(payUrl);

        webView.setListener((Activity) mContext, this);
    }

    public PayWebDialog setRoleInfo(ThirdSDKPayRoleInfo roleInfo) {
        this.roleInfo = roleInfo;
        return this;
    }

    public PayWebDialog setPayUrl(String payUrl) {
        this.payUrl = payUrl;
        return this;
    }

    @Override
    public void goBack() {
        // Confirming the prompt hides the loader, reports a pay cancel and closes this dialog.
        // Declining it keeps the payment page open.
        if (confirmDialog == null) {
            confirmDialog = new TipsDialog(mContext)
                    .setExitOnCancel(false)
                    .setExitOnDismiss(true)
                    .setType(3)
                    .setCallback(new ThirdSDKDialogInterface() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            LoadingManager.getInstance().hide();
                            if (userListener != null) {
                                userListener.onPayCancel();
                            }
                            PayWebDialog.this.dismiss();
                        }

                        @Override
                        public void onCancel(Dialog dialog) {

                        }
                    });
        }

        // Posted to the main looper so the prompt is shown on the UI thread whatever thread calls
        // goBack.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The isShowing check stops a second request from reopening a prompt that is
                // already on screen.
                if (confirmDialog != null && !confirmDialog.isShowing()) {
                    confirmDialog.show();
                }
            }
        });

    }

    @Override
    public void backward() {
        // Steps back through the page history first. Only when no history is left does it report a
        // cancel and close.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            if (userListener != null) {
                userListener.onPayCancel();
            }
            PayWebDialog.this.dismiss();
        }
    }

    @Override
    public void forward() {
        // Does nothing when there is no forward history.
        if (webView.canGoForward()) {
            webView.goForward();
        }
    }

    @Override
    public void payClose() {
        //取消支付
        if (userListener != null) {
            userListener.onPayCancel();
        }
        PayWebDialog.this.dismiss();
    }

    @Override
    public void paySuccess() {
        //支付成功
        ThirdSDKManager.getInstance().setCurrentAction(UserAction.USER_PAY_SUCCESS);
        if (userListener != null) {
            userListener.onPaySuccess(roleInfo);
        }
        PayWebDialog.this.dismiss();
    }

    @Override
    public void payFail() {
        //支付失败
        ThirdSDKManager.getInstance().setCurrentAction(UserAction.USER_PAY_FAIL);
        if (userListener != null) {
            userListener.onPayFail("支付失败！");
        }
        PayWebDialog.this.dismiss();
    }

    //微信支付回调
    @Override
    public void payWeixin(String payStr) {
        // An empty payload counts as a failure, but the dialog stays open so the page can still be
        // used.
        if (TextUtils.isEmpty(payStr)) {
            ToastUtils.showShort(mContext, "WeChat pay fail.");
            ThirdSDKManager.getInstance().setCurrentAction(UserAction.USER_PAY_FAIL);
            if (userListener != null) {
                userListener.onPayFail("WeChat pay fail.");
            }
        } else {
            try {
                JSONObject jsonObject = new JSONObject(payStr);
                // getString throws JSONException when either key is absent, which sends the flow
                // to the catch block below.
                String mPayUrl = jsonObject.getString("payUrl");
                String mPayQueryUrl = jsonObject.getString("queryUrl");
                if (mPayUrl.contains("weixin://")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(mPayUrl));
                    if (ThirdSDKUtils.checkApkExist(mContext,intent)) {
                        mContext.startActivity(intent);
                    } else {
                        ToastUtils.showShort(mContext,"需安装微信");
                    }
                } else {
                    Map<String, String> mMapExtraHeaders = new HashMap<>();
                    mMapExtraHeaders.put("Referer", "https://managercenter.example");
                    webView.loadUrl(mPayUrl, mMapExtraHeaders);
                }

            } catch (JSONException e) {
                // Malformed or incomplete JSON is reported as a pay failure; the dialog stays
                // open.
                Logger.e(e.toString());
                ToastUtils.showShort(mContext, "WeChat pay exception.");
                ThirdSDKManager.getInstance().setCurrentAction(UserAction.USER_PAY_FAIL);
                if (userListener != null) {
                    userListener.onPayFail("WeChat pay exception.");
                }
            }
        }
    }

    //银联支付回调
    @Override
    public void payUpomp(String payData) {
        if (TextUtils.isEmpty(payData)) {
            ToastUtils.showShort(mContext, "Upop pay fail.");
            ThirdSDKManager.getInstance().setCurrentAction(UserAction.USER_PAY_FAIL);
            if (userListener != null) {
                userListener.onPayFail("Upop pay fail.");
            }
        } else {
            // The keys and values match what ThirdSDKPayActivity reads. The game source value
            // makes that activity report the outcome to the user listener, so this dialog closes
            // once it has started.
            Bundle bundle = new Bundle();
            bundle.putString(ThirdSDKPayActivity.PAY_TYPE_KEY, ThirdSDKPayActivity.UPOP_PAY_TYPE);
            bundle.putString(ThirdSDKPayActivity.PAY_DATA_KEY, payData);
            bundle.putString(ThirdSDKPayActivity.PAY_SOURCE_KEY, ThirdSDKPayActivity.GAME_PAY_VALUE);
            bundle.putSerializable(ThirdSDKPayActivity.ROLE_INFO_KEY, roleInfo);
            Intent intent = new Intent(mContext, ThirdSDKPayActivity.class);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
            PayWebDialog.this.dismiss();
        }
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {

    }

    @Override
    public void onPageLoading(int progress) {
        // Shows the loader on every progress update until onPageFinished or onPageError hides it.
        LoadingManager.getInstance().show(mContext);
    }

    @Override
    public void onPageFinished(String url) {
        LoadingManager.getInstance().hide();
        // 500 ms after a page finishes, the error overlay is hidden if it is still visible.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (errorView != null && errorView.getVisibility() == View.VISIBLE) {
                    errorView.setVisibility(View.GONE);
                }
            }
        }, 500);
    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {
        //界面加载失败
        LoadingManager.getInstance().hide();
        // Reveals the overlay on top of the web view; tapping it calls reload.
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {

    }


    @Override
    public void onExternalPageRequest(String url) {

    }

    @Override
    public void onClick(View v) {
        if (v == errorView) {
            // Retries the current page; a successful load hides the overlay again through
            // onPageFinished.
            webView.reload();
        }
    }
}
