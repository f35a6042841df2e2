/*
 * Binds the visitor to an account that already exists by asking for its password, after
 * BindAccountDialog found the account registered. The account name comes in through the static
 * savedAccount, is displayed in setUiBeforeShow, and is sent with the trimmed password to
 * visitorToAccount. That is the same presenter call the first-binding dialog uses, but here there
 * is no confirmation field. A tap on the show/hide layout toggles the field between masked and
 * plain text. A successful reply updates the saved user record and ThirdSDKUserDataConfig, then
 * BindSuccessDialog replaces this dialog.
 */
package com.brivirix.thirdsdk.bindphone;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivirix.thirdsdk.contract.AccountContract;
import com.brivirix.thirdsdk.presenter.AccountPresenterImpl;
import com.brivirix.thirdsdk.framework.account.AccountStore;
import com.brivirix.thirdsdk.framework.account.LoginManager;
import com.brivirix.thirdsdk.framework.bean.ThirdSDKHttpResponse;
import com.brivirix.thirdsdk.framework.bean.ThirdSDKUserInfo;
import com.brivirix.thirdsdk.framework.mvp.model.ThirdSDKUserDataConfig;
import com.brivirix.thirdsdk.framework.uitls.ResourcesUtils;
import com.brivirix.thirdsdk.framework.uitls.ToastUtils;
import com.brivirix.thirdsdk.framework.widget.dialog.BaseDialog;

/**
 * function：输入密码进行重复绑定
 */
public class BindRegisteredAccountDialog extends BaseDialog implements TextWatcher, View.OnClickListener, AccountContract.VerifyPhoneView {

    /**
     * Static, so every instance of this class shares it and it survives dismiss();
     * BindAccountDialog sets it by chaining setSavedAccount before show().
     */
    private static String savedAccount;// 上一页输入的账号

    private TextView accountNumView;// 账号显示视图
    private EditText passwordInput;// 密码输入框
    private Button bindButton;// 绑定按钮
    private ImageView showPasswordIcon;// 显示或隐藏密码图标
    private LinearLayout showPasswordLayout;// 显示或隐藏密码布局
    private LinearLayout leftLayout;// 左边返回键布局
    private RelativeLayout rightLayout;// 右边关闭布局

    private String password;// 密码字符串

    private AccountContract.AccountPresenter presenter;// 业务处理层
    private ThirdSDKUserInfo userInfo;// 渠道用户数据


    /**
     * false means masked; flipped together with the transformation and icon on each tap.
     */
    private boolean passwordVisible = false;// 密码可见与否标识

    public BindRegisteredAccountDialog(Context context, boolean isCancelable){
        super(context,isCancelable);
        setCanceledOnTouchOutside(false);
        setPresenter(new AccountPresenterImpl(this));
    }

    public BindRegisteredAccountDialog(Context context){
        this(context,true);
    }

    // 记录上一页输入的手机号/账号
    public BindRegisteredAccountDialog setSavedAccount(String savedAccount){
        // Writes the static field through an instance. The last caller's value is what
        // setUiBeforeShow, onClick and onSuccess later read.
        this.savedAccount = savedAccount;
        return this;
    }

    // 解析上一页输入的手机号/账号
    public static String getSavedAccount(){
        return savedAccount;
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(mContext).inflate(ResourcesUtils.getLayoutID("thirdsdk_layout_bind_account_registered",mContext),null);
        accountNumView = view.findViewById(ResourcesUtils.getID("thirdsdk_tv_account_num",mContext));
        passwordInput = view.findViewById(ResourcesUtils.getID("thirdsdk_et_input_password",mContext));
        showPasswordIcon = view.findViewById(ResourcesUtils.getID("thirdsdk_iv_show_password",mContext));
        bindButton = view.findViewById(ResourcesUtils.getID("thirdsdk_btn_binding_now",mContext));
        showPasswordLayout = view.findViewById(ResourcesUtils.getID("thirdsdk_ll_show_password",mContext));
        leftLayout = view.findViewById(ResourcesUtils.getID("thirdsdk_ll_left",mContext));
        rightLayout = view.findViewById(ResourcesUtils.getID("thirdsdk_ll_right",mContext));
        return view;
    }

    @Override
    public void setUiBeforeShow() {
        // Listener setup and the account label both happen here, so the saved account must already
        // be set when this runs.
        leftLayout.setOnClickListener(this);
        rightLayout.setOnClickListener(this);
        bindButton.setOnClickListener(this);
        showPasswordLayout.setOnClickListener(this);
        passwordInput.addTextChangedListener(this);

        // 显示上个页面填入的账号
        accountNumView.setText(savedAccount);
    }

    @Override
    public void onClick(View view) {
        if(view == leftLayout){
            // 跳转到绑定账号弹窗
            dismiss();
            // Back opens a new BindAccountDialog instance rather than reshowing the earlier one.
            new BindAccountDialog(mContext).show();
        }else if(view == rightLayout){
            dismiss();

        }else if(view == bindButton){
            // 开始验证并绑定
            presenter.visitorToAccount(mContext,BindRegisteredAccountDialog.getSavedAccount(),password);

        }else if(view == showPasswordLayout){
            // 显示或隐藏密码
            if(passwordVisible){
                // When visible, masking is restored and the "show" icon appears. The else branch
                // switches to HideReturnsTransformationMethod, which shows the characters plainly,
                // and to the "hide" icon.
                passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                showPasswordIcon.setImageResource(ResourcesUtils.getDrawableID("thirdsdk_icon_password_show",mContext));
                passwordVisible = false;
            }else{
                passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                showPasswordIcon.setImageResource(ResourcesUtils.getDrawableID("thirdsdk_icon_password_hide",mContext));
                passwordVisible = true;
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    // 输入框监听文本变化
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // The trimmed password decides the button state, so spaces alone keep it disabled; the
        // same trimmed value is sent and later saved.
        password = passwordInput.getText().toString().trim();
        if(!TextUtils.isEmpty(password)){
            bindButton.setEnabled(true);
        }else{
            bindButton.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void onSuccess(ThirdSDKHttpResponse thirdSDKHttpResponse) {
        // 绑定成功
        // 修改渠道用户数据
        AccountStore.clearVisitor(mContext);
        // Same update as the first-binding path: both name fields take the bound account, and the
        // password becomes the trimmed value entered here.
        userInfo = LoginManager.getInstance().loadLastAccount(mContext);
        userInfo.setuName(savedAccount);
        userInfo.setvName(savedAccount);
        userInfo.setPwd(password);
        userInfo.setVisitor(false);
        ThirdSDKUserDataConfig.uName = savedAccount;
        ThirdSDKUserDataConfig.vName = savedAccount;
        ThirdSDKUserDataConfig.isVisitor = false;
        // 更新本地数据
        LoginManager.getInstance().saveLastAccount(mContext,userInfo);
        // Persisted to LoginManager and AccountStore before dismiss(); the static config above
        // already reflects the binding by this point.
        AccountStore.saveAccount(mContext,userInfo);
        // 跳转到绑定成功弹窗
        dismiss();
        new BindSuccessDialog(mContext).show();
    }

    @Override
    public void onFailure(int code, String msg) {
        // Shows the server message and keeps the dialog open; the code is ignored.
        ToastUtils.showShort(mContext,msg);
    }

    @Override
    public void setPresenter(AccountContract.AccountPresenter presenter) {
        this.presenter = presenter;
    }
}
