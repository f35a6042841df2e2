/*
 * Confirms a finished password change: the confirm button closes it and reopens the account
 * dialog, while the right-hand area only closes it. onCreateView looks the views up by resource
 * name, and setUiBeforeShow attaches the listeners to those fields, so onCreateView must run
 * first.
 */
package com.brivirix.thirdsdk.updatepassword;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.brivirix.thirdsdk.framework.uitls.ResourcesUtils;
import com.brivirix.thirdsdk.framework.widget.dialog.BaseDialog;
import com.brivirix.thirdsdk.dialog.AccountDialog;

public class UpdatePasswordSuccessDialog extends BaseDialog implements View.OnClickListener {
	private Button btnConfirm;
	private RelativeLayout llRight;

	public UpdatePasswordSuccessDialog(Context context) {
		this(context, true);
	}

	public UpdatePasswordSuccessDialog(Context context, boolean cancelable) {
		super(context, cancelable);
		setCanceledOnTouchOutside(false);
	}

	@Override
	public View onCreateView() {
		LayoutInflater inflater = LayoutInflater.from(mContext);
		View layout = inflater.inflate(ResourcesUtils.getLayoutID("thirdsdk_layout_update_password_success", mContext), null);
		btnConfirm = layout.findViewById(ResourcesUtils.getID("thirdsdk_btn_confirm", mContext));
		llRight = layout.findViewById(ResourcesUtils.getID("thirdsdk_ll_right", mContext));
		return layout;
	}

	@Override
	public void setUiBeforeShow() {
		llRight.setOnClickListener(this);
		btnConfirm.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The right-hand area ends the flow here without reopening the account dialog.
		if (v == llRight) {
			dismiss();
		} else if (v == btnConfirm) {
			dismiss();
			// A new AccountDialog is built from the same context, just as the first step's back
			// action does.
			AccountDialog dialog = new AccountDialog(mContext);
			dialog.show();
		}
	}

}
