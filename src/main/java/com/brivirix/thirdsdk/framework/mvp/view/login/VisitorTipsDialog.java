/*
 * Prompts a visitor to bind a phone number, offering either to open BindPhoneDialog now or to
 * close for later. It implements the login view contract and creates a LoginPresenter like the
 * other login dialogs, but it sends no requests, so its contract callbacks are empty.
 */
package com.brivirix.thirdsdk.framework.mvp.view.login;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brivirix.thirdsdk.bindphone.BindPhoneDialog;
import com.brivirix.thirdsdk.framework.bean.ThirdSDKHttpResponse;
import com.brivirix.thirdsdk.framework.mvp.contract.ThirdSDKLoginContract;
import com.brivirix.thirdsdk.framework.mvp.presenter.LoginPresenter;
import com.brivirix.thirdsdk.framework.uitls.ResourcesUtils;
import com.brivirix.thirdsdk.framework.widget.dialog.BaseDialog;

/**
 * 游客登录提示界面
 */
public class VisitorTipsDialog extends BaseDialog implements View.OnClickListener, ThirdSDKLoginContract.View {

    private ThirdSDKLoginContract.Presenter presenter;

    private TextView bindView;
    private TextView laterView;

    public VisitorTipsDialog(Context context) {
        this(context, true);
    }

    public VisitorTipsDialog(Context context, boolean isCancel) {
        super(context, isCancel);
        setPresenter(new LoginPresenter(this));
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(mContext).inflate(ResourcesUtils.getLayoutID("thirdsdk_layout_login_visitor_tips", mContext), null);
        bindView = view.findViewById(ResourcesUtils.getID("thirdsdk_tv_login_visitor_bind", mContext));
        laterView = view.findViewById(ResourcesUtils.getID("thirdsdk_tv_login_visitor_later", mContext));
        return view;
    }

    @Override
    public void setUiBeforeShow() {
        // Both buttons dismiss this dialog, and neither one reports anything back to a caller.
        bindView.setOnClickListener(this);
        laterView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == bindView) {
            // Closes this prompt before showing BindPhoneDialog, so the binding dialog takes its
            // place rather than stacking on top.
            dismiss();
            new BindPhoneDialog(mContext).show();
        } else if (v == laterView) {
            dismiss();
        }
    }

    @Override
    public void setPresenter(ThirdSDKLoginContract.Presenter presenter) {
        this.presenter = presenter;
    }


    /**
     * Nothing in this dialog calls the presenter, so these four callbacks have nothing to handle.
     */
    @Override
    public void onRegisterVisitorSuccess(ThirdSDKHttpResponse response) {
    }

    @Override
    public void onRegisterVisitorFail(int code, String msg) {
    }

    @Override
    public void onLoginSuccess(ThirdSDKHttpResponse response) {
    }

    @Override
    public void onLoginFail(int code, String msg) {
    }
}
