/*
 * First step of a password change: the user enters the current password, which is checked before
 * the new-password step opens. Each text change caches the field's text and enables Next only when
 * it is non-empty. Next sends the stored user name and that password to the presenter's
 * checkPassword, and the outcome arrives in onSuccess or onFailure. On success the returned
 * f_token goes to UpdatePasswordSecondDialog; the left area returns to AccountDialog and the right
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
import android.widget.TextView;

import com.brivirix.thirdsdk.framework.bean.ThirdSDKHttpResponse;
import com.brivirix.thirdsdk.framework.mvp.model.ThirdSDKUserDataConfig;
import com.brivirix.thirdsdk.framework.uitls.ResourcesUtils;
import com.brivirix.thirdsdk.framework.uitls.ToastUtils;
import com.brivirix.thirdsdk.framework.widget.dialog.BaseDialog;
import com.brivirix.thirdsdk.contract.AccountContract;
import com.brivirix.thirdsdk.presenter.AccountPresenterImpl;
import com.brivirix.thirdsdk.dialog.AccountDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdatePasswordFirstDialog extends BaseDialog implements TextWatcher, View.OnClickListener, AccountContract.LogoutView {
	private EditText etPassword;
	private Button btnNext;
	private LinearLayout llLeft;
	private RelativeLayout llRight;
	private TextView tvTitle;
	private LinearLayout llUpdatePassword;
	/**
	 * Cached on every text change so the click handler need not read the field; it is null until
	 * the first edit.
	 */
	private String password;
	private AccountContract.AccountPresenter presenter;

	public UpdatePasswordFirstDialog(Context context) {
		this(context, true);
	}

	public UpdatePasswordFirstDialog(Context context, boolean cancelable) {
		super(context, cancelable);
		setCanceledOnTouchOutside(false);
		// The presenter gets this dialog as its view, the interface whose onSuccess and onFailure
		// this class implements.
		setPresenter(new AccountPresenterImpl(this));
	}

	@Override
	public View onCreateView() {
		LayoutInflater inflater = LayoutInflater.from(mContext);
		View layout = inflater.inflate(ResourcesUtils.getLayoutID("thirdsdk_layout_update_password_first_step", mContext), null);
		etPassword = layout.findViewById(ResourcesUtils.getID("thirdsdk_et_input_password", mContext));
		btnNext = layout.findViewById(ResourcesUtils.getID("thirdsdk_btn_next", mContext));
		llUpdatePassword = layout.findViewById(ResourcesUtils.getID("thirdsdk_ll_update_password", mContext));
		llLeft = layout.findViewById(ResourcesUtils.getID("thirdsdk_ll_left", mContext));
		llRight = layout.findViewById(ResourcesUtils.getID("thirdsdk_ll_right", mContext));
		tvTitle = layout.findViewById(ResourcesUtils.getID("thirdsdk_tv_title", mContext));
		return layout;
	}

	@Override
	public void setUiBeforeShow() {
		llLeft.setOnClickListener(this);
		llRight.setOnClickListener(this);
		btnNext.setOnClickListener(this);
		etPassword.addTextChangedListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == llLeft) {
			dismiss();
			// Dismissing first keeps a single SDK dialog on screen while the account dialog opens.
			AccountDialog dialog = new AccountDialog(mContext);
			dialog.show();
		} else if (v == llRight) {
			dismiss();
		} else if (v == btnNext) {
			// ThirdSDKUserDataConfig.uName is read at click time, so it names whichever user is
			// current then.
			presenter.checkPassword(mContext, ThirdSDKUserDataConfig.uName, password);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Reads the whole field rather than using s; once the field is empty again, for example
		// after deleting a single "a", Next is disabled.
		password = etPassword.getText().toString();
		if (!TextUtils.isEmpty(password)) {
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
		// 返回key
		try {
			JSONObject jsonObject = new JSONObject(response.getData());
			// If the response has no f_token, nothing happens and this dialog stays open; data
			// that is not valid JSON is only printed by the catch below.
			if (jsonObject.has("f_token")) {
				String key = jsonObject.getString("f_token");
				dismiss();
				UpdatePasswordSecondDialog dialog = new UpdatePasswordSecondDialog(mContext);
				// The token is handed to the second step, which later sends it with the new
				// password.
				dialog.setToken(key);
				dialog.show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(int errorCode, String msg) {
		// A failure only shows msg as a short toast; the dialog stays open with its text, so Next
		// can be pressed again.
		ToastUtils.showShort(mContext, msg);
	}

	@Override
	public void setPresenter(AccountContract.AccountPresenter presenter) {
		this.presenter = presenter;
	}
}
