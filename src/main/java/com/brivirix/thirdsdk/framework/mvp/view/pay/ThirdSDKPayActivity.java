/*
 * Runs a UnionPay payment in its own activity and turns the plugin's result into user listener
 * callbacks. onCreate reads the pay type, data, source and role info from the intent extras and
 * starts the plugin for the "upopPay" type. If the plugin reports it is missing or has failed, a
 * dialog offers to install it. onActivityResult maps the plugin's "pay_result" extra to success,
 * fail or cancel and finishes the activity. The listener is told about results only when the
 * source is "game_pay".
 */
package com.brivirix.thirdsdk.framework.mvp.view.pay;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.brivirix.thirdsdk.framework.bean.ThirdSDKPayRoleInfo;
import com.brivirix.thirdsdk.framework.callback.ThirdSDKUserListener;
import com.brivirix.thirdsdk.sdk.ThirdSDKManager;
import com.unionpay.UPPayAssistEx;

public class ThirdSDKPayActivity extends Activity {

    /**
     * These keys and values are shared with PayWebDialog.payUpomp, which fills the bundle this
     * activity reads.
     */
    public static final String PAY_SOURCE_KEY = "pay_source";
    public static final String GAME_PAY_VALUE = "game_pay";
    public static final String ROLE_INFO_KEY = "third_pay_role";

    public static final String PAY_TYPE_KEY = "payType";
    public static final String PAY_DATA_KEY = "payData";
    public static final String PAY_DATA_EXT_KEY = "payDataExt";

    public static final String UPOP_PAY_TYPE = "upopPay";
    //结果错误
    private static final int RESULT_ERROR = -1;

    //未安装支付
    private static final int RESULT_NOT_INSTALLED = 2;

    //支付类型
    private String payType;
    //支付信息
    private String payData;
    //其他信息
    private String payDataExt;

    //支付来源
    private String paySource;

    //游戏支付角色信息
    private ThirdSDKPayRoleInfo payRoleInfo;


    //activity
    private Activity activity;

    //游戏支付监听
    private ThirdSDKUserListener userListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extrasBundle = getIntent().getExtras();
        if (extrasBundle != null) {
            payType = extrasBundle.getString(PAY_TYPE_KEY);
            payData = extrasBundle.getString(PAY_DATA_KEY);
            payDataExt = extrasBundle.getString(PAY_DATA_EXT_KEY);
            paySource = extrasBundle.getString(PAY_SOURCE_KEY);
            payRoleInfo = (ThirdSDKPayRoleInfo) extrasBundle.getSerializable(ROLE_INFO_KEY);

            userListener = ThirdSDKManager.getInstance().getUserListener();

            // Kept so the dialog button listeners and the result handling can refer to this
            // activity.
            activity = this;

            // Without a type or data no payment starts; a failure is reported only for the game
            // source.
            if (TextUtils.isEmpty(payType) || TextUtils.isEmpty(payData)) {
                if (paySource.equals(GAME_PAY_VALUE) && userListener != null) {
                    userListener.onPayFail("支付参数不正确！");
                }
                return;
            }

            // Only the union pay type starts anything; any other type leaves the activity open
            // with nothing started.
            switch (payType) {
                case UPOP_PAY_TYPE:
                    startUnionPay(payData);
                    break;
            }
        }
    }

    /**
     * 启动银联支付
     *
     * @param payData 支付数据
     */
    private void startUnionPay(String payData) {
        int ret = UPPayAssistEx.startPay(this, null, null, payData, "00");
        // Only the two return codes compared here lead to the install prompt; any other code waits
        // for onActivityResult.
        if (ret == RESULT_NOT_INSTALLED || ret == RESULT_ERROR) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("完成购买需要安装银联支付控件，是否安装？");
            // The negative button carries the confirm label and starts the plugin install, leaving
            // this activity open. The positive button carries the cancel label, reports a failure
            // and finishes the activity.
            builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    UPPayAssistEx.installUPPayPlugin(activity);
                    dialog.dismiss();
                }
            });

            builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (paySource.equals(GAME_PAY_VALUE) && userListener != null) {
                        userListener.onPayFail("支付失败，需安装银联支付插件！");
                    }
                    dialog.dismiss();
                    activity.finish();
                }
            });
            builder.create().show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The plugin's answer is read from the "pay_result" extra and compared without regard to
        // case. Any value other than success, fail or cancel leaves the activity open without
        // notifying anyone.
        if (data != null) {
            Bundle extrasBundle = data.getExtras();
            if (extrasBundle != null) {
                if (UPOP_PAY_TYPE.equals(payType)) {
                    String msg = extrasBundle.getString("pay_result");
                    if ("success".equalsIgnoreCase(msg)) {
                        //支付成功
                        if (paySource.equals(GAME_PAY_VALUE) && userListener != null) {
                            userListener.onPaySuccess(payRoleInfo);
                        }
                        activity.finish();
                    } else if ("fail".equalsIgnoreCase(msg)) {
                        //支付失败！
                        if (paySource.equals(GAME_PAY_VALUE) && userListener != null) {
                            userListener.onPayFail("银联支付失败！");
                        }
                        activity.finish();
                    } else if ("cancel".equalsIgnoreCase(msg)) {
                        if (paySource.equals(GAME_PAY_VALUE) && userListener != null) {
                            userListener.onPayCancel();
                        }
                        activity.finish();
                    }
                } else {
                    // Results for any other pay type just close the activity.
                    activity.finish();
                }
            }
        }
    }
}
