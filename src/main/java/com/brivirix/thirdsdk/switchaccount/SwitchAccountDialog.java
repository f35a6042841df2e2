/*
 * Shows a two-button prompt: one button just closes it, the other closes it and starts the SDK
 * manager's account switch. onCreateView inflates the layout by resource name and caches the
 * buttons, setUiBeforeShow makes this dialog their click listener, and onClick tells them apart by
 * reference.
 */
package com.brivirix.thirdsdk.switchaccount;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.brivirix.thirdsdk.framework.uitls.ResourcesUtils;
import com.brivirix.thirdsdk.framework.widget.dialog.BaseDialog;
import com.brivirix.thirdsdk.sdk.ThirdSDKManager;

public class SwitchAccountDialog extends BaseDialog implements View.OnClickListener {
	private Button btnContinueGame;
	private Button btnSwitchAccount;
	private LinearLayout llSwitchAccount;

	/**
	 * The one-argument form passes true for cancelable, and touches outside are refused by the
	 * constructor below either way.
	 */
	public SwitchAccountDialog(Context context) {
		this(context, true);
	}

	public SwitchAccountDialog(Context context, boolean cancelable) {
		super(context, cancelable);
		setCanceledOnTouchOutside(false);
	}

	@Override
	public View onCreateView() {
		LayoutInflater inflater = LayoutInflater.from(mContext);
		View layout = inflater.inflate(ResourcesUtils.getLayoutID("thirdsdk_layout_switch_account", mContext), null);
		btnContinueGame = layout.findViewById(ResourcesUtils.getID("thirdsdk_btn_continue_game", mContext));
		btnSwitchAccount = layout.findViewById(ResourcesUtils.getID("thirdsdk_btn_switch_account", mContext));
		llSwitchAccount = layout.findViewById(ResourcesUtils.getID("thirdsdk_ll_switch_account", mContext));
		return layout;
	}

	@Override
	public void setUiBeforeShow() {
		btnContinueGame.setOnClickListener(this);
		btnSwitchAccount.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == btnContinueGame) {
			dismiss();
		} else if (v == btnSwitchAccount) {
			dismiss();
			// The dialog must be built with an Activity context, or this cast throws
			// ClassCastException; the prompt is already dismissed when the switch starts.
			ThirdSDKManager.getInstance().switchAccount((Activity) mContext);
		}
	}
}
