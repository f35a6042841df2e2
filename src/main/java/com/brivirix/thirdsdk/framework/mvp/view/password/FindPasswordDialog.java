/*
 * First step of password recovery: the user enters an account, and the presenter's bind-info
 * lookup decides which screen comes next. Data containing "mobile" opens FindPasswordByPhoneDialog
 * with that number. Empty data, data without "mobile" and a 1509 failure all open
 * FindPasswordNoEncryptedDialog, and any other failure is shown as a toast. Back returns to
 * AccountLoginDialog, and the listener and request type set here are forwarded to whichever dialog
 * opens next.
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
import com.brivirix.thirdsdk.framework.http.RequestError;
import com.brivirix.thirdsdk.framework.mvp.contract.ThirdSDKPasswordContract;
import com.brivirix.thirdsdk.framework.mvp.presenter.PasswordPresenter;
import com.brivirix.thirdsdk.framework.mvp.view.login.AccountLoginDialog;
import com.brivirix.thirdsdk.framework.uitls.ResourcesUtils;
import com.brivirix.thirdsdk.framework.uitls.ToastUtils;
import com.brivirix.thirdsdk.framework.widget.dialog.BaseDialog;

import org.json.JSONObject;

public class FindPasswordDialog extends BaseDialog implements TextWatcher, View.OnClickListener, ThirdSDKPasswordContract.View {
    private ThirdSDKUserListener userListener;
    private UserAction requestType;
    /**
     * Set together with requestType in setRequestType and changed to
     * USER_FIND_PASSWORD_NO_ENCRYPTED on a 1509 failure; the dialogs opened from here receive
     * requestType, not this field.
     */
    private UserAction type;
    private ThirdSDKPasswordContract.Presenter presenter;
    private FrameLayout backLayout;
    private TextView titleText;
    private EditText accountInput;
    private TextView confirmAccountText;

    public FindPasswordDialog(Context context) {
        this(context, true);
    }

    public FindPasswordDialog(Context context, boolean cancelable) {
        super(context, cancelable);
        // Results of getBindInfo come back through onGetBindInfoSuccess and onGetBindInfoFail.
        setPresenter(new PasswordPresenter(this));
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(mContext).inflate(ResourcesUtils.getLayoutID("thirdsdk_layout_password_find", mContext), null);
        backLayout = view.findViewById(ResourcesUtils.getID("thirdsdk_fl_back", mContext));
        titleText = view.findViewById(ResourcesUtils.getID("thirdsdk_tv_title", mContext));
        accountInput = view.findViewById(ResourcesUtils.getID("thirdsdk_et_account", mContext));
        confirmAccountText = view.findViewById(ResourcesUtils.getID("thirdsdk_tv_confirm_account", mContext));

        return view;
    }

    @Override
    public void setUiBeforeShow() {
        backLayout.setVisibility(View.VISIBLE);
        titleText.setText(ResourcesUtils.getStringID("thirdsdk_find_password", mContext));

        backLayout.setOnClickListener(this);
        confirmAccountText.setOnClickListener(this);
        accountInput.addTextChangedListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == backLayout) {
            goBack();
        } else if (v == confirmAccountText) {
            // The account text is sent exactly as typed, with no trimming.
            presenter.getBindInfo(mContext, accountInput.getText().toString());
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
        // Confirm is enabled only while the account field holds at least one character; before the
        // first edit it keeps the state from the layout.
        if (!TextUtils.isEmpty(accountInput.getText())) {
            confirmAccountText.setEnabled(true);
        } else {
            confirmAccountText.setEnabled(false);
        }
    }

    @Override
    public void goBack() {
        // The login dialog gets requestType as its login type, so the action that started recovery
        // is kept when the user backs out.
        new AccountLoginDialog(mContext).setUserListener(userListener).setLoginType(requestType).show();
        dismiss();
    }

    public FindPasswordDialog setUserListener(ThirdSDKUserListener userListener) {
        this.userListener = userListener;
        return this;
    }

    public FindPasswordDialog setRequestType(UserAction requestType) {
        this.requestType = requestType;
        this.type = requestType;
        return this;
    }

    @Override
    public void setPresenter(ThirdSDKPasswordContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onGetBindInfoSuccess(ThirdSDKHttpResponse response) {
        // Missing data and data lacking "mobile" are both routed as code 1509, so they take the
        // no-phone path instead of showing an error.
        if (!TextUtils.isEmpty(response.getData())) {
            try {
                JSONObject dataObject = new JSONObject(response.getData());
                if (dataObject.has("mobile")) {
                    new FindPasswordByPhoneDialog(mContext).setUserListener(userListener).setRequestType(requestType).setPhone(dataObject.getString("mobile")).show();
                    dismiss();
                } else {
                    onGetBindInfoFail(1509, "");
                }
            } catch (Exception e) {
                onGetBindInfoFail(RequestError.PARSE_RESPONSE.getErrorCode(), RequestError.PARSE_RESPONSE.getErrorMsg());
            }
        } else {
            onGetBindInfoFail(1509, "");
        }
    }

    @Override
    public void onGetBindInfoFail(int errorCode, String errorMessage) {
        // 1509: the account has no bound phone number
        if (errorCode == 1509) {
            type = UserAction.USER_FIND_PASSWORD_NO_ENCRYPTED;
            new FindPasswordNoEncryptedDialog(mContext).setUserListener(userListener).setRequestType(requestType).show();
            dismiss();
        } else {
            // Every code except 1509 shows its message here; the 1509 calls above pass an empty
            // message because that branch never displays it.
            ToastUtils.showShort(mContext, errorMessage);
        }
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

    }

    @Override
    public void onFindPasswordFail(int errorCode, String errorMessage) {

    }
}
