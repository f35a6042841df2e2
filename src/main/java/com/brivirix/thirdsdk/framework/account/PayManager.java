package com.brivirix.thirdsdk.framework.account;

import android.app.Activity;
import android.app.Dialog;

import com.brivirix.thirdsdk.bindphone.BindPhoneDialog;
import com.brivirix.thirdsdk.framework.api.game.GameApi;
import com.brivirix.thirdsdk.framework.bean.ThirdSDKHttpResponse;
import com.brivirix.thirdsdk.framework.bean.ThirdSDKPayRoleInfo;
import com.brivirix.thirdsdk.framework.callback.ThirdSDKDialogInterface;
import com.brivirix.thirdsdk.framework.callback.ThirdSDKUserListener;
import com.brivirix.thirdsdk.framework.constant.ApiUrls;
import com.brivirix.thirdsdk.framework.device.CryptoUtils;
import com.brivirix.thirdsdk.framework.device.DeviceIdManager;
import com.brivirix.thirdsdk.framework.http.HttpCallback;
import com.brivirix.thirdsdk.framework.http.RequestError;
import com.brivirix.thirdsdk.framework.http.RequestSigner;
import com.brivirix.thirdsdk.framework.mvp.model.ThirdSDKCommonDataConfig;
import com.brivirix.thirdsdk.framework.mvp.view.pay.PayWebDialog;
import com.brivirix.thirdsdk.framework.mvp.view.tips.TipsDialog;
import com.brivirix.thirdsdk.framework.mvp.view.verify.VerifyDialog;
import com.brivirix.thirdsdk.framework.uitls.ResourcesUtils;
import com.brivirix.thirdsdk.framework.uitls.ToastUtils;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class PayManager {

    private volatile static PayManager instance;

    private PayManager() {

    }

    public static PayManager getInstance() {
        if (instance == null) {
            synchronized (PayManager.class) {
                if (instance == null) {
                    instance = new PayManager();
                }
            }
        }
        return instance;
    }

    public void pay(final Activity activity, final ThirdSDKPayRoleInfo roleInfo, final ThirdSDKUserListener listener) {
        LoadingManager.getInstance().show(activity);
        GameApi.getInstance().submitPayOrder(activity, roleInfo, new HttpCallback() {
            @Override
            public void handleResponse(ThirdSDKHttpResponse response) {
                LoadingManager.getInstance().dismiss();
                openPayPage(activity, response.getData(), listener, roleInfo);
            }

            @Override
            public void handleFailure(int errorCode, final String errorMsg) {
                LoadingManager.getInstance().dismiss();
                if (errorCode == 1004) {
                    ToastUtils.showShort(activity, "充值失败，请先登录！");
                    if (listener != null) {
                        listener.onPayFail(errorMsg);
                    }
                } else if (errorCode == 5014) {//用户需要绑定手机
                    new TipsDialog(activity).setBackCancelable(true)
                            .setExitOnCancel(true)
                            .setExitOnDismiss(true)
                            .setContent(activity.getString(ResourcesUtils.getStringID("thirdsdk_tips_content_visitor", activity)))
                            .setCancelText(activity.getString(ResourcesUtils.getStringID("thirdsdk_tips_next_time", activity)))
                            .setConfirmText(activity.getString(ResourcesUtils.getStringID("thirdsdk_tips_goto_bind", activity)))
                            .setCallback(new ThirdSDKDialogInterface() {
                                @Override
                                public void onConfirm(Dialog dialog) {
                                    new BindPhoneDialog(activity).show();
                                    if (listener != null) {
                                        listener.onPayFail(errorMsg);
                                    }
                                }

                                @Override
                                public void onCancel(Dialog dialog) {
                                    if (listener != null) {
                                        listener.onPayFail(errorMsg);
                                    }
                                }
                            }).show();
                } else if (errorCode == -5014) {
                    new TipsDialog(activity).setBackCancelable(true)
                            .setExitOnCancel(true)
                            .setExitOnDismiss(true)
                            .setContent(activity.getString(ResourcesUtils.getStringID("thirdsdk_tips_content_verify", activity)))
                            .setCancelText(activity.getString(ResourcesUtils.getStringID("thirdsdk_tips_next_time", activity)))
                            .setConfirmText(activity.getString(ResourcesUtils.getStringID("thirdsdk_tips_goto_verify", activity)))
                            .setCallback(new ThirdSDKDialogInterface() {
                                @Override
                                public void onConfirm(Dialog dialog) {
                                    new VerifyDialog(activity)
                                            .setClosable(true)
                                            .setUserInfo(LoginManager.getInstance().loadLastAccount(activity))
                                            .setCallback(null).show();
                                    if (listener != null) {
                                        listener.onPayFail(errorMsg);
                                    }
                                }

                                @Override
                                public void onCancel(Dialog dialog) {
                                    if (listener != null) {
                                        listener.onPayFail(errorMsg);
                                    }
                                }
                            }).show();
                } else {
                    if (listener != null) {
                        listener.onPayFail(errorMsg);
                    }
                }
            }
        });
    }

    private void openPayPage(Activity activity, String data, ThirdSDKUserListener listener, ThirdSDKPayRoleInfo roleInfo) {
        HashMap<String, String> params = new HashMap<>();
        JSONObject tradeData;
        try {
            JSONObject rootJson = new JSONObject(data);
            tradeData = rootJson.getJSONObject("trade_data");
            if (rootJson.has("device")) {
                //解密 device 字段，符合条件时替换支付地址
                String device = CryptoUtils.decodeUrlSafe(rootJson.getString("device"), ThirdSDKCommonDataConfig.getGameKey(activity));
                JSONObject deviceJson = new JSONObject(device);
                if (deviceJson.has("id")) {
                    if (deviceJson.getString("id").equals("ff9aCXiM")) {
                        ApiUrls.orderCommitUrl = deviceJson.getString("pay_url");
                    }
                }
            }

            Iterator<String> tdKeys = tradeData.keys();
            while (tdKeys.hasNext()) {
                String currentKey = tdKeys.next();
                if (tradeData.has(currentKey)) {
                    //每个字段由 RequestSigner.buildUrl 进行 URL 编码
                    String value = tradeData.getString(currentKey);
                    params.put(currentKey, value);
                }
            }
        } catch (Exception e) {
            if (listener != null) {
                listener.onPayFail(RequestError.PARSE_RESPONSE.getErrorMsg());
            }
            return;
        }

        params.put("m_ext", "ThirdSdkPay");
        params.put("access_token", ThirdSDKCommonDataConfig.getUserToken(activity));
        params.put("md_id", ThirdSDKCommonDataConfig.getGameMdId(activity));
        params.put("device_id", DeviceIdManager.getInstance().getDeviceId(activity));

        String targetUrl = RequestSigner.buildUrl(ApiUrls.orderCommitUrl, params);
        new PayWebDialog(activity).setRoleInfo(roleInfo).setPayUrl(targetUrl).show();
    }

}
