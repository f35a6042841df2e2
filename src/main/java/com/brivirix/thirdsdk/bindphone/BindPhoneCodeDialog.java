/*
 * Runs the second step of binding a phone number when the number is not yet registered: the user
 * requests an SMS code, types it along with a new password twice, and submits. The presenter is
 * built with this dialog as its view, so send-code and bind results come back through the view
 * callbacks below. setPhoneNumber must fill the static phone number before show, because
 * setUiBeforeShow writes it into the tip and both requests send it. On success, the stored account
 * is rewritten from visitor to phone login, and the success dialog replaces this one.
 */
package com.brivirix.thirdsdk.bindphone;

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

import com.brivirix.thirdsdk.contract.AccountContract;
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

public class BindPhoneCodeDialog extends BaseDialog implements TextWatcher, View.OnClickListener, AccountContract.MyAccountView, AccountContract.BindPhoneWithoutRegisterView {

    private TextView warmTipsView;
    private EditText codeInput;
    private TextView getCodeView;
    private EditText passwordInput;
    private EditText passwordAgainInput;
    private Button bindButton;
    private LinearLayout leftLayout;
    private RelativeLayout rightLayout;

    /**
     * Static, so a number set on one instance is seen by every instance and by getPhoneNumber
     * until setPhoneNumber is called again.
     */
    private static String phoneNumber;
    /**
     * These three are refreshed together by onTextChanged from the inputs; both passwords are
     * trimmed, while the code is kept exactly as typed.
     */
    private String verificationCode;
    private String password;
    private String passwordAgain;

    private AccountContract.AccountPresenter presenter;

    // 倒计时
    private CountDownTimer countDownTimer;

    private ThirdSDKUserInfo userInfo;

    public BindPhoneCodeDialog(Context _context) {
        this(_context, true);
    }

    public BindPhoneCodeDialog(Context _context, boolean _cancelable) {
        super(_context, _cancelable);
        setCanceledOnTouchOutside(false);
        // Passing this dialog to the presenter is what routes the send-code and bind results back
        // to the callbacks in this class.
        setPresenter(new AccountPresenterImpl(this));
    }

    /**
     * Returns this so a caller can chain show(), as BindPhoneDialog does with
     * setPhoneNumber(phone).show().
     */
    public BindPhoneCodeDialog setPhoneNumber(String _phoneNumber) {
        phoneNumber = _phoneNumber;
        return this;
    }

    public static String getPhoneNumber() {
        return phoneNumber;
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(mContext)
                .inflate(ResourcesUtils.getLayoutID("thirdsdk_layout_bind_phone_without_register", mContext), null);

        warmTipsView = view.findViewById(ResourcesUtils.getID("thirdsdk_tv_warm_tips", mContext));
        codeInput = view.findViewById(ResourcesUtils.getID("thirdsdk_et_input_verification_code", mContext));
        getCodeView = view.findViewById(ResourcesUtils.getID("thirdsdk_tv_get_verification_code", mContext));
        passwordInput = view.findViewById(ResourcesUtils.getID("thirdsdk_et_input_password", mContext));
        passwordAgainInput = view.findViewById(ResourcesUtils.getID("thirdsdk_et_input_password_again", mContext));
        bindButton = view.findViewById(ResourcesUtils.getID("thirdsdk_btn_binding_now", mContext));
        leftLayout = view.findViewById(ResourcesUtils.getID("thirdsdk_ll_left", mContext));
        rightLayout = view.findViewById(ResourcesUtils.getID("thirdsdk_ll_right", mContext));
        return view;
    }

    @Override
    public void setUiBeforeShow() {
        leftLayout.setOnClickListener(this);
        rightLayout.setOnClickListener(this);

        // The tip text shows whatever setPhoneNumber last stored, or "null" if it was never
        // called.
        warmTipsView.setText("已发送短信验证码至手机号" + phoneNumber + "，请输入短信验证码：");
        // 发送验证码
        getCodeView.setOnClickListener(this);
        // 立即绑定
        bindButton.setOnClickListener(this);

        // All three fields share this watcher, so any edit re-reads every field.
        codeInput.addTextChangedListener(this);
        passwordInput.addTextChangedListener(this);
        passwordAgainInput.addTextChangedListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == leftLayout) {
            this.dismiss();
            // Back goes to the phone entry dialog, whose entry type still names the page that
            // opened it, so its own back button returns there.
            new BindPhoneDialog(mContext).show();
        } else if (v == rightLayout) {
            this.dismiss();
        } else if (v == getCodeView) {
            // 发送验证码
            // The label stops taking taps at once, so a quick second tap sends no second request.
            getCodeView.setClickable(false);
            presenter.sendMobileCode(mContext, "bind", phoneNumber);

            // 开始倒计时
            countDownTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division drops the fraction, e.g. 45300 ms left shows "45s后可重新发送".
                    getCodeView.setText(millisUntilFinished / 1000 + "s后可重新发送");
                    getCodeView.setTextColor(getCodeView.getResources()
                            .getColor(ResourcesUtils.getColorID("thirdsdk_body_main", mContext)));
                    SpannableString spannableString = new SpannableString(getCodeView.getText().toString());
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
                    // The span covers the first two characters, which are the digits when the
                    // seconds have two digits, e.g. "45" in red; below ten seconds it covers the
                    // digit and the "s".
                    spannableString.setSpan(colorSpan, 0, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    getCodeView.setText(spannableString);
                }

                @Override
                public void onFinish() {
                    getCodeView.setText("获取验证码");
                    getCodeView.setClickable(true);
                    getCodeView.setTextColor(getCodeView.getResources()
                            .getColor(ResourcesUtils.getColorID("thirdsdk_color_text_background", mContext)));
                }
            }.start();

        } else if (v == bindButton) {
            // Only equality is checked here; onTextChanged already enables this button only when
            // all three fields are non-empty.
            if (InputValidator.isEqual(password, passwordAgain)) {
                presenter.bindPhoneWithoutRegister(mContext, verificationCode, phoneNumber, password);
            } else {
                ToastUtils.showShort(mContext, "两次密码输入不一致");
            }
        }
    }

    @Override
    public void onMyAccountLoaded(ThirdSDKHttpResponse _response) {
    }

    /**
     * Undoes what the send-code tap set up: it stops the countdown and restores the label text,
     * tap handling and colour just as onFinish does, so a new code can be requested at once, then
     * shows the server's message.
     */
    @Override
    public void onMyAccountLoadFailed(int _code, String _msg) {
        // 停止倒计时
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        getCodeView.setText("获取验证码");
        getCodeView.setClickable(true);
        getCodeView.setTextColor(getCodeView.getResources()
                .getColor(ResourcesUtils.getColorID("thirdsdk_color_text_background", mContext)));
        ToastUtils.showShort(mContext, _msg);
    }

    @Override
    public void setPresenter(AccountContract.AccountPresenter _presenter) {
        presenter = _presenter;
    }

    @Override
    public void dismiss() {
        // Cancels the countdown so no ticks reach the label of a dismissed dialog.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.dismiss();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads every field rather than s, because the same watcher is registered on all three
        // inputs and s alone would not tell which one changed.
        password = passwordInput.getText().toString().trim();
        passwordAgain = passwordAgainInput.getText().toString().trim();
        verificationCode = codeInput.getText().toString();

        // E.g. a code of "123456" with both password fields filled enables Bind even if the
        // passwords differ; the mismatch is caught on click.
        if (!TextUtils.isEmpty(verificationCode) && !TextUtils.isEmpty(password) && !TextUtils.isEmpty(passwordAgain)) {
            bindButton.setEnabled(true);
        } else {
            bindButton.setEnabled(false);
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onSuccess(ThirdSDKHttpResponse _response) {
        // 清空游客账号
        AccountStore.clearVisitor(mContext);
        // 替换为手机号和密码
        userInfo = LoginManager.getInstance().loadLastAccount(mContext);
        // The loaded last account becomes a phone account: its name is the bound number, its
        // password the one just typed, and its visitor flag is off. The same values go into
        // ThirdSDKUserDataConfig's static fields, so the running session sees them at once.
        userInfo.setvName(phoneNumber);
        userInfo.setPwd(password);
        userInfo.setVisitor(false);
        ThirdSDKUserDataConfig.vName = phoneNumber;
        ThirdSDKUserDataConfig.bindMobile = phoneNumber;
        ThirdSDKUserDataConfig.isVisitor = false;
        // Saved both as the last account and in the account store, before dismiss, which also
        // cancels any countdown still running.
        LoginManager.getInstance().saveLastAccount(mContext, userInfo);
        AccountStore.saveAccount(mContext, userInfo);
        this.dismiss();
        new BindSuccessDialog(mContext).show();
    }

    @Override
    public void onFailure(int _code, String _msg) {
        // A failed bind only shows a toast; the inputs and any running countdown stay as they are,
        // so the user can retry.
        ToastUtils.showShort(mContext, _msg);
    }
}
