/*
 * Last step of password recovery: the user enters a new password twice. When both entries match,
 * the presenter's findPassword call sends the password together with the phone and the token
 * obtained in FindPasswordByPhoneDialog. On success the server message is shown and
 * AccountLoginDialog opens; on failure a toast appears and this dialog stays open. Back returns to
 * the code-check screen with the phone but without the token.
 */
package com.brivirix.thirdsdk.framework.mvp.view.password;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brivirix.thirdsdk.framework.api.user.UserAction;
import com.brivirix.thirdsdk.framework.bean.ThirdSDKHttpResponse;
import com.brivirix.thirdsdk.framework.callback.ThirdSDKUserListener;
import com.brivirix.thirdsdk.framework.mvp.contract.ThirdSDKPasswordContract;
import com.brivirix.thirdsdk.framework.mvp.presenter.PasswordPresenter;
import com.brivirix.thirdsdk.framework.mvp.view.login.AccountLoginDialog;
import com.brivirix.thirdsdk.framework.uitls.ResourcesUtils;
import com.brivirix.thirdsdk.framework.uitls.ToastUtils;
import com.brivirix.thirdsdk.framework.widget.dialog.BaseDialog;

public class ModifyPasswordDialog extends BaseDialog implements TextWatcher, View.OnClickListener, ThirdSDKPasswordContract.View {
    private ThirdSDKUserListener userListener;
    private UserAction requestType;
    private ThirdSDKPasswordContract.Presenter presenter;
    private FrameLayout backLayout;
    private TextView titleText;
    private EditText newPasswordInput;
    private EditText confirmPasswordInput;
    private TextView confirmButton;

    private String phone;
    /**
     * Token from a successful code check. It is sent only with findPassword and is not carried
     * back by goBack, so returning here needs a new code check.
     */
    private String token;

    public ModifyPasswordDialog(Context context) {
        this(context, true);
    }

    public ModifyPasswordDialog(Context context, boolean cancelable) {
        super(context, cancelable);
        // Results of findPassword come back through onFindPasswordSuccess and onFindPasswordFail.
        setPresenter(new PasswordPresenter(this));
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(mContext).inflate(ResourcesUtils.getLayoutID("thirdsdk_layout_password_modify", mContext), null);
        backLayout = view.findViewById(ResourcesUtils.getID("thirdsdk_fl_back", mContext));
        titleText = view.findViewById(ResourcesUtils.getID("thirdsdk_tv_title", mContext));
        newPasswordInput = view.findViewById(ResourcesUtils.getID("thirdsdk_et_new_password", mContext));
        confirmPasswordInput = view.findViewById(ResourcesUtils.getID("thirdsdk_et_new_password_confirm", mContext));
        confirmButton = view.findViewById(ResourcesUtils.getID("thirdsdk_tv_confirm_modify", mContext));
        return view;
    }

    @Override
    public void setUiBeforeShow() {
        backLayout.setVisibility(View.VISIBLE);
        titleText.setText(ResourcesUtils.getStringID("thirdsdk_modify_password", mContext));

        backLayout.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        // Both fields share this watcher, so an edit in either one re-evaluates the confirm
        // button.
        newPasswordInput.addTextChangedListener(this);
        confirmPasswordInput.addTextChangedListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == backLayout) {
            goBack();
        } else if (v == confirmButton) {
            // The comparison is exact and case-sensitive on the raw text: "abc" and "abc " differ,
            // so a trailing space counts as a mismatch and only the toast is shown.
            if (!newPasswordInput.getText().toString().equals(confirmPasswordInput.getText().toString())) {
                ToastUtils.showShort(mContext, mContext.getResources().getString(ResourcesUtils.getStringID("thirdsdk_modify_password_inconformity", mContext)));
            } else {
                // Only the first field's text is sent; at this point it equals the second.
                presenter.findPassword(mContext, phone, newPasswordInput.getText().toString(), token);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        updateConfirmState();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private void updateConfirmState() {
        // Both fields must be non-empty to enable confirm; whether they match is checked only on
        // click.
        if (!TextUtils.isEmpty(newPasswordInput.getText()) && !TextUtils.isEmpty(confirmPasswordInput.getText())) {
            confirmButton.setEnabled(true);
        } else {
            confirmButton.setEnabled(false);
        }
    }

    @Override
    public void goBack() {
        // The phone is passed back so the previous screen can show it masked and request a new
        // code.
        new FindPasswordByPhoneDialog(mContext).setUserListener(userListener).setRequestType(requestType).setPhone(phone).show();
        dismiss();
    }

    public ModifyPasswordDialog setUserListener(ThirdSDKUserListener userListener) {
        this.userListener = userListener;
        return this;
    }

    public ModifyPasswordDialog setRequestType(UserAction requestType) {
        this.requestType = requestType;
        return this;
    }

    public ModifyPasswordDialog setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public ModifyPasswordDialog setToken(String token) {
        this.token = token;
        return this;
    }

    @Override
    public void setPresenter(ThirdSDKPasswordContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onGetBindInfoSuccess(ThirdSDKHttpResponse response) {

    }

    @Override
    public void onGetBindInfoFail(int errorCode, String errorMessage) {

    }

    @Override
    public void onGetMobileVCodeSuccess(ThirdSDKHttpResponse response) {

    }

    @Override
    public void onGetMobileVCodeFail(int errorCode, String errorMessage) {

    }

    @Override
    public void onCheckVCodeSuccess(ThirdSDKHttpResponse response) {

    }

    @Override
    public void onCheckVCodeFail(int errorCode, String errorMessage) {

    }

    @Override
    public void onFindPasswordSuccess(ThirdSDKHttpResponse response) {
        ToastUtils.showShort(mContext, response.getMessage());
        // After a successful reset the user returns to account login, with the original request
        // type as the login type.
        new AccountLoginDialog(mContext).setUserListener(userListener).setLoginType(requestType).show();
        dismiss();
    }

    @Override
    public void onFindPasswordFail(int errorCode, String errorMessage) {
        // The dialog stays open, so the user can edit the entries and retry with the same token.
        ToastUtils.showShort(mContext, errorMessage);
    }
}
