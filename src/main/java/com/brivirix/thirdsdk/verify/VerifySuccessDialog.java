/*
 * Confirms a successful phone binding. Close only dismisses, while confirm dismisses and opens
 * AccountDialog. Both success callbacks of PhoneVerifyStepTwoDialog open it.
 */
package com.brivirix.thirdsdk.verify;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.brivirix.thirdsdk.dialog.AccountDialog;
import com.brivirix.thirdsdk.framework.uitls.ResourcesUtils;
import com.brivirix.thirdsdk.framework.widget.dialog.BaseDialog;

/**
 * 绑定手机成功弹框
 */

public class VerifySuccessDialog extends BaseDialog implements View.OnClickListener {

    private RelativeLayout rightLayout;        //关闭
    private Button confirmButton;          //确认按钮


    public VerifySuccessDialog(Context context) {
        this(context, true);
    }

    public VerifySuccessDialog(Context context, boolean cancelable) {
        super(context, cancelable);
        // As in the other verify dialogs, a tap outside does not close it.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public View onCreateView() {

        // Views are resolved by resource name at run time, so the ids here have to match the
        // layout's names.
        View contentView = LayoutInflater.from(mContext).inflate(ResourcesUtils.getLayoutID("thirdsdk_layout_phone_verify_success", mContext), null);
        confirmButton = contentView.findViewById(ResourcesUtils.getID("thirdsdk_btn_confirm", mContext));
        rightLayout = contentView.findViewById(ResourcesUtils.getID("thirdsdk_ll_right", mContext));

        return contentView;
    }

    @Override
    public void setUiBeforeShow() {
        rightLayout.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        //关闭
        if (view == rightLayout) {
            dismiss();
        }else if(view == confirmButton){
            dismiss();
            new AccountDialog(mContext).show();
        }
    }
}
