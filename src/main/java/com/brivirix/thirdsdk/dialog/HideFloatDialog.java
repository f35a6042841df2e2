/*
 * Asks whether to hide the floating button. Any click dismisses the dialog. Only the hide option
 * then calls FloatButton.hide, and cancel just closes.
 */
package com.brivirix.thirdsdk.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brivirix.thirdsdk.floatwindow.FloatButton;
import com.brivirix.thirdsdk.framework.uitls.ResourcesUtils;
import com.brivirix.thirdsdk.framework.widget.dialog.BaseDialog;

public class HideFloatDialog extends BaseDialog implements View.OnClickListener {

    private TextView hideView, cancelView;

    public HideFloatDialog(Context context) {
        this(context, true);
    }

    public HideFloatDialog(Context context, boolean cancelable) {
        super(context, cancelable);
        // Outside touches never close it, whatever cancelable is.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(mContext).inflate(ResourcesUtils.getLayoutID("thirdsdk_layout_hide_float_button", mContext), null);
        hideView = view.findViewById(ResourcesUtils.getID("thirdsdk_tv_hide", mContext));
        cancelView = view.findViewById(ResourcesUtils.getID("thirdsdk_tv_cancel", mContext));
        return view;
    }

    @Override
    public void setUiBeforeShow() {
        hideView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissing first means both choices close the dialog. The hide call runs afterwards with
        // the same context.
        dismiss();
        if (v == cancelView) {
            // 取消：只关闭对话框
        } else if (v == hideView) {
            FloatButton.hide(mContext);
        }
    }
}
