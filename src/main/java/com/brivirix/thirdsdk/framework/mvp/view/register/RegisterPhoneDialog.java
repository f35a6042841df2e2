/*
 * Shows a phone-number registration form with a mobile code, a password and an agreement box.
 * Tapping get-code sends the phone number to the presenter with type "reg". On success the button
 * is disabled and a 60-second countdown relabels it every second, then restores it when time runs
 * out. Register needs the agreement box checked, shows loading and sends phone, password and code
 * to the presenter, whose callbacks report the result. Leaving through back, success or the switch
 * to account registration opens the next dialog with the same listener and callback type, then
 * dismisses this one. The overridden dismiss stops the countdown.
 */
package com.brivirix.thirdsdk.framework.mvp.view.register;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.brivirix.thirdsdk.framework.mvp.view.login.AccountLoginDialog;
import com.brivirix.thirdsdk.framework.mvp.view.web.WebDialog;
import com.brivirix.thirdsdk.framework.uitls.ResourcesUtils;
import com.brivirix.thirdsdk.framework.uitls.SizeUtils;
import com.brivirix.thirdsdk.framework.uitls.ToastUtils;
import com.brivirix.thirdsdk.framework.widget.dialog.BaseDialog;
import com.brivirix.thirdsdk.sdk.ThirdSDKManager;

import java.util.Locale;

public class RegisterPhoneDialog extends BaseDialog implements TextWatcher, View.OnClickListener, ThirdSDKRegisterContract.View {
    private FrameLayout backLayout, clearLayout, passwordToggleLayout;
    private TextView titleText, getVcodeButton, registerButton, accountLoginText,protocolText;
    private EditText phoneInput, vcodeInput, passwordInput;
    private CheckedTextView agreeCheckBox;
    private ImageView passwordToggleIcon;
    private RelativeLayout phoneLayout, vcodeLayout, passwordLayout;
    /**
     * Defaults to false to match the masked input type set in setUiBeforeShow.
     */
    private boolean passwordVisible;
    private ThirdSDKUserListener userListener;
    private UserAction callbackType;
    private ThirdSDKRegisterContract.Presenter presenter;
    /**
     * Counts down from 60000 ms in 1000 ms steps; it is built with the dialog but only started in
     * onGetMobileVCodeSuccess.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the remainder: 45300 ms left shows "45 S".
            getVcodeButton.setText(String.format(Locale.getDefault(), "%s S", String.valueOf(millisUntilFinished / 1000)));
        }

        @Override
        public void onFinish() {
            // Runs when the countdown ends and makes the button usable again with its original
            // label.
            getVcodeButton.setEnabled(true);
            getVcodeButton.setText(ResourcesUtils.getStringID("thirdsdk_register_get_vcode", mContext));
        }
    };

    public RegisterPhoneDialog(Context context, boolean cancelable) {
        super(context, cancelable);
        setPresenter(new RegisterPresenter(this));
    }

    public RegisterPhoneDialog(Context context) {
        this(context, true);
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(mContext).inflate(ResourcesUtils.getLayoutID("thirdsdk_layout_register_phone", mContext), null);
        backLayout = view.findViewById(ResourcesUtils.getID("thirdsdk_fl_back", mContext));
        titleText = view.findViewById(ResourcesUtils.getID("thirdsdk_tv_title", mContext));
        phoneInput = view.findViewById(ResourcesUtils.getID("thirdsdk_et_register_phone", mContext));
        clearLayout = view.findViewById(ResourcesUtils.getID("thirdsdk_fl_register_clear", mContext));
        phoneLayout = view.findViewById(ResourcesUtils.getID("thirdsdk_rl_register_phone", mContext));
        vcodeInput = view.findViewById(ResourcesUtils.getID("thirdsdk_et_register_vcode", mContext));
        getVcodeButton = view.findViewById(ResourcesUtils.getID("thirdsdk_tv_register_get_vcode", mContext));
        vcodeLayout = view.findViewById(ResourcesUtils.getID("thirdsdk_rl_register_vcode", mContext));
        passwordInput = view.findViewById(ResourcesUtils.getID("thirdsdk_et_register_password", mContext));
        passwordToggleLayout = view.findViewById(ResourcesUtils.getID("thirdsdk_fl_register_password_show", mContext));
        passwordToggleIcon = view.findViewById(ResourcesUtils.getID("thirdsdk_iv_register_password_show", mContext));
        passwordLayout = view.findViewById(ResourcesUtils.getID("thirdsdk_rl_register_password", mContext));
        registerButton = view.findViewById(ResourcesUtils.getID("thirdsdk_tv_register_right_now", mContext));
        agreeCheckBox = view.findViewById(ResourcesUtils.getID("thirdsdk_ctv_register_agree", mContext));
        protocolText = view.findViewById(ResourcesUtils.getID("thirdsdk_tv_register_protocol", mContext));
        accountLoginText = view.findViewById(ResourcesUtils.getID("thirdsdk_tv_register_account", mContext));
        return view;
    }

    @Override
    public void setUiBeforeShow() {
        backLayout.setVisibility(View.VISIBLE);
        titleText.setText(ResourcesUtils.getStringID("thirdsdk_register_phone", mContext));
        // Starts masked, consistent with passwordVisible being false.
        passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        Drawable drawable = mContext.getResources().getDrawable(ResourcesUtils.getDrawableID("thirdsdk_bg_cb_orange", mContext));
        drawable.setBounds(0, 0, SizeUtils.dp2px(mContext, 11), SizeUtils.dp2px(mContext, 11));
        agreeCheckBox.setCompoundDrawables(drawable, null, null, null);

        backLayout.setOnClickListener(this);
        clearLayout.setOnClickListener(this);
        getVcodeButton.setOnClickListener(this);
        passwordToggleLayout.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        agreeCheckBox.setOnClickListener(this);
        protocolText.setOnClickListener(this);
        accountLoginText.setOnClickListener(this);
        phoneInput.addTextChangedListener(this);
        vcodeInput.addTextChangedListener(this);
        passwordInput.addTextChangedListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == backLayout) {
            goBack();
        } else if (v == clearLayout) {
            phoneInput.getText().clear();
        } else if (v == getVcodeButton) {
            // Only an empty field is rejected here; the number's format is not checked in this
            // class.
            if (TextUtils.isEmpty(phoneInput.getText().toString())) {
                ToastUtils.showShort(mContext, "请输入您的手机号码！");
            } else {
                // The result arrives through onGetMobileVCodeSuccess or onGetMobileVCodeFail.
                presenter.getMobileVCode(mContext, phoneInput.getText().toString(), "reg");
            }
        } else if (v == passwordToggleLayout) {
            passwordVisible = !passwordVisible;
            // false gives a masked input type with the show icon; true gives a visible-password
            // type with the hide icon.
            if (!passwordVisible) {
                passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                passwordToggleIcon.setImageResource(ResourcesUtils.getDrawableID("thirdsdk_icon_password_show", mContext));
            } else {
                passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                passwordToggleIcon.setImageResource(ResourcesUtils.getDrawableID("thirdsdk_icon_password_hide", mContext));
            }
            // Changing the input type can move the cursor, so it is returned to the end of the
            // text.
            passwordInput.setSelection(passwordInput.getText().length());
        } else if (v == registerButton) {
            // Agreement is checked on every tap because the button's enabled state depends only on
            // the text fields.
            if (!agreeCheckBox.isChecked()) {
                ToastUtils.showShort(mContext, "请勾选用户协议");
            } else {
                LoadingManager.getInstance().showLoading(mContext);
                // Arguments go in the order phone, password, code; note that the code comes last.
                presenter.registerPhone(mContext, phoneInput.getText().toString(), passwordInput.getText().toString(), vcodeInput.getText().toString());
            }
        } else if(v == agreeCheckBox){
            // CheckedTextView does not toggle itself on click, so the state is flipped explicitly.
            agreeCheckBox.toggle();
            // The button state is recomputed, although it depends only on the three text fields.
            updateRegisterButton();
        }else if(v == protocolText){
            new WebDialog(mContext).setUrl(ApiUrls.agreementUrl).show();
        }else if(v == accountLoginText){
            // The account dialog, once shown, fetches a suggested account on its own.
            new RegisterAccountDialog(mContext).setUserListener(userListener).setCallbackType(callbackType).show();
            dismiss();
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // One watcher serves all three fields; the clear button follows only the phone field.
        if (!TextUtils.isEmpty(phoneInput.getText())) {
            clearLayout.setVisibility(View.VISIBLE);
        } else {
            clearLayout.setVisibility(View.GONE);
        }
        updateRegisterButton();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private void updateRegisterButton() {
        // All three fields must be non-empty; a filled phone and code with an empty password keeps
        // register disabled.
        if (TextUtils.isEmpty(phoneInput.getText()) || TextUtils.isEmpty(vcodeInput.getText()) || TextUtils.isEmpty(passwordInput.getText())) {
            registerButton.setEnabled(false);
        } else {
            registerButton.setEnabled(true);
        }
    }


    @Override
    public void dismiss() {
        // Cancelling stops pending ticks from updating the button after the dialog closes; every
        // exit path reaches here through dismiss.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.dismiss();
    }

    @Override
    public void goBack() {
        // Goes through the overridden dismiss, so the countdown stops here too.
        new AccountLoginDialog(mContext).setUserListener(userListener).setLoginType(callbackType).show();
        dismiss();
    }

    public RegisterPhoneDialog setUserListener(ThirdSDKUserListener userListener) {
        this.userListener = userListener;
        return this;
    }

    public RegisterPhoneDialog setCallbackType(UserAction callbackType) {
        this.callbackType = callbackType;
        return this;
    }

    @Override
    public void onGetMobileVCodeSuccess(ThirdSDKHttpResponse httpResponse) {
        // Shows the server's message, then starts the countdown.
        ToastUtils.showShort(mContext, httpResponse.getMessage());
        countDownTimer.start();
        // Stays disabled until the timer's onFinish enables it again.
        getVcodeButton.setEnabled(false);
    }

    @Override
    public void onGetMobileVCodeFail(int code, String message) {
        // The button is left enabled, so the user can request a code again straight away.
        ToastUtils.showShort(mContext, message);
    }

    @Override
    public void onRegisterSuccess(ThirdSDKHttpResponse httpResponse) {
        // The login callback sets the success action only when login succeeds, and onFailed
        // handles a failure as a failed registration. goBack runs right away without waiting for
        // the callback.
        LoginManager.getInstance().onLoginResponse(mContext, passwordInput.getText().toString(), httpResponse, new ThirdSDKCallback() {
            @Override
            public void onSuccess(Bundle bundle, String msg) {
                LoadingManager.getInstance().hideLoading();
                ThirdSDKManager.getInstance().setCurrentAction(UserAction.USER_REGISTER_SUCCESS);
            }

            @Override
            public void onFailed(int code, String msg) {
                onRegisterFail(code, msg);
            }
        });
        // The dialog is dismissed through the overridden dismiss, which also cancels any running
        // countdown.
        goBack();
    }

    @Override
    public void onRegisterFail(int code, String msg) {
        // Also reached from the login handler's onFailed; unlike the account dialog, no local
        // result state is kept.
        LoadingManager.getInstance().hideLoading();
        ToastUtils.showShort(mContext, msg);
        ThirdSDKManager.getInstance().setCurrentAction(UserAction.USER_REGISTER_FAIL);
    }

    @Override
    public void onGetUnregisteredAccountSuccess(String unregisteredAccount) {

    }

    @Override
    public void setPresenter(ThirdSDKRegisterContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
