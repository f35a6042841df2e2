/*
 * Main login screen offering visitor login, account login, phone registration, and web pages for
 * privacy, help and the user agreement. Two fields drive it: loginType is the caller's action
 * given to setLoginType and decides which success or fail event is reported, while
 * currentLoginType tracks what the user did and is read by the dismiss listener. Visitor login
 * goes through the presenter: a stored visitor logs in at once, otherwise registerVisitor runs
 * first and onRegisterVisitorSuccess then logs the new visitor in. Closing reports a cancel only
 * while currentLoginType still equals USER_SWITCH or USER_LOGIN, so every path that hands off or
 * finishes changes it first.
 */
package com.brivirix.thirdsdk.framework.mvp.view.login;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brivirix.thirdsdk.framework.account.AccountStore;
import com.brivirix.thirdsdk.framework.account.LoadingManager;
import com.brivirix.thirdsdk.framework.account.LoginManager;
import com.brivirix.thirdsdk.framework.api.user.UserAction;
import com.brivirix.thirdsdk.framework.bean.ThirdSDKHttpResponse;
import com.brivirix.thirdsdk.framework.bean.ThirdSDKUserInfo;
import com.brivirix.thirdsdk.framework.callback.ThirdSDKCallback;
import com.brivirix.thirdsdk.framework.callback.ThirdSDKUserListener;
import com.brivirix.thirdsdk.framework.constant.ApiUrls;
import com.brivirix.thirdsdk.framework.mvp.contract.ThirdSDKLoginContract;
import com.brivirix.thirdsdk.framework.mvp.presenter.LoginPresenter;
import com.brivirix.thirdsdk.framework.mvp.view.register.RegisterPhoneDialog;
import com.brivirix.thirdsdk.framework.mvp.view.web.WebDialog;
import com.brivirix.thirdsdk.framework.uitls.ResourcesUtils;
import com.brivirix.thirdsdk.framework.uitls.SizeUtils;
import com.brivirix.thirdsdk.framework.uitls.ToastUtils;
import com.brivirix.thirdsdk.framework.widget.dialog.BaseDialog;
import com.brivirix.thirdsdk.sdk.ThirdSDKManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 登录主界面
 */
public class GameLoginDialog extends BaseDialog implements View.OnClickListener, ThirdSDKLoginContract.View {
    private ThirdSDKLoginContract.Presenter presenter;

    private TextView titleView;
    private TextView copyrightView;
    private TextView visitorLoginView;
    private TextView accountLoginView;
    private TextView helpView;
    private TextView registerView;
    private CheckedTextView agreeCheckBox;
    private TextView protocolView;
    private TextView privacyView;
    private FrameLayout backLayout;

    /**
     * The caller's action, never changed after setLoginType; the result handlers report events
     * only when it is USER_SWITCH or USER_LOGIN.
     */
    private UserAction loginType;

    private ThirdSDKUserListener userListener;

    /**
     * Starts equal to loginType and is overwritten by each user action or result; the dismiss
     * listener reads it to decide whether closing counts as a cancel.
     */
    private UserAction currentLoginType;

    /**
     * Credentials of the visitor being logged in; onLoginSuccess reads its password, so it must be
     * set before presenter.login, which both visitor paths do.
     */
    private ThirdSDKUserInfo currentUserInfo;

    public GameLoginDialog(Context context) {
        this(context, true);
    }

    public GameLoginDialog(Context context, boolean isCancel) {
        super(context, isCancel);
        setPresenter(new LoginPresenter(this));
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(mContext).inflate(ResourcesUtils.getLayoutID("thirdsdk_layout_login_game", mContext), null);
        backLayout = view.findViewById(ResourcesUtils.getID("thirdsdk_fl_back", mContext));
        titleView = view.findViewById(ResourcesUtils.getID("thirdsdk_tv_title", mContext));
        privacyView = view.findViewById(ResourcesUtils.getID("thirdsdk_tv_privacy_protection", mContext));
        helpView = view.findViewById(ResourcesUtils.getID("thirdsdk_tv_help", mContext));
        visitorLoginView = view.findViewById(ResourcesUtils.getID("thirdsdk_tv_login_visitor", mContext));
        accountLoginView = view.findViewById(ResourcesUtils.getID("thirdsdk_tv_login_account", mContext));
        agreeCheckBox = view.findViewById(ResourcesUtils.getID("thirdsdk_ctv_login_agree", mContext));
        protocolView = view.findViewById(ResourcesUtils.getID("thirdsdk_tv_login_protocol", mContext));
        registerView = view.findViewById(ResourcesUtils.getID("thirdsdk_tv_register_account", mContext));
        copyrightView = view.findViewById(ResourcesUtils.getID("thirdsdk_tv_all_right", mContext));
        return view;
    }

    @Override
    public void setUiBeforeShow() {
        backLayout.setVisibility(View.GONE);
        titleView.setText(ResourcesUtils.getStringID("thirdsdk_login", mContext));
        Drawable drawableLeft = mContext.getResources().getDrawable(ResourcesUtils.getDrawableID("thirdsdk_bg_cb_orange", mContext));
        // setCompoundDrawables uses the drawable's own bounds, and a drawable with empty bounds
        // draws nothing, so an 11 dp square is set first.
        drawableLeft.setBounds(0, 0, SizeUtils.dp2px(mContext, 11.0F), SizeUtils.dp2px(mContext, 11.0F));
        agreeCheckBox.setCompoundDrawables(drawableLeft, null, null, null);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy", Locale.getDefault());
        // The year alone, for example "©2024.All rights reserved.".
        copyrightView.setText(String.format(Locale.getDefault(), "©%s.All rights reserved.", sdf.format(new Date())));
        privacyView.setOnClickListener(this);
        helpView.setOnClickListener(this);
        visitorLoginView.setOnClickListener(this);
        accountLoginView.setOnClickListener(this);
        agreeCheckBox.setOnClickListener(this);
        protocolView.setOnClickListener(this);
        registerView.setOnClickListener(this);

        // Example: opened with USER_LOGIN and closed with no action, currentLoginType is still
        // USER_LOGIN and onLoginCancel fires; after account login was chosen it is
        // USER_LOGIN_ACCOUNT and nothing fires.
        this.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (UserAction.USER_SWITCH == currentLoginType) {
                    userListener.onSwitchCancel();
                } else if (UserAction.USER_LOGIN == currentLoginType) {
                    userListener.onLoginCancel();
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        if (v == privacyView) {
            new WebDialog(mContext).setUrl(ApiUrls.privacyUrl).show();
        } else if (v == helpView) {
            new WebDialog(mContext).setUrl(ApiUrls.helpUrl).show();
        } else if (v == visitorLoginView) {
            // Visitor login stays blocked until the agreement box is checked; only a toast is
            // shown and nothing else changes.
            if (!agreeCheckBox.isChecked()) {
                ToastUtils.showShort(mContext, "请勾选用户协议");
                return;
            }
            LoadingManager.getInstance().show(mContext);
            // No longer USER_LOGIN or USER_SWITCH, so if the dialog closes while the request runs,
            // no cancel is reported.
            currentLoginType = UserAction.USER_LOGIN_VISITOR;
            currentUserInfo = AccountStore.getVisitor(mContext);
            // A stored visitor logs in directly; with none, registration runs first and
            // onRegisterVisitorSuccess carries on to the login.
            if (currentUserInfo != null) {
                presenter.login(mContext, currentUserInfo.getuName(), currentUserInfo.getPwd());
            } else {
                presenter.registerVisitor(mContext);
            }
        } else if (v == accountLoginView) {
            new AccountLoginDialog(mContext).setUserListener(userListener).setLoginType(loginType).show();
            // Set before dismiss so the dismiss listener sees a hand-off, not a cancel; the
            // register branch below keeps the same order.
            currentLoginType = UserAction.USER_LOGIN_ACCOUNT;
            dismiss();
        } else if (v == agreeCheckBox) {
            // A CheckedTextView does not change its checked state on click by itself, so the click
            // handler toggles it.
            agreeCheckBox.toggle();
        } else if (v == protocolView) {
            new WebDialog(mContext).setUrl(ApiUrls.agreementUrl).show();
        } else if (v == registerView) {
            new RegisterPhoneDialog(mContext).setUserListener(userListener).setCallbackType(loginType).show();
            currentLoginType = UserAction.USER_REGISTER_PHONE;
            dismiss();
        }
    }

    @Override
    public void setPresenter(ThirdSDKLoginContract.Presenter presenter) {
        this.presenter = presenter;
    }

    public GameLoginDialog setUserListener(ThirdSDKUserListener userListener) {
        this.userListener = userListener;
        return this;
    }

    public GameLoginDialog setLoginType(UserAction currentLoginType) {
        this.loginType = currentLoginType;
        this.currentLoginType = currentLoginType;
        return this;
    }

    @Override
    public void onRegisterVisitorSuccess(ThirdSDKHttpResponse response) {
        // An empty password is passed here; the credentials used for the following login are the
        // ones read back from AccountStore in the success callback.
        LoginManager.getInstance().onLoginResponse(mContext, "", response, new ThirdSDKCallback() {
            @Override
            public void onSuccess(Bundle result, String message) {
                currentUserInfo = AccountStore.getVisitor(mContext);
                // If no visitor can be read back, registration counts as failed and is reported
                // through onLoginFail with the response's own code.
                if (currentUserInfo != null) {
                    ThirdSDKManager.getInstance().setCurrentAction(UserAction.USER_REGISTER_SUCCESS);
                    presenter.login(mContext, currentUserInfo.getuName(), currentUserInfo.getPwd());
                } else {
                    ThirdSDKManager.getInstance().setCurrentAction(UserAction.USER_REGISTER_FAIL);
                    onLoginFail(response.getCode(), message);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                onLoginFail(errorCode, errorMessage);
            }
        });
    }

    @Override
    public void onRegisterVisitorFail(int code, String msg) {
        // Unlike onLoginFail, the listener is not told and the dialog stays open, so the user can
        // simply tap visitor login again.
        LoadingManager.getInstance().hide();
        ToastUtils.showShort(mContext, msg);
        ThirdSDKManager.getInstance().setCurrentAction(UserAction.USER_REGISTER_FAIL);
        // Back to the dialog's own type, so closing it still reports a cancel.
        currentLoginType = loginType;
    }

    @Override
    public void onLoginSuccess(ThirdSDKHttpResponse response) {
        // The password comes from currentUserInfo, set either by the visitor branch of onClick or
        // by onRegisterVisitorSuccess.
        LoadingManager.getInstance().hide();
        LoginManager.getInstance().onLoginResponse(mContext, currentUserInfo.getPwd(), response, new ThirdSDKCallback() {
            @Override
            public void onSuccess(Bundle result, String response) {
                // Success values in currentLoginType keep the dismiss below from reporting a
                // cancel; for any other loginType it stays USER_LOGIN_VISITOR, which reports
                // nothing either.
                if (UserAction.USER_SWITCH == loginType) {
                    ThirdSDKManager.getInstance().setCurrentAction(UserAction.USER_SWITCH_SUCCESS);
                    currentLoginType = UserAction.USER_SWITCH_SUCCESS;
                } else if (UserAction.USER_LOGIN == loginType) {
                    ThirdSDKManager.getInstance().setCurrentAction(UserAction.USER_LOGIN_SUCCESS);
                    currentLoginType = UserAction.USER_LOGIN_SUCCESS;
                }
                dismiss();
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                onLoginFail(errorCode, errorMessage);
            }
        });
    }

    @Override
    public void onLoginFail(int code, String msg) {
        // The dialog stays open for another try; events are reported only when a listener is set
        // and loginType is USER_SWITCH or USER_LOGIN.
        LoadingManager.getInstance().hide();
        if (userListener != null) {
            if (UserAction.USER_SWITCH == loginType) {
                ThirdSDKManager.getInstance().setCurrentAction(UserAction.USER_SWITCH_FAIL);
                // Keeps currentLoginType off the cancel values, so a later close is not reported
                // as a cancel on top of this failure.
                currentLoginType = UserAction.USER_SWITCH_FAIL;
                userListener.onSwitchFail(msg);
            } else if (UserAction.USER_LOGIN == loginType) {
                ThirdSDKManager.getInstance().setCurrentAction(UserAction.USER_LOGIN_FAIL);
                currentLoginType = UserAction.USER_LOGIN_FAIL;
                userListener.onLoginFail(msg);
            }

        }
    }
}
