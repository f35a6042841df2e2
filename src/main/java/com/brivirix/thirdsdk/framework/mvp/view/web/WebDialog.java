/*
 * Shows a web page in a dialog with a back bar and a title chosen by matching the URL exactly
 * against the agreement, privacy and help URLs. Any other URL keeps the layout's own title text.
 * setUrl must be called before show, because setUiBeforeShow loads it straight away. Page events
 * from ThirdSDKWebView drive the shared loading indicator. The first load error inflates an error
 * view from a ViewStub, and tapping that view refreshes the page.
 */
package com.brivirix.thirdsdk.framework.mvp.view.web;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brivirix.thirdsdk.framework.account.LoadingManager;
import com.brivirix.thirdsdk.framework.constant.ApiUrls;
import com.brivirix.thirdsdk.framework.uitls.ResourcesUtils;
import com.brivirix.thirdsdk.framework.widget.ThirdSDKWebView;
import com.brivirix.thirdsdk.framework.widget.dialog.BaseDialog;

public class WebDialog extends BaseDialog implements View.OnClickListener, ThirdSDKWebView.Listener {
    private String url;
    private TextView titleView;
    private ThirdSDKWebView webView;
    private FrameLayout backLayout;
    /**
     * Stays null until the first load error inflates the stub.
     */
    private View errorView;
    /**
     * A ViewStub can be inflated only once, so onPageError inflates it only while errorView is
     * still null.
     */
    private ViewStub errorStub;


    public WebDialog(Context context) {
        this(context, true);
    }

    public WebDialog(Context context, boolean cancelable) {
        super(context, cancelable);
    }

    @Override
    public View onCreateView() {
        View container = LayoutInflater.from(mContext).inflate(
                ResourcesUtils.getLayoutID("thirdsdk_layout_web", mContext), null);
        backLayout = container.findViewById(ResourcesUtils.getID("thirdsdk_fl_back", mContext));
        titleView = container.findViewById(ResourcesUtils.getID("thirdsdk_tv_title", mContext));
        webView = container.findViewById(ResourcesUtils.getID("thirdsdk_wv_web", mContext));
        errorStub = container.findViewById(ResourcesUtils.getID("thirdsdk_vs_error", mContext));
        return container;
    }

    @Override
    public void setUiBeforeShow() {
        backLayout.setVisibility(View.VISIBLE);
        // Exact string match; a URL with an extra query or trailing slash gets no title from these
        // branches.
        if (ApiUrls.agreementUrl.equals(url)) {
            titleView.setText(ResourcesUtils.getStringID("thirdsdk_user_protocol", mContext));
        } else if (ApiUrls.privacyUrl.equals(url)) {
            titleView.setText(ResourcesUtils.getStringID("thirdsdk_privacy_protection", mContext));
        } else if (ApiUrls.helpUrl.equals(url)) {
            titleView.setText(ResourcesUtils.getStringID("thirdsdk_help", mContext));
        }

        backLayout.setOnClickListener(this);
        webView.loadUrl(url);
        // The cast needs mContext to be an Activity.
        webView.setListener((Activity) mContext, this);
    }

    @Override
    public void onClick(View v) {
        if (v == backLayout) {
            dismiss();
        } else if (v == errorView) {
            webView.refresh();
        }
    }

    public WebDialog setUrl(String url) {
        this.url = url;
        return this;
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {

    }


    @Override
    public void onPageLoading(int progress) {
        // Shown on every progress update; onPageFinished or onPageError hides it.
        LoadingManager.getInstance().show(mContext);
    }

    @Override
    public void onPageFinished(String url) {
        LoadingManager.getInstance().hide();
        // Hides the error view 500 ms after a finished load; it does nothing if no error has
        // happened yet.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (errorView != null) {
                    errorView.setVisibility(View.GONE);
                }
            }
        }, 500);
    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {
        LoadingManager.getInstance().hide();
        // The first error inflates the stub, which is visible on creation, and attaches the tap
        // handler. Later errors only show the existing view again.
        if (errorView == null) {
            errorView = errorStub.inflate().findViewById(ResourcesUtils.getID("thirdsdk_v_error", mContext));
            errorView.setOnClickListener(this);
        } else {
            errorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {

    }


    @Override
    public void onExternalPageRequest(String url) {

    }
}
