/*
 * Asks a visitor for an account name to bind, checks it through the presenter and routes to the
 * next binding page according to the server's answer. The constructor wires an
 * AccountPresenterImpl back to this dialog. onCreateView finds the views by resource name, and
 * setUiBeforeShow makes this object the click and text listener for them. Each keystroke refreshes
 * account and the button state, and a click sends account to queryBind, whose result returns
 * through onSuccess or onFailure. Every navigation dismisses this dialog first and then shows a
 * new dialog instance on the same context.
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
import com.brivirix.thirdsdk.presenter.AccountPresenterImpl;
import com.brivirix.thirdsdk.validation.InputValidator;
import com.brivirix.thirdsdk.framework.bean.ThirdSDKHttpResponse;
import com.brivirix.thirdsdk.framework.uitls.ResourcesUtils;
import com.brivirix.thirdsdk.framework.uitls.ToastUtils;
import com.brivirix.thirdsdk.framework.widget.dialog.BaseDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * function：绑定账号页面
 */
public class BindAccountDialog extends BaseDialog implements TextWatcher,View.OnClickListener, AccountContract.IdentityView {

    /**
     * Static, so every instance shares the value and it survives dismiss(). setSavedAccount writes
     * it through an instance, and the back button compares it with Constants.bindPhoneKey to pick
     * the page to return to.
     */
    private static String savedAccount;// 上一页输入的账号

    private EditText accountInput;// 账号输入框
    private Button nextButton;// 确定按钮
    private TextView tipView;// 绑定手机号提示
    private LinearLayout leftLayout;// 左边返回键布局
    private RelativeLayout rightLayout;// 右边关闭布局

    /**
     * Trimmed text of accountInput, refreshed on each text change; it stays null until the first
     * change fires.
     */
    private String account;// 账号字符串

    private AccountContract.AccountPresenter presenter;// 业务处理层

    /**
     * Only onSuccess writes these two flags, and together they select one of the three follow-up
     * actions. They start false and keep their last values when a response code matches no case.
     */
    private boolean boundElsewhere = false;// 该游戏是否绑定其他账号标志
    private boolean registered = false;// 账号是否注册标志

    public BindAccountDialog(Context context, boolean isCancelable){
        super(context,isCancelable);
        setCanceledOnTouchOutside(false);
        setPresenter(new AccountPresenterImpl(this));
    }

    public BindAccountDialog(Context context){
        this(context,true);
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(mContext).inflate(ResourcesUtils.getLayoutID("thirdsdk_layout_bind_account",mContext),null);
        accountInput = view.findViewById(ResourcesUtils.getID("thirdsdk_et_input_account",mContext));
        nextButton = view.findViewById(ResourcesUtils.getID("thirdsdk_btn_next",mContext));
        tipView = view.findViewById(ResourcesUtils.getID("thirdsdk_tv_bind_phone",mContext));
        leftLayout = view.findViewById(ResourcesUtils.getID("thirdsdk_ll_left",mContext));
        rightLayout = view.findViewById(ResourcesUtils.getID("thirdsdk_ll_right",mContext));
        return view;
    }

    @Override
    public void setUiBeforeShow() {
        leftLayout.setOnClickListener(this);
        rightLayout.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        tipView.setOnClickListener(this);
        accountInput.addTextChangedListener(this);
    }

    @Override
    public void onClick(View view) {
        // Back navigation reads the static saved value. When it equals Constants.bindPhoneKey the
        // account info dialog opens, otherwise the phone binding dialog, so a value stored during
        // an earlier open still steers this choice.
        if(view == leftLayout){
            // 如果是上一页输入绑定手机号进入
            if(Constants.bindPhoneKey.equals(getSavedAccount())){
                // 跳转到账号信息弹窗
                dismiss();
                new AccountDialog(mContext).show();
            }else{
                // 跳转到绑定手机号
                dismiss();
                new BindPhoneDialog(mContext).show();
            }

        }else if(view == rightLayout){
            dismiss();

        }else if(view == nextButton){
            // 开始验证账号
            if(InputValidator.isValidPassword(account)){
                // Reached only when InputValidator.isValidPassword accepts account; the reply
                // arrives later in onSuccess or onFailure.
                presenter.queryBind(mContext,account,"account");
            }else {
                ToastUtils.showShort(mContext,"账号应为6到12位字母数字组合");
            }

        }else if(view == tipView){
            // 输入手机号
            dismiss();
            // Tags the phone dialog with Constants.bindAccountKey as its entry type, unlike the
            // plain BindPhoneDialog opened by the back button.
            new BindPhoneDialog(mContext).setEntryType(Constants.bindAccountKey).show();
        }
    }

    // 记录上一页输入的手机号/账号
    public BindAccountDialog setSavedAccount(String savedAccount){
        // Assigns the static field through this, so the last call on any instance wins; returning
        // this allows chaining before show().
        this.savedAccount = savedAccount;
        return this;
    }

    // 解析上一页输入的手机号/账号
    public static String getSavedAccount(){
        return savedAccount;
    }

    // 输入框监听文本变化
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Re-reads the whole field instead of using the callback arguments and trims it, so input
        // of only spaces keeps the button disabled; for example "  ab " becomes "ab" and enables
        // it.
        account = accountInput.getText().toString().trim();
        if(!TextUtils.isEmpty(account)){
            nextButton.setEnabled(true);
        }else{
            nextButton.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    // 平台账号校验成功回调
    @Override
    public void onSuccess(ThirdSDKHttpResponse thirdSDKHttpResponse) {
        try {
            // The response data is itself a JSON string whose "code" key carries the binding
            // status; a reply without that key changes nothing and leaves the dialog open.
            JSONObject jsonObject = new JSONObject(thirdSDKHttpResponse.getData());
            if(jsonObject.has("code")){
                String code = jsonObject.getString("code");
                // Codes map to flag pairs (boundElsewhere, registered). 200 gives (false, true),
                // 201 gives (false, false), and 202 and 203 both give (true, true). Any other code
                // keeps the previous pair, so on a fresh dialog an unknown code leaves both false
                // and leads to the first-binding page.
                switch (code){
                    // 第一种情况
                    case "200":
                        boundElsewhere = false;// 该游戏未绑定其他账号
                        registered = true;// 账号已注册

                        break;
                    // 第二种情况
                    case "201":
                        boundElsewhere = false;// 该游戏未绑定其他账号
                        registered = false;// 账号未注册

                        break;
                    // 第三种情况
                    case "202":
                        boundElsewhere = true;// 该游戏已绑定其他账号
                        registered = true;// 账号已注册

                        break;
                    // 第四种情况
                    case "203":
                        boundElsewhere = true;// 该游戏已绑定其他账号
                        registered = true;// 账号已注册

                        break;
                    default:
                        break;
                }

                // 第二种情况下：账号未注册，跳转首次绑定页面
                if(!boundElsewhere && !registered){
                    // 跳转首次绑定
                    dismiss();
                    // Hands the checked account to the next page through its chained static setter
                    // before showing it.
                    new BindAccountWithoutRegisterDialog(mContext).setSavedAccount(account).show();
                }
                // 第一种情况下：账号已注册，跳转重复绑定页面
                if(!boundElsewhere && registered){
                    // 跳转到重复绑定
                    dismiss();
                    new BindRegisteredAccountDialog(mContext).setSavedAccount(account).show();
                }
                // 第三、四种情况，该游戏已绑定其他账号，不能绑定
                if(boundElsewhere && registered){
                    // Codes 202 and 203 both end here, and this dialog stays open so another
                    // account can be entered.
                    ToastUtils.showShort(mContext,"账号已绑定该游戏，请使用其他账号绑定");
                }
            }
        } catch (JSONException e) {
            // A malformed payload is only logged, so the user sees no message and the dialog stays
            // as it was.
            e.printStackTrace();
        }
    }

    /**
     * Shows the server's message unchanged; the code argument is not used and the dialog stays
     * open.
     */
    @Override
    public void onFailure(int code, String msg) {
        // 校验失败回调
        ToastUtils.showShort(mContext,msg);
    }

    @Override
    public void setPresenter(AccountContract.AccountPresenter presenter) {
        this.presenter = presenter;
    }
}
