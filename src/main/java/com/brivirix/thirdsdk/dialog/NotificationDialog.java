/*
 * Shows a full-screen web notice. Unlike the other dialogs it extends Dialog directly. onCreate
 * makes the window transparent, padding-free, centred and full-size, then inflates the content,
 * wires the two controls and loads the stored url. setUrl must be called before the first show,
 * because createContentView reads the field only once, during onCreate. Page callbacks drive the
 * loading indicator, the floating button and the error layer.
 */
package com.brivirix.thirdsdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brivirix.thirdsdk.floatwindow.FloatButton;
import com.brivirix.thirdsdk.bindphone.BindRegisteredAccountDialog;
import com.brivirix.thirdsdk.framework.account.LoadingManager;
import com.brivirix.thirdsdk.framework.uitls.ResourcesUtils;
import com.brivirix.thirdsdk.framework.uitls.ViewUtils;
import com.brivirix.thirdsdk.framework.widget.ThirdSDKWebView;

public class NotificationDialog extends Dialog implements View.OnClickListener {

    private LinearLayout leftLayout;
    private RelativeLayout rightLayout;
    private ThirdSDKWebView webView;
    private FrameLayout errorLayout;
    private String url;
    /**
     * The context is kept because the web view listener casts it to Activity. A non-Activity
     * context throws ClassCastException in onCreate.
     */
    private Context context;

    public NotificationDialog(Context context) {
        // The dialog theme is looked up by resource name with the same context.
        super(context, ResourcesUtils.getStyleID("thirdsdk_theme_dialog", context));
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configureWindow();
        setContentView(createContentView());
        // The back key may close the notice through onBackPressed, but touches outside it may not.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    private void configureWindow() {
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Zero padding on the decor view, together with MATCH_PARENT below, lets the content fill
        // the whole window.
        ViewUtils.setViewPadding(getWindow().getDecorView(), true, 0f, 0f, 0f, 0f);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private View createContentView() {
        View view = LayoutInflater.from(context).inflate(ResourcesUtils.getLayoutID("thirdsdk_layout_notification_outside", context), null);
        leftLayout = view.findViewById(ResourcesUtils.getID("thirdsdk_ll_left", context));
        rightLayout = view.findViewById(ResourcesUtils.getID("thirdsdk_rl_right", context));
        webView = view.findViewById(ResourcesUtils.getID("thirdsdk_wv_notification_outside", context));
        errorLayout = view.findViewById(ResourcesUtils.getID("thirdsdk_layout_error", context));
        leftLayout.setOnClickListener(this);
        rightLayout.setOnClickListener(this);
        webView.setListener((Activity) context, new ThirdSDKWebView.Listener() {
            @Override
            public void onPageStarted(String url, Bitmap favicon) {
            }

            @Override
            public void onPageLoading(int percent) {
                LoadingManager.getInstance().show(context);
            }

            @Override
            public void onPageFinished(String url) {
                LoadingManager.getInstance().dismiss();
                FloatButton.hide(context);
                errorLayout.setVisibility(View.GONE);
            }

            @Override
            public void onPageError(int errorCode, String description, String failingUrl) {
                LoadingManager.getInstance().dismiss();
                FloatButton.hide(context);
                errorLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {
            }

            @Override
            public void onExternalPageRequest(String url) {
            }
        });
        // Loads the url set before show. If setUrl was never called, the field is still null here.
        webView.loadUrl(this.url);
        return view;
    }

    /**
     * Returns this so calls can be chained, for example new
     * NotificationDialog(ctx).setUrl(u).show(). Calling it after onCreate has run has no effect on
     * the page shown.
     */
    public NotificationDialog setUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * Back walks web history before closing. Unlike the right control, it does not show the
     * floating button again.
     */
    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // The next dialog is shown before this one is dismissed. The floating button, which the
        // page callbacks hide, is not shown again on this path.
        if (v == leftLayout) {
            new BindRegisteredAccountDialog(context).show();
            dismiss();
        } else if (v == rightLayout) {
            // Closing from the right shows the floating button again after the page callbacks hid
            // it.
            dismiss();
            FloatButton.show(context);
        }
    }
}
