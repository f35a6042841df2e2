/*
 * Wraps OpenHttpUtils for POST and GET. Each method checks the URL and map, logs the request with
 * access_token masked and forwards the unmodified map. It then relays the success text or the
 * failure id and message to the HttpCallback, adding a network-failure prefix to failure messages.
 */
package com.brivirix.thirdsdk.framework.http;

import android.os.Bundle;
import android.text.TextUtils;

import com.chukai.open.main.OpenHttpUtils;
import com.brivirix.sdk.libs.logger.Logger;

import java.util.HashMap;

/**
 * 网络请求
 */
public class HttpRequest {


    public static void post(String url, HashMap<String, String> params, HttpCallback callback) {

        // On bad input the callback is called synchronously with REQUEST_PARAMS (-10001) and no
        // request is made; here callback must be non-null.
        if (TextUtils.isEmpty(url) || params == null) {
            callback.onFailed(RequestError.REQUEST_PARAMS.getErrorCode(), RequestError.REQUEST_PARAMS.getErrorMsg());
            return;
        }

        // Logs a masked copy, so the map actually sent below still carries the real token.
        log(">>>>>>>>>>[POST]{Request}: > " + url + "\n" + maskForLog(params).toString());

        OpenHttpUtils.getInstance().post(url, params, new OpenHttpUtils.OpenCallBack() {
            @Override
            public void onSuccess(String data) {

                log("<<<<<<<<<<[POST]{Success}: > " + url + "\n" + data);

                if (callback != null) {
                    // A new empty Bundle is passed each time; HttpCallback.onSuccess does not read
                    // it.
                    callback.onSuccess(new Bundle(), data);
                }
            }

            @Override
            public void onFail(int id, String msg) {
                log("<<<<<<<<<<[POST]{Fail}: > " + url + "\n" + msg);

                if (callback != null) {
                    // The id from OpenHttpUtils becomes the error code seen by handleFailure.
                    callback.onFailed(id, "网络请求失败:" + msg);
                }
            }
        });
    }


    public static void get(String url, HashMap<String, String> params, HttpCallback callback) {
        if (TextUtils.isEmpty(url) || params == null) {
            callback.onFailed(RequestError.REQUEST_PARAMS.getErrorCode(), RequestError.REQUEST_PARAMS.getErrorMsg());
            return;
        }
        // The log shows the masked map rendered as a URL-encoded query via buildUrl, while the
        // real request receives url and params separately.
        log(">>>>>>>>>>[GET]{Request}: > " + RequestSigner.buildUrl(url, maskForLog(params)));

        OpenHttpUtils.getInstance().get(url, params, new OpenHttpUtils.OpenCallBack() {
            @Override
            public void onSuccess(String data) {
                log("<<<<<<<<<<[GET]{Success}: > " + url + "\n" + data);

                if (callback != null) {
                    callback.onSuccess(new Bundle(), data);
                }
            }

            @Override
            public void onFail(int id, String msg) {
                log("<<<<<<<<<<[GET]{Fail}: > " + url + "\n" + msg);

                if (callback != null) {
                    callback.onFailed(id, "网络请求失败:" + msg);
                }
            }
        });
    }

    /**
     * 日志输出用的参数副本，隐藏访问令牌
     */
    private static HashMap<String, String> maskForLog(HashMap<String, String> params) {
        // Copies the map so that masking never changes the map being sent; maps without
        // access_token are logged as they are.
        HashMap<String, String> copy = new HashMap<>(params);
        if (copy.containsKey("access_token")) {
            copy.put("access_token", "***");
        }
        return copy;
    }

    private static void log(String msg) {
        Logger.i(msg);
    }

}
