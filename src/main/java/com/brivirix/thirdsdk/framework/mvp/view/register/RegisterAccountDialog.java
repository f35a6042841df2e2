/*
 * Shows a registration form where the user picks an account name and password, pre-filled with a
 * suggested account from the presenter and an 8-character value from ThirdSDKUtils.generateRandom.
 * onCreateView must run before setUiBeforeShow, because setUiBeforeShow uses the views it binds.
 * setUiBeforeShow wires every listener and then asks the presenter for an unregistered account.
 * Tapping register needs the agreement box checked; it then shows loading and sends both fields to
 * the presenter, which answers through onRegisterSuccess or onRegisterFail. Every way out of the
 * dialog (back, success, switching to phone registration) opens another dialog with the same
 * userListener and callbackType, then dismisses this one.
 */
package com.brivirix.thirdsdk.framework.mvp.view.register;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivirix.thirdsdk.framework.account.LoadingManager;
import com.brivirix.thirdsdk.framework.account.LoginManager;
import com.brivirix.thirdsdk.framework.api.user.UserAction;
import com.brivirix.thirdsdk.framework.bean.ThirdSDKHttpResponse;
import com.brivirix.thirdsdk.framework.callback.ThirdSDKCallback;
import com.brivirix.thirdsdk.framework.callback.ThirdSDKUserListener;
import com.brivirix.thirdsdk.framework.constant.ApiUrls;
import com.brivirix.thirdsdk.framework.mvp.contract.ThirdSDKRegisterContract;
import com.brivirix.thirdsdk.framework.mvp.presenter.RegisterPresenter;
import com.brivirix.thirdsdk.framework.mvp.view.web.WebDialog;
import com.brivirix.thirdsdk.framework.mvp.view.login.AccountLoginDialog;
import com.brivirix.thirdsdk.framework.uitls.ResourcesUtils;
import com.brivirix.thirdsdk.framework.uitls.SizeUtils;
import com.brivirix.thirdsdk.framework.uitls.ThirdSDKUtils;
import com.brivirix.thirdsdk.framework.uitls.ToastUtils;
import com.brivirix.thirdsdk.framework.widget.dialog.BaseDialog;
import com.brivirix.thirdsdk.sdk.ThirdSDKManager;

/**
 * Acts as its own click listener, text watcher and contract view, so one instance handles all
 * widget events and presenter callbacks.
 */
public class RegisterAccountDialog extends BaseDialog implements TextWatcher, View.OnClickListener, ThirdSDKRegisterContract.View {

    private FrameLayout backLayout, clearLayout, passwordToggleLayout;
    private TextView titleText, registerButton, phoneLoginText, protocolText;
    private RelativeLayout accountLayout, passwordLayout;
    private EditText accountInput, passwordInput;
    private ImageView passwordToggleIcon;
    private CheckedTextView agreeCheckBox;
    private View rootView;
    private ThirdSDKUserListener userListener;
    private UserAction callbackType;
    /**
     * Starts equal to callbackType and is overwritten with the register success or fail action as
     * results arrive.
     */
    private UserAction resultState;
    private ThirdSDKRegisterContract.Presenter presenter;
    /**
     * Starts true, so the password field first shows plain text, including the generated password.
     */
    private boolean passwordVisible = true;

    public RegisterAccountDialog(Context context, boolean cancelable) {
        super(context, cancelable);
        setPresenter(new RegisterPresenter(this));
    }

    public RegisterAccountDialog(Context context) {
        this(context, true);
    }

    @Override
    public View onCreateView() {
        // Layout and view IDs are looked up by resource name at runtime through ResourcesUtils, so
        // these strings must match the names in the layout XML exactly.
        rootView = LayoutInflater.from(mContext).inflate(ResourcesUtils.getLayoutID("thirdsdk_layout_register_account", mContext), null);
        backLayout = rootView.findViewById(ResourcesUtils.getID("thirdsdk_fl_back", mContext));
        titleText = rootView.findViewById(ResourcesUtils.getID("thirdsdk_tv_title", mContext));
        accountInput = rootView.findViewById(ResourcesUtils.getID("thirdsdk_et_register_account", mContext));
        clearLayout = rootView.findViewById(ResourcesUtils.getID("thirdsdk_fl_register_clear", mContext));
        accountLayout = rootView.findViewById(ResourcesUtils.getID("thirdsdk_rl_register_account", mContext));
        passwordInput = rootView.findViewById(ResourcesUtils.getID("thirdsdk_et_register_password", mContext));
        passwordToggleLayout = rootView.findViewById(ResourcesUtils.getID("thirdsdk_fl_register_password_show", mContext));
        passwordToggleIcon = rootView.findViewById(ResourcesUtils.getID("thirdsdk_iv_register_password_show", mContext));
        passwordLayout = rootView.findViewById(ResourcesUtils.getID("thirdsdk_rl_register_password", mContext));
        registerButton = rootView.findViewById(ResourcesUtils.getID("thirdsdk_tv_register_right_now", mContext));
        agreeCheckBox = rootView.findViewById(ResourcesUtils.getID("thirdsdk_ctv_register_agree", mContext));
        protocolText = rootView.findViewById(ResourcesUtils.getID("thirdsdk_tv_register_protocol", mContext));
        phoneLoginText = rootView.findViewById(ResourcesUtils.getID("thirdsdk_tv_register_phone", mContext));
        return rootView;
    }

    @Override
    public void setUiBeforeShow() {
        backLayout.setVisibility(View.VISIBLE);
        titleText.setText(ResourcesUtils.getStringID("thirdsdk_register_account", mContext));

        // Applies the initial passwordVisible value before any input arrives.
        updatePasswordVisibility();

        Drawable drawable = mContext.getResources().getDrawable(ResourcesUtils.getDrawableID("thirdsdk_bg_cb_orange", mContext));
        // setCompoundDrawables draws nothing unless the drawable has bounds, so an 11dp square is
        // set first.
        drawable.setBounds(0, 0, SizeUtils.dp2px(mContext, 11), SizeUtils.dp2px(mContext, 11));
        agreeCheckBox.setCompoundDrawables(drawable, null, null, null);

        backLayout.setOnClickListener(this);
        clearLayout.setOnClickListener(this);
        passwordToggleLayout.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        agreeCheckBox.setOnClickListener(this);
        protocolText.setOnClickListener(this);
        phoneLoginText.setOnClickListener(this);
        accountInput.addTextChangedListener(this);
        passwordInput.addTextChangedListener(this);
        // Runs after the text watchers are attached, so the setText calls in
        // onGetUnregisteredAccountSuccess update the clear button and the register button state.
        presenter.getUnregisteredAccount(mContext);
    }

    @Override
    public void onClick(View v) {
        if (v == backLayout) {
            goBack();
        } else if (v == clearLayout) {
            // Clearing fires onTextChanged, which hides the clear button and disables register.
            accountInput.getText().clear();
        } else if (v == passwordToggleLayout) {
            passwordVisible = !passwordVisible;
            updatePasswordVisibility();
            // Changing the input type can move the cursor, so it is put back at the end of the
            // text.
            passwordInput.setSelection(passwordInput.getText().length());
        } else if (v == registerButton) {
            // The button's enabled state depends only on the two text fields, so agreement is
            // checked on every tap.
            if (!agreeCheckBox.isChecked()) {
                ToastUtils.showShort(mContext, "请勾选用户协议");
            } else {
                LoadingManager.getInstance().showLoading(mContext);
                presenter.registerAccount(mContext, accountInput.getText().toString(), passwordInput.getText().toString());
            }
        } else if (v == agreeCheckBox) {
            // CheckedTextView does not toggle itself when clicked, so the checked state is flipped
            // here.
            agreeCheckBox.toggle();
        } else if (v == protocolText) {
            new WebDialog(mContext).setUrl(ApiUrls.agreementUrl).show();
        } else if (v == phoneLoginText) {
            // Passes the listener and callback type on before dismissing, so the phone dialog
            // reports to the same caller.
            new RegisterPhoneDialog(mContext).setUserListener(userListener).setCallbackType(callbackType).show();
            dismiss();
        }
    }

    /**
     * true gives a visible-password input type with the hide icon; false gives a masked input type
     * with the show icon.
     */
    private void updatePasswordVisibility() {
        if (passwordVisible) {
            passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            passwordToggleIcon.setImageResource(ResourcesUtils.getDrawableID("thirdsdk_icon_password_hide", mContext));
        } else {
            passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            passwordToggleIcon.setImageResource(ResourcesUtils.getDrawableID("thirdsdk_icon_password_show", mContext));
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The same watcher serves both fields, so the clear button reads the account field
        // directly instead of using s.
        if (!TextUtils.isEmpty(accountInput.getText())) {
            clearLayout.setVisibility(View.VISIBLE);
        } else {
            clearLayout.setVisibility(View.GONE);
        }
        updateRegisterButton();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * 根据账号或密码是否为空，变更注册按钮可用状态
     */
    private void updateRegisterButton() {
        // Register is enabled only when both fields are non-empty; for example, account "abc" with
        // an empty password leaves it disabled.
        if (TextUtils.isEmpty(accountInput.getText()) || TextUtils.isEmpty(passwordInput.getText())) {
            registerButton.setEnabled(false);
        } else {
            registerButton.setEnabled(true);
        }
    }


    public RegisterAccountDialog setUserListener(ThirdSDKUserListener userListener) {
        this.userListener = userListener;
        return this;
    }

    public RegisterAccountDialog setCallbackType(UserAction callbackType) {
        this.callbackType = callbackType;
        // resultState is reset along with callbackType.
        resultState = callbackType;
        return this;
    }

    @Override
    public void goBack() {
        // Passes callbackType to the login dialog as its login type.
        new AccountLoginDialog(mContext).setUserListener(userListener).setLoginType(callbackType).show();
        dismiss();
    }

    /**
     * Left empty: this dialog only calls getUnregisteredAccount and registerAccount on the
     * presenter, never a code request.
     */
    @Override
    public void onGetMobileVCodeSuccess(ThirdSDKHttpResponse httpResponse) {

    }

    @Override
    public void onGetMobileVCodeFail(int code, String message) {

    }

    @Override
    public void onRegisterSuccess(ThirdSDKHttpResponse httpResponse) {
        // The typed password goes to the login handler together with the server response. The
        // success action is only recorded once that handler reports success; its failure is
        // handled as a failed registration.
        LoginManager.getInstance().onLoginResponse(mContext, passwordInput.getText().toString(), httpResponse, new ThirdSDKCallback() {
            @Override
            public void onSuccess(Bundle bundle, String msg) {
                LoadingManager.getInstance().hideLoading();
                ThirdSDKManager.getInstance().setCurrentAction(UserAction.USER_REGISTER_SUCCESS);
                resultState = UserAction.USER_REGISTER_SUCCESS;
            }

            @Override
            public void onFailed(int code, String msg) {
                onRegisterFail(code, msg);
            }
        });
        // Runs right after the login handler is started and before goBack dismisses the dialog,
        // while rootView and the account text are still available.
        ThirdSDKUtils.saveView(mContext, rootView, accountInput.getText().toString());
        goBack();
    }

    @Override
    public void onRegisterFail(int code, String msg) {
        LoadingManager.getInstance().hideLoading();
        ToastUtils.showShort(mContext, msg);
        ThirdSDKManager.getInstance().setCurrentAction(UserAction.USER_REGISTER_FAIL);
        resultState = UserAction.USER_REGISTER_FAIL;
    }

    @Override
    public void onGetUnregisteredAccountSuccess(String account) {
        // Both setText calls fire the text watcher; once both fields hold text, the register
        // button becomes enabled.
        accountInput.setText(account);
        passwordInput.setText(ThirdSDKUtils.generateRandom(8));
    }

    @Override
    public void setPresenter(ThirdSDKRegisterContract.Presenter presenter) {
        this.presenter = presenter;
    }

}
