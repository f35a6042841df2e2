/*
 * Displays a modal spinner. The constructor installs fade-in and fade-out animations, onCreateView
 * inflates the layout and keeps its container, and setUiBeforeShow builds the indicator and places
 * it in that container. Dismissing the dialog also shows the floating button again when the SDK
 * manager reports the float view as enabled.
 */
package com.brivirix.thirdsdk.framework.mvp.view.loading;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.brivirix.thirdsdk.floatwindow.FloatButton;
import com.brivirix.thirdsdk.framework.uitls.ResourcesUtils;
import com.brivirix.thirdsdk.framework.uitls.SizeUtils;
import com.brivirix.thirdsdk.framework.widget.dialog.BaseDialog;
import com.brivirix.thirdsdk.framework.widget.dialog.FadeEnter.FadeEnter;
import com.brivirix.thirdsdk.framework.widget.dialog.FadeExit.FadeExit;
import com.brivirix.thirdsdk.framework.widget.loading.AVLoadingIndicatorView;
import com.brivirix.thirdsdk.framework.widget.loading.indicators.LineSpinFadeLoaderIndicator;
import com.brivirix.thirdsdk.sdk.ThirdSDKManager;

public class LoadingDialog extends BaseDialog {
    private FrameLayout containerLayout;

    public LoadingDialog(Context context) {
        this(context, true);
    }

    public LoadingDialog(Context context, boolean cancelable) {
        super(context, cancelable);
        showAnim(new FadeEnter());
        dismissAnim(new FadeExit());
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(mContext).inflate(ResourcesUtils.getLayoutID("thirdsdk_layout_loading", mContext), null);
        containerLayout = view.findViewById(ResourcesUtils.getID("thirdsdk_fl_container", mContext));
        return view;
    }

    @Override
    public void setUiBeforeShow() {
        AVLoadingIndicatorView loadingView = new AVLoadingIndicatorView(mContext);
        // Min and max are both 50dp, so the indicator keeps a fixed 50dp square whatever size its
        // container has.
        loadingView.setMinWidth(SizeUtils.dp2px(mContext, 50.0F));
        loadingView.setMinHeight(SizeUtils.dp2px(mContext, 50.0F));
        loadingView.setMaxWidth(SizeUtils.dp2px(mContext, 50.0F));
        loadingView.setMaxHeight(SizeUtils.dp2px(mContext, 50.0F));
        loadingView.setIndicator(new LineSpinFadeLoaderIndicator());
        loadingView.setIndicatorColor(mContext.getResources().getColor(ResourcesUtils.getColorID("thirdsdk_page_import", mContext)));

        // WRAP_CONTENT with CENTER gravity keeps the 50dp indicator in the middle of the container
        // instead of stretching it to fill.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        containerLayout.addView(loadingView, params);

        // This overrides the cancelable value passed to the constructor, so neither back press nor
        // an outside touch can close the spinner; only a dismiss call does.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The float button is brought back only after super.dismiss has run.
        if(ThirdSDKManager.getInstance().isFloatViewEnabled()) {
            FloatButton.show(mContext);
        }
    }
}
