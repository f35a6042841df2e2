/*
 * Builds and sends the account requests: start-up, token-based login and registration, SMS codes,
 * user lookup, password checks and recovery, code verification, ID binding and the ID state query.
 * Each method fills a HashMap of string fields, adds the common fields through RequestSigner and
 * posts it with HttpRequest.post, handing the outcome to the caller's HttpCallback. Login and the
 * three registration kinds take two requests: userRequest first posts for a token, then its
 * response handler picks a private submit method by UserAction and posts that token with the
 * user's details. Names, passwords and binding data go through LoginManager builders into a u_info
 * field, and requests for a signed-in user carry the stored access token.
 */
package com.brivirix.thirdsdk.framework.api.user;

import android.content.Context;

import com.chukai.open.common.AppUtils;
import com.brivirix.thirdsdk.framework.account.LoginManager;
import com.brivirix.thirdsdk.framework.bean.ThirdSDKHttpResponse;
import com.brivirix.thirdsdk.framework.constant.ApiUrls;
import com.brivirix.thirdsdk.framework.device.DeviceIdManager;
import com.brivirix.thirdsdk.framework.http.HttpCallback;
import com.brivirix.thirdsdk.framework.http.HttpRequest;
import com.brivirix.thirdsdk.framework.http.RequestSigner;
import com.brivirix.thirdsdk.framework.mvp.model.ThirdSDKCommonDataConfig;
import com.brivirix.thirdsdk.framework.uitls.ThirdSDKUtils;

import java.util.HashMap;

/**
 * All requests for users
 */
public class UserApi {

    /**
     * Lazily created; the class keeps no other state, so the instance is only a shared handle to
     * the request methods.
     */
    private volatile static UserApi instance;

    public static UserApi getInstance() {
        // Double-checked locking: the inner test inside the lock keeps two threads that both saw
        // null from making two instances.
        if (instance == null) {
            synchronized (UserApi.class) {
                if (instance == null) {
                    instance = new UserApi();
                }
            }
        }
        return instance;
    }

    private UserApi() {
    }

    /**
     * Initialize the SDK.
     */
    public void init(final Context context, final HttpCallback httpCallback) {
        HashMap<String, String> postParams = new HashMap<>();
        postParams.put("sdk_ver", ThirdSDKCommonDataConfig.getSdkVersion(context));
        // App version name and code are concatenated into strings, because the map holds only
        // strings.
        postParams.put("app_ver", "" + AppUtils.getAppVersionName(context));
        postParams.put("app_vercode", "" + AppUtils.getAppVersionCode(context));
        postParams.put("mac", DeviceIdManager.getInstance().getMac(context));
        postParams.put("imei", DeviceIdManager.getInstance().getImei(context));
        postParams.put("device_id", DeviceIdManager.getInstance().getDeviceId(context));
        postParams.put("is_test", "");
        RequestSigner.addCommonParams(context, postParams);
        // Unlike the other requests, this one posts to an address written in place rather than one
        // taken from ApiUrls.
        HttpRequest.post("https://api.example/v1/init", postParams, httpCallback);
    }

    /**
     * Login and registration.
     */
    public void userRequest(final Context context, final UserAction action, final String vName, final String vPwd, final String vcode, final HttpCallback callback) {
        HashMap<String, String> postParams = new HashMap<>();
        // Apart from the common fields, the only field is a random value from generateRandom(6);
        // the response data is then used as the token for the second request.
        postParams.put("random", ThirdSDKUtils.generateRandom(6));
        RequestSigner.addCommonParams(context, postParams);
        HttpRequest.post(ApiUrls.tokenUrl, postParams, new HttpCallback() {

            @Override
            public void handleResponse(ThirdSDKHttpResponse response) {
                // With a null callback the token is fetched but no second request is sent, since
                // each submit step needs a callback to report to.
                if (null != callback) {
                    // Only USER_LOGIN, USER_REGISTER_VISITOR, USER_REGISTER_ACCOUNT and
                    // USER_REGISTER_PHONE go on to a second request; any other action drops the
                    // token and never calls the callback.
                    switch (action) {
                        case USER_LOGIN:
                            submitLogin(context, response.getData(), vName, vPwd, callback);
                            break;
                        case USER_REGISTER_VISITOR:
                            submitVisitor(context, response.getData(), callback);
                            break;
                        case USER_REGISTER_ACCOUNT:
                            submitAccountRegister(context, response.getData(), vName, vPwd, callback);
                            break;
                        case USER_REGISTER_PHONE:
                            submitPhoneRegister(context, response.getData(), vName, vPwd, vcode, callback);
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void handleFailure(int code, String error) {
                if (null != callback) {
                    // A token failure goes straight to the caller, so one callback receives either
                    // the first request's failure or the second request's outcome.
                    callback.handleFailure(code, error);
                }
            }
        });
    }

    /**
     * Submit login.
     */
    private void submitLogin(Context context, String token, String vName, String vPwd, HttpCallback callback) {
        HashMap<String, String> postParams = new HashMap<>();
        postParams.put("token", token);
        postParams.put("device_id", DeviceIdManager.getInstance().getDeviceId(context));
        // The name and password are not sent as plain fields; LoginManager packs them into u_info.
        postParams.put("u_info", LoginManager.getInstance().buildVnameLoginParams(context, vName, vPwd));
        // login_time is 1 when the stored login count string is exactly "0" and 2 otherwise; for
        // example, "0" gives 1 and "3" gives 2.
        postParams.put("login_time", ThirdSDKCommonDataConfig.getThirdSDKLoginTimes(context).equals("0") ? "1" : "2");
        postParams.put("sdk_ver", ThirdSDKCommonDataConfig.getSdkVersion(context));
        RequestSigner.addCommonParams(context, postParams);
        HttpRequest.post(ApiUrls.loginUrl, postParams, callback);
    }

    /**
     * Submit visitor.
     */
    private void submitVisitor(Context context, String token, HttpCallback callback) {
        // Visitor registration sends only the token, device ID, login_time and SDK version, with
        // no name or password.
        HashMap<String, String> postParams = new HashMap<>();
        postParams.put("token", token);
        postParams.put("device_id", DeviceIdManager.getInstance().getDeviceId(context));
        postParams.put("login_time", ThirdSDKCommonDataConfig.getThirdSDKLoginTimes(context).equals("0") ? "1" : "2");
        postParams.put("sdk_ver", ThirdSDKCommonDataConfig.getSdkVersion(context));
        RequestSigner.addCommonParams(context, postParams);
        HttpRequest.post(ApiUrls.visitorRegUrl, postParams, callback);
    }

    /**
     * Submit account registration.
     */
    private void submitAccountRegister(Context context, String token, String vName, String vPwd, HttpCallback callback) {
        HashMap<String, String> postParams = new HashMap<>();
        postParams.put("token", token);
        postParams.put("device_id", DeviceIdManager.getInstance().getDeviceId(context));
        // Same fields as submitLogin, but posted to the account registration address.
        postParams.put("u_info", LoginManager.getInstance().buildVnameLoginParams(context, vName, vPwd));
        postParams.put("login_time", ThirdSDKCommonDataConfig.getThirdSDKLoginTimes(context).equals("0") ? "1" : "2");
        postParams.put("sdk_ver", ThirdSDKCommonDataConfig.getSdkVersion(context));
        RequestSigner.addCommonParams(context, postParams);
        HttpRequest.post(ApiUrls.accountRegUrl, postParams, callback);
    }

    /**
     * Send mobile phone verification code.
     *
     * @param mobile phone number.
     * @param type   vcode type.
     */
    public void sendSmsCode(final Context context, final String mobile, final String type, final HttpCallback callback) {
        HashMap<String, String> postParams = new HashMap<>();
        // mobile and type are sent unchanged; the stored access token is added as well.
        postParams.put("type", type);
        postParams.put("mobile", mobile);
        postParams.put("access_token", ThirdSDKCommonDataConfig.getUserToken(context));
        postParams.put("device_id", DeviceIdManager.getInstance().getDeviceId(context));
        RequestSigner.addCommonParams(context, postParams);
        HttpRequest.post(ApiUrls.mobileVcodeUrl, postParams, callback);
    }

    /**
     * Submit mobile phone registration.
     */
    private void submitPhoneRegister(final Context context, final String token, final String vName, final String vPwd, final String vcode, final HttpCallback callback) {
        HashMap<String, String> postParams = new HashMap<>();
        postParams.put("token", token);
        postParams.put("device_id", DeviceIdManager.getInstance().getDeviceId(context));
        postParams.put("u_info", LoginManager.getInstance().buildVnameLoginParams(context, vName, vPwd));
        // The only submit step that carries a code. call_id and call_pos are fixed at 100 here,
        // while submitVerification takes them from its caller.
        postParams.put("vcode", vcode);
        postParams.put("call_id", "100");
        postParams.put("call_pos", "100");
        postParams.put("login_time", ThirdSDKCommonDataConfig.getThirdSDKLoginTimes(context).equals("0") ? "1" : "2");
        postParams.put("sdk_ver", ThirdSDKCommonDataConfig.getSdkVersion(context));
        RequestSigner.addCommonParams(context, postParams);
        HttpRequest.post(ApiUrls.mobileRegUrl, postParams, callback);
    }

    /**
     * Determine whether you have a local account.
     */
    public void checkDevice(final Context context, final HttpCallback callback) {
        HashMap<String, String> postParams = new HashMap<>();
        // Sends only the device ID and the common fields, so the answer can depend only on the
        // device and not on a signed-in user.
        postParams.put("device_id", DeviceIdManager.getInstance().getDeviceId(context));
        RequestSigner.addCommonParams(context, postParams);
        HttpRequest.post(ApiUrls.getAccountUrl, postParams, callback);
    }

    /**
     * Query user information.
     */
    public void queryUser(final Context context, final String vName, final HttpCallback callback) {
        HashMap<String, String> postParams = new HashMap<>();
        // Reuses the name-and-password builder with no password given, so u_info carries only the
        // name.
        postParams.put("u_info", LoginManager.getInstance().buildVnameLoginParams(context, vName, ""));
        RequestSigner.addCommonParams(context, postParams);
        HttpRequest.post(ApiUrls.bindInfoUrl, postParams, callback);
    }

    /**
     * Match password.
     */
    public void checkPassword(final Context context, final String vName, final String vPwd, final HttpCallback callback) {
        HashMap<String, String> postParams = new HashMap<>();
        // Sends both the packed credentials and the current access token, so the check is made
        // against the signed-in session.
        postParams.put("u_info", LoginManager.getInstance().buildVnameLoginParams(context, vName, vPwd));
        postParams.put("access_token", ThirdSDKCommonDataConfig.getUserToken(context));
        RequestSigner.addCommonParams(context, postParams);
        HttpRequest.post(ApiUrls.pwdCheckUrl, postParams, callback);
    }

    /**
     * Retrieve password.
     */
    public void findPassword(final Context context, final String vName, final String vPwd, final String token, final HttpCallback callback) {
        HashMap<String, String> postParams = new HashMap<>();
        postParams.put("u_info", LoginManager.getInstance().buildVnameLoginParams(context, vName, vPwd));
        // token is a caller-supplied value sent as f_token, separate from the stored access token
        // that other requests use.
        postParams.put("f_token", token);
        RequestSigner.addCommonParams(context, postParams);
        HttpRequest.post(ApiUrls.pwdFindUrl, postParams, callback);
    }

    /**
     * Submit verification code.
     */
    public void submitVerification(final Context context, final String mobile, final String bindValue, final String vcode, final String type,
                                   final String call_id, final String call_pos, final HttpCallback callback) {
        HashMap<String, String> postParams = new HashMap<>();
        postParams.put("vcode", vcode);
        postParams.put("type", type);
        postParams.put("call_id", call_id);
        postParams.put("call_pos", call_pos);
        // buildBindParams packs the mobile number with bindValue, while vcode, type and the two
        // call fields are sent as given.
        postParams.put("u_info", LoginManager.getInstance().buildBindParams(context, mobile, bindValue));
        postParams.put("access_token", ThirdSDKCommonDataConfig.getUserToken(context));
        RequestSigner.addCommonParams(context, postParams);
        HttpRequest.post(ApiUrls.vcodeCheckUrl, postParams, callback);
    }


    public void submitRealName(Context context, String uName, String realName, String idNumber, HttpCallback callback) {
        HashMap<String, String> postParams = new HashMap<>();
        // Sends the user name, real name and ID number to the ID-binding endpoint.
        postParams.put("u_info", LoginManager.getInstance().buildRealNameParams(context, uName, realName, idNumber));
        // Posted with the stored access token, like the other requests made for a signed-in user.
        postParams.put("access_token", ThirdSDKCommonDataConfig.getUserToken(context));
        RequestSigner.addCommonParams(context, postParams);
        HttpRequest.post(ApiUrls.bindIdUrl, postParams, callback);
    }

    /**
     * Its response data is what IdentityVerifier's timer parses as JSON for the state, id_confirm
     * and force values.
     */
    public void queryIdState(Context context, HttpCallback callback) {
        HashMap<String, String> postParams = new HashMap<>();
        postParams.put("access_token", ThirdSDKCommonDataConfig.getUserToken(context));
        RequestSigner.addCommonParams(context, postParams);
        HttpRequest.post(ApiUrls.reportIdUrl, postParams, callback);
    }
}
