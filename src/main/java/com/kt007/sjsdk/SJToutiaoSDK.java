/*
 * Adapts the shared IAnalytics calls to the TeaAgent, AppLogNewUtils and EventUtils analytics
 * libraries. The constructor reads the app name, app id, channel and debug flag from the SJSDK
 * parameters and then starts TeaAgent at once, so later calls go to an already initialized agent.
 * Lifecycle, login and register calls are forwarded directly. Events are sent twice, once as the
 * raw string and once as parsed JSON. Purchase values arrive as strings and are converted before
 * they are reported.
 */
package com.kt007.sjsdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.mirorix.sj.bean.SJSDKParams;
import com.mirorix.sj.callinterface.IAnalytics;
import com.mirorix.sj.platform.SJSDK;
import com.mirorix.sj.utils.Util;
import com.ss.android.common.applog.TeaAgent;
import com.ss.android.common.applog.TeaConfigBuilder;
import com.ss.android.common.lib.AppLogNewUtils;
import com.ss.android.common.lib.EventUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SJToutiaoSDK implements IAnalytics {

    /**
     * Keys looked up in the SJSDK parameter set; their values fill the four fields below.
     */
    private final String TTAPPNAME = "TOUTIAO_APPNAME";
    private final String TTAPPID = "TOUTIAO_APPID";
    private final String TTCHANNEL = "TOUTIAO_CHANNEL";
    private final String TTDEBUG = "TOUTIAO_DEBUG";
    private String mTTAppName;
    private int mTTAppId;
    private String mChannel;
    private boolean mDebug;
    private final String TAG = SJToutiaoSDK.class.getSimpleName();


    /**
     * Method names that isSupportMethod checks against.
     */
    private String[] supportMethods = new String[] {
            "init", "onPause", "onResume", "setEvent", "setLoginSuccess", "setOrder", "setPayment", "setRegister"};

    public SJToutiaoSDK(Activity parent) {
        SJSDKParams params = SJSDK.getInstance().getSDKParams();
        mTTAppName = params.getString(TTAPPNAME);
        mTTAppId = params.getInt(TTAPPID);
        mChannel = params.getString(TTCHANNEL);
        mDebug = params.getBoolean(TTDEBUG);

        // Runs only after all four fields are read, because init passes them into the TeaAgent
        // config; called earlier, it would build the config with null name and channel and app id
        // 0.
        init(parent);
    }


    @Override
    public void init(Context context) {
        TeaAgent.setDebug(mDebug);
        TeaAgent.init(TeaConfigBuilder.create(context).setAppName(mTTAppName).setChannel(mChannel).setAid(mTTAppId).createTeaConfig());
    }

    @Override
    public void onPause(Context context) {
        TeaAgent.onPause(context);

    }

    @Override
    public void onResume(Context context) {
        TeaAgent.onResume(context);
    }

    @Override
    public void setEvent(Context context, String eventName, String paramsJson) {
        TeaAgent.onEvent(context, eventName, paramsJson);
        // If paramsJson is not valid JSON, the exception is only printed, eventJson stays null,
        // and onEventV3 is still called with null.
        JSONObject eventJson = null;
        try {
            eventJson = new JSONObject(paramsJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppLogNewUtils.onEventV3(eventName, eventJson);
    }

    @Override
    public void setLoginSuccess(Context context, String accountId) {
        TeaAgent.setUserUniqueID(accountId);
    }

    @Override
    public void setOrder(Context context, String orderId, String currencyType, String currencyAmount) {

    }

    @Override
    public void setPayment(Context context, String orderId, String paymentType, String currencyType,
                           String currencyAmount, String productId, String productName, String productType, String productCount) {
        Log.d(TAG,"setPayment  orderId:" + orderId +"  paymentType:" + paymentType + "  currencyType:" + currencyType +
                "  currencyAmount:" + currencyAmount+"  productId:" + productId + "  productName:" + productName
                + "  productDesc:" + productType+"  productNum:" + productCount);

        // currencyAmount must parse as a number, or Float.valueOf throws; the int cast below
        // truncates, so "6.99" is reported as 6.
        float price = Float.valueOf(currencyAmount);
        // productCount must be a whole-number string: "2" gives 2, while "2.0" makes
        // Integer.valueOf throw.
        EventUtils.setPurchase(productType,productName,productId, Integer.valueOf(productCount),paymentType,currencyType,true,(int)price);

    }

    @Override
    public void setRegister(Context context, String accountId, String registerType, boolean success) {
        Log.d(TAG,"setRegister  userId:" + accountId + "  method:" + registerType+"  isSuccess:" + success );
        EventUtils.setRegister(registerType, success);
        // Set after the register event is reported, using the same user id call that
        // setLoginSuccess makes.
        TeaAgent.setUserUniqueID(accountId);
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        return Util.contain(supportMethods, methodName);
    }

    @Override
    public void setAdjustPayEvent(Context context, String key, double value, String ctx) {

    }
}
