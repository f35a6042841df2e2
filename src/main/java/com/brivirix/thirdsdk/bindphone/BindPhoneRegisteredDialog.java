/*
 * Lets a visitor bind to a phone number that already has an account by entering that account's
 * password. The number comes from the static savedPhone set by setSavedPhone and is displayed in
 * setUiBeforeShow. The typed password enables the bind button and is sent with the number to the
 * presenter's bindPhoneWithoutRegister. A show/hide toggle switches the password field between
 * masked and plain text. On success, the stored user record and the static ThirdSDKUserDataConfig
 * switch to the phone number before the success dialog appears.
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
public class BindPhoneRegisteredDialog extends BaseDialog implements TextWatcher, View.OnClickListener, AccountContract.BindPhoneWithoutRegisterView {

    /**
     * Static, shared across instances and kept after dismiss(). setSavedPhone writes it, and it
     * feeds the displayed number, the bind request and the saved vName and bindMobile.
     */
    private static String savedPhone;// 上一页输入的手机号

    private TextView phoneNumView;// 手机号显示视图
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
     * Starts false, meaning masked; each tap on showPasswordLayout flips it together with the
     * field's transformation and icon.
     */
    private boolean passwordVisible = false;// 密码可见与否标识

    public BindPhoneRegisteredDialog(Context context, boolean isCancelable){
        super(context,isCancelable);
        setCanceledOnTouchOutside(false);
        setPresenter(new AccountPresenterImpl(this));
    }

    public BindPhoneRegisteredDialog(Context context){
        this(context,true);
    }

    // 记录上一页输入的手机号
    public BindPhoneRegisteredDialog setSavedPhone(String savedPhone){
        this.savedPhone = savedPhone;
        return this;
    }

    // 解析上一页输入的手机号
    public static String getSavedPhone(){
        return savedPhone;
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(mContext).inflate(ResourcesUtils.getLayoutID("thirdsdk_layout_bind_phone_registered",mContext),null);
        phoneNumView = view.findViewById(ResourcesUtils.getID("thirdsdk_tv_phone_num",mContext));
        passwordInput = view.findViewById(ResourcesUtils.getID("thirdsdk_et_input_password",mContext));
        bindButton = view.findViewById(ResourcesUtils.getID("thirdsdk_btn_binding_now",mContext));
        showPasswordIcon = view.findViewById(ResourcesUtils.getID("thirdsdk_iv_show_password",mContext));
        showPasswordLayout = view.findViewById(ResourcesUtils.getID("thirdsdk_ll_show_password",mContext));
        leftLayout = view.findViewById(ResourcesUtils.getID("thirdsdk_ll_left",mContext));
        rightLayout = view.findViewById(ResourcesUtils.getID("thirdsdk_ll_right",mContext));
        return view;
    }

    @Override
    public void setUiBeforeShow() {
        // Listeners are attached and the saved phone number is displayed here. savedPhone is read
        // at this point, so setSavedPhone has to be called beforehand.
        leftLayout.setOnClickListener(this);
        rightLayout.setOnClickListener(this);
        showPasswordLayout.setOnClickListener(this);

        // 解析上个页面填入的手机号
        phoneNumView.setText(savedPhone);

        bindButton.setOnClickListener(this);
        passwordInput.addTextChangedListener(this);
    }

    // 输入框监听文本变化
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // The trimmed text decides the button state, so a password of only spaces keeps it
        // disabled; the trimmed value is also what gets sent and saved.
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
    public void onClick(View view) {
        if(view == leftLayout){
            // 跳转到输入绑定手机号弹窗
            dismiss();
            // The phone input page keeps the entry type of the page that opened it, so its own
            // back button returns there.
            new BindPhoneDialog(mContext).show();
        }else if(view == rightLayout){
            dismiss();

        }else if(view == showPasswordLayout){
            // 显示或隐藏密码
            if(passwordVisible){
                // When the password is visible, masking is restored and the icon switches to the
                // "show" image, offering the opposite action. The else branch does the reverse
                // with HideReturnsTransformationMethod, which displays the characters plainly.
                passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                showPasswordIcon.setImageResource(ResourcesUtils.getDrawableID("thirdsdk_icon_password_show",mContext));
                passwordVisible = false;
            }else{
                passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                showPasswordIcon.setImageResource(ResourcesUtils.getDrawableID("thirdsdk_icon_password_hide",mContext));
                passwordVisible = true;
            }
        }else if(view == bindButton){
            //调用presenter层的绑定方法进行重复绑定
            presenter.bindPhoneWithoutRegister(mContext,"",BindPhoneRegisteredDialog.getSavedPhone(),password);
        }
    }

    @Override
    public void onSuccess(ThirdSDKHttpResponse thirdSDKHttpResponse) {
        // 绑定成功
        // 修改渠道用户数据
        AccountStore.clearVisitor(mContext);
        // Loads the last saved record and sets the visible name and password; unlike the account
        // binding dialogs, uName is left as it was.
        userInfo = LoginManager.getInstance().loadLastAccount(mContext);
        userInfo.setvName(savedPhone);
        userInfo.setPwd(password);
        userInfo.setVisitor(false);
        ThirdSDKUserDataConfig.vName = savedPhone;
        ThirdSDKUserDataConfig.isVisitor = false;
        // SafetySettingDialog checks bindMobile to choose between changing the bound phone and
        // identity verification, so setting it here changes that page's route.
        ThirdSDKUserDataConfig.bindMobile = savedPhone;

        // 更新本地数据
        LoginManager.getInstance().saveLastAccount(mContext,userInfo);
        // Saved to both stores before dismiss(), after which a new BindSuccessDialog takes over.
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
    public void setPresenter(AccountContract.AccountPresenter accountPresenter) {
        this.presenter = accountPresenter;
    }
}
