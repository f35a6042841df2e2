/*
 * Shows the last saved account for about two seconds and then logs it in automatically through a
 * LoginPresenter, unless the user picks switch account first. setUiBeforeShow loads the account
 * and starts the timer, the timer's onFinish calls presenter.login, and the presenter answers
 * through onLoginSuccess or onLoginFail. Both answers are ignored once loginType is USER_SWITCH,
 * which the switch button sets before opening GameLoginDialog. dismiss cancels the timer, so
 * closing the dialog before it fires sends no login request.
 */
package com.brivirix.thirdsdk.framework.mvp.view.login;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brivirix.thirdsdk.framework.account.LoginManager;
import com.brivirix.thirdsdk.framework.api.user.UserAction;
import com.brivirix.thirdsdk.framework.bean.ThirdSDKHttpResponse;
import com.brivirix.thirdsdk.framework.bean.ThirdSDKUserInfo;
import com.brivirix.thirdsdk.framework.callback.ThirdSDKCallback;
import com.brivirix.thirdsdk.framework.callback.ThirdSDKUserListener;
import com.brivirix.thirdsdk.framework.mvp.contract.ThirdSDKLoginContract;
import com.brivirix.thirdsdk.framework.mvp.presenter.LoginPresenter;
import com.brivirix.thirdsdk.framework.uitls.ResourcesUtils;
import com.brivirix.thirdsdk.framework.uitls.ToastUtils;
import com.brivirix.thirdsdk.framework.widget.dialog.BaseDialog;
import com.brivirix.thirdsdk.sdk.ThirdSDKManager;

/**
 * 自动登录界面
 */
public class AutoLoginDialog extends BaseDialog implements View.OnClickListener, ThirdSDKLoginContract.View {
    private ThirdSDKLoginContract.Presenter presenter;

    private TextView titleView;
    private TextView accountView;
    private TextView switchAccountView;

    private FrameLayout backLayout;
    private FrameLayout closeLayout;

    private ThirdSDKUserInfo userInfo;

    private UserAction loginType;
    private ThirdSDKUserListener userListener;
    /**
     * Runs 2000 ms with 1000 ms ticks that do nothing, so its only effect is the login call in
     * onFinish, about two seconds after setUiBeforeShow starts it.
     */
    private CountDownTimer autoLoginTimer = new CountDownTimer(2000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // Reads userInfo, which setUiBeforeShow filled before starting the timer; getvName
            // supplies the user name and getPwd the saved password.
            presenter.login(mContext, userInfo.getvName(), userInfo.getPwd());
        }
    };

    public AutoLoginDialog(Context context) {
        this(context, true);
    }

    public AutoLoginDialog(Context context, boolean isCancel) {
        super(context, isCancel);
        setPresenter(new LoginPresenter(this));
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(mContext).inflate(ResourcesUtils.getLayoutID("thirdsdk_layout_login_auto", mContext), null);
        backLayout = view.findViewById(ResourcesUtils.getID("thirdsdk_fl_back", mContext));
        titleView = view.findViewById(ResourcesUtils.getID("thirdsdk_tv_title", mContext));
        closeLayout = view.findViewById(ResourcesUtils.getID("thirdsdk_fl_close", mContext));
        accountView = view.findViewById(ResourcesUtils.getID("thirdsdk_tv_account", mContext));
        switchAccountView = view.findViewById(ResourcesUtils.getID("thirdsdk_tv_switch_account", mContext));
        return view;
    }

    @Override
    public void setUiBeforeShow() {
        backLayout.setVisibility(View.GONE);
        closeLayout.setVisibility(View.GONE);
        titleView.setText(ResourcesUtils.getStringID("thirdsdk_login_auto", mContext));
        switchAccountView.setOnClickListener(this);

        // Back press and outside touches are both off, so in this class the dialog closes only
        // through dismiss, from the switch button or a login result.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Loaded anew each time before showing; accountView, onFinish and onLoginSuccess all read
        // this same account.
        userInfo = LoginManager.getInstance().loadLastAccount(mContext);
        accountView.setText(userInfo.getvName());
        autoLoginTimer.start();
    }

    @Override
    public void onClick(View v) {
        if (v == switchAccountView) {
            // Set before dismiss so that a login answer still arriving is dropped by
            // onLoginSuccess and onLoginFail; the same value is handed on to GameLoginDialog.
            loginType = UserAction.USER_SWITCH;
            new GameLoginDialog(mContext).setUserListener(userListener).setLoginType(loginType).show();
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        if (autoLoginTimer != null) {
            // Stops a pending onFinish, so a dialog closed within the two seconds never sends the
            // login.
            autoLoginTimer.cancel();
        }
        super.dismiss();
    }

    /**
     * Left empty because this dialog only ever calls presenter.login, never a visitor
     * registration.
     */
    @Override
    public void onRegisterVisitorSuccess(ThirdSDKHttpResponse response) {
    }

    @Override
    public void onRegisterVisitorFail(int code, String msg) {
    }

    @Override
    public void onLoginSuccess(ThirdSDKHttpResponse response) {
        // The success branch only completes when onLoginResponse reports success; its failure is
        // handled as a failed login.
        if (loginType != UserAction.USER_SWITCH) {
            // The saved password goes with the server response to LoginManager; on this success
            // path userListener is not called, only the current action is updated.
            LoginManager.getInstance().onLoginResponse(mContext, userInfo.getPwd(), response, new ThirdSDKCallback() {
                @Override
                public void onSuccess(Bundle result, String response) {
                    ThirdSDKManager.getInstance().setCurrentAction(UserAction.USER_LOGIN_SUCCESS);
                    dismiss();
                }

                @Override
                public void onFailed(int errorCode, String errorMessage) {
                    onLoginFail(errorCode, errorMessage);
                }
            });
        }
    }

    @Override
    public void onLoginFail(int code, String msg) {
        // Shows the message, tells the listener if one is set, marks USER_LOGIN_FAIL and closes;
        // this dialog offers no retry.
        if (loginType != UserAction.USER_SWITCH) {
            ToastUtils.showShort(mContext, msg);
            if (userListener != null) {
                userListener.onLoginFail(msg);
            }
            ThirdSDKManager.getInstance().setCurrentAction(UserAction.USER_LOGIN_FAIL);
            dismiss();
        }
    }

    @Override
    public void setPresenter(ThirdSDKLoginContract.Presenter presenter) {
        this.presenter = presenter;
    }

    public AutoLoginDialog setUserListener(ThirdSDKUserListener userListener) {
        this.userListener = userListener;
        return this;
    }

    /**
     * Optional; if it is left null the result handlers still run, because null differs from
     * USER_SWITCH.
     */
    public AutoLoginDialog setLoginType(UserAction type) {
        this.loginType = type;
        return this;
    }

}
