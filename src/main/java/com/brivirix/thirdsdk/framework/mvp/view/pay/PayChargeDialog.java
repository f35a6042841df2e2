/*
 * Shows a dialog where the user types a top-up amount, then reports either a cancel or a checked
 * amount through an optional ChargeCallback. onCreateView inflates the layout and keeps the input
 * and two buttons, and setUiBeforeShow then attaches listeners to those fields, so it must run
 * after onCreateView. Confirm accepts the trimmed text only if it parses as an int that is not
 * zero and not above 100000. Otherwise it shows a toast and leaves the dialog open.
 */
package com.brivirix.thirdsdk.framework.mvp.view.pay;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brivirix.thirdsdk.framework.uitls.ResourcesUtils;
import com.brivirix.thirdsdk.framework.uitls.ToastUtils;
import com.brivirix.thirdsdk.framework.widget.dialog.BaseDialog;

public class PayChargeDialog extends BaseDialog implements View.OnClickListener {

    private EditText amountInput;

    private TextView cancelButton;

    private TextView confirmButton;

    /**
     * May stay null; every use checks it, so the dialog still closes normally without a callback.
     */
    private ChargeCallback callback;

    public PayChargeDialog(Context context) {
        this(context, true);
    }

    public PayChargeDialog(Context context, boolean cancelable) {
        super(context, cancelable);
    }

    @Override
    public View onCreateView() {
        View container = LayoutInflater.from(mContext).inflate(
                ResourcesUtils.getLayoutID("thirdsdk_layout_pay_charge_money", mContext), null);
        amountInput = container.findViewById(ResourcesUtils.getID("thirdsdk_et_charge_money", mContext));
        cancelButton = container.findViewById(ResourcesUtils.getID("thirdsdk_tv_cancel", mContext));
        confirmButton = container.findViewById(ResourcesUtils.getID("thirdsdk_tv_confirm", mContext));
        return container;
    }

    @Override
    public void setUiBeforeShow() {
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        // Covers cancel routes other than the cancel button, such as the back key when the dialog
        // is cancelable. dismiss() does not fire this listener, so the button path reports
        // onCancel only once.
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (callback != null) {
                    callback.onCancel(PayChargeDialog.this);
                }
            }
        });
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View v) {
        if (v == cancelButton) {
            if (callback != null) {
                callback.onCancel(PayChargeDialog.this);
            }
            dismiss();
        } else if (v == confirmButton) {
            // Trimmed so that input like " 50 " still parses.
            String amount = amountInput.getText().toString().trim();
            if (TextUtils.isEmpty(amount)) {
                ToastUtils.showShort(mContext, "请输入充值金额！");
            } else {
                int iAmount;
                try {
                    // Decimals such as "12.5" and values outside int range such as "99999999999"
                    // throw here; the toast shows and the dialog stays open.
                    iAmount = Integer.parseInt(amount);
                } catch (NumberFormatException e) {
                    ToastUtils.showShort(mContext, "请输入正常金额！");
                    return;
                }
                // Checked on the parsed value, so "000" is rejected as zero, "100001" is rejected
                // as too large, and "100000" is accepted.
                if (iAmount == 0) {
                    ToastUtils.showShort(mContext, "当前金额为0！");
                } else if (iAmount > 100000) {
                    ToastUtils.showShort(mContext, "当前金额大于十万！");
                } else {
                    if (callback != null) {
                        // The amount is re-serialised from the parsed int, so input "0050" reaches
                        // the callback as "50".
                        callback.onConfirm(PayChargeDialog.this, String.valueOf(iAmount));
                    }
                    dismiss();
                }
            }
        }
    }


    /**
     * Returns this so the call can be chained before show().
     */
    public PayChargeDialog setCallback(ChargeCallback callback) {
        this.callback = callback;
        return this;
    }

    public interface ChargeCallback {

        void onCancel(Dialog dialog);

        void onConfirm(Dialog dialog, String amount);

    }
}
