/*
 * Shows a tip before switching accounts that offers to bind a phone first or to go on to the login
 * screen. Views are found by resource name in onCreateView and get this dialog as their click
 * listener in setUiBeforeShow. onClick compares the clicked view by reference, and for either
 * action it dismisses this dialog before opening the next, so only one dialog of the chain is
 * visible at a time.
 */
package com.brivirix.thirdsdk.switchaccount;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.brivirix.thirdsdk.constant.Constants;
import com.brivirix.thirdsdk.framework.mvp.view.login.GameLoginDialog;
import com.brivirix.thirdsdk.framework.uitls.ResourcesUtils;
import com.brivirix.thirdsdk.framework.widget.dialog.BaseDialog;
import com.brivirix.thirdsdk.bindphone.BindPhoneDialog;

public class SwitchAccountTipsDialog extends BaseDialog implements View.OnClickListener {
	private ImageView ivClose;
	private Button btnGoBinding;
	private Button btnContinueSwitch;

	public SwitchAccountTipsDialog(Context context) {
		this(context, true);
	}

	public SwitchAccountTipsDialog(Context context, boolean cancelable) {
		super(context, cancelable);
		setCanceledOnTouchOutside(false);
	}

	@Override
	public View onCreateView() {
		LayoutInflater inflater = LayoutInflater.from(mContext);
		View layout = inflater.inflate(ResourcesUtils.getLayoutID("thirdsdk_layout_switch_account_tips", mContext), null);
		ivClose = layout.findViewById(ResourcesUtils.getID("thirdsdk_iv_close", mContext));
		btnGoBinding = layout.findViewById(ResourcesUtils.getID("thirdsdk_btn_go_binding", mContext));
		btnContinueSwitch = layout.findViewById(ResourcesUtils.getID("thirdsdk_btn_continue_switch", mContext));
		return layout;
	}

	@Override
	public void setUiBeforeShow() {
		ivClose.setOnClickListener(this);
		btnGoBinding.setOnClickListener(this);
		btnContinueSwitch.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The close icon only dismisses; neither the binding nor the login flow starts.
		if (v == ivClose) {
			dismiss();
		} else if (v == btnGoBinding) {
			//绑定手机弹框
			dismiss();
			new BindPhoneDialog(mContext).setEntryType(Constants.switchAccountTipsKey).show();
		} else if (v == btnContinueSwitch) {
			//切换账号页
			dismiss();
			// A fresh login dialog is built from the same context on each click rather than
			// reused.
			GameLoginDialog gameLoginDialog = new GameLoginDialog(mContext);
			gameLoginDialog.show();
		}
	}
}
