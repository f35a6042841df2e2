/*
 * Presents the safety settings menu and routes either to the phone change flow or to real-name
 * verification. The phone route is decided locally from ThirdSDKUserDataConfig.bindMobile. The
 * identity entry first asks the presenter to fetch the real-name record for
 * ThirdSDKUserDataConfig.uName, and onSuccess or onFailure then chooses the next dialog. Each
 * route dismisses this dialog before showing a new one, except a reply that fails to parse.
 */
package com.brivirix.thirdsdk.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brivirix.thirdsdk.contract.ServiceContract;
import com.brivirix.thirdsdk.verify.IdentityVerifyDialog;
import com.brivirix.thirdsdk.verify.PhoneVerifyStepOneDialog;
import com.brivirix.thirdsdk.verify.RealNameVerifiedDialog;
import com.brivirix.thirdsdk.verify.RealNameVerifyDialog;
import com.brivirix.thirdsdk.presenter.ServicePresenterImpl;
import com.brivirix.thirdsdk.framework.bean.ThirdSDKHttpResponse;
import com.brivirix.thirdsdk.framework.mvp.model.ThirdSDKUserDataConfig;
import com.brivirix.thirdsdk.framework.uitls.ResourcesUtils;
import com.brivirix.thirdsdk.framework.widget.dialog.BaseDialog;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * function：安全设置弹窗（修改绑定手机号，实名认证）
 */
public class SafetySettingDialog extends BaseDialog implements View.OnClickListener, ServiceContract.ServiceDetailView {

    private LinearLayout phoneLayout;// 修改绑定手机号布局
    private LinearLayout identityLayout;// 实名认证布局
    private LinearLayout leftLayout;// 左边返回键布局
    private RelativeLayout rightLayout;// 右边关闭布局

    /**
     * Built in the constructor with this dialog as its view, so fetchRealName results come back to
     * onSuccess and onFailure here.
     */
    private ServiceContract.ServicePresenter presenter;// 业务处理层

    public SafetySettingDialog(Context context){
        this(context,true);
    }

    public SafetySettingDialog(Context context, boolean isCancelable){
        super(context,isCancelable);
        setCanceledOnTouchOutside(false);
        setPresenter(new ServicePresenterImpl(this));
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(mContext).inflate(ResourcesUtils.getLayoutID("thirdsdk_layout_safety_setting",mContext),null);
        phoneLayout = view.findViewById(ResourcesUtils.getID("thirdsdk_ll_password_phone",mContext));
        identityLayout = view.findViewById(ResourcesUtils.getID("thirdsdk_ll_identity",mContext));
        leftLayout = view.findViewById(ResourcesUtils.getID("thirdsdk_ll_left",mContext));
        rightLayout = view.findViewById(ResourcesUtils.getID("thirdsdk_ll_right",mContext));
        return view;
    }

    @Override
    public void setUiBeforeShow() {
        leftLayout.setOnClickListener(this);
        rightLayout.setOnClickListener(this);
        phoneLayout.setOnClickListener(this);
        identityLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Back reopens the account info dialog as a new instance.
        if(view == leftLayout){
            // 跳转到账号信息弹窗
            dismiss();
            new AccountDialog(mContext).show();

        }else if(view == rightLayout){
            dismiss();

        }else if(view == phoneLayout){
            // 修改绑定手机号
            dismiss();
            // 用户已绑定手机号
            if(!TextUtils.isEmpty(ThirdSDKUserDataConfig.bindMobile)){
                // A non-empty bindMobile, as set after a phone binding, leads to step one of
                // changing the phone. An empty or null one leads to identity verification instead.
                new PhoneVerifyStepOneDialog(mContext).show();
            }
            // 用户未绑定手机号
            else{
                new IdentityVerifyDialog(mContext).show();
            }

        }else if(view == identityLayout){
            // 实名认证
            presenter.fetchRealName(mContext,ThirdSDKUserDataConfig.uName);
        }
    }

    @Override
    public void onSuccess(ThirdSDKHttpResponse thirdSDKHttpResponse) {
        // Missing or null keys leave realName or idNumber null, which the emptiness check below
        // treats as not yet verified.
        try {
            // If the data is not valid JSON, the exception skips dismiss(), so this dialog stays
            // open and nothing else is shown.
            JSONObject jsonObject = new JSONObject(thirdSDKHttpResponse.getData());
            String realName = null;
            String idNumber = null;
            if(!jsonObject.isNull("real_name")){
                realName = jsonObject.getString("real_name");
            }
            if(!jsonObject.isNull("id_number")){
                idNumber = jsonObject.getString("id_number");
            }
            // The map, keyed realName and idNumber, is passed on only in the verified branch
            // through RealNameVerifiedDialog.setUserInfo.
            HashMap<String,String> map = new HashMap<>();
            map.put("realName",realName);
            map.put("idNumber",idNumber);
            dismiss();
            // Both fields must be non-empty to count as verified; a present name with an
            // empty-string id_number still opens RealNameVerifyDialog.
            if(TextUtils.isEmpty(realName) || TextUtils.isEmpty(idNumber)){
                new RealNameVerifyDialog(mContext).show();
            }else{
                new RealNameVerifiedDialog(mContext).setUserInfo(map).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onFailure(int code, String msg) {
        // Any failure, whatever its code, is treated like an unverified user: the message is not
        // shown and the verify dialog opens.
        dismiss();
        new RealNameVerifyDialog(mContext).show();
    }

    @Override
    public void setPresenter(ServiceContract.ServicePresenter servicePresenter) {
        presenter = servicePresenter;
    }
}
