/*
 * Base for the JavaScript bridges: holds the Activity and a Handler on the main looper, and
 * exposes read-only getters that the page can call synchronously. Each getter logs its name
 * through Logger, then returns a value looked up with the Activity as context, mostly from
 * ThirdSDKCommonDataConfig; the string goes back to JavaScript as the call's result.
 */
package com.brivirix.thirdsdk.framework.web;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.brivirix.sdk.libs.logger.Logger;
import com.brivirix.thirdsdk.framework.device.DeviceIdManager;
import com.brivirix.thirdsdk.framework.mvp.model.ThirdSDKCommonDataConfig;

public class WebBridgeBase {
    public static final String WEB_TAG = "ThirdSdkWeb";
    public static final String PAY_TAG = "ThirdSdkPay";

    /**
     * Package-private so the subclasses in this package read it directly; the getters pass it to
     * the lookups on each call.
     */
    Activity activity;
    Handler handler;

    public WebBridgeBase(Activity _activity) {
        activity = _activity;
        // Bound to the main looper, so a Runnable posted here runs on the UI thread whichever
        // thread posts it.
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * sdk版本号
     */
    @JavascriptInterface
    public String getSDKVersion() {
        Logger.i("getSDKVersion do.");
        // The getters run on the WebView's interface thread, not through the handler, so each
        // lookup runs off the main thread.
        return ThirdSDKCommonDataConfig.getSdkVersion(activity);
    }

    /**
     * sdk设备号
     */
    @JavascriptInterface
    public String getSDKDeviceID() {
        Logger.i("getSDKDeviceID do.");
        return DeviceIdManager.getInstance().getDeviceId(activity);
    }

    /**
     * sdk应用id 游戏id
     */
    @JavascriptInterface
    public String getSDKAppID() {
        Logger.i("getSDKAppID do.");
        // The app id the page asks for is the value of getGameId.
        return ThirdSDKCommonDataConfig.getGameId(activity);
    }

    /**
     * sdk渠道编号
     */
    @JavascriptInterface
    public String getSDKCCHID() {
        Logger.i("getSDKCCHID do.");
        return ThirdSDKCommonDataConfig.getGameCchId(activity);
    }

    /**
     * sdk媒体编号
     */
    @JavascriptInterface
    public String getSDKMDID() {
        Logger.i("getSDKMDID do.");
        return ThirdSDKCommonDataConfig.getGameMdId(activity);
    }

    /**
     * 获取登录token
     */
    @JavascriptInterface
    public String getSDKAccessToken() {
        Logger.i("getSDKAccessToken do.");
        return ThirdSDKCommonDataConfig.getUserToken(activity);
    }

    /**
     * 角色id
     */
    @JavascriptInterface
    public String getRoleID() {
        Logger.i("getRoleID do.");
        return ThirdSDKCommonDataConfig.getRoleId(activity);
    }

    /**
     * 角色名称
     */
    @JavascriptInterface
    public String getRoleName() {
        Logger.i("getRoleName do.");
        return ThirdSDKCommonDataConfig.getRoleName(activity);
    }

    /**
     * 角色等级
     */
    @JavascriptInterface
    public String getRoleLevel() {
        Logger.i("getRoleLevel do.");
        return ThirdSDKCommonDataConfig.getRoleLevel(activity);
    }

    /**
     * 服id
     */
    @JavascriptInterface
    public String getServerID() {
        Logger.i("getServerID do.");
        // Server id and name come from the role lookups getRoleServerId and getRoleServerName.
        return ThirdSDKCommonDataConfig.getRoleServerId(activity);
    }

    /**
     * 服名称
     */
    @JavascriptInterface
    public String getServerName() {
        Logger.i("getServerName");
        return ThirdSDKCommonDataConfig.getRoleServerName(activity);
    }

    /**
     * Returns a fixed literal instead of ThirdSDKStorageConstant.OS_TYPE, which holds the same
     * "android" value.
     */
    @JavascriptInterface
    public String getOSType() {
        Logger.i("getOSType");
        return "android";
    }
}
