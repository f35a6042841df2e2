/*
 * Asks for the login password of the account in ThirdSDKUserDataConfig.uName and sends it to the
 * account presenter for checking. A successful check returns an f_token, which is passed to
 * PhoneVerifyStepTwoDialog along with Constants.identityVerifyKey, so that step two's back button
 * reopens this dialog. onCreateView looks up the views and setUiBeforeShow wires them. The text
 * watcher keeps inputText and the next button's enabled state in step, and the presenter's reply
 * arrives through onSuccess or onFailure.
 */
package com.brivirix.thirdsdk.verify;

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

import com.brivirix.thirdsdk.constant.Constants;
import com.brivirix.thirdsdk.contract.AccountContract.AccountPresenter;
import com.brivirix.thirdsdk.contract.AccountContract.LogoutView;
import com.brivirix.thirdsdk.presenter.AccountPresenterImpl;
import com.brivirix.thirdsdk.dialog.SafetySettingDialog;
import com.brivirix.thirdsdk.framework.bean.ThirdSDKHttpResponse;
import com.brivirix.thirdsdk.framework.mvp.model.ThirdSDKUserDataConfig;
import com.brivirix.thirdsdk.framework.uitls.LogUtils;
import com.brivirix.thirdsdk.framework.uitls.ResourcesUtils;
import com.brivirix.thirdsdk.framework.uitls.ToastUtils;
import com.brivirix.thirdsdk.framework.widget.dialog.BaseDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 身份认证
 */

public class IdentityVerifyDialog extends BaseDialog implements TextWatcher, View.OnClickListener, LogoutView {

    private LinearLayout leftLayout;        //安全中心
    private RelativeLayout rightLayout;        //关闭
    private EditText passwordInput;     //登录密码
    private Button nextButton;          //下一步

    private AccountPresenter presenter;

    /**
     * Latest password text, refreshed on every edit by onTextChanged and null until the first
     * edit; the next button is enabled only while it is non-empty.
     */
    private String inputText;

    public IdentityVerifyDialog(Context context) {
        this(context, true);
    }

    public IdentityVerifyDialog(Context context, boolean cancelable) {
        super(context, cancelable);
        setCanceledOnTouchOutside(false);

        // The presenter is built with this dialog as its view, so its replies come back to this
        // dialog's onSuccess and onFailure.
        setPresenter(new AccountPresenterImpl(this));
    }

    @Override
    public View onCreateView() {

        // Views are resolved by resource name at run time, so renaming an id in the layout means
        // changing the same string here.
        View contentView = LayoutInflater.from(mContext).inflate(ResourcesUtils.getLayoutID("thirdsdk_layout_identity_verify", mContext), null);

        passwordInput = contentView.findViewById(ResourcesUtils.getID("thirdsdk_et_input_password", mContext));
        nextButton = contentView.findViewById(ResourcesUtils.getID("thirdsdk_btn_next", mContext));
        leftLayout = contentView.findViewById(ResourcesUtils.getID("thirdsdk_ll_left", mContext));
        rightLayout = contentView.findViewById(ResourcesUtils.getID("thirdsdk_ll_right", mContext));

        return contentView;
    }

    @Override
    public void setUiBeforeShow() {
        // Uses the views found in onCreateView, so it has to run after it, or these fields are
        // still null.
        leftLayout.setOnClickListener(this);
        rightLayout.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        passwordInput.addTextChangedListener(this);
    }

    @Override
    public void onClick(View view) {
        //安全中心
        if (view == leftLayout) {
            // Dismisses before opening the safety settings, so only one dialog stays on screen.
            dismiss();
            new SafetySettingDialog(mContext).show();
        }
        //关闭
        else if (view == rightLayout) {
            dismiss();
        }
        //下一步
        else if (view == nextButton) {
            // Sends the password held in inputText rather than reading the field again; the log
            // line below writes only a masked placeholder in its place.
            presenter.checkPassword(mContext, ThirdSDKUserDataConfig.uName, inputText);
            LogUtils.e("ThirdSDK",ThirdSDKUserDataConfig.uName," ","******");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the whole field rather than s, e.g. deleting the last character leaves an empty
        // string and disables next again.
        inputText = passwordInput.getText().toString();
        if (!TextUtils.isEmpty(inputText)) {
            nextButton.setEnabled(true);
        } else {
            nextButton.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onSuccess(ThirdSDKHttpResponse response) {
        try {
            // The reply data is parsed as JSON; without f_token nothing happens and this dialog
            // stays open, and a parse error is only printed.
            JSONObject obj = new JSONObject(response.getData());
            if (obj.has("f_token")) {
                String fToken = obj.getString("f_token");

                dismiss();
                // Token and entry type are set before show; identityVerifyKey makes step two's
                // back button return here instead of to PhoneVerifyStepOneDialog.
                new PhoneVerifyStepTwoDialog(mContext).setVerifyToken(fToken).setEntryType(Constants.identityVerifyKey).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        // Shows the server message and leaves the dialog open, so the user can correct the
        // password and retry.
        ToastUtils.showShort(mContext, msg);
    }

    @Override
    public void setPresenter(AccountPresenter presenter) {
        this.presenter = presenter;
    }
}
