/*
 * Sends account-management requests for the SDK user: upgrading a guest account to a mobile or
 * plain account, switching account type, asking whether a name is bound, and checking or changing
 * a password. Every method builds a fresh string map and usually adds a LoginManager-encoded
 * u_info value and the access token held statically in ThirdSDKUserDataConfig. It then adds the
 * common parameters through RequestSigner and posts the map with HttpRequest to an ApiUrls
 * endpoint. Each outcome passes unchanged to the caller's HttpCallback through an anonymous
 * wrapper. The class holds no state beyond its singleton, so its calls do not depend on one
 * another.
 */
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

public class AccountApi {

    /**
     * volatile so that a thread seeing a non-null reference in the unlocked check also sees a
     * fully constructed object.
     */
    private static volatile AccountApi instance;

    /**
     * Double-checked lazy creation: the first check skips locking once the instance exists, and
     * the second check inside the lock stops two threads that both saw null from each creating
     * one.
     */
    public static AccountApi getInstance() {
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
     * 游客升级为手机账号
     *
     * @param vcode    验证码
     * @param callback 回调
     */
    public void visitorToMobile(Context context, String vcode, String mobile, String password, HttpCallback callback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("vcode", vcode);
        // Call id and position are fixed at these values for the mobile upgrade; the caller cannot
        // choose them.
        map.put("call_id", "100");
        map.put("call_pos", "103");
        // This request's user info is built with buildVnameLoginParams; changePassword and
        // checkPassword use buildUnameLoginParams instead, so keep each endpoint on its own
        // builder.
        map.put("u_info", LoginManager.getInstance().buildVnameLoginParams(context, mobile, password));
        // The token is read from the static field at call time, so a call made before it is set
        // sends whatever the field then holds; HashMap accepts a null value here.
        map.put("access_token", ThirdSDKUserDataConfig.accessToken);
        // Common parameters are added after the request's own fields; every method in this class
        // keeps that order, so a new field belongs above this call.
        RequestSigner.addCommonParams(context, map);
        // The wrapper forwards both outcomes unchanged and only guards against a null callback, so
        // passing null still sends the request and discards its result.
        HttpRequest.post(ApiUrls.mobilePerUrl, map, new HttpCallback() {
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
     * 游客升级为普通账号
     *
     * @param context  上下文
     * @param account  账号
     * @param password 密码
     * @param callback 回调
     */
    public void visitorToAccount(Context context, String account, String password, HttpCallback callback) {
        HashMap<String, String> map = new HashMap<>();
        // Unlike visitorToMobile, no verification code and no call id or position are sent; the
        // map holds only u_info, the token and the common parameters.
        map.put("u_info", LoginManager.getInstance().buildVnameLoginParams(context, account, password));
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
     * @param account  账号
     * @param password 密码
     * @param type     类型
     * @param callback 回调
     */
    public void changeUserType(Context context, String account, String password, String type, HttpCallback callback) {
        HashMap<String, String> map = new HashMap<>();
        // Uses the same builder as the two upgrade methods, with the account and password as its
        // inputs.
        map.put("u_info", LoginManager.getInstance().buildVnameLoginParams(context, account, password));
        map.put("access_token", ThirdSDKUserDataConfig.accessToken);
        // The type string is passed through as given; nothing here checks its value.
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
     * 查询账号或手机号是否已绑定
     *
     * @param context        上下文
     * @param account        账号或手机号
     * @param type           类型
     * @param callback       回调
     */
    public void queryBind(Context context, String account, String type, HttpCallback callback) {
        HashMap<String, String> map = new HashMap<>();
        // The bind query sends no user info or access token, so it can run before login.
        map.put("vname", account);
        // The account or mobile goes in unencoded under "vname" rather than through LoginManager
        // as in the other methods, for example queryBind(ctx, "abc", type, cb) puts vname=abc and
        // the given type.
        map.put("type", type);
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
     * 携带 f_token 修改密码
     *
     * @param context  上下文
     * @param uname    用户名
     * @param password 新密码
     * @param callback 回调
     */
    public void changePassword(Context context, String uname, String password, String fToken, HttpCallback callback) {
        // A null fToken is still stored in the map as a null value; nothing in this method rejects
        // it.
        HashMap<String, String> map = new HashMap<>();
        map.put("u_info", LoginManager.getInstance().buildUnameLoginParams(context, uname, password));
        map.put("access_token", ThirdSDKUserDataConfig.accessToken);
        // The f_token from the password check goes under "f_token", while the name and the new
        // password travel inside u_info.
        map.put("f_token", fToken);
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
     * 校验密码
     *
     * @param context  上下文
     * @param uname    用户名
     * @param password 密码
     * @param callback 回调
     */
    public void checkPassword(Context context, String uname, String password, HttpCallback callback) {
        HashMap<String, String> map = new HashMap<>();
        // Built like changePassword without the f_token: same builder, same token, but posted to
        // pwdCheckUrl.
        map.put("u_info", LoginManager.getInstance().buildUnameLoginParams(context, uname, password));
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
