/*
 * Shows the final confirmation after a phone is bound; on confirm it closes and asks ThirdSDK to
 * switch user. Back and outside touches cannot close it, which leaves the confirm button as the
 * way out within this class.
 */
package com.brivirix.thirdsdk.bindphone;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.brivirix.thirdsdk.framework.uitls.ResourcesUtils;
import com.brivirix.thirdsdk.framework.widget.dialog.BaseDialog;
import com.brivirix.thirdsdk.sdk.ThirdSDK;

/**
 * 绑定成功弹窗
 */
public class BindSuccessDialog extends BaseDialog implements View.OnClickListener {

    private Button confirmButton;

    public BindSuccessDialog(Context _context) {
        this(_context, true);
    }

    public BindSuccessDialog(Context _context, boolean _cancelable) {
        super(_context, _cancelable);
        setCanceledOnTouchOutside(false);
        // Whatever _cancelable was passed to super, the back key no longer cancels this dialog
        // after this call.
        setCancelable(false);
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater
                .from(mContext).inflate(ResourcesUtils.getLayoutID("thirdsdk_layout_bind_success", mContext), null);
        confirmButton = view.findViewById(ResourcesUtils.getID("thirdsdk_btn_confirm", mContext));
        return view;
    }

    @Override
    public void setUiBeforeShow() {
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == confirmButton) {
            this.dismiss();
            ThirdSDK.getInstance().userSwitch();
        }
    }
}
