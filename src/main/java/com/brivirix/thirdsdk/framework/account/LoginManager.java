/*
 * Turns a login reply from the server into the signed-in session, hands it to the game, and keeps
 * the related local records. onLoginResponse clears the previous session and decodes the encrypted
 * user block with the game key. It fills a ThirdSDKUserInfo, saves it through AccountStore and
 * saveLastAccount, and copies it into the static ThirdSDKUserDataConfig fields and the stored
 * ThirdSDKCommonDataConfig. It then runs identity verification before notifying the game's user
 * listener. The build...Params methods produce encrypted request bodies with that same game key,
 * and loadLastAccount, saveLastAccount and updateLastAccount share one stored record whose format
 * they must agree on.
 */
package com.brivirix.thirdsdk.framework.account;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.brivirix.sdk.libs.logger.Logger;
import com.brivirix.thirdsdk.framework.api.user.UserAction;
import com.brivirix.thirdsdk.framework.bean.ThirdSDKGameRoleInfo;
import com.brivirix.thirdsdk.framework.bean.ThirdSDKHttpResponse;
import com.brivirix.thirdsdk.framework.bean.ThirdSDKSdkUserInfo;
import com.brivirix.thirdsdk.framework.bean.ThirdSDKUserInfo;
import com.brivirix.thirdsdk.framework.callback.ThirdSDKCallback;
import com.brivirix.thirdsdk.framework.device.CryptoUtils;
import com.brivirix.thirdsdk.framework.http.RequestError;
import com.brivirix.thirdsdk.framework.mvp.model.ThirdSDKCommonDataConfig;
import com.brivirix.thirdsdk.framework.mvp.model.ThirdSDKUserDataConfig;
import com.brivirix.thirdsdk.framework.uitls.ToastUtils;
import com.brivirix.thirdsdk.sdk.ThirdSDKManager;
import com.brivirix.thirdsdk.floatwindow.FloatButton;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state of its own beyond the singleton reference; everything it reads or writes lives in
 * the config classes and AccountStore.
 */
public class LoginManager {

    /**
     * volatile so a thread that skips the lock in getInstance cannot see a half-built instance.
     */
    private volatile static LoginManager instance;

    /**
     * Double-checked locking: the outer null test avoids taking the lock once the instance exists,
     * and the inner one stops two threads that both saw null from each creating one.
     */
    public static LoginManager getInstance() {
        if (instance == null) {
            synchronized (LoginManager.class) {
                if (instance == null) {
                    instance = new LoginManager();
                }
            }
        }
        return instance;
    }

    private LoginManager() {
        //nothing
    }

    /**
     * Parses a login reply and commits it as the current user; fixedPassword is the password kept
     * for the account when the reply gives none. An exception anywhere inside the try, from
     * parsing through storing, ends in callback.onFailed with the PARSE_RESPONSE error.
     */
    public void onLoginResponse(Context context, String fixedPassword, ThirdSDKHttpResponse response, ThirdSDKCallback callback) {
        // Clears the previous user first, in memory and in stored config, so a reply that fails to
        // parse leaves no earlier user signed in.
        ThirdSDKUserDataConfig.reset();
        ThirdSDKCommonDataConfig.cleanUserData(context);
        try {
            if (response != null && !TextUtils.isEmpty(response.getData())) {
                // data is itself JSON text inside the reply; access_token sits at this top level
                // while the user details come encrypted in u_info.
                JSONObject data = new JSONObject(response.getData());
                ThirdSDKUserInfo userInfo = new ThirdSDKUserInfo();
                if (data.has("access_token")) {
                    userInfo.setAccessToken(data.getString("access_token"));
                }
                if (data.has("u_info")) {
                    // u_info is decoded with the game key, the same key the build...Params methods
                    // use to encode requests.
                    String decodeInfo = CryptoUtils.decodeUrlSafe(data.getString("u_info"), ThirdSDKCommonDataConfig.getGameKey(context));
                    JSONObject info = new JSONObject(decodeInfo);
                    if (info.has("uid")) {
                        userInfo.setuId(info.getString("uid"));
                    }
                    if (info.has("uname")) {
                        userInfo.setuName(info.getString("uname"));
                    }
                    if (info.has("vname")) {
                        userInfo.setvName(info.getString("vname"));
                    }
                    if (info.has("reg_type")) {
                        userInfo.setResisterType(info.getString("reg_type"));
                    }
                    // Example: mpwd "abc" is stored as the password, while mpwd "" or no mpwd at
                    // all falls back to fixedPassword.
                    if (info.has("mpwd")) {
                        if (!TextUtils.isEmpty(info.getString("mpwd"))) {
                            userInfo.setPwd(info.getString("mpwd"));
                        } else {
                            userInfo.setPwd(fixedPassword);
                        }
                    } else {
                        userInfo.setPwd(fixedPassword);
                    }
                    // id_card and bind_info hold JSON as text, so each is parsed a second time; an
                    // empty value skips it and leaves those fields at their ThirdSDKUserInfo
                    // defaults.
                    if (info.has("id_card")) {
                        String idCard = info.getString("id_card");
                        if (!TextUtils.isEmpty(idCard)) {
                            JSONObject idCardObject = new JSONObject(idCard);
                            if (idCardObject.has("id_confirm")) {
                                userInfo.setIdConfirm(idCardObject.getInt("id_confirm"));
                            }
                            if (idCardObject.has("state")) {
                                userInfo.setIdState(idCardObject.getInt("state"));
                            }
                            if (idCardObject.has("force")) {
                                userInfo.setIdForce(idCardObject.getInt("force"));
                            }
                        }
                    }
                    if (info.has("bind_info")) {
                        String bindInfo = info.getString("bind_info");
                        if (!TextUtils.isEmpty(bindInfo)) {
                            JSONObject bindInfoObject = new JSONObject(bindInfo);
                            if (bindInfoObject.has("mobile")) {
                                userInfo.setBindMobile(bindInfoObject.getString("mobile"));
                            }
                            if (bindInfoObject.has("email")) {
                                userInfo.setBindEmail(bindInfoObject.getString("email"));
                            }
                            if (bindInfoObject.has("id")) {
                                userInfo.setVerifyId(bindInfoObject.getString("id"));
                            }
                        }
                    }
                    // Register type "3" marks a visitor, saved with AccountStore.saveVisitor;
                    // every other type goes to saveAccount. The isVisitor flag set here flows into
                    // the static config, the stored config and the last-account record.
                    if ("3".equals(userInfo.getResisterType())) {
                        userInfo.setVisitor(true);
                        //save this user
                        AccountStore.saveVisitor(context, userInfo);
                    } else {
                        userInfo.setVisitor(false);
                        //store account info
                        AccountStore.saveAccount(context, userInfo);
                    }

                    // Mirrors the user into the static fields that reset() cleared above; the
                    // context-based setters below store the same values in
                    // ThirdSDKCommonDataConfig.
                    ThirdSDKUserDataConfig.accessToken = userInfo.getAccessToken();
                    ThirdSDKUserDataConfig.uId = userInfo.getuId();
                    ThirdSDKUserDataConfig.uName = userInfo.getuName();
                    ThirdSDKUserDataConfig.vName = userInfo.getvName();
                    ThirdSDKUserDataConfig.resisterType = userInfo.getResisterType();
                    ThirdSDKUserDataConfig.bindMobile = userInfo.getBindMobile();
                    ThirdSDKUserDataConfig.bindEmail = userInfo.getBindEmail();
                    ThirdSDKUserDataConfig.verifyId = userInfo.getVerifyId();
                    ThirdSDKUserDataConfig.isVisitor = userInfo.isVisitor();

                    ThirdSDKUserDataConfig.idConfirm = userInfo.getIdConfirm();
                    ThirdSDKUserDataConfig.idState = userInfo.getIdState();
                    ThirdSDKUserDataConfig.idForce = userInfo.getIdForce();

                    //将登录信息存入用户配置缓存中
                    ThirdSDKCommonDataConfig.setUserId(context, userInfo.getuId());
                    ThirdSDKCommonDataConfig.setUserName(context, userInfo.getuName());
                    ThirdSDKCommonDataConfig.setUserVname(context, userInfo.getvName());
                    // The password is kept only with the saved accounts, never as plain text here.
                    ThirdSDKCommonDataConfig.setUserPassword(context, "");
                    ThirdSDKCommonDataConfig.setUserIsVisitor(context, userInfo.isVisitor());
                    ThirdSDKCommonDataConfig.setUserToken(context, userInfo.getAccessToken());
                    ThirdSDKCommonDataConfig.setThirdSDKIsFirstLogin(context, false);
                    // The login count is stored as text, so it is parsed, incremented and written
                    // back, e.g. "4" becomes "5".
                    ThirdSDKCommonDataConfig.setThirdSDKLoginTimes(context,
                            String.valueOf(Integer.parseInt(ThirdSDKCommonDataConfig.getThirdSDKLoginTimes(context)) + 1));
                    //store last login account
                    saveLastAccount(context, userInfo);
                    // Success is reported before verification runs, so the caller learns the login
                    // worked whatever verification later does.
                    callback.onSuccess(null, "");
                    // The game's listener hears of the login only through this verification
                    // success path; onFailed below does nothing.
                    IdentityVerifier.getInstance(context).verify(context, userInfo, new ThirdSDKCallback() {
                        // Does its work only when the current action is not USER_VERIFY_TIMING;
                        // during that action the server's message is not shown and no listener is
                        // notified.
                        @Override
                        public void onSuccess(Bundle data, String msg) {
                            //不处于实名认证流程
                            if (UserAction.USER_VERIFY_TIMING != ThirdSDKManager.getInstance().getCurrentAction()) {
                                ToastUtils.showShort(context, response.getMessage());
                                // Only uid, names and token reach the game; the password and
                                // visitor flag stay inside the SDK.
                                ThirdSDKSdkUserInfo thirdSDKUser = new ThirdSDKSdkUserInfo()
                                        .setUid(userInfo.getuId())
                                        .setUname(userInfo.getuName())
                                        .setVname(userInfo.getvName())
                                        .setToken(userInfo.getAccessToken());

                                // The current action picks the listener method, switch or login.
                                // Any other action leaves the listener uncalled, though the toast
                                // above has already shown.
                                if (ThirdSDKManager.getInstance().getUserListener() != null) {
                                    //login action
                                    if (UserAction.USER_SWITCH_SUCCESS == ThirdSDKManager.getInstance().getCurrentAction()) {
                                        Logger.i("ThirdSDK userSwitch success.");
                                        // In both branches the floating button is enabled and
                                        // shown before the game is told.
                                        ThirdSDKManager.getInstance().setFloatViewEnabled(true);
                                        FloatButton.show(context);
                                        ThirdSDKManager.getInstance().getUserListener().onSwitchSuccess(thirdSDKUser);
                                    } else if (UserAction.USER_LOGIN_SUCCESS == ThirdSDKManager.getInstance().getCurrentAction()) {
                                        Logger.i("ThirdSDK userLogin success.");
                                        ThirdSDKManager.getInstance().setFloatViewEnabled(true);
                                        FloatButton.show(context);
                                        ThirdSDKManager.getInstance().getUserListener().onLoginSuccess(thirdSDKUser);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailed(int code, String msg) {
                            //nothing
                        }
                    });
                }
            }
        } catch (Exception e) {
            Logger.e(e.toString());
            callback.onFailed(RequestError.PARSE_RESPONSE.getErrorCode(), RequestError.PARSE_RESPONSE.getErrorMsg());
        }
    }

    /**
     * 判断账户是否可以自动登录
     *
     * @return true-可以自动登录， false-不能自动登录
     */
    public boolean canAutoLogin(Context context) {
        boolean isFirstLogin = ThirdSDKCommonDataConfig.getThirdSDKIsFirstLogin(context);
        ThirdSDKUserInfo thirdSDKLoginInfo = loadLastAccount(context);
        boolean canAutoLogin = ThirdSDKCommonDataConfig.getThirdSDKSupportAutoLogin(context);
        // All three must hold: not the first login, a readable last-account record, and auto-login
        // enabled in config. A record that fails to parse counts as absent, because
        // loadLastAccount returns null for it.
        return !isFirstLogin && thirdSDKLoginInfo != null && canAutoLogin;
    }

    /**
     * Each build...Params method follows one pattern: put the fields in a JSONObject, serialize
     * it, and encode it URL-safe with the game key. With constant keys put does not throw here,
     * and org.json's put removes the mapping for a null value, so a null argument leaves that
     * field out.
     */
    public String buildVnameLoginParams(Context context, String account, String password) {
        JSONObject loginParams = new JSONObject();
        try {
            loginParams.put("vname", account);
            loginParams.put("pwd", password);
        } catch (JSONException e) {
            Logger.e(e.toString());
        }
        return CryptoUtils.encodeUrlSafe(loginParams.toString(), ThirdSDKCommonDataConfig.getGameKey(context));
    }

    /**
     * Same body as the vname variant, but the account goes under uname.
     */
    public String buildUnameLoginParams(Context context, String account, String password) {
        JSONObject loginParams = new JSONObject();
        try {
            loginParams.put("uname", account);
            loginParams.put("pwd", password);
        } catch (JSONException e) {
            Logger.e(e.toString());
        }
        return CryptoUtils.encodeUrlSafe(loginParams.toString(), ThirdSDKCommonDataConfig.getGameKey(context));
    }

    /**
     * Body carrying only the user name.
     */
    public String buildUnameParams(Context context, String uname) {
        JSONObject params = new JSONObject();
        try {
            params.put("uname", uname);
        } catch (JSONException e) {
            Logger.e(e.toString());
        }
        return CryptoUtils.encodeUrlSafe(params.toString(), ThirdSDKCommonDataConfig.getGameKey(context));
    }

    /**
     * Real-name body: real_name and id_number go encrypted alongside uname.
     */
    public String buildRealNameParams(Context context, String uname, String realname, String idNumber) {
        JSONObject params = new JSONObject();
        try {
            params.put("uname", uname);
            params.put("real_name", realname);
            params.put("id_number", idNumber);
        } catch (JSONException e) {
            Logger.e(e.toString());
        }
        return CryptoUtils.encodeUrlSafe(params.toString(), ThirdSDKCommonDataConfig.getGameKey(context));
    }

    /**
     * The value goes under bind_val whatever kind it is.
     */
    public String buildBindParams(Context context, String uname, String val) {
        JSONObject params = new JSONObject();
        try {
            params.put("uname", uname);
            params.put("bind_val", val);
        } catch (JSONException e) {
            Logger.e(e.toString());
        }
        return CryptoUtils.encodeUrlSafe(params.toString(), ThirdSDKCommonDataConfig.getGameKey(context));
    }

    /**
     * The number goes under mobile next to uname.
     */
    public String buildMobileParams(Context context, String uname, String mobile) {
        JSONObject params = new JSONObject();
        try {
            params.put("uname", uname);
            params.put("mobile", mobile);
        } catch (JSONException e) {
            Logger.e(e.toString());
        }
        return CryptoUtils.encodeUrlSafe(params.toString(), ThirdSDKCommonDataConfig.getGameKey(context));
    }

    /**
     * Reverses saveLastAccount: decodes the stored text with the fixed key, then the password with
     * the user config file name as key. Returns null when nothing is stored, or when the JSON is
     * malformed or lacks uName, vName, pwd or isVisitor; the JSONException is printed, not thrown.
     * Token and uid are not part of this record.
     */
    public ThirdSDKUserInfo loadLastAccount(Context context) {
        ThirdSDKUserInfo thirdSDKUser = null;
        String lastLoginAccountInfo = ThirdSDKCommonDataConfig.getThirdSDKLastLoginAccount(context);
        if (!TextUtils.isEmpty(lastLoginAccountInfo)) {
            String values = CryptoUtils.decode(lastLoginAccountInfo, ".com.brivirix.sdk");
            try {
                JSONObject object = new JSONObject(values);
                ThirdSDKUserInfo storedUser = new ThirdSDKUserInfo();
                storedUser.setuName(object.getString("uName"));
                storedUser.setvName(object.getString("vName"));
                String pwd = object.getString("pwd");
                String decodePwd = CryptoUtils.decode(pwd, AccountStore.getUserConfigFileName(context));
                storedUser.setPwd(decodePwd);
                storedUser.setVisitor(object.getBoolean("isVisitor"));
                thirdSDKUser = storedUser;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return thirdSDKUser;
    }

    /**
     * Writes the record loadLastAccount reads: uName, vName, the password encoded with the user
     * config file name as key, and isVisitor, with the whole JSON then encoded with a fixed key.
     * Key names and both encoding keys must stay matched with loadLastAccount and
     * updateLastAccount. A null userInfo writes nothing and keeps the old record.
     */
    public void saveLastAccount(Context context, ThirdSDKUserInfo userInfo) {
        if (userInfo != null) {
            try {
                JSONObject object = new JSONObject();
                object.put("uName", userInfo.getuName());
                object.put("vName", userInfo.getvName());
                String pwd = CryptoUtils.encode(userInfo.getPwd(), AccountStore.getUserConfigFileName(context));
                object.put("pwd", pwd);
                object.put("isVisitor", userInfo.isVisitor());
                ThirdSDKCommonDataConfig.setThirdSDKLastLoginAccount(context, CryptoUtils.encode(object.toString(), ".com.brivirix.sdk"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Empty text is what loadLastAccount treats as no record, so canAutoLogin then returns false.
     */
    public void clearLastAccount(Context context) {
        ThirdSDKCommonDataConfig.setThirdSDKLastLoginAccount(context, "");
    }

    /**
     * Overwrites the stored record with userInfo only when both belong to the same user; with no
     * stored record, or one for another user, nothing changes.
     */
    public void updateLastAccount(Context context, ThirdSDKUserInfo userInfo) {
        String lastLoginAccountInfo = ThirdSDKCommonDataConfig.getThirdSDKLastLoginAccount(context);
        if (!TextUtils.isEmpty(lastLoginAccountInfo)) {
            String values = CryptoUtils.decode(lastLoginAccountInfo, ".com.brivirix.sdk");
            try {
                JSONObject object = new JSONObject(values);
                ThirdSDKUserInfo thirdSDKUser = new ThirdSDKUserInfo();
                thirdSDKUser.setuName(object.getString("uName"));
                thirdSDKUser.setvName(object.getString("vName"));
                String pwd = object.getString("pwd");
                String decodePwd = CryptoUtils.decode(pwd, AccountStore.getUserConfigFileName(context));
                thirdSDKUser.setPwd(decodePwd);
                thirdSDKUser.setVisitor(object.getBoolean("isVisitor"));
                // Matched by uName first, then by vName. Example: stored uName "a", vName "x" and
                // userInfo uName "b", vName "x" still rewrites the record.
                if (thirdSDKUser.getuName().equals(userInfo.getuName())) {
                    saveLastAccount(context, userInfo);
                } else if (thirdSDKUser.getvName().equals(userInfo.getvName())) {
                    saveLastAccount(context, userInfo);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies the game role into stored config field by field; a null role leaves the previous role
     * values in place.
     */
    public void saveRoleInfo(Context context, ThirdSDKGameRoleInfo thirdSDKRole) {
        if (thirdSDKRole != null) {
            ThirdSDKCommonDataConfig.setRoleId(context, thirdSDKRole.getRoleId());
            ThirdSDKCommonDataConfig.setRoleName(context, thirdSDKRole.getRoleName());
            ThirdSDKCommonDataConfig.setRoleLevel(context, thirdSDKRole.getRoleLevel());
            ThirdSDKCommonDataConfig.setRoleServerId(context, thirdSDKRole.getServerId());
            ThirdSDKCommonDataConfig.setRoleServerName(context, thirdSDKRole.getServerName());
            ThirdSDKCommonDataConfig.setRoleBalance(context, thirdSDKRole.getBalance());
            ThirdSDKCommonDataConfig.setRoleVip(context, thirdSDKRole.getVip());
            ThirdSDKCommonDataConfig.setRoleCreateTime(context, thirdSDKRole.getTimeCreate());
            ThirdSDKCommonDataConfig.setRolePartyName(context, thirdSDKRole.getPartyName());
            ThirdSDKCommonDataConfig.setRoleExtra(context, thirdSDKRole.getExtra());
        }
    }
}
