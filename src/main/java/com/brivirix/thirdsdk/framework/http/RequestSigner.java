/*
 * Signs request parameter maps and builds query URLs. addCommonParams adds common fields, trims
 * values and signs the map in place through signParams. signParams and computeSign share one
 * algorithm: sort the keys, join the non-empty pairs as k=v&, append the secret and take the
 * lowercase MD5. The two buildSignedUrl variants assemble fixed sets of user, role and device
 * fields, sign them with computeSign and render them with buildUrl.
 */
package com.brivirix.thirdsdk.framework.http;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.chukai.open.common.AppUtils;
import com.chukai.open.common.DeviceUtils;
import com.chukai.open.common.EncryptUtils;
import com.brivirix.thirdsdk.framework.device.DeviceIdManager;
import com.brivirix.thirdsdk.framework.mvp.model.ThirdSDKCommonDataConfig;
import com.brivirix.thirdsdk.framework.mvp.model.ThirdSDKUserDataConfig;
import com.brivirix.thirdsdk.framework.uitls.ThirdSDKUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Set;

/**
 * 网络请求签名类
 */
public class RequestSigner {
    /**
     * 添加需要的公共参数
     */
    public static HashMap<String, String> addCommonParams(Context context, HashMap<String, String> params) {

        // Unix time in whole seconds, e.g. 1700000000123 ms gives "1700000000".
        params.put("tm", "" + System.currentTimeMillis() / 1000);
        params.put("app_id", ThirdSDKCommonDataConfig.getGameId(context));
        params.put("cch_id", ThirdSDKCommonDataConfig.getGameCchId(context));
        params.put("md_id", ThirdSDKCommonDataConfig.getGameMdId(context));


        // Trimming happens before signing so that the signature matches the values actually sent;
        // setValue is allowed during iteration because it makes no structural change.
        for (HashMap.Entry<String, String> entry : params.entrySet()) {
            if (!TextUtils.isEmpty(entry.getValue()))
                entry.setValue(entry.getValue().trim());
        }
        // Returns the same map it was given, now holding sign.
        return signParams(params, ThirdSDKCommonDataConfig.getGameKey(context));
    }


    /**
     * 按键名排序拼接非空参数，追加密钥后计算MD5签名
     *
     * @param params 参数
     * @param secret 游戏密钥
     */
    public static HashMap<String, String> signParams(HashMap<String, String> params, String secret) {
        // A null map yields null and nothing is signed.
        if (params == null) {
            return null;
        }

        Set<String> keysSet = params.keySet();
        String[] keys = new String[keysSet.size()];
        int i = 0;
        for (String k : keysSet) {
            keys[i++] = k;
        }

        // Sorting by String order makes the signed string independent of HashMap iteration order;
        // an underscore sorts before lowercase letters.
        Arrays.sort(keys);

        StringBuilder query = new StringBuilder();
        String v = "";
        for (String k : keys) {
            v = params.get(k);
            // Null or empty values are left out of the signed string but stay in the map. Example:
            // {tm:"10", app_id:"7", md_id:""} with secret S gives "app_id=7&tm=10&S".
            if (!TextUtils.isEmpty(v)) {
                query.append(k).append("=").append(v).append("&");
            }
        }

        // The secret follows the last "&" with no key name.
        query = query.append(secret);
        String sign = EncryptUtils.encryptMD5ToString(query.toString()).toLowerCase();

        // If the map already held sign, its old value was part of the signed string before being
        // replaced here, so sign each map only once.
        params.put("sign", sign);


        return params;
    }


    /**
     * Same algorithm as signParams, but it returns the signature and leaves the map untouched;
     * params must be non-null because there is no null check.
     */
    public static String computeSign(HashMap<String, String> params, String secret) {


        Set<String> keysSet = params.keySet();
        String[] keys = new String[keysSet.size()];
        int i = 0;
        for (String k : keysSet) {
            keys[i++] = k;
        }

        Arrays.sort(keys);

        StringBuilder query = new StringBuilder();
        String v = "";
        for (String k : keys) {
            v = params.get(k);
            if (!TextUtils.isEmpty(v)) {
                query.append(k).append("=").append(v).append("&");
            }
        }
        query = query.append(secret);
        String sign = EncryptUtils.encryptMD5ToString(query.toString()).toLowerCase();

        return sign;
    }


    /**
     * 拼接URL和参数
     */
    public static String buildUrl(String url, HashMap<String, String> params) {

        String p = "";
        if (params != null && !params.isEmpty()) {
            StringBuilder buffer = new StringBuilder();
            String key = "";
            String value = "";
            // Values are URL-encoded and joined in HashMap order; null values appear as "null".
            for (HashMap.Entry<String, String> entry : params.entrySet()) {
                key = entry.getKey();
                value = Uri.encode(entry.getValue());
                buffer.append(key).append("=").append(value).append("&");
            }
            String buf = buffer.toString();
            // A non-empty map always leaves a trailing "&", which is cut off here.
            p = buf.substring(0, buf.lastIndexOf("&"));
        }
        // A null or empty map returns the URL unchanged, with no "?".
        if (!TextUtils.isEmpty(p)) {
            url += "?" + p;
        }
        return url;
    }


    /**
     * 签名URL
     */
    public static String buildSignedUrl(Context context, String url) {
        HashMap<String, String> params = new HashMap<>();
        params.put("tm", "" + System.currentTimeMillis() / 1000);
        params.put("app_id", ThirdSDKCommonDataConfig.getGameId(context));
        params.put("cch_id", ThirdSDKCommonDataConfig.getGameCchId(context));
        params.put("md_id", ThirdSDKCommonDataConfig.getGameMdId(context));
        params.put("device_id", DeviceIdManager.getInstance().getDeviceId(context));
        // Reads the static ThirdSDKUserDataConfig.accessToken, whereas
        // buildSignedUrlWithDeviceInfo uses getUserToken(context).
        params.put("access_token", ThirdSDKUserDataConfig.accessToken);
        params.put("role_id", ThirdSDKCommonDataConfig.getRoleId(context));
        params.put("role_name", ThirdSDKCommonDataConfig.getRoleName(context));
        params.put("role_level", ThirdSDKCommonDataConfig.getRoleLevel(context));
        params.put("sid", ThirdSDKCommonDataConfig.getRoleServerId(context));
        params.put("sname", ThirdSDKCommonDataConfig.getRoleServerName(context));
        params.put("sversion", ThirdSDKCommonDataConfig.getSdkVersion(context));
        params.put("os", "android");

        // The signature is computed before sign is added, so it never covers itself; keys with
        // empty values are unsigned but still appear in the URL.
        String sign = computeSign(params, ThirdSDKCommonDataConfig.getGameKey(context));
        params.put("sign", sign);
        return buildUrl(url, params);
    }


    public static String buildSignedUrlWithDeviceInfo(Context context, String url) {
        HashMap<String, String> params = new HashMap<>();
        params.put("tm", "" + System.currentTimeMillis() / 1000);
        params.put("app_id", ThirdSDKCommonDataConfig.getGameId(context));
        params.put("cch_id", ThirdSDKCommonDataConfig.getGameCchId(context));
        params.put("md_id", ThirdSDKCommonDataConfig.getGameMdId(context));
        params.put("device_id", DeviceIdManager.getInstance().getDeviceId(context));
        params.put("access_token", ThirdSDKCommonDataConfig.getUserToken(context));
        params.put("role_id", ThirdSDKCommonDataConfig.getRoleId(context));
        params.put("role_name", ThirdSDKCommonDataConfig.getRoleName(context));
        params.put("role_level", ThirdSDKCommonDataConfig.getRoleLevel(context));
        params.put("sid", ThirdSDKCommonDataConfig.getRoleServerId(context));
        params.put("sname", ThirdSDKCommonDataConfig.getRoleServerName(context));
        params.put("sversion", ThirdSDKCommonDataConfig.getSdkVersion(context));
        params.put("os", "android");


        // These device fields extend the base set and are covered by the signature because they
        // are added before computeSign runs.
        params.put("app_ver", AppUtils.getAppVersionName(context));
        params.put("device_model", DeviceUtils.getModel());
        params.put("device_brand", DeviceUtils.getManufacturer());
        params.put("os_ver", Build.VERSION.RELEASE);
        params.put("net", ThirdSDKUtils.getNetWorkTypeName(context));

        // Unlike addCommonParams, no trimming is done here, so the signature covers the raw
        // values.
        String sign = computeSign(params, ThirdSDKCommonDataConfig.getGameKey(context));
        params.put("sign", sign);
        return buildUrl(url, params);
    }
}
