/*
 * Sends SDK telemetry to the server: a device activation report, error reports, run-step logs,
 * gyroscope readings and node markers. Each method fills a HashMap of string fields, most add the
 * common fields through RequestSigner, and every one sends with HttpRequest.get to its own ApiUrls
 * address. Only trackDeviceActive needs the singleton, because it keeps a retry counter; the other
 * senders are static. Building the singleton also stores a fresh run ID in
 * ThirdSDKCommonDataConfig, which trackSDKRunLog reads, so run logs sent after that carry this ID.
 */
package com.brivirix.thirdsdk.framework.api.tracking;

import android.content.Context;

import com.chukai.open.common.DeviceUtils;
import com.brivirix.sdk.libs.logger.Logger;
import com.brivirix.thirdsdk.framework.bean.ThirdSDKHttpResponse;
import com.brivirix.thirdsdk.framework.constant.ApiUrls;
import com.brivirix.thirdsdk.framework.device.DeviceIdManager;
import com.brivirix.thirdsdk.framework.http.HttpCallback;
import com.brivirix.thirdsdk.framework.http.HttpRequest;
import com.brivirix.thirdsdk.framework.http.RequestSigner;
import com.brivirix.thirdsdk.framework.mvp.model.ThirdSDKCommonDataConfig;
import com.brivirix.thirdsdk.framework.uitls.ScreenUtils;
import com.brivirix.thirdsdk.framework.uitls.ThirdSDKUtils;

import java.util.HashMap;

/**
 * SDK event tracking.
 */
public class EventTracker {

    /**
     * The first getInstance call builds it, and that is the call that sets the run ID.
     */
    private volatile static EventTracker instance;
    private static final String TAG = EventTracker.class.getCanonicalName();
    /**
     * Resend cap for trackDeviceActive: failures 1 to 3 each trigger a resend and the fourth does
     * not, so a first call that keeps failing sends four requests in all.
     */
    private static final int MAX_RETRY = 3;
    /**
     * Counts failed activation requests over the singleton's whole life; nothing in this class
     * lowers it.
     */
    private int retryCount;

    public static EventTracker getInstance(Context context) {
        // Same double-checked locking as the other singletons: the inner test stops two threads
        // that both saw null from building two trackers.
        if (instance == null) {
            synchronized (EventTracker.class) {
                if (instance == null) {
                    instance = new EventTracker(context);
                }
            }
        }
        return instance;
    }

    private EventTracker(Context context) {
        // The run ID is the MD5 of the device ID joined with the current millisecond time, so a
        // later process on the same device stores a different value.
        ThirdSDKCommonDataConfig.setSdkRunID(context, ThirdSDKUtils.md5(DeviceIdManager.getInstance().getDeviceId(context) + System.currentTimeMillis()));
    }

    /**
     * Tracking device activation.
     */
    public void trackDeviceActive(final Context context) {
        log("trackDeviceActive do.");
        // Screen width and height are ints and are concatenated into strings, because the map
        // holds only strings.
        HashMap<String, String> postParams = new HashMap<>();
        postParams.put("sdk_ver", ThirdSDKCommonDataConfig.getSdkVersion(context));
        postParams.put("package_name", context.getPackageName());
        postParams.put("mac", DeviceIdManager.getInstance().getMac(context));
        postParams.put("imei", DeviceIdManager.getInstance().getImei(context));
        postParams.put("wpi", "" + ScreenUtils.getScreenWidth(context));
        postParams.put("hpi", "" + ScreenUtils.getScreenHeight(context));
        postParams.put("device_brand", DeviceUtils.getManufacturer());
        postParams.put("device_model", DeviceUtils.getModel());
        postParams.put("net", ThirdSDKUtils.getNetWorkTypeName(context));
        postParams.put("os_ver", DeviceUtils.getSDKVersionName());
        postParams.put("os", "android");
        postParams.put("device_id", DeviceIdManager.getInstance().getDeviceId(context));
        postParams.put("android_id", DeviceUtils.getAndroidID(context));
        RequestSigner.addCommonParams(context, postParams);
        HttpRequest.get(ApiUrls.deviceCollectUrl, postParams, new HttpCallback() {

            @Override
            public void handleResponse(ThirdSDKHttpResponse response) {
                log("trackDeviceActive onSuccess --> " + response.getMessage());
            }

            @Override
            public void handleFailure(int code, String error) {
                log("trackDeviceActive onFail --> " + error);
                // Incremented before the check, and success never resets it, so every later
                // activation call shares the same three-resend budget.
                retryCount++;
                if (retryCount <= MAX_RETRY) {
                    // The resend rebuilds the map with freshly read device values and goes through
                    // this same failure handling.
                    trackDeviceActive(context);
                }
            }
        });
    }

    /**
     * Error reports are sent once with no retry; both outcomes are only logged, tagged with the
     * action so the request and result lines of one report can be matched.
     */
    public static void trackSDKError(final Context context, final String errorAction, final String errorMsg) {
        Logger.t(TAG).i("trackSDKError do. \nerrorAction --> " + errorAction + "\nerrorMsg --> " + errorMsg);
        HashMap<String, String> postParams = new HashMap<>();
        postParams.put("error_msg", errorMsg);
        postParams.put("action", errorAction);
        postParams.put("sdk_ver", ThirdSDKCommonDataConfig.getSdkVersion(context));
        postParams.put("device_id", DeviceIdManager.getInstance().getDeviceId(context));
        RequestSigner.addCommonParams(context, postParams);
        HttpRequest.get(ApiUrls.exceptionLogUrl, postParams, new HttpCallback() {

            @Override
            public void handleResponse(ThirdSDKHttpResponse response) {
                Logger.t(TAG).i("trackSDKError\nerrorAction --> " + errorAction + "\nonSuccess --> " + response.getData());
            }

            @Override
            public void handleFailure(int code, String error) {
                Logger.t(TAG).i("trackSDKError\nerrorAction --> " + errorAction + "\nonFail --> " + error);
            }
        });
    }

    public static void trackSDKRunLog(final Context context, final String action) {
        Logger.t(TAG).i("trackSDKRunLog do. runAction --> " + action);
        HashMap<String, String> postParams = new HashMap<>();
        // run_id is whatever ThirdSDKCommonDataConfig holds, which the constructor sets when the
        // singleton is built.
        postParams.put("run_id", ThirdSDKCommonDataConfig.getSdkRunID(context));
        postParams.put("action", action);
        postParams.put("sdk_ver", ThirdSDKCommonDataConfig.getSdkVersion(context));
        postParams.put("device_id", DeviceIdManager.getInstance().getDeviceId(context));
        RequestSigner.addCommonParams(context, postParams);
        HttpRequest.get(ApiUrls.runLogUrl, postParams, new HttpCallback() {

            @Override
            public void handleResponse(ThirdSDKHttpResponse response) {
                Logger.t(TAG).i("trackSDKRunLog \naction --> " + action + "\nonSuccess --> " + response.getData() + response.getMessage());
            }

            @Override
            public void handleFailure(int code, String error) {
                Logger.t(TAG).i("trackSDKRunLog \naction --> " + action + "\nonFail --> code："+code+" msg:"+error);
            }
        });
    }

    /**
     * xyz is sent exactly as the caller formatted it, together with the device ID and the common
     * fields.
     */
    public static void trackGyroscopeCollect(final Context context, final String xyz) {
        Logger.t(TAG).i("trackSDKGyroscopeCollect do  --> " + xyz);
        HashMap<String, String> postParams = new HashMap<>();
        postParams.put("xyz", xyz);
        postParams.put("device_id", DeviceIdManager.getInstance().getDeviceId(context));
        RequestSigner.addCommonParams(context, postParams);
        HttpRequest.get(ApiUrls.xyzUrl, postParams, new HttpCallback() {

            @Override
            public void handleResponse(ThirdSDKHttpResponse response) {
                Logger.t(TAG).i("trackSDKGyroscopeCollect \nonSuccess --> " + response.getData());
            }

            @Override
            public void handleFailure(int code, String error) {
                Logger.t(TAG).i("trackSDKNodeLog \nnode --> " + code + "\nonFail --> " + error);
            }
        });
    }

    /**
     * Unlike the other senders, this one adds no common fields and hands the caller's callback
     * straight to HttpRequest, so the caller sees the raw outcome; tm is the send time in
     * milliseconds.
     */
    public static void trackNode(final Context context, String node, HttpCallback httpCallback) {
        HashMap<String, String> postParams = new HashMap<>();
        postParams.put("tm", System.currentTimeMillis() + "");
        postParams.put("cch_id", ThirdSDKCommonDataConfig.getGameCchId(context));
        postParams.put("app_id", ThirdSDKCommonDataConfig.getGameId(context));
        postParams.put("node", node);
        postParams.put("device_id", DeviceIdManager.getInstance().getDeviceId(context));
        HttpRequest.get(ApiUrls.dotUrl, postParams, httpCallback);
    }

    /**
     * Instance-side logging under the class tag, used only by trackDeviceActive.
     */
    private void log(String msg) {
        Logger.t(TAG).i(msg);
    }
}
