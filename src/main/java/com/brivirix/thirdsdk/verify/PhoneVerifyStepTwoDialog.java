/*
 * Last step of phone binding: the user enters a new number, requests a bind code for it, and
 * submits the number, the code and the verify token from the previous step. verifyToken and
 * entryType are static, so the values set through setVerifyToken and setEntryType are shared by
 * every instance and kept until set again. entryType decides which dialog the back button reopens.
 * Submitting calls bindPhoneWithRegistered when a number is already bound and bindPhone otherwise.
 * Both success callbacks update the stored account and the in-memory config, then show
 * VerifySuccessDialog.
 */
package com.brivirix.thirdsdk.verify;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivirix.thirdsdk.constant.Constants;
import com.brivirix.thirdsdk.contract.AccountContract.AccountPresenter;
import com.brivirix.thirdsdk.contract.AccountContract.BindPhoneView;
import com.brivirix.thirdsdk.contract.AccountContract.BindPhoneWithRegisteredView;
import com.brivirix.thirdsdk.contract.AccountContract.MyAccountView;
import com.brivirix.thirdsdk.presenter.AccountPresenterImpl;
import com.brivirix.thirdsdk.validation.InputValidator;
import com.brivirix.thirdsdk.framework.account.AccountStore;
import com.brivirix.thirdsdk.framework.account.LoginManager;
import com.brivirix.thirdsdk.framework.bean.ThirdSDKHttpResponse;
import com.brivirix.thirdsdk.framework.bean.ThirdSDKUserInfo;
import com.brivirix.thirdsdk.framework.mvp.model.ThirdSDKUserDataConfig;
import com.brivirix.thirdsdk.framework.uitls.ResourcesUtils;
import com.brivirix.thirdsdk.framework.uitls.ToastUtils;
import com.brivirix.thirdsdk.framework.widget.dialog.BaseDialog;

/**
 * 手机验证第二步
 */

public class PhoneVerifyStepTwoDialog extends BaseDialog implements TextWatcher, View.OnClickListener, BindPhoneWithRegisteredView, BindPhoneView, MyAccountView {

    /**
     * Static: the token of the last call to setVerifyToken, sent with both bind calls and readable
     * through getVerifyToken.
     */
    private static String verifyToken;   //验证令牌
    /**
     * Static like verifyToken; onClick compares it with Constants.phoneVerifyKey and
     * Constants.identityVerifyKey to pick the previous dialog.
     */
    private static String entryType;

    private LinearLayout leftLayout;        //返回上一步
    private RelativeLayout rightLayout;        //关闭

    private EditText phoneInput;        //手机号
    private EditText codeInput;         //验证码
    private TextView sendCodeText;      //获取验证码
    private Button nextButton;          //下一步

    /**
     * Trimmed copies of both inputs, refreshed together by onTextChanged; both are null until the
     * first edit in either field.
     */
    private String phone;
    private String code;

    private AccountPresenter presenter;
    private CountDownTimer countDownTimer;

    /**
     * Last saved account, reloaded in each success callback before its vName is changed and it is
     * saved again.
     */
    private ThirdSDKUserInfo userInfo;

    public PhoneVerifyStepTwoDialog(Context context) {
        this(context, true);
    }

    public PhoneVerifyStepTwoDialog(Context context, boolean cancelable) {
        super(context, cancelable);
        setCanceledOnTouchOutside(false);

        setPresenter(new AccountPresenterImpl(this));
    }

    /**
     * 传递验证令牌
     */
    public PhoneVerifyStepTwoDialog setVerifyToken(String verifyToken) {
        // Writes the static field, so it affects every instance, not only the one returned for
        // chaining.
        PhoneVerifyStepTwoDialog.verifyToken = verifyToken;
        return this;
    }

    /**
     * 获取验证令牌
     */
    public static String getVerifyToken() {
        return verifyToken;
    }

    @Override
    public View onCreateView() {

        View contentView = LayoutInflater.from(mContext).inflate(ResourcesUtils.getLayoutID("thirdsdk_layout_phone_verify_second_step", mContext), null);

        phoneInput = contentView.findViewById(ResourcesUtils.getID("thirdsdk_et_input_phone_num", mContext));
        codeInput = contentView.findViewById(ResourcesUtils.getID("thirdsdk_et_input_verification_code", mContext));
        sendCodeText = contentView.findViewById(ResourcesUtils.getID("thirdsdk_tv_obtain_message", mContext));
        nextButton = contentView.findViewById(ResourcesUtils.getID("thirdsdk_btn_next", mContext));

        leftLayout = contentView.findViewById(ResourcesUtils.getID("thirdsdk_ll_left", mContext));
        rightLayout = contentView.findViewById(ResourcesUtils.getID("thirdsdk_ll_right", mContext));

        return contentView;
    }

    @Override
    public void setUiBeforeShow() {

        leftLayout.setOnClickListener(this);
        rightLayout.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        phoneInput.addTextChangedListener(this);
        // One watcher serves both fields; onTextChanged re-reads both no matter which one changed.
        codeInput.addTextChangedListener(this);
        sendCodeText.setOnClickListener(this);
    }

    public PhoneVerifyStepTwoDialog setEntryType(String step){
        PhoneVerifyStepTwoDialog.entryType = step;
        return this;
    }

    private static String getEntryType(){
        return PhoneVerifyStepTwoDialog.entryType;
    }

    @Override
    public void onClick(View view) {
        //返回上一步
        if (view == leftLayout) {
            // If entryType matches neither name, back does nothing and the dialog stays open.
            if (Constants.phoneVerifyKey.equals(getEntryType())) {
                dismiss();
                new PhoneVerifyStepOneDialog(mContext).show();
            }
            else if (Constants.identityVerifyKey.equals(getEntryType())) {
                dismiss();
                new IdentityVerifyDialog(mContext).show();
            }
        }
        //关闭
        else if (view == rightLayout) {
            dismiss();
        }
        //下一步
        else if (view == nextButton) {
            // A non-empty bindMobile selects bindPhoneWithRegistered, otherwise bindPhone; both
            // get the same code, token, account name and new number.
            if(!TextUtils.isEmpty(ThirdSDKUserDataConfig.bindMobile)) {
                presenter.bindPhoneWithRegistered(mContext, code, verifyToken, ThirdSDKUserDataConfig.uName, phone);
            }else{
                presenter.bindPhone(mContext, code, verifyToken, ThirdSDKUserDataConfig.uName, phone);
            }
        }
        //获取验证码
        else if (view == sendCodeText) {
            // The code is requested and the countdown started only when phone passes
            // InputValidator; otherwise a toast is shown and the link stays usable.
            if (InputValidator.isPhoneNumber(phone)) {
                presenter.sendMobileCode(mContext, "bind", phone);
                // Here the link is turned off with setEnabled, and onFinish and
                // onMyAccountLoadFailed turn it back on the same way.
                sendCodeText.setEnabled(false);
                countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                    @Override
                    public void onTick(long l) {
                        // Same label format as step one: l = 9000 shows 9s后可重新发送, and the red span
                        // over indices 0 to 2 covers 9s.
                        sendCodeText.setText(l / 1000 + "s后可重新发送");
                        sendCodeText.setTextColor(sendCodeText.getResources().getColor(ResourcesUtils.getColorID("thirdsdk_body_main", mContext)));

                        SpannableString spannableString = new SpannableString(sendCodeText.getText().toString());

                        //前景颜色
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.RED);
                        spannableString.setSpan(foregroundColorSpan, 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        sendCodeText.setText(spannableString);
                    }

                    @Override
                    public void onFinish() {
                        sendCodeText.setText("获取验证码");
                        sendCodeText.setEnabled(true);
                        sendCodeText.setTextColor(sendCodeText.getResources().getColor(ResourcesUtils.getColorID("thirdsdk_color_text_background", mContext)));
                    }
                }.start();
            } else {
                ToastUtils.showShort(mContext, "手机号格式不正确");
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Both values are trimmed, so surrounding spaces are not sent, and a field holding only
        // spaces keeps next disabled.
        phone = phoneInput.getText().toString().trim();
        code = codeInput.getText().toString().trim();
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code)) {
            nextButton.setEnabled(true);
        } else {
            nextButton.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onMyAccountLoaded(ThirdSDKHttpResponse response) {

    }

    @Override
    public void onMyAccountLoadFailed(int code, String msg) {
        // Cancel first, so no later tick overwrites the restored label.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        sendCodeText.setText("获取验证码");
        sendCodeText.setEnabled(true);
        sendCodeText.setTextColor(sendCodeText.getResources().getColor(ResourcesUtils.getColorID("thirdsdk_color_text_background", mContext)));
        ToastUtils.showShort(mContext, msg);
    }

    @Override
    public void setPresenter(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onBindPhoneSuccess(ThirdSDKHttpResponse response) {
        // Reloads the last saved account, sets its vName to the new number, and writes it to both
        // LoginManager and AccountStore, so both agree with ThirdSDKUserDataConfig.
        userInfo = LoginManager.getInstance().loadLastAccount(mContext);
        userInfo.setvName(phone);
        ThirdSDKUserDataConfig.vName = phone;
        // bindMobile now non-empty means a later pass through this dialog takes the
        // bindPhoneWithRegistered branch.
        ThirdSDKUserDataConfig.bindMobile = phone;
        LoginManager.getInstance().saveLastAccount(mContext, userInfo);
        AccountStore.saveAccount(mContext, userInfo);
        dismiss();
        new VerifySuccessDialog(mContext).show();
    }

    @Override
    public void onBindPhoneFailure(int code, String msg) {
        ToastUtils.showShort(mContext, msg);
    }

    @Override
    public void onSuccess(ThirdSDKHttpResponse response) {
        // Same steps as onBindPhoneSuccess; a change to one success path should be made to the
        // other.
        userInfo = LoginManager.getInstance().loadLastAccount(mContext);
        userInfo.setvName(phone);
        ThirdSDKUserDataConfig.vName = phone;
        ThirdSDKUserDataConfig.bindMobile = phone;
        LoginManager.getInstance().saveLastAccount(mContext,userInfo);
        AccountStore.saveAccount(mContext, userInfo);
        dismiss();
        new VerifySuccessDialog(mContext).show();
    }

    @Override
    public void onFailure(int code, String msg) {
        // Shows the server message; the dialog stays open with the typed number and code.
        ToastUtils.showShort(mContext, msg);
    }
}
