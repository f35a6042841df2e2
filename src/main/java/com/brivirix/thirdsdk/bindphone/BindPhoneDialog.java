/*
 * Runs the first step of phone binding: the user enters a number, which is checked locally and
 * then sent to queryBind, and the server's answer picks the next screen. An unregistered number
 * goes to BindPhoneCodeDialog, and a registered one not yet bound to this game goes to
 * BindPhoneRegisteredDialog. A number already bound to the game keeps this dialog open with a
 * toast. The static entry type, set by whoever opens this dialog, decides where the back button
 * leads.
 */
package com.brivirix.thirdsdk.bindphone;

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

import com.brivirix.thirdsdk.constant.Constants;
import com.brivirix.thirdsdk.contract.AccountContract;
import com.brivirix.thirdsdk.dialog.AccountDialog;
import com.brivirix.thirdsdk.switchaccount.SwitchAccountTipsDialog;
import com.brivirix.thirdsdk.presenter.AccountPresenterImpl;
import com.brivirix.thirdsdk.validation.InputValidator;
import com.brivirix.thirdsdk.framework.bean.ThirdSDKHttpResponse;
import com.brivirix.thirdsdk.framework.uitls.ResourcesUtils;
import com.brivirix.thirdsdk.framework.uitls.ToastUtils;
import com.brivirix.thirdsdk.framework.widget.dialog.BaseDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定手机号
 */
public class BindPhoneDialog extends BaseDialog implements TextWatcher, View.OnClickListener, AccountContract.IdentityView {

    private EditText phoneInput;
    private Button nextButton;
    private TextView bindAccountView;
    private LinearLayout leftLayout;
    private RelativeLayout rightLayout;

    private String phone;
    private AccountContract.AccountPresenter presenter;

    // 控制手机号是否已绑定该游戏
    private boolean isBoundToGame = false;

    // 控制手机号是否注册
    private boolean isRegistered = false;

    // 入口标志
    private static String entryType;

    public BindPhoneDialog(Context _context, boolean _cancelable) {
        super(_context, _cancelable);
        setCanceledOnTouchOutside(false);
        // Passing this dialog to the presenter routes the queryBind answer to onSuccess and
        // onFailure here.
        setPresenter(new AccountPresenterImpl(this));
    }

    public BindPhoneDialog(Context _context) {
        this(_context, true);
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater
                .from(mContext).inflate(ResourcesUtils.getLayoutID("thirdsdk_layout_bind_phone", mContext), null);
        phoneInput = view.findViewById(ResourcesUtils.getID("thirdsdk_et_input_phone", mContext));
        nextButton = view.findViewById(ResourcesUtils.getID("thirdsdk_btn_next", mContext));
        bindAccountView = view.findViewById(ResourcesUtils.getID("thirdsdk_tv_bind_account", mContext));
        leftLayout = view.findViewById(ResourcesUtils.getID("thirdsdk_ll_left", mContext));
        rightLayout = view.findViewById(ResourcesUtils.getID("thirdsdk_ll_right", mContext));
        return view;
    }

    @Override
    public void setUiBeforeShow() {
        leftLayout.setOnClickListener(this);
        rightLayout.setOnClickListener(this);

        nextButton.setOnClickListener(this);
        bindAccountView.setOnClickListener(this);
        phoneInput.addTextChangedListener(this);
    }

    // 通过该方法设置入口
    public BindPhoneDialog setEntryType(String entryType) {
        // Written through this, but the field is static, so every BindPhoneDialog reads the last
        // value set, including ones built without calling setEntryType.
        this.entryType = entryType;
        return this;
    }

    public static String getEntryType() {
        return entryType;
    }

    @Override
    public void onClick(View v) {
        if (v == leftLayout) {
            this.dismiss();
            // Each of the four entry keys reopens its own page; an entry type that matches none of
            // them, or was never set, only closes this dialog.
            if (Constants.myAccountKey.equals(getEntryType())) {
                // 返回我的账号
                new AccountDialog(mContext).show();
            } else if (Constants.bindAccountKey.equals(getEntryType())) {
                // 返回绑定账号
                new BindAccountDialog(mContext).setSavedAccount(Constants.bindPhoneKey).show();
            } else if (Constants.switchAccountTipsKey.equals(getEntryType())) {
                // 返回切换账号提示
                new SwitchAccountTipsDialog(mContext).show();
            } else if (Constants.bindPhoneWithRegisteredKey.equals(getEntryType())) {
                // 返回绑定手机（已注册）
                new BindPhoneRegisteredDialog(mContext).show();
            }
        } else if (v == rightLayout) {
            this.dismiss();
        } else if (v == nextButton) {
            // The format is checked before any request, so an invalid number only shows a toast
            // and never reaches queryBind.
            if (InputValidator.isPhoneNumber(phone)) {
                // 判断手机号是否注册过和绑定过该游戏
                presenter.queryBind(mContext, phone, "mobile");
            } else {
                ToastUtils.showShort(mContext, "手机号格式不正确");
            }
        } else if (v == bindAccountView) {
            this.dismiss();
            // Opens the account binding page without a saved account, unlike the back path, which
            // passes bindPhoneKey.
            new BindAccountDialog(mContext).show();
        }
    }

    @Override
    public void setPresenter(AccountContract.AccountPresenter _presenter) {
        presenter = _presenter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Trimmed, so input made only of spaces counts as empty and keeps Next disabled.
        phone = phoneInput.getText().toString().trim();

        if (!TextUtils.isEmpty(phone)) {
            nextButton.setEnabled(true);
        } else {
            nextButton.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onSuccess(ThirdSDKHttpResponse _response) {
        try {
            // The binding state is read from a code field inside the JSON string returned by
            // getData.
            JSONObject jsonObject = new JSONObject(_response.getData());
            if (jsonObject.has("code")) {
                String code = jsonObject.getString("code");
                // Each listed code sets both flags: 200 gives registered only, 201 gives neither,
                // and 202 and 203 give both. A missing code key or any other value leaves the
                // flags as the previous query left them, which on a first query is both false.
                switch (code) {
                    // 已注册，但未绑定该游戏
                    case "200":
                        isBoundToGame = false;
                        isRegistered = true;
                        break;
                    // 未注册，也未绑定该游戏
                    case "201":
                        isBoundToGame = false;
                        isRegistered = false;
                        break;
                    // 已绑定该游戏
                    case "202":
                        isBoundToGame = true;
                        isRegistered = true;
                        break;
                    // 已绑定该游戏
                    case "203":
                        isBoundToGame = true;
                        isRegistered = true;
                        break;
                    default:
                        break;
                }

            }

            // 跳转验证码绑定手机
            if (!isBoundToGame && !isRegistered) {
                // At most one of the three checks matches, because the switch sets only three of
                // the four flag pairs; each navigating branch dismisses this dialog before showing
                // the next one.
                this.dismiss();
                new BindPhoneCodeDialog(mContext).setPhoneNumber(phone).show();
            }

            // 跳转绑定手机号（密码登陆）
            if (!isBoundToGame && isRegistered) {
                this.dismiss();
                new BindPhoneRegisteredDialog(mContext).setSavedPhone(phone).show();
            }

            // 手机号已绑定该游戏
            if (isBoundToGame && isRegistered) {
                ToastUtils.showShort(mContext, "手机号已绑定该游戏，请使用其他手机绑定");
            }

        } catch (JSONException e) {
            // A malformed body only logs the stack trace; no dialog changes and no toast is shown.
            e.printStackTrace();
        }

    }

    @Override
    public void onFailure(int _code, String _msg) {
        // A queryBind error is only shown as a toast, and the dialog stays open for another try.
        ToastUtils.showShort(mContext, _msg);
    }
}
