/*
 * Turns raw transport results into two abstract hooks: a JSON body whose code is 200 goes to
 * handleResponse, and every other outcome goes to handleFailure. HttpRequest calls onSuccess with
 * the response text and onFailed with transport errors, so subclasses handle both server and
 * network failures in one place.
 */
package com.brivirix.thirdsdk.framework.http;

import android.os.Bundle;
import android.text.TextUtils;

import com.brivirix.thirdsdk.framework.bean.ThirdSDKHttpResponse;
import com.brivirix.thirdsdk.framework.callback.ThirdSDKCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求回调
 */
public abstract class HttpCallback implements ThirdSDKCallback {


    @Override
    public void onSuccess(Bundle bundle, String result) {
        // A null or empty body is reported as RESPONSE_DATA (-10003) without any parsing.
        if (TextUtils.isEmpty(result)) {
            handleFailure(RequestError.RESPONSE_DATA.getErrorCode(), RequestError.RESPONSE_DATA.getErrorMsg());
        } else {

            try {

                // The body must be a JSON object with code, msg and data keys; a missing key or a
                // non-numeric code throws JSONException and ends up as PARSE_RESPONSE (-10002).
                JSONObject jsonObject = new JSONObject(result);
                ThirdSDKHttpResponse response = new ThirdSDKHttpResponse();
                response.setCode(jsonObject.getInt("code"));
                response.setMessage(jsonObject.getString("msg"));
                response.setData(jsonObject.getString("data"));

                // Any other server code is passed through unchanged, e.g.
                // {"code":401,"msg":"x","data":""} leads to handleFailure(401, "x").
                if (response.getCode() == 200) {
                    handleResponse(response);
                } else {

                    handleFailure(response.getCode(), response.getMessage());
                }


            } catch (JSONException e) {
                handleFailure(RequestError.PARSE_RESPONSE.getErrorCode(), RequestError.PARSE_RESPONSE.getErrorMsg());
            }
        }
    }

    @Override
    public void onFailed(int code, String msg) {
        handleFailure(code, msg);
    }


    /**
     * 处理请求失败
     */
    public abstract void handleFailure(int code, String msg);

    /**
     * 处理请求成功
     */
    public abstract void handleResponse(ThirdSDKHttpResponse response);

}
