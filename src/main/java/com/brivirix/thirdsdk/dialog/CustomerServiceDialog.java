/*
 * Hosts the customer service web page in a dialog. setUiBeforeShow registers a CommonWebBridge
 * named ThirdSdkWeb with this dialog as its listener. It then loads the service address after
 * RequestSigner has built a signed URL, and lets the page callbacks drive a loading indicator, the
 * floating button and an error layer. The back control, the back key and the page's backward
 * request all step back through web history before they close the dialog. The host activity must
 * pass its results to handleActivityResult.
 */
package com.brivirix.thirdsdk.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.brivirix.thirdsdk.floatwindow.FloatButton;
import com.brivirix.thirdsdk.framework.account.LoadingManager;
import com.brivirix.thirdsdk.framework.callback.ThirdSDKCommonListener;
import com.brivirix.thirdsdk.framework.constant.ApiUrls;
import com.brivirix.thirdsdk.framework.http.RequestSigner;
import com.brivirix.thirdsdk.framework.uitls.ResourcesUtils;
import com.brivirix.thirdsdk.framework.web.CommonWebBridge;
import com.brivirix.thirdsdk.framework.widget.ThirdSDKWebView;
import com.brivirix.thirdsdk.framework.widget.dialog.BaseDialog;

public class CustomerServiceDialog extends BaseDialog implements View.OnClickListener, ThirdSDKCommonListener {

    private ThirdSDKWebView webView;
    private LinearLayout backButton, closeButton;
    private FrameLayout errorLayout;

    public CustomerServiceDialog(Context context) {
        this(context, true);
    }

    /**
     * Outside touches never close it, whatever cancelable is.
     */
    public CustomerServiceDialog(Context context, boolean cancelable) {
        super(context, cancelable);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(mContext).inflate(ResourcesUtils.getLayoutID("thirdsdk_layout_customer_service", mContext), null);
        backButton = view.findViewById(ResourcesUtils.getID("thirdsdk_ll_left", mContext));
        closeButton = view.findViewById(ResourcesUtils.getID("thirdsdk_ll_right", mContext));
        webView = view.findViewById(ResourcesUtils.getID("thirdsdk_wv_customer_service", mContext));
        errorLayout = view.findViewById(ResourcesUtils.getID("thirdsdk_layout_error", mContext));
        return view;
    }

    @Override
    public void setUiBeforeShow() {
        backButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        // mContext is cast to Activity here and in setListener, so opening this dialog with any
        // other kind of context throws ClassCastException.
        webView.addJavascriptInterface(new CommonWebBridge((Activity) mContext, this), "ThirdSdkWeb");
        // The interface is added before loadUrl, so the page can reach ThirdSdkWeb from its first
        // load.
        webView.loadUrl(RequestSigner.buildSignedUrl(mContext, ApiUrls.serviceUrl));
        webView.setListener((Activity) mContext, new ThirdSDKWebView.Listener() {
            @Override
            public void onPageStarted(String url, Bitmap favicon) {
            }

            @Override
            public void onPageLoading(int percent) {
                // The indicator is shown on every progress update, whatever the percent. Only
                // onPageFinished or onPageError dismiss it.
                LoadingManager.getInstance().show(mContext);
            }

            @Override
            public void onPageFinished(String url) {
                LoadingManager.getInstance().dismiss();
                // The floating button is hidden on success and on error alike. Only the error
                // layer differs: it is hidden here and shown in onPageError.
                FloatButton.hide(mContext);
                errorLayout.setVisibility(View.GONE);
            }

            @Override
            public void onPageError(int errorCode, String description, String failingUrl) {
                LoadingManager.getInstance().dismiss();
                FloatButton.hide(mContext);
                errorLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {
            }

            @Override
            public void onExternalPageRequest(String url) {
            }
        });
    }

    /**
     * The host activity must forward its onActivityResult calls here. Otherwise the web view never
     * receives results for requests it started.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        webView.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // The left control works like the back key. It walks web history first and dismisses only
        // when there is nothing to go back to.
        if (v == backButton) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                dismiss();
            }
        } else if (v == closeButton) {
            dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            dismiss();
        }
    }

    // The page calls the bridge on its own thread; the dialog is changed on the UI thread.
    @Override
    public void enClose() {
        webView.post(this::dismiss);
    }

    @Override
    public void showTitleBar(String title) {
    }

    @Override
    public void forward() {
        // This is posted for the same thread reason as enClose.
        webView.post(webView::goForward);
    }

    @Override
    public void backward() {
        // This reuses onBackPressed, so a page request can also close the dialog once its history
        // is empty.
        webView.post(this::onBackPressed);
    }
}
