/*
 * Shows the account menu. onCreateView inflates the layout and finds its views by resource name.
 * setUiBeforeShow then fills in the account name, shows the bind entry only for visitors, and
 * sends every clickable area to one listener. Each click dismisses this dialog first and then
 * opens the chosen screen: switch account, bind phone, update password or safety settings.
 */
package com.brivirix.thirdsdk.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivirix.thirdsdk.constant.Constants;
import com.brivirix.thirdsdk.bindphone.BindPhoneDialog;
import com.brivirix.thirdsdk.switchaccount.SwitchAccountDialog;
import com.brivirix.thirdsdk.updatepassword.UpdatePasswordFirstDialog;
import com.brivirix.thirdsdk.framework.mvp.model.ThirdSDKUserDataConfig;
import com.brivirix.thirdsdk.framework.uitls.ResourcesUtils;
import com.brivirix.thirdsdk.framework.widget.dialog.BaseDialog;

public class AccountDialog extends BaseDialog implements View.OnClickListener {

    private TextView accountNameView, bindView;
    private LinearLayout safetyLayout, passwordLayout;
    private RelativeLayout rightLayout;
    private LinearLayout leftLayout;

    public AccountDialog(Context context) {
        this(context, true);
    }

    /**
     * Outside touches are turned off whatever cancelable is.
     */
    public AccountDialog(Context context, boolean cancelable) {
        super(context, cancelable);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public View onCreateView() {
        // Layouts and ids are resolved by name through ResourcesUtils, so these names must match
        // the views in the layout.
        View view = LayoutInflater.from(mContext).inflate(ResourcesUtils.getLayoutID("thirdsdk_layout_my_account", mContext), null);
        accountNameView = view.findViewById(ResourcesUtils.getID("thirdsdk_tv_account_name", mContext));
        bindView = view.findViewById(ResourcesUtils.getID("thirdsdk_tv_bind", mContext));
        passwordLayout = view.findViewById(ResourcesUtils.getID("thirdsdk_ll_update_password", mContext));
        safetyLayout = view.findViewById(ResourcesUtils.getID("thirdsdk_ll_safety_setting", mContext));
        leftLayout = view.findViewById(ResourcesUtils.getID("thirdsdk_ll_left", mContext));
        rightLayout = view.findViewById(ResourcesUtils.getID("thirdsdk_ll_right", mContext));
        return view;
    }

    @Override
    public void setUiBeforeShow() {
        // This uses append rather than setText, so vName is added after any text the view already
        // holds, and each call adds it again.
        accountNameView.append(ThirdSDKUserDataConfig.vName);
        // Only visitor accounts see the bind entry. Everyone else has it removed from the layout
        // with GONE.
        if (ThirdSDKUserDataConfig.isVisitor) {
            bindView.setVisibility(View.VISIBLE);
        } else {
            bindView.setVisibility(View.GONE);
        }
        leftLayout.setOnClickListener(this);
        rightLayout.setOnClickListener(this);
        bindView.setOnClickListener(this);
        passwordLayout.setOnClickListener(this);
        safetyLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the branch, so every click closes this menu. The right
        // area does nothing else.
        dismiss();
        if (v == leftLayout) {
            new SwitchAccountDialog(mContext).show();
        } else if (v == rightLayout) {
            // 右侧按钮：只关闭对话框
        } else if (v == bindView) {
            // myAccountKey is passed as the entry type for the bind-phone dialog.
            new BindPhoneDialog(mContext).setEntryType(Constants.myAccountKey).show();
        } else if (v == passwordLayout) {
            new UpdatePasswordFirstDialog(mContext).show();
        } else if (v == safetyLayout) {
            new SafetySettingDialog(mContext).show();
        }
    }
}
