/*
 * Final screen of password recovery for an account with no bound phone, opened by
 * FindPasswordDialog. It shows only a title and a back control and has no presenter. Back reopens
 * FindPasswordDialog with the same listener and request type so the user can try another account.
 */
package com.brivirix.thirdsdk.framework.mvp.view.password;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brivirix.thirdsdk.framework.api.user.UserAction;
import com.brivirix.thirdsdk.framework.callback.ThirdSDKUserListener;
import com.brivirix.thirdsdk.framework.uitls.ResourcesUtils;
import com.brivirix.thirdsdk.framework.widget.dialog.BaseDialog;

public class FindPasswordNoEncryptedDialog extends BaseDialog implements View.OnClickListener {
    private ThirdSDKUserListener userListener;
    private UserAction requestType;
    private FrameLayout backLayout;
    private TextView titleText;

    public FindPasswordNoEncryptedDialog(Context context) {
        this(context, true);
    }

    public FindPasswordNoEncryptedDialog(Context context, boolean cancelable) {
        super(context, cancelable);
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(mContext).inflate(ResourcesUtils.getLayoutID("thirdsdk_layout_password_find_no_encrypted", mContext), null);
        backLayout = view.findViewById(ResourcesUtils.getID("thirdsdk_fl_back", mContext));
        titleText = view.findViewById(ResourcesUtils.getID("thirdsdk_tv_title", mContext));
        return view;
    }

    @Override
    public void setUiBeforeShow() {
        backLayout.setVisibility(View.VISIBLE);
        titleText.setText(ResourcesUtils.getStringID("thirdsdk_find_password", mContext));

        // The back control is the only view given this listener, so onClick needs to check for it
        // alone.
        backLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == backLayout) {
            goBack();
        }
    }

    @Override
    public void goBack() {
        // A new FindPasswordDialog is built, so its views start again from the layout instead of
        // keeping the earlier input.
        new FindPasswordDialog(mContext).setUserListener(userListener).setRequestType(requestType).show();
        dismiss();
    }

    public FindPasswordNoEncryptedDialog setUserListener(ThirdSDKUserListener userListener) {
        this.userListener = userListener;
        return this;
    }

    /**
     * Stored only so it can be forwarded to FindPasswordDialog on back.
     */
    public FindPasswordNoEncryptedDialog setRequestType(UserAction requestType) {
        this.requestType = requestType;
        return this;
    }
}
