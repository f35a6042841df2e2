package com.brivirix.thirdsdk.account.api;

import android.content.Context;

import com.brivirix.thirdsdk.framework.account.LoginManager;
import com.brivirix.thirdsdk.framework.bean.ThirdSDKHttpResponse;
import com.brivirix.thirdsdk.framework.constant.ApiUrls;
import com.brivirix.thirdsdk.framework.http.HttpCallback;
import com.brivirix.thirdsdk.framework.http.HttpRequest;
import com.brivirix.thirdsdk.framework.http.RequestSigner;
import com.brivirix.thirdsdk.framework.mvp.model.ThirdSDKUserDataConfig;

import java.util.HashMap;

/**
 * Singleton that builds and posts the account requests; each call fills a fresh parameter map,
 * lets RequestSigner add the shared fields, then forwards the result to the caller's callback.
 */
public class AccountApi {

    /**
     * Volatile so that a thread reading outside the lock never sees a partly built instance.
     */
    private static volatile AccountApi instance;

    public static AccountApi getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check keeps two racing threads from creating two instances.
        if (instance == null) {
            synchronized (AccountApi.class) {
                if (instance == null) {
                    instance = new AccountApi();
                }
            }
        }
        return instance;
    }

    /**
     * 提交验证码
     *
     * @param vcode    验证码
     * @param callback 回调
     */
    public void submitVerifyCode(Context context, String vcode, String fToken, String mfToken, HttpCallback callback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("vcode", vcode);
        // The call id and position are fixed here at "100" and "103", unlike
        // BindingApi.submitMobileVerify where the caller passes them.
        map.put("call_id", "100");
        map.put("call_pos", "103");
        // This request's user info is built with buildVnameLoginParams; bindFriendToken and
        // fetchDeviceUserInfo use buildUnameLoginParams instead, so keep each endpoint on its own
        // builder.
        map.put("u_info", LoginManager.getInstance().buildVnameLoginParams(context, fToken, mfToken));
        // The access token is read from the shared static config when the call is made, so a token
        // set after login is picked up without passing it in.
        map.put("access_token", ThirdSDKUserDataConfig.accessToken);
        // Common parameters are added after every endpoint field is in the map, so whatever they
        // compute covers the full request; adding a field after this call leaves it outside.
        RequestSigner.addCommonParams(context, map);
        HttpRequest.post(ApiUrls.mobilePerUrl, map, new HttpCallback() {
            @Override
            public void handleResponse(ThirdSDKHttpResponse response) {
                // A null callback is allowed: the request is still sent and the result is dropped.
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
     * 获取用户信息
     *
     * @param context  上下文
     * @param fToken   登录凭证
     * @param mfToken  令牌
     * @param callback 回调
     */
    public void fetchUserInfo(Context context, String fToken, String mfToken, HttpCallback callback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("u_info", LoginManager.getInstance().buildVnameLoginParams(context, fToken, mfToken));
        map.put("access_token", ThirdSDKUserDataConfig.accessToken);
        RequestSigner.addCommonParams(context, map);
        HttpRequest.post(ApiUrls.visitorPerUrl, map, new HttpCallback() {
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
     * 链接方式
     *
     * @param context  上下文
     * @param fToken   登录凭证
     * @param mfToken  令牌
     * @param type     类型
     * @param callback 回调
     */
    public void changeUserType(Context context, String fToken, String mfToken, String type, HttpCallback callback) {
        // The type value is passed to the server as given, with no check here.
        HashMap<String, String> map = new HashMap<>();
        map.put("u_info", LoginManager.getInstance().buildVnameLoginParams(context, fToken, mfToken));
        map.put("access_token", ThirdSDKUserDataConfig.accessToken);
        map.put("type", type);
        RequestSigner.addCommonParams(context, map);
        HttpRequest.post(ApiUrls.commonPerUrl, map, new HttpCallback() {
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
     * 检测版本信息
     *
     * @param context        上下文
     * @param versionName    版本号
     * @param isMiniGameSdk  类型
     * @param callback       回调
     */
    public void checkVersion(Context context, String versionName, String isMiniGameSdk, HttpCallback callback) {
        HashMap<String, String> map = new HashMap<>();
        // The version check sends no user info or access token, so it can run before login.
        map.put("vname", versionName);
        // Despite the parameter's name, the value is sent as a string under the key "type".
        map.put("type", isMiniGameSdk);
        RequestSigner.addCommonParams(context, map);
        HttpRequest.post(ApiUrls.queryBindUrl, map, new HttpCallback() {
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
     * 携带 f_token 提交用户信息
     *
     * @param context  上下文
     * @param fToken   登录凭证
     * @param mfToken   令牌
     * @param callback 回调
     */
    public void bindFriendToken(Context context, String fToken, String mfToken, String friendToken, HttpCallback callback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("u_info", LoginManager.getInstance().buildUnameLoginParams(context, fToken, mfToken));
        map.put("access_token", ThirdSDKUserDataConfig.accessToken);
        // The friend token goes under "f_token", while the caller's own fToken travels inside
        // u_info.
        map.put("f_token", friendToken);
        RequestSigner.addCommonParams(context, map);
        HttpRequest.post(ApiUrls.pwdChangeUrl, map, new HttpCallback() {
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
     * 获取设备标识的用户信息
     *
     * @param context  上下文
     * @param fToken   登录凭证
     * @param mfToken  令牌
     * @param callback 回调
     */
    public void fetchDeviceUserInfo(Context context, String fToken, String mfToken, HttpCallback callback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("u_info", LoginManager.getInstance().buildUnameLoginParams(context, fToken, mfToken));
        map.put("access_token", ThirdSDKUserDataConfig.accessToken);
        RequestSigner.addCommonParams(context, map);
        HttpRequest.post(ApiUrls.pwdCheckUrl, map, new HttpCallback() {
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
