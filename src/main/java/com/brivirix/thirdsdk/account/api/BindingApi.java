package com.brivirix.thirdsdk.account.api;

import android.content.Context;

import com.brivirix.thirdsdk.framework.account.LoginManager;
import com.brivirix.thirdsdk.framework.bean.ThirdSDKHttpResponse;
import com.brivirix.thirdsdk.framework.constant.ApiUrls;
import com.brivirix.thirdsdk.framework.device.DeviceIdManager;
import com.brivirix.thirdsdk.framework.http.HttpCallback;
import com.brivirix.thirdsdk.framework.http.HttpRequest;
import com.brivirix.thirdsdk.framework.http.RequestSigner;
import com.brivirix.thirdsdk.framework.mvp.model.ThirdSDKUserDataConfig;

import java.util.HashMap;

/**
 * Singleton for phone verification and account binding requests. It uses the same map, sign and
 * post pattern as AccountApi.
 */
public class BindingApi {

    private static volatile BindingApi instance;

    public static BindingApi getInstance() {
        if (instance == null) {
            synchronized (BindingApi.class) {
                if (instance == null) {
                    instance = new BindingApi();
                }
            }
        }
        return instance;
    }

    /**
     * 提交手机验证
     *
     * @param type     类型
     * @param vcode    验证码
     * @param fToken   登录凭证
     * @param mfToken  令牌
     * @param callId   呼叫ID
     * @param callPos  呼叫位置
     * @param callback 回调
     */
    public void submitMobileVerify(Context context,
                                   String type,
                                   String vcode,
                                   String fToken,
                                   String mfToken,
                                   String callId,
                                   String callPos,
                                   HttpCallback callback) {
        // The user info uses buildBindParams. bindAccount and unbindAccount use buildMobileParams
        // instead, so the builders are not interchangeable.
        HashMap<String, String> map = new HashMap<>();
        map.put("u_info", LoginManager.getInstance().buildBindParams(context, fToken, mfToken));
        map.put("type", type);
        map.put("access_token", ThirdSDKUserDataConfig.accessToken);
        map.put("vcode", vcode);
        // The call id and position come from the caller here. bindAccount and unbindAccount fix
        // them at "100" and "103".
        map.put("call_id", callId);
        map.put("call_pos", callPos);
        RequestSigner.addCommonParams(context, map);
        HttpRequest.post(ApiUrls.vcodeCheckUrl, map, new HttpCallback() {
            @Override
            public void handleResponse(ThirdSDKHttpResponse response) {
                if (callback != null) {
                    callback.handleResponse(response);
                }
            }

            @Override
            public void handleFailure(int errorCode, String errorMessage) {
                if (callback != null) {
                    callback.handleFailure(errorCode, errorMessage);
                }
            }
        });
    }

    /**
     * 绑定账号
     *
     * @param vcode    验证码
     * @param fToken   登录凭证
     * @param mfToken  令牌
     * @param callback 回调
     */
    public void bindAccount(Context context, String vcode,
                            String modifyToken,
                            String fToken,
                            String mfToken,
                            HttpCallback callback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("vcode", vcode);
        map.put("call_id", "100");
        map.put("call_pos", "103");
        // The modify token is sent as "f_token", and fToken goes only into u_info, so the two
        // tokens must not be swapped.
        map.put("f_token", modifyToken);
        map.put("u_info", LoginManager.getInstance().buildMobileParams(context, fToken, mfToken));
        map.put("access_token", ThirdSDKUserDataConfig.accessToken);
        RequestSigner.addCommonParams(context, map);
        HttpRequest.post(ApiUrls.mobileBindUrl, map, new HttpCallback() {
            @Override
            public void handleResponse(ThirdSDKHttpResponse response) {
                if (callback != null) {
                    callback.handleResponse(response);
                }
            }

            @Override
            public void handleFailure(int errorCode, String errorMessage) {
                if (callback != null) {
                    callback.handleFailure(errorCode, errorMessage);
                }
            }
        });
    }

    /**
     * 解绑绑定账号
     *
     * @param fToken   登录凭证
     * @param mfToken  令牌
     * @param callback 回调
     */
    public void unbindAccount(Context context, String vcode, String userToken,
                              String fToken,
                              String mfToken,
                              HttpCallback callback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("vcode", vcode);
        map.put("call_id", "100");
        map.put("call_pos", "103");
        // The user token is sent as "f_token", the same way bindAccount sends its modify token.
        map.put("f_token", userToken);
        map.put("access_token", ThirdSDKUserDataConfig.accessToken);
        map.put("u_info", LoginManager.getInstance().buildMobileParams(context, fToken, mfToken));
        RequestSigner.addCommonParams(context, map);
        HttpRequest.post(ApiUrls.mobileChangeUrl, map, new HttpCallback() {
            @Override
            public void handleResponse(ThirdSDKHttpResponse response) {
                if (callback != null) {
                    callback.handleResponse(response);
                }
            }

            @Override
            public void handleFailure(int errorCode, String errorMessage) {
                if (callback != null) {
                    callback.handleFailure(errorCode, errorMessage);
                }
            }
        });
    }

    /**
     * 查找绑定账号
     *
     * @param fToken   登录凭证
     * @param mfToken  令牌
     * @param callback 回调
     */
    public void fetchBoundAccounts(Context context, String fToken, String mfToken, HttpCallback callback) {
        HashMap<String, String> map = new HashMap<>();
        // Unlike the other calls here, no access token is added; the request carries only u_info
        // and the common parameters.
        map.put("u_info", LoginManager.getInstance().buildVnameLoginParams(context, fToken, mfToken));
        RequestSigner.addCommonParams(context, map);
        HttpRequest.post(ApiUrls.bindInfoUrl, map, new HttpCallback() {
            @Override
            public void handleResponse(ThirdSDKHttpResponse response) {
                if (callback != null) {
                    callback.handleResponse(response);
                }
            }

            @Override
            public void handleFailure(int errorCode, String errorMessage) {
                if (callback != null) {
                    callback.handleFailure(errorCode, errorMessage);
                }
            }
        });
    }

    /**
     * 发送验证码
     *
     * @param type     类型
     * @param mobile   手机号
     * @param callback 回调
     */
    public void sendMobileCode(Context context, String type, String mobile, HttpCallback callback) {
        HashMap<String, String> map = new HashMap<>();
           // The device id is added explicitly so the code can be tied to this device even with no
           // user info in the request.
           map.put("device_id", DeviceIdManager.getInstance().getDeviceId(context));
        map.put("mobile", mobile);
        map.put("type", type);
        map.put("access_token", ThirdSDKUserDataConfig.accessToken);
        RequestSigner.addCommonParams(context, map);
        HttpRequest.post(ApiUrls.mobileVcodeUrl, map, new HttpCallback() {
            @Override
            public void handleResponse(ThirdSDKHttpResponse response) {
                if (callback != null) {
                    callback.handleResponse(response);
                }
            }

            @Override
            public void handleFailure(int errorCode, String errorMessage) {
                if (callback != null) {
                    callback.handleFailure(errorCode, errorMessage);
                }
            }
        });
    }
}
