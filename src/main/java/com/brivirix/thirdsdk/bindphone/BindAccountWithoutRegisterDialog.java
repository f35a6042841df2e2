/*
 * Completes a first-time binding: the user sets a password for the account chosen in
 * BindAccountDialog, and the presenter converts the visitor into that account. The account arrives
 * through the static savedAccount written by setSavedAccount. setUiBeforeShow shows it in the tip
 * text, and it is sent with the password to visitorToAccount. Both password fields share one text
 * watcher that keeps the button state in sync. On success, the local stores and the static
 * ThirdSDKUserDataConfig are updated before the success dialog replaces this one.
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

/**
 * function：输入密码进行首次绑定
 */
public class BindAccountWithoutRegisterDialog extends BaseDialog implements TextWatcher, View.OnClickListener, AccountContract.VerifyPhoneView {

    /**
     * Static and shared by all instances, it should be set through setSavedAccount before the UI
     * is prepared. Otherwise the tip text, the bind request and the saved user data all see
     * whatever value was stored last, or null if never set.
     */
    private static String savedAccount;// 上一页输入的账号

    private TextView tipView;// 提示账号视图
    private EditText passwordInput;// 密码输入框
    private EditText confirmPasswordInput;// 确认密码输入框
    private Button bindButton;// 绑定按钮
    private LinearLayout leftLayout;// 左边返回键布局
    private RelativeLayout rightLayout;// 右边关闭布局

    /**
     * Both hold trimmed text and stay null until the first text change in either field.
     */
    private String password;// 密码
    private String confirmPassword;// 确认密码

    private ThirdSDKUserInfo userInfo;// 渠道用户数据
    private AccountContract.AccountPresenter presenter;// 业务处理层

    public BindAccountWithoutRegisterDialog(Context context){
        this(context,true);
    }

    public BindAccountWithoutRegisterDialog(Context context, boolean isCancelable){
        super(context,isCancelable);
        setCanceledOnTouchOutside(false);
        setPresenter(new AccountPresenterImpl(this));
    }

    // 记录上一页输入的手机号/账号
    public BindAccountWithoutRegisterDialog setSavedAccount(String savedAccount){
        this.savedAccount = savedAccount;
        return this;
    }

    // 解析上一页输入的手机号/账号
    public static String getSavedAccount(){
        return savedAccount;
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(mContext).inflate(ResourcesUtils.getLayoutID("thirdsdk_layout_bind_account_without_register",mContext),null);
        tipView = view.findViewById(ResourcesUtils.getID("thirdsdk_tv_warm_tips",mContext));
        passwordInput = view.findViewById(ResourcesUtils.getID("thirdsdk_et_input_password",mContext));
        confirmPasswordInput = view.findViewById(ResourcesUtils.getID("thirdsdk_et_input_password_again",mContext));
        bindButton = view.findViewById(ResourcesUtils.getID("thirdsdk_btn_binding_now",mContext));
        leftLayout = view.findViewById(ResourcesUtils.getID("thirdsdk_ll_left",mContext));
        rightLayout = view.findViewById(ResourcesUtils.getID("thirdsdk_ll_right",mContext));
        return view;
    }

    @Override
    public void setUiBeforeShow() {
        leftLayout.setOnClickListener(this);
        rightLayout.setOnClickListener(this);
        bindButton.setOnClickListener(this);

        passwordInput.addTextChangedListener(this);
        confirmPasswordInput.addTextChangedListener(this);
        // Concatenates the static value directly, so an unset account appears as the text "null".
        tipView.setText("游客账号将绑定账号"+ savedAccount +"，请设置登录密码：");
    }

    @Override
    public void onClick(View view) {
        if(view == leftLayout){
            // 跳转到绑定账号弹窗
            dismiss();
            // Goes back by opening a new BindAccountDialog; the static saved account of this class
            // is left untouched.
            new BindAccountDialog(mContext).show();

        }else if(view == rightLayout){
            dismiss();

        }else if(view == bindButton){
            // 判断二次输入密码是否一致
            if(InputValidator.isEqual(password,confirmPassword)){
                // 开始验证并绑定
                presenter.visitorToAccount(mContext,BindAccountWithoutRegisterDialog.getSavedAccount(),password);
            }else{
                // Shown when the two trimmed entries differ. Otherwise the static account and the
                // trimmed password go to visitorToAccount, and the result returns through
                // onSuccess or onFailure.
                ToastUtils.showShort(mContext,"两次输入密码不一致");
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

    // 输入框监听文本变化
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Runs for edits in either field and re-reads both, so the button is enabled only while
        // both trimmed values are non-empty; "abc" with an empty second field keeps it disabled.
        password = passwordInput.getText().toString().trim();
        confirmPassword = confirmPasswordInput.getText().toString().trim();
        if(!TextUtils.isEmpty(password) && !TextUtils.isEmpty(confirmPassword)){
            bindButton.setEnabled(true);
        }else{
            bindButton.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) { }

    @Override
    public void onSuccess(ThirdSDKHttpResponse thirdSDKHttpResponse) {
        // 绑定成功
        // 修改渠道用户数据
        AccountStore.clearVisitor(mContext);
        // Loads the last saved account record and edits it in place. Both name fields take the
        // bound account, and the password becomes the trimmed value typed here.
        userInfo = LoginManager.getInstance().loadLastAccount(mContext);
        userInfo.setuName(savedAccount);
        userInfo.setvName(savedAccount);
        userInfo.setPwd(password);
        userInfo.setVisitor(false);
        // The same values go into the static ThirdSDKUserDataConfig, so later dialogs see the
        // bound account without reloading; SafetySettingDialog, for instance, reads uName from
        // there.
        ThirdSDKUserDataConfig.uName = savedAccount;
        ThirdSDKUserDataConfig.vName = savedAccount;
        ThirdSDKUserDataConfig.isVisitor = false;
        // 更新本地数据
        LoginManager.getInstance().saveLastAccount(mContext,userInfo);
        // Writes the updated record to both LoginManager and AccountStore before this dialog is
        // dismissed.
        AccountStore.saveAccount(mContext,userInfo);
        // 跳转到绑定成功弹窗
        dismiss();
        new BindSuccessDialog(mContext).show();
    }

    @Override
    public void onFailure(int code, String msg) {
        // Only the message is shown; both password fields keep their text for another try.
        ToastUtils.showShort(mContext, msg);
    }

    @Override
    public void setPresenter(AccountContract.AccountPresenter presenter) {
        this.presenter = presenter;
    }
}
