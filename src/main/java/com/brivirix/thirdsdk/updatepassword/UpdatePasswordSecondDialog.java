/*
 * Second step of a password change: the user types the new password twice, and Next sends it with
 * the token from the first step to the presenter's changePassword. Both fields share one
 * TextWatcher that enables Next only when neither field is empty. Whether the two entries match is
 * checked only on click. On success the locally saved accounts get the new password and
 * UpdatePasswordSuccessDialog opens; the left area reopens a new first-step dialog and the right
 * area just closes.
 */
package com.brivirix.thirdsdk.updatepassword;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brivirix.thirdsdk.framework.account.AccountStore;
import com.brivirix.thirdsdk.framework.account.LoginManager;
import com.brivirix.thirdsdk.framework.bean.ThirdSDKHttpResponse;
import com.brivirix.thirdsdk.framework.bean.ThirdSDKUserInfo;
import com.brivirix.thirdsdk.framework.mvp.model.ThirdSDKUserDataConfig;
import com.brivirix.thirdsdk.framework.uitls.ResourcesUtils;
import com.brivirix.thirdsdk.framework.uitls.ToastUtils;
import com.brivirix.thirdsdk.framework.widget.dialog.BaseDialog;
import com.brivirix.thirdsdk.contract.AccountContract;
import com.brivirix.thirdsdk.presenter.AccountPresenterImpl;
import com.brivirix.thirdsdk.validation.InputValidator;

public class UpdatePasswordSecondDialog extends BaseDialog implements TextWatcher, View.OnClickListener, AccountContract.SafetySettingView {
	private EditText etNewPassword;
	private EditText etConfirmPassword;
	private Button btnNext;
	private LinearLayout llLeft;
	private RelativeLayout llRight;

	private String firstPassword;
	private String confirmPassword;
	// 修改密码key
	private static String token;
	private AccountContract.AccountPresenter presenter;
	private ThirdSDKUserInfo userInfo;

	public UpdatePasswordSecondDialog(Context context) {
		this(context, true);
	}

	public UpdatePasswordSecondDialog(Context context, boolean cancelable) {
		super(context, cancelable);
		setCanceledOnTouchOutside(false);
		setPresenter(new AccountPresenterImpl(this));
	}

	/**
	 * Writes the shared static field, not instance state, and returns this so calls can be
	 * chained.
	 */
	public UpdatePasswordSecondDialog setToken(String token) {
		UpdatePasswordSecondDialog.token = token;
		return this;
	}

	public static String getToken() {
		return token;
	}

	@Override
	public View onCreateView() {
		LayoutInflater inflater = LayoutInflater.from(mContext);
		View layout = inflater.inflate(ResourcesUtils.getLayoutID("thirdsdk_layout_update_password_second_step", mContext), null);
		etNewPassword = layout.findViewById(ResourcesUtils.getID("thirdsdk_et_input_new_password", mContext));
		etConfirmPassword = layout.findViewById(ResourcesUtils.getID("thirdsdk_et_confirm_password", mContext));
		btnNext = layout.findViewById(ResourcesUtils.getID("thirdsdk_btn_next", mContext));
		llLeft = layout.findViewById(ResourcesUtils.getID("thirdsdk_ll_left", mContext));
		llRight = layout.findViewById(ResourcesUtils.getID("thirdsdk_ll_right", mContext));
		return layout;
	}

	@Override
	public void setUiBeforeShow() {
		llLeft.setOnClickListener(this);
		llRight.setOnClickListener(this);
		btnNext.setOnClickListener(this);
		etNewPassword.addTextChangedListener(this);
		etConfirmPassword.addTextChangedListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == llLeft) {
			dismiss();
			UpdatePasswordFirstDialog dialog = new UpdatePasswordFirstDialog(mContext);
			dialog.show();
		} else if (v == llRight) {
			dismiss();
		} else if (v == btnNext) {
			// Example: "abc123" and "abc124" are both non-empty, so Next is enabled, but they
			// differ, so only the mismatch toast appears and no request is sent.
			if (InputValidator.isEqual(firstPassword, confirmPassword)) {
				// The request carries the current user name, the new password and the token the
				// first step took from f_token.
				presenter.changePassword(mContext, ThirdSDKUserDataConfig.uName, firstPassword, token);
			} else {
				ToastUtils.showShort(mContext, "两次密码输入不一致");
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Both fields are re-read whichever one changed, because a single watcher serves both and
		// s alone does not say which field it came from.
		firstPassword = etNewPassword.getText().toString();
		confirmPassword = etConfirmPassword.getText().toString();
		if (!TextUtils.isEmpty(firstPassword) && !TextUtils.isEmpty(confirmPassword)) {
			btnNext.setEnabled(true);
		} else {
			btnNext.setEnabled(false);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void onSuccess(ThirdSDKHttpResponse response) {

		/**
		 * 密码修改成功，更新游客和存储的密码
		 */
		AccountStore.clearVisitor(mContext);
		//刷新存储的用户信息（saveLastAccount 与 saveAccount 自行编码密码）
		// loadLastAccount's result is used without a null check, so a last account must already be
		// saved here.
		userInfo = LoginManager.getInstance().loadLastAccount(mContext);
		// firstPassword is the new password as typed; the click handler checked that it matches
		// confirmPassword before sending.
		userInfo.setPwd(firstPassword);
		// The same updated object is saved as the last account here and into the account store
		// below, so both stored copies carry the new password.
		LoginManager.getInstance().saveLastAccount(mContext, userInfo);
		//更新密码
		AccountStore.saveAccount(mContext, userInfo);
		LoginManager.getInstance().loadLastAccount(mContext).setPwd(firstPassword);

		// 密码修改成功
		dismiss();
		// The success screen opens only after the stored accounts have been rewritten.
		UpdatePasswordSuccessDialog dialog = new UpdatePasswordSuccessDialog(mContext);
		dialog.show();
	}

	@Override
	public void onFailure(int errorCode, String msg) {
		// Both fields keep their text on failure, so the user can press Next again without
		// retyping.
		ToastUtils.showShort(mContext, msg);
	}

	@Override
	public void setPresenter(AccountContract.AccountPresenter presenter) {
		this.presenter = presenter;
	}
}
