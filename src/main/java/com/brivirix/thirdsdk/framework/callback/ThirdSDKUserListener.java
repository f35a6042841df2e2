/*
 * Outcome callbacks for the SDK's init, login, switch, logout, pay, exit and role-submission
 * steps. Most steps split into success, fail and cancel; failures of init, login, switch, logout
 * and pay carry an error message, while onExitFail carries none. Login and switch success deliver
 * a ThirdSDKSdkUserInfo, pay success returns a ThirdSDKPayRoleInfo, the same type
 * ThirdSDKGameBehavior.userPay takes, and role submission reports a single boolean.
 */
package com.brivirix.thirdsdk.framework.callback;

import com.brivirix.thirdsdk.framework.bean.ThirdSDKPayRoleInfo;
import com.brivirix.thirdsdk.framework.bean.ThirdSDKSdkUserInfo;

public interface ThirdSDKUserListener {
    /**
     * 初始化成功
     */
    void onInitSuccess();

    /**
     * 初始化失败
     */
    void onInitFail(String errorMessage);

    /**
     * 登录成功
     */
    void onLoginSuccess(ThirdSDKSdkUserInfo user);

    /**
     * 登录失败
     */
    void onLoginFail(String errorMessage);

    /**
     * 登录取消
     */
    void onLoginCancel();

    /**
     * 切换登录成功
     */
    void onSwitchSuccess(ThirdSDKSdkUserInfo user);

    /**
     * 切换登录失败
     */
    void onSwitchFail(String errorMessage);

    /**
     * 切换登录取消
     */
    void onSwitchCancel();

    /**
     * 注销成功
     */
    void onLogoutSuccess();

    /**
     * 注销失败
     */
    void onLogoutFail(String errorMessage);

    /**
     * 支付失败
     */
    void onPayFail(String errorMessage);

    /**
     * 支付成功
     */
    void onPaySuccess(ThirdSDKPayRoleInfo orderInfo);

    /**
     * 支付取消
     */
    void onPayCancel();

    /**
     * 退出成功
     */
    void onExitSuccess();

    /**
     * 退出失败
     */
    void onExitFail();

    /**
     * 退出取消
     */
    void onExitCancel();

    /**
     * 提交角色信息结果
     */
    void onSubmitRoleInfo(boolean success);
}
