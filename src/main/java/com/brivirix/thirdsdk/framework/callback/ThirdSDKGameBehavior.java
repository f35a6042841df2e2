/*
 * Game-facing contract for account and payment actions: init takes an Activity, an app key and a
 * ThirdSDKUserListener, whose callbacks cover the results of login, switch, pay, exit and role
 * submission.
 */
package com.brivirix.thirdsdk.framework.callback;

import android.app.Activity;

import com.brivirix.thirdsdk.framework.api.game.ThirdSDKGameSubmitType;
import com.brivirix.thirdsdk.framework.bean.ThirdSDKGameRoleInfo;
import com.brivirix.thirdsdk.framework.bean.ThirdSDKPayRoleInfo;

public interface ThirdSDKGameBehavior {
    void init(Activity activity, String appKey, ThirdSDKUserListener listener);

    void userLogin();

    void userSwitch();

    void userPay(ThirdSDKPayRoleInfo orderInfo);

    void userExit();

    void submitRoleInfo(ThirdSDKGameRoleInfo roleInfo, ThirdSDKGameSubmitType submitType);
}
