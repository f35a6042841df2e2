/*
 * Shows the real name and ID number that RealNameVerifyDialog just had accepted, read from a
 * static map filled through setUserInfo. From here the user can open the safety settings or close
 * the dialog.
 */
package com.brivirix.thirdsdk.verify;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivirix.thirdsdk.dialog.SafetySettingDialog;
import com.brivirix.thirdsdk.framework.uitls.ResourcesUtils;
import com.brivirix.thirdsdk.framework.widget.dialog.BaseDialog;

import java.util.HashMap;

/**
 * 实名认证通过
 */

public class RealNameVerifiedDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Static, so the map is shared by all instances and stays readable through getUserInfo after
     * the dialog closes; setUserInfo has to be called before show, because setUiBeforeShow reads
     * it.
     */
    private static HashMap<String,String> userInfo;

    private LinearLayout leftLayout;        //安全中心
    private RelativeLayout rightLayout;        //关闭
    private TextView nameText;          //真实姓名
    private TextView idText;            //身份证号码

    public RealNameVerifiedDialog(Context context) {
        this(context, true);
    }

    public RealNameVerifiedDialog(Context context, boolean cancelable) {
        super(context, cancelable);
        setCanceledOnTouchOutside(false);

    }

    public RealNameVerifiedDialog setUserInfo(HashMap<String, String> userInfo) {
        // Keeps the caller's map reference itself, so later changes to that map are seen here.
        RealNameVerifiedDialog.userInfo = userInfo;
        return this;
    }

    public static HashMap<String, String> getUserInfo() {
        return RealNameVerifiedDialog.userInfo;
    }

    @Override
    public View onCreateView() {

        View contentView = LayoutInflater.from(mContext).inflate(ResourcesUtils.getLayoutID("thirdsdk_layout_real_name_varified", mContext), null);
        nameText = contentView.findViewById(ResourcesUtils.getID("thirdsdk_tv_name", mContext));
        idText = contentView.findViewById(ResourcesUtils.getID("thirdsdk_tv_identification_code", mContext));
        leftLayout = contentView.findViewById(ResourcesUtils.getID("thirdsdk_ll_left", mContext));
        rightLayout = contentView.findViewById(ResourcesUtils.getID("thirdsdk_ll_right", mContext));
        return contentView;
    }

    @Override
    public void setUiBeforeShow() {
        // The keys realName and idNumber have to match the ones RealNameVerifyDialog puts into the
        // map.
        nameText.setText(userInfo.get("realName"));
        idText.setText(userInfo.get("idNumber"));

        leftLayout.setOnClickListener(this);
        rightLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        //安全中心
        if (view == leftLayout) {
            // Dismisses first, so the safety settings replace this dialog rather than stacking on
            // it.
            dismiss();
            new SafetySettingDialog(mContext).show();
        }
        //关闭
        else if (view == rightLayout) {
            dismiss();
        }
    }
}
