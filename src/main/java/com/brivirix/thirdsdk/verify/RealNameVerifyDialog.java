/*
 * Collects a real name and ID number and submits them with ThirdSDKUserDataConfig.uName through
 * the service presenter. When the reply data is the string true, it opens RealNameVerifiedDialog
 * with the entered values. Both fields share one text watcher that keeps the trimmed values and
 * the next button's state together. The presenter answers through onSuccess and onFailure.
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

import com.brivirix.thirdsdk.contract.ServiceContract.ServiceFormView;
import com.brivirix.thirdsdk.contract.ServiceContract.ServicePresenter;
import com.brivirix.thirdsdk.presenter.ServicePresenterImpl;
import com.brivirix.thirdsdk.dialog.SafetySettingDialog;
import com.brivirix.thirdsdk.framework.bean.ThirdSDKHttpResponse;
import com.brivirix.thirdsdk.framework.mvp.model.ThirdSDKUserDataConfig;
import com.brivirix.thirdsdk.framework.uitls.ResourcesUtils;
import com.brivirix.thirdsdk.framework.uitls.ToastUtils;
import com.brivirix.thirdsdk.framework.widget.dialog.BaseDialog;

import java.util.HashMap;

/**
 * 实名认证
 */

public class RealNameVerifyDialog extends BaseDialog implements TextWatcher, View.OnClickListener, ServiceFormView {

    private LinearLayout leftLayout;        //安全中心
    private RelativeLayout rightLayout;        //关闭
    private EditText nameInput;         //真实姓名
    private EditText idInput;           //身份证号码
    private Button nextButton;          //下一步

    private ServicePresenter presenter;

    //用户输入的姓名、身份证号码
    private String realName;    //真实姓名
    /**
     * Trimmed values refreshed by onTextChanged; they are submitted and, on success, shown by
     * RealNameVerifiedDialog.
     */
    private String idNumber;    //身份证号码

    public RealNameVerifyDialog(Context context) {
        this(context, true);
    }

    public RealNameVerifyDialog(Context context, boolean cancelable) {
        super(context, cancelable);
        setCanceledOnTouchOutside(false);

        // Uses the service presenter rather than the account presenter of the phone dialogs, with
        // this dialog as its form view.
        setPresenter(new ServicePresenterImpl(this));
    }

    @Override
    public View onCreateView() {

        View contentView = LayoutInflater.from(mContext).inflate(ResourcesUtils.getLayoutID("thirdsdk_layout_real_name_verify", mContext), null);

        nameInput = contentView.findViewById(ResourcesUtils.getID("thirdsdk_et_input_real_name", mContext));
        idInput = contentView.findViewById(ResourcesUtils.getID("thirdsdk_et_input_id_number", mContext));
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
        nameInput.addTextChangedListener(this);
        idInput.addTextChangedListener(this);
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
        //下一步
        else if (view == nextButton) {
            // Sends the stored trimmed values rather than reading the fields again.
            presenter.submitRealName(mContext, ThirdSDKUserDataConfig.uName, realName, idNumber);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Both fields are re-read on any edit, e.g. clearing the ID field disables next even while
        // the name is filled.
        realName = nameInput.getText().toString().trim();
        idNumber = idInput.getText().toString().trim();
        if (!TextUtils.isEmpty(realName) && !TextUtils.isEmpty(idNumber)) {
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
        // Only the exact data string true counts as passed; any other data leaves the dialog open
        // and shows no message.
        if ("true".equals(response.getData())) {
            //将用户的实名信息封装进map中
            HashMap<String, String> userInfo = new HashMap<>();
            userInfo.put("realName", realName);
            userInfo.put("idNumber", idNumber);
            ToastUtils.showShort(mContext, response.getMessage());
            dismiss();
            // setUserInfo comes before show, since RealNameVerifiedDialog reads the map while it
            // prepares its views.
            new RealNameVerifiedDialog(mContext).setUserInfo(userInfo).show();
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        // Shows the server message; the inputs stay filled, so the user can correct them and
        // resubmit.
        ToastUtils.showShort(mContext, msg);
    }

    @Override
    public void setPresenter(ServicePresenter presenter) {
        this.presenter = presenter;
    }
}
