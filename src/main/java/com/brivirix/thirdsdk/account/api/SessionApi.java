/*
 * Sends identity requests: submitting a real name and ID number, reading back the stored real-name
 * data, and checking the access token's status. Each builds a fresh string map, adds u_info from
 * LoginManager where a user is named, the static access token and RequestSigner's common
 * parameters, then posts it and forwards the outcome to a callback that may be null.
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

public class SessionApi {

    /**
     * volatile so the instance created under the lock is seen fully built by threads checking it
     * without locking.
     */
    private static volatile SessionApi instance;

    /**
     * Double-checked creation: at most one instance, and no lock is taken once it exists.
     */
    public static SessionApi getInstance() {
        if (instance == null) {
            synchronized (SessionApi.class) {
                if (instance == null) {
                    instance = new SessionApi();
                }
            }
        }
        return instance;
    }

    /**
     * 验证用户身份（实名认证）
     *
     * @param uname      用户名
     * @param realName   真实姓名
     * @param idNumber   身份证号
     * @param callback   回调
     */
    public void submitRealName(Context context, String uname, String realName, String idNumber, HttpCallback callback) {
        HashMap<String, String> map = new HashMap<>();
        // Name, real name and ID number are all encoded together into u_info; none is sent as a
        // field of its own.
        map.put("u_info", LoginManager.getInstance().buildRealNameParams(context, uname, realName, idNumber));
        map.put("access_token", ThirdSDKUserDataConfig.accessToken);
        // Common parameters go in after the request's own fields, the same order the other methods
        // keep.
        RequestSigner.addCommonParams(context, map);
        // A null callback still lets the request go out; the wrapper then drops the response or
        // failure.
        HttpRequest.post(ApiUrls.bindIdUrl, map, new HttpCallback() {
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
     * 获取实名认证信息
     *
     * @param uname       用户名
     * @param callback    回调
     */
    public void fetchRealName(Context context, String uname, HttpCallback callback) {
        HashMap<String, String> map = new HashMap<>();
        // Only the user name goes into u_info here.
        map.put("u_info", LoginManager.getInstance().buildUnameParams(context, uname));
        map.put("access_token", ThirdSDKUserDataConfig.accessToken);
        RequestSigner.addCommonParams(context, map);
        HttpRequest.post(ApiUrls.confirmIdUrl, map, new HttpCallback() {
            @Override
            public void handleResponse(ThirdSDKHttpResponse response) {
                if (callback != null) {
                    callback.handleResponse(response);
                }
            }

            @Override
            public void handleFailure(int errorCode, String errorMessage) {
                if (callback != null) {
                    callback.handleFailure(errorCode,errorMessage);
                }
            }
        });
    }

    /**
     * 获取标识的Access状态信息
     *
     * @param callback 回调
     */
    public void fetchAccessStatus(Context context, HttpCallback callback) {
        HashMap<String, String> map = new HashMap<>();
        // The access token is the only request-specific field, so the request is tied to whatever
        // token ThirdSDKUserDataConfig holds when the method runs.
        map.put("access_token",  ThirdSDKUserDataConfig.accessToken);
        RequestSigner.addCommonParams(context, map);
        HttpRequest.post(ApiUrls.activeCheckUrl, map, new HttpCallback() {
            @Override
            public void handleResponse(ThirdSDKHttpResponse response) {
                if (callback != null) {
                    callback.handleResponse(response);
                }
            }

            @Override
            public void handleFailure(int errorCode, String errorMessage) {
                if (callback != null) {
                    callback.handleFailure(errorCode,errorMessage);
                }
            }
        });
    }
}
