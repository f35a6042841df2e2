/*
 * Second step of password recovery: it shows the masked phone number bound to the account,
 * requests an SMS verification code for it and checks the code the user types. Clicks go to a
 * PasswordPresenter, and its results come back through the on...Success and on...Fail callbacks. A
 * verified code yields a token, which is passed with the phone to ModifyPasswordDialog, while Back
 * returns to FindPasswordDialog. The phone, listener and request type arrive through chained
 * setters, and a 60-second timer locks the get-code button after each successful send.
 */
package com.brivirix.thirdsdk.framework.mvp.view.password;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivirix.thirdsdk.framework.api.user.UserAction;
import com.brivirix.thirdsdk.framework.bean.ThirdSDKHttpResponse;
import com.brivirix.thirdsdk.framework.callback.ThirdSDKUserListener;
import com.brivirix.thirdsdk.framework.http.RequestError;
import com.brivirix.thirdsdk.framework.mvp.contract.ThirdSDKPasswordContract;
import com.brivirix.thirdsdk.framework.mvp.presenter.PasswordPresenter;
import com.brivirix.thirdsdk.framework.uitls.ResourcesUtils;
import com.brivirix.thirdsdk.framework.uitls.ToastUtils;
import com.brivirix.thirdsdk.framework.widget.dialog.BaseDialog;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class FindPasswordByPhoneDialog extends BaseDialog implements TextWatcher, View.OnClickListener, ThirdSDKPasswordContract.View {
    private ThirdSDKUserListener userListener;
    private UserAction requestType;
    private ThirdSDKPasswordContract.Presenter presenter;
    private FrameLayout backLayout;
    private TextView titleText;
    private TextView bindPhoneText;
    private EditText vcodeInput;
    private TextView getCodeButton;
    private TextView nextStepButton;
    private RelativeLayout vcodeLayout;

    /**
     * Bound phone number from setPhone. It is shown masked, sent with both presenter requests and
     * passed on to ModifyPasswordDialog. setUiBeforeShow reads it, so set it before that runs;
     * when it is empty the label keeps its layout text.
     */
    private String phone;

    public FindPasswordByPhoneDialog(Context context) {
        this(context, true);
    }

    public FindPasswordByPhoneDialog(Context context, boolean cancelable) {
        super(context, cancelable);
        // The presenter gets this dialog as its view, so each request started in onClick answers
        // through the matching callback below.
        setPresenter(new PasswordPresenter(this));
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(mContext).inflate(ResourcesUtils.getLayoutID("thirdsdk_layout_password_find_by_phone", mContext), null);
        backLayout = view.findViewById(ResourcesUtils.getID("thirdsdk_fl_back", mContext));
        titleText = view.findViewById(ResourcesUtils.getID("thirdsdk_tv_title", mContext));
        bindPhoneText = view.findViewById(ResourcesUtils.getID("thirdsdk_tv_bind_phone", mContext));
        vcodeInput = view.findViewById(ResourcesUtils.getID("thirdsdk_et_register_vcode", mContext));
        getCodeButton = view.findViewById(ResourcesUtils.getID("thirdsdk_tv_register_get_vcode", mContext));
        vcodeLayout = view.findViewById(ResourcesUtils.getID("thirdsdk_rl_register_vcode", mContext));
        nextStepButton = view.findViewById(ResourcesUtils.getID("thirdsdk_tv_next_step", mContext));
        return view;
    }

    @Override
    public void setUiBeforeShow() {
        backLayout.setVisibility(View.VISIBLE);
        titleText.setText(ResourcesUtils.getStringID("thirdsdk_find_password", mContext));
        // The pattern needs three, four and four digits in a row, so 12345678901 becomes
        // 123****8901; a number with fewer digits does not match and is shown in full.
        if (!TextUtils.isEmpty(phone)) {
            // Mask the middle four digits of the bound phone number
            bindPhoneText.setText(String.format(Locale.getDefault(), "已绑手机%s", phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2")));
        }

        // Listeners are attached here, after onCreateView has found the views; the text watcher
        // drives whether the next-step button is enabled.
        backLayout.setOnClickListener(this);
        getCodeButton.setOnClickListener(this);
        nextStepButton.setOnClickListener(this);
        vcodeInput.addTextChangedListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == backLayout) {
            goBack();
        } else if (v == getCodeButton) {
            // The button is disabled only after the send succeeds, in onGetMobileVCodeSuccess, not
            // at the moment of the click.
            presenter.getMobileVCode(mContext, phone, "findpwd");
        } else if (v == nextStepButton) {
            // The phone is passed in two argument positions, followed by the typed code and the
            // fixed strings, all handed to the presenter as they are.
            presenter.checkVCode(mContext, phone, phone, vcodeInput.getText().toString(), "findpwd", "100", "101");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        updateNextButton();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Next step is enabled only while the code field holds at least one character; until the first
     * edit the button keeps the state its layout gives it.
     */
    private void updateNextButton() {
        if (!TextUtils.isEmpty(vcodeInput.getText())) {
            nextStepButton.setEnabled(true);
        } else {
            nextStepButton.setEnabled(false);
        }
    }

    public FindPasswordByPhoneDialog setUserListener(ThirdSDKUserListener userListener) {
        this.userListener = userListener;
        return this;
    }

    public FindPasswordByPhoneDialog setRequestType(UserAction requestType) {
        this.requestType = requestType;
        return this;
    }

    public FindPasswordByPhoneDialog setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    /**
     * Counts down 60 seconds in 1-second steps. Integer division truncates, so 59,400 ms left
     * shows "59 S". The timer is built with the dialog but started only from
     * onGetMobileVCodeSuccess, after the views exist.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            getCodeButton.setText(String.format(Locale.getDefault(), "%s S", String.valueOf(millisUntilFinished / 1000)));
        }

        @Override
        public void onFinish() {
            getCodeButton.setEnabled(true);
            getCodeButton.setText(ResourcesUtils.getStringID("thirdsdk_register_get_vcode", mContext));
        }
    };

    @Override
    public void dismiss() {
        // Cancelling here stops further ticks from writing to the button of a dismissed dialog.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.dismiss();
    }

    @Override
    public void goBack() {
        // Returns to account entry with the listener and request type but not the phone, which the
        // next lookup supplies again.
        new FindPasswordDialog(mContext).setUserListener(userListener).setRequestType(requestType).show();
        dismiss();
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
        ToastUtils.showShort(mContext, response.getMessage());
        // Starting the timer and disabling the button together block another code request until
        // onFinish re-enables the button.
        countDownTimer.start();
        getCodeButton.setEnabled(false);
    }

    @Override
    public void onGetMobileVCodeFail(int errorCode, String errorMessage) {
        ToastUtils.showShort(mContext, errorMessage);
    }

    @Override
    public void onCheckVCodeSuccess(ThirdSDKHttpResponse response) {
        try {
            // With empty data nothing happens and the dialog stays open. Malformed JSON, or JSON
            // without "f_token", throws JSONException, which is reported as a parse error through
            // onCheckVCodeFail.
            if (!TextUtils.isEmpty(response.getData())) {
                JSONObject dataObject = new JSONObject(response.getData());
                String token = dataObject.getString("f_token");
                // The token from the check travels with the phone to the next dialog, which sends
                // both with the new password.
                new ModifyPasswordDialog(mContext).setUserListener(userListener).setRequestType(requestType).setPhone(phone).setToken(token).show();
                dismiss();
            }
        } catch (JSONException e) {
            onCheckVCodeFail(RequestError.PARSE_RESPONSE.getErrorCode(), RequestError.PARSE_RESPONSE.getErrorMsg());
        }
    }

    @Override
    public void onCheckVCodeFail(int errorCode, String errorMessage) {
        ToastUtils.showShort(mContext, errorMessage);
    }

    @Override
    public void onFindPasswordSuccess(ThirdSDKHttpResponse response) {

    }

    @Override
    public void onFindPasswordFail(int errorCode, String errorMessage) {

    }
}
