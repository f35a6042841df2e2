/*
 * Sends phone-binding requests: asking for a verification code, checking a code, binding or
 * changing the account's mobile, and listing the accounts bound to a name and password. Each
 * method builds a fresh string map, adds a LoginManager-encoded u_info where a user is named and
 * usually the static access token, adds RequestSigner's common parameters last, then posts with
 * HttpRequest and forwards the outcome to a callback that may be null. Binding and changing the
 * mobile both take a vcode and an f_token, which this class passes through and stores nowhere.
 */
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

public class BindingApi {

    /**
     * volatile makes the instance written inside the lock visible, fully built, to threads reading
     * it without the lock.
     */
    private static volatile BindingApi instance;

    /**
     * Creates the instance lazily and at most once; the repeated null check inside the lock covers
     * two threads that both passed the first check.
     */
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
     * @param uname    用户名
     * @param mobile   手机号
     * @param callId   呼叫ID
     * @param callPos  呼叫位置
     * @param callback 回调
     */
    public void submitMobileVerify(Context context,
                                   String type,
                                   String vcode,
                                   String uname,
                                   String mobile,
                                   String callId,
                                   String callPos,
                                   HttpCallback callback) {
        // The user info uses buildBindParams. bindMobile and changeMobile use buildMobileParams
        // instead, so the builders are not interchangeable.
        HashMap<String, String> map = new HashMap<>();
        map.put("u_info", LoginManager.getInstance().buildBindParams(context, uname, mobile));
        // type and vcode are forwarded as given; nothing here checks that the code is non-empty.
        map.put("type", type);
        // The token is taken from the static field at the moment of the call, so a value set
        // afterwards is not seen by this request.
        map.put("access_token", ThirdSDKUserDataConfig.accessToken);
        map.put("vcode", vcode);
        // The call id and position come from the caller here. bindMobile and changeMobile fix
        // them at "100" and "103".
        map.put("call_id", callId);
        map.put("call_pos", callPos);
        // Common parameters join after every request field, the order each method in this class
        // keeps.
        RequestSigner.addCommonParams(context, map);
        // Both outcomes pass unchanged to the callback; with a null callback the request is still
        // sent and its result dropped.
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
     * 绑定手机
     *
     * @param vcode    验证码
     * @param uname    用户名
     * @param mobile   手机号
     * @param callback 回调
     */
    public void bindMobile(Context context, String vcode,
                           String fToken,
                           String uname,
                           String mobile,
                           HttpCallback callback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("vcode", vcode);
        map.put("call_id", "100");
        map.put("call_pos", "103");
        // The f_token from the step before is sent as "f_token", and the name and mobile go into
        // u_info.
        map.put("f_token", fToken);
        // u_info pairs the user name with the mobile to bind, while the vcode sits beside it as
        // its own field rather than inside u_info.
        map.put("u_info", LoginManager.getInstance().buildMobileParams(context, uname, mobile));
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
     * 更换绑定手机
     *
     * @param uname    用户名
     * @param mobile   新手机号
     * @param callback 回调
     */
    public void changeMobile(Context context, String vcode, String fToken,
                             String uname,
                             String mobile,
                             HttpCallback callback) {
        // Carries the same fields as bindMobile, only put in another order; insertion order does
        // not change what the HashMap holds, so the visible difference is the endpoint,
        // mobileChangeUrl.
        HashMap<String, String> map = new HashMap<>();
        map.put("vcode", vcode);
        map.put("call_id", "100");
        map.put("call_pos", "103");
        // The f_token is sent the same way bindMobile sends it.
        map.put("f_token", fToken);
        map.put("access_token", ThirdSDKUserDataConfig.accessToken);
        map.put("u_info", LoginManager.getInstance().buildMobileParams(context, uname, mobile));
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
     * @param account  账号
     * @param password 密码
     * @param callback 回调
     */
    public void fetchBoundAccounts(Context context, String account, String password, HttpCallback callback) {
        HashMap<String, String> map = new HashMap<>();
        // No access token is put in this map; the request carries only the account and password in
        // u_info plus the common parameters.
        map.put("u_info", LoginManager.getInstance().buildVnameLoginParams(context, account, password));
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
           // The device id is fetched at call time from DeviceIdManager; this is the only request
           // in the class that puts it into the map directly.
           map.put("device_id", DeviceIdManager.getInstance().getDeviceId(context));
        // The mobile is sent as a plain field of its own rather than encoded into u_info as in the
        // binding calls.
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
