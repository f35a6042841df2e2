/*
 * Builds and sends two kinds of SDK server requests: role-event reports over GET and pay-order
 * submissions over POST. Each method first fills a new HashMap from its arguments, the device id
 * and stored user and config values. It then passes the map to RequestSigner.addCommonParams,
 * which adds the timestamp and app ids, trims values and appends sign. Finally it hands the map
 * and the caller's HttpCallback to HttpRequest. Callers reach the methods through the lazily
 * created singleton from getInstance.
 */
package com.brivirix.thirdsdk.framework.api.game;

import android.content.Context;

import com.chukai.open.common.AppUtils;
import com.brivirix.sdk.libs.logger.Logger;
import com.brivirix.thirdsdk.framework.bean.ThirdSDKPayRoleInfo;
import com.brivirix.thirdsdk.framework.constant.ApiUrls;
import com.brivirix.thirdsdk.framework.device.CryptoUtils;
import com.brivirix.thirdsdk.framework.device.DeviceIdManager;
import com.brivirix.thirdsdk.framework.http.HttpCallback;
import com.brivirix.thirdsdk.framework.http.HttpRequest;
import com.brivirix.thirdsdk.framework.http.RequestSigner;
import com.brivirix.thirdsdk.framework.mvp.model.ThirdSDKCommonDataConfig;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 游戏相关API接口类
 */
public class GameApi {

    /**
     * Volatile so that double-checked locking in getInstance never lets another thread see a
     * partly constructed instance.
     */
    private static volatile GameApi instance;

    private GameApi() {
    }

    public static GameApi getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both saw null from each constructing one.
        if (instance == null) {
            synchronized (GameApi.class) {
                if (instance == null) {
                    instance = new GameApi();
                }
            }
        }
        return instance;
    }

    /**
     * 游戏角色状态上报
     */
    public void reportRoleEvent(Context context, String type, String roleInfo, HttpCallback callback) {

        HashMap<String, String> params = new HashMap<>();
        params.put("action", type);
        params.put("role_info", roleInfo);
        params.put("device_id", DeviceIdManager.getInstance().getDeviceId(context));

        // If building or encoding uinfo throws, the error is only logged and the request is still
        // signed and sent without a uinfo entry.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("uname", ThirdSDKCommonDataConfig.getUserName(context));
            jsonObject.put("uid", ThirdSDKCommonDataConfig.getUserId(context));
            String uInfo = CryptoUtils.encodeUrlSafeWithGameKey(context, jsonObject.toString());

            params.put("uinfo", uInfo);
        } catch (Exception e) {
            Logger.e(e.toString());
        }

        // Must run after every request field is put, because the signature covers only the keys
        // present at this moment; anything added later would travel unsigned.
        RequestSigner.addCommonParams(context, params);

        HttpRequest.get(ApiUrls.roleActionUrl, params, callback);
    }


    /**
     * 订单提交接口
     */
    public void submitPayOrder(Context context, ThirdSDKPayRoleInfo roleInfo, HttpCallback callback) {

        HashMap<String, String> params = new HashMap<>();
        params.put("device_id", DeviceIdManager.getInstance().getDeviceId(context));
        params.put("access_token", ThirdSDKCommonDataConfig.getUserToken(context));
        params.put("order_money", roleInfo.getMoney());
        params.put("app_order_no", roleInfo.getCpOrderNo());
        params.put("app_subject", roleInfo.getOrderName());
        params.put("app_ext", roleInfo.getOrderExtra());
        params.put("role_id", roleInfo.getRoleId());
        params.put("role_name", roleInfo.getRoleName());
        params.put("role_level", roleInfo.getRoleLevel());
        params.put("sid", roleInfo.getServerId());
        params.put("sname", roleInfo.getServerName());
        params.put("sdk_ver", ThirdSDKCommonDataConfig.getSdkVersion(context));
        params.put("os", "android");
        params.put("app_ver", AppUtils.getAppVersionName(context));

        // Adds tm, app_id, cch_id and md_id, trims all values and appends sign; post then sends
        // the map as returned here.
        RequestSigner.addCommonParams(context, params);

        HttpRequest.post(ApiUrls.appOrderUrl, params, callback);

    }

}
