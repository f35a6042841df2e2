/*
 * Brings the SDK up once per process and loads its server configuration. The singleton constructor
 * sets up logging and the HTTP layer, clears stored user data and records device activation. init
 * then asks UserApi for the remote config, and handleInitResponse writes the returned URLs into
 * the static ApiUrls fields before passing the reply on. When the request fails, onInitFailed
 * retries on the main thread with a growing delay and, once the retries are spent, falls back to
 * init data bundled in the app's assets.
 */
package com.brivirix.thirdsdk.framework.account;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.chukai.open.common.SDCardUtils;
import com.chukai.open.main.OpenHttpUtils;
import com.brivirix.sdk.libs.logger.AndroidLogAdapter;
import com.brivirix.sdk.libs.logger.Logger;
import com.brivirix.sdk.libs.logger.PrettyFormatStrategy;
import com.brivirix.thirdsdk.framework.api.tracking.EventTracker;
import com.brivirix.thirdsdk.framework.api.user.UserApi;
import com.brivirix.thirdsdk.framework.bean.ThirdSDKHttpResponse;
import com.brivirix.thirdsdk.framework.constant.ApiUrls;
import com.brivirix.thirdsdk.framework.http.HttpCallback;
import com.brivirix.thirdsdk.framework.mvp.model.ThirdSDKCommonDataConfig;
import com.brivirix.thirdsdk.framework.mvp.model.ThirdSDKUserDataConfig;
import com.brivirix.thirdsdk.framework.uitls.ThirdSDKUtils;
import com.brivirix.thirdsdk.sdk.ThirdSDK;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the retry state used by init; the handler posts retries onto the main looper whatever
 * thread the failure arrives on.
 */
public class SdkInitializer {

    private static final String logTag = "ThirdSDK";

    private int retryCount = 0;
    private Handler mainHandler;

    /**
     * Retries allowed after the first failure; with 2, a third failure goes to the bundled data.
     */
    private static final int maxRetryCount = 2;
    private volatile static SdkInitializer instance;

    /**
     * Runs once, from getInstance; the activity supplies the Application for the HTTP layer and
     * the context for cleanup and tracking.
     */
    private SdkInitializer(Activity activity) {
        mainHandler = new Handler(Looper.getMainLooper());

        //init log
        initLogger();

        //init http
        OpenHttpUtils.getInstance().init(activity.getApplication());

        //clean user data
        ThirdSDKCommonDataConfig.cleanUserData(activity);

        //reset user data config
        ThirdSDKUserDataConfig.reset();

        //track device active
        EventTracker.getInstance(activity).trackDeviceActive(activity);
        //sdk event track
        EventTracker.trackSDKRunLog(activity, "init");
    }

    /**
     * Adds the Android log adapter when either switch is 1: the one in the SDK info, or
     * loggerSwitch read from ThirdSDK_Logger.ini under the SD card path. A missing file, a missing
     * key or a non-number leaves the file's switch at 0, since parseInt throws and the catch
     * swallows it. The file name is appended to the path with no separator added.
     */
    private void initLogger() {
        int loggerSwitch = 0;
        String loggerIniFilePath = SDCardUtils.getSDCardPath();
        if (!TextUtils.isEmpty(loggerIniFilePath)) {
            String loggerIniFileName = loggerIniFilePath + "ThirdSDK_Logger.ini";
            try {
                File loggerIniFile = new File(loggerIniFileName);
                if (loggerIniFile.exists()) {
                    try (FileInputStream fileInputStream = new FileInputStream(loggerIniFile)) {
                        Properties properties = new Properties();
                        properties.load(fileInputStream);
                        loggerSwitch = Integer.parseInt(properties.getProperty("loggerSwitch"));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (ThirdSDK.getInstance().getSdkInfo().getLoggerSwitch() == 1 || loggerSwitch == 1) {
            PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                    .showThreadInfo(true)
                    .methodCount(5)
                    .tag("ThirdSDK")
                    .build();
            Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy));
        }
    }

    /**
     * Double-checked locking on a volatile field; the activity matters only for the call that
     * creates the instance, and later calls ignore it.
     */
    public static SdkInitializer getInstance(Activity activity) {
        if (instance == null) {
            synchronized (SdkInitializer.class) {
                if (instance == null) {
                    instance = new SdkInitializer(activity);
                }
            }
        }
        return instance;
    }

    /**
     * Starts one init request; success goes to handleInitResponse, failure to onInitFailed, which
     * may call this method again.
     */
    public void init(final Context context, final HttpCallback callback) {
        UserApi.getInstance().init(context, new HttpCallback() {
            @Override
            public void handleResponse(ThirdSDKHttpResponse response) {
                handleInitResponse(response, callback);
            }

            @Override
            public void handleFailure(int code, String errorMsg) {
                onInitFailed(context, code, errorMsg, callback);
            }
        });
    }

    /**
     * Example with maxRetryCount 2: the first failure makes retryCount 1 and retries after 1000
     * ms, and the second makes it 2 and retries after 2000 ms. The third makes it 3 and uses the
     * bundled data instead. Each retry reuses the same context and callback.
     */
    private void onInitFailed(final Context context, int code, String errorMsg, final HttpCallback callback) {
        retryCount++;
        if (retryCount <= maxRetryCount) {
            Logger.i("sdk init fail. do retry, retryTime --> " + retryCount);
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    init(context, callback);
                }
            }, retryCount * 1000);
        } else {
            // fall back to the init data bundled in assets
            String initData = ThirdSDKUtils.getFromAssets(context, "third" + File.separator + "init_data.txt");
            // The bundled file has the shape of a server reply: code, msg and data, with data
            // itself JSON text.
            if (!TextUtils.isEmpty(initData)) {
                try {
                    JSONObject object = new JSONObject(initData);
                    ThirdSDKHttpResponse response = new ThirdSDKHttpResponse();
                    response.setCode(object.getInt("code"));
                    response.setMessage(object.getString("msg"));
                    response.setData(object.getString("data"));
                    // Only code 200 is applied as config; any other code goes to the caller as a
                    // failure with the file's own message.
                    if (response.getCode() == 200) {
                        handleInitResponse(response, callback);
                    } else {
                        callback.handleFailure(response.getCode(), response.getMessage());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                Logger.i("sdk init fail. errorMsg --> can not read local init data.");
                // With no bundled data the original network error code is reported, with a fixed
                // message.
                callback.handleFailure(code, "can not read local init data.");
            }
        }
    }

    /**
     * Applies the config before reporting success, so ApiUrls already holds the new URLs when the
     * callback runs. A JSONException turns the reply into a failure with its own code and message,
     * and URLs assigned before the error keep their new values. A null callback is allowed here.
     */
    private void handleInitResponse(ThirdSDKHttpResponse response, HttpCallback callback) {
        try {
            applyRemoteConfig(response.getData());
            Logger.i(logTag + " init success.");
            if (callback != null) {
                callback.handleResponse(response);
            }
        } catch (JSONException e) {
            Logger.i(logTag + " init fail." + e.toString());
            if (callback != null) {
                callback.handleFailure(response.getCode(), response.getMessage());
            }
        }
    }

    /**
     * Every section and key is optional, and anything absent keeps its current ApiUrls value.
     * Nested sections arrive as JSON text, so each is read with getString and parsed again.
     */
    private void applyRemoteConfig(String jsonString) throws JSONException {
        JSONObject object = new JSONObject(jsonString);
        if (object.has("web_page")) {
            JSONObject webPage = new JSONObject(object.getString("web_page"));
            if (webPage.has("user_agreement")) {
                ApiUrls.agreementUrl = webPage.getString("user_agreement");
            }
            if (webPage.has("kf")) {
                ApiUrls.serviceUrl = webPage.getString("kf");
            }
        }
        if (object.has("api")) {
            JSONObject api = new JSONObject(object.getString("api"));
            if (api.has("log")) {
                JSONObject log = new JSONObject(api.getString("log"));
                if (log.has("device")) {
                    ApiUrls.deviceCollectUrl = log.getString("device");
                }
                if (log.has("role")) {
                    ApiUrls.roleActionUrl = log.getString("role");
                }
                if (log.has("run_log")) {
                    ApiUrls.runLogUrl = log.getString("run_log");
                }
                if (log.has("run_ex")) {
                    ApiUrls.exceptionLogUrl = log.getString("run_ex");
                }
                if (log.has("node_log")) {
                    ApiUrls.dotUrl = log.getString("node_log");
                }
            }
            // Server keys and ApiUrls fields do not always share a name; for example get_user sets
            // visitorRegUrl and get_uname sets getAccountUrl, so each key needs its own line here.
            if (api.has("user")) {
                JSONObject user = new JSONObject(api.getString("user"));
                if (user.has("login")) {
                    ApiUrls.loginUrl = user.getString("login");
                }
                if (user.has("token")) {
                    ApiUrls.tokenUrl = user.getString("token");
                }
                if (user.has("account_reg")) {
                    ApiUrls.accountRegUrl = user.getString("account_reg");
                }
                if (user.has("mobile_reg")) {
                    ApiUrls.mobileRegUrl = user.getString("mobile_reg");
                }
                if (user.has("get_user")) {
                    ApiUrls.visitorRegUrl = user.getString("get_user");
                }
                if (user.has("get_uname")) {
                    ApiUrls.getAccountUrl = user.getString("get_uname");
                }
                if (user.has("mobile_vcode")) {
                    ApiUrls.mobileVcodeUrl = user.getString("mobile_vcode");
                }
                if (user.has("check_active")) {
                    ApiUrls.activeCheckUrl = user.getString("check_active");
                }
                if (user.has("confirm_info")) {
                    ApiUrls.confirmIdUrl = user.getString("confirm_info");
                }
                if (user.has("bind_id")) {
                    ApiUrls.bindIdUrl = user.getString("bind_id");
                }
                if (user.has("bind_mobile")) {
                    ApiUrls.mobileBindUrl = user.getString("bind_mobile");
                }
                if (user.has("change_mobile")) {
                    ApiUrls.mobileChangeUrl = user.getString("change_mobile");
                }
                if (user.has("get_bind_info")) {
                    ApiUrls.bindInfoUrl = user.getString("get_bind_info");
                }
                if (user.has("find_pwd")) {
                    ApiUrls.pwdFindUrl = user.getString("find_pwd");
                }
                if (user.has("vis_to_mob")) {
                    ApiUrls.mobilePerUrl = user.getString("vis_to_mob");
                }
                if (user.has("vis_to_acc")) {
                    ApiUrls.visitorPerUrl = user.getString("vis_to_acc");
                }
                if (user.has("query_bind")) {
                    ApiUrls.queryBindUrl = user.getString("query_bind");
                }
                if (user.has("vis_to_common")) {
                    ApiUrls.commonPerUrl = user.getString("vis_to_common");
                }
                if (user.has("up_pwd")) {
                    ApiUrls.pwdChangeUrl = user.getString("up_pwd");
                }
                if (user.has("ch_pwd")) {
                    ApiUrls.pwdCheckUrl = user.getString("ch_pwd");
                }
                if (user.has("ch_vcode")) {
                    ApiUrls.vcodeCheckUrl = user.getString("ch_vcode");
                }
                if (user.has("identify_report")) {
                    ApiUrls.reportIdUrl = user.getString("identify_report");
                }
            }
            // The manager section carries the two order-creation URLs.
            if (api.has("manager")) {
                JSONObject manager = new JSONObject(api.getString("manager"));
                if (manager.has("create_order")) {
                    ApiUrls.appOrderUrl = manager.getString("create_order");
                }
                if (manager.has("cch_create_order")) {
                    ApiUrls.channelOrderUrl = manager.getString("cch_create_order");
                }
            }
        }
    }

}
