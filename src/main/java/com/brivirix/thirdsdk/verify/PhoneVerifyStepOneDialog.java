/*
 * First step of verifying the already bound number: shows ThirdSDKUserDataConfig.bindMobile, lets
 * the user request an SMS code for it, and submits the typed code through the account presenter. A
 * code request starts a 60-second countdown on the same label that acts as the send link. dismiss
 * and onMyAccountLoadFailed both cancel that countdown. A successful check returns an f_token,
 * which is handed to PhoneVerifyStepTwoDialog with Constants.phoneVerifyKey, so step two's back
 * button reopens this dialog.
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
import com.brivirix.thirdsdk.contract.AccountContract.MyAccountView;
import com.brivirix.thirdsdk.contract.AccountContract.PhoneVerifyView;
import com.brivirix.thirdsdk.presenter.AccountPresenterImpl;
import com.brivirix.thirdsdk.dialog.SafetySettingDialog;
import com.brivirix.thirdsdk.framework.bean.ThirdSDKHttpResponse;
import com.brivirix.thirdsdk.framework.mvp.model.ThirdSDKUserDataConfig;
import com.brivirix.thirdsdk.framework.uitls.ResourcesUtils;
import com.brivirix.thirdsdk.framework.uitls.ToastUtils;
import com.brivirix.thirdsdk.framework.widget.dialog.BaseDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 手机验证第一步
 */

public class PhoneVerifyStepOneDialog extends BaseDialog implements TextWatcher, View.OnClickListener, PhoneVerifyView, MyAccountView {

    private LinearLayout leftLayout;        //安全中心
    private RelativeLayout rightLayout;        //关闭
    private TextView phoneNumberText;   //当前手机号码
    private EditText codeInput;         //验证码
    private TextView timeTips;             //获取验证码
    private Button nextButton;          //下一步

    private AccountPresenter presenter;

    /**
     * Latest code text, updated by onTextChanged and null until the first edit; it is what the
     * next button submits.
     */
    private String code;

    /**
     * Holds the running countdown so dismiss and onMyAccountLoadFailed can cancel it; each code
     * request replaces it with a new one.
     */
    private CountDownTimer countDownTimer;


    public PhoneVerifyStepOneDialog(Context context) {
        this(context, true);
    }

    public PhoneVerifyStepOneDialog(Context context, boolean cancelable) {
        super(context, cancelable);
        setCanceledOnTouchOutside(false);

        // This dialog is the presenter's view, which is why it implements both the PhoneVerifyView
        // and MyAccountView callbacks.
        setPresenter(new AccountPresenterImpl(this));
    }

    @Override
    public View onCreateView() {

        View contentView = LayoutInflater.from(mContext).inflate(ResourcesUtils.getLayoutID("thirdsdk_layout_phone_verify_first_step", mContext), null);
        phoneNumberText = contentView.findViewById(ResourcesUtils.getID("thirdsdk_tv_phone_num", mContext));
        codeInput = contentView.findViewById(ResourcesUtils.getID("thirdsdk_et_input_verification_code", mContext));
        timeTips = contentView.findViewById(ResourcesUtils.getID("thirdsdk_tv_time_tips", mContext));
        nextButton = contentView.findViewById(ResourcesUtils.getID("thirdsdk_btn_next", mContext));

        leftLayout = contentView.findViewById(ResourcesUtils.getID("thirdsdk_ll_left", mContext));
        rightLayout = contentView.findViewById(ResourcesUtils.getID("thirdsdk_ll_right", mContext));

        return contentView;
    }

    @Override
    public void setUiBeforeShow() {

        //设置手机号码
        phoneNumberText.setText(ThirdSDKUserDataConfig.bindMobile);

        //安全中心
        leftLayout.setOnClickListener(this);
        rightLayout.setOnClickListener(this);
        // The countdown label doubles as the send-code link, so its clickability is what limits
        // repeated requests.
        timeTips.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        codeInput.addTextChangedListener(this);
    }

    @Override
    public void onClick(View view) {
        //安全中心
        if (view == leftLayout) {
            dismiss();
            new SafetySettingDialog(mContext).show();
        }
        //关闭
        else if (view == rightLayout) {
            dismiss();
        }
        //获取验证码
        else if (view == timeTips) {
            // Requests a code for the bound number with purpose "confirm"; the countdown starts at
            // once without waiting for the reply. The label stops taking taps at once, so a quick
            // second tap sends no second request.
            timeTips.setClickable(false);
            presenter.sendMobileCode(mContext, "confirm", ThirdSDKUserDataConfig.bindMobile);
            // 60 * 1000 ms in total with a 1000 ms interval, so the label changes about once per
            // second until onFinish restores it.
            countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long l) {
                    // l is the remaining time in ms, truncated to whole seconds: l = 45300 shows
                    // 45s后可重新发送.
                    timeTips.setText(l / 1000 + "s后可重新发送");
                    timeTips.setTextColor(timeTips.getResources().getColor(ResourcesUtils.getColorID("thirdsdk_body_main", mContext)));

                    // The span is laid on a fresh copy of the plain text every tick; indices 0 to
                    // 2 cover two-digit seconds such as 45, and for one digit, e.g. 9s, they also
                    // cover the s.
                    SpannableString spannableString = new SpannableString(timeTips.getText().toString());

                    //前景颜色
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.RED);
                    spannableString.setSpan(foregroundColorSpan, 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    timeTips.setText(spannableString);
                }

                @Override
                public void onFinish() {
                    // onFinish and onMyAccountLoadFailed put the label back the same way; keep both in step.
                    timeTips.setText("获取验证码");
                    timeTips.setClickable(true);
                    timeTips.setTextColor(timeTips.getResources().getColor(ResourcesUtils.getColorID("thirdsdk_color_text_background", mContext)));
                }
            }.start();
        }
        //下一步
        else if (view == nextButton) {
            // Submits the watcher's code with purpose confirm, the account name and the bound
            // number; the two trailing literals are passed as they stand.
            presenter.verifyPhoneCode(mContext, "confirm", code,ThirdSDKUserDataConfig.uName,ThirdSDKUserDataConfig.bindMobile,"100","106");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The value is used untrimmed; any non-empty text enables next.
        code = codeInput.getText().toString();
        if (!TextUtils.isEmpty(code)) {
            nextButton.setEnabled(true);
        } else {
            nextButton.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * A loaded account changes nothing in this dialog; only the failure callback has an effect
     * here.
     */
    @Override
    public void onMyAccountLoaded(ThirdSDKHttpResponse response) {

    }

    @Override
    public void onMyAccountLoadFailed(int code, String msg) {
        // Stops the countdown before restoring the label, otherwise a later tick would overwrite
        // the restored text and disable the link again.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        timeTips.setText("获取验证码");
        timeTips.setClickable(true);
        timeTips.setTextColor(timeTips.getResources().getColor(ResourcesUtils.getColorID("thirdsdk_color_text_background", mContext)));
        ToastUtils.showShort(mContext, msg);
    }

    @Override
    public void onSuccess(ThirdSDKHttpResponse response) {
        try {
            // Handled as in IdentityVerifyDialog: a reply without f_token leaves this dialog open,
            // and a JSON error is only printed.
            JSONObject obj = new JSONObject(response.getData());
            if (obj.has("f_token")) {
                String fToken = obj.getString("f_token");

                dismiss();
                new PhoneVerifyStepTwoDialog(mContext).setVerifyToken(fToken).setEntryType(Constants.phoneVerifyKey).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        // Shows the server message only; a running countdown keeps going.
        ToastUtils.showShort(mContext, msg);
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
    public void setPresenter(AccountPresenter presenter) {
        this.presenter = presenter;
    }
}
