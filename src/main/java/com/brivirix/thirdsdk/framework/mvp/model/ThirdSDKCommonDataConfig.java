/*
 * Gives each SDK setting a fixed preference key and a default on top of the typed helpers it
 * inherits. The settings cover game and channel ids, device identifiers, the logged-in user, the
 * current game role, login history, floating-window state and profile details. Each accessor first
 * rejects a null Context with a NullPointerException, then reads or writes one key through the
 * inherited helpers, so all values live in the same preferences file. Getters return a per-key
 * default when the key was never written. The key strings are the stored format: renaming one
 * leaves values saved earlier under the old key unread.
 */
package com.brivirix.thirdsdk.framework.mvp.model;

import android.content.Context;

import com.brivirix.thirdsdk.framework.uitls.ScreenUtils;

/**
 * Holds no state of its own and every method is static, so callers go through the class name and
 * never need an instance.
 */
public class ThirdSDKCommonDataConfig extends ThirdSDKBaseDataConfig {

    /**
     * 清除用户数据
     */
    public static void cleanUserData(Context context) {
        // Blanks the six login fields one at a time, each write with its own apply(). Role data,
        // device ids, saved account and visitor data, login counters and floating-window settings
        // are left as they are. A null context throws from the first setter, before any field is
        // changed.
        setUserToken(context, "");
        setUserName(context, "");
        setUserVname(context, "");
        setUserId(context, "");
        setUserIsVisitor(context, false);
        setUserPassword(context, "");
    }

    /**
     * 检查context不为空
     */
    private static void checkContextIsNull(Context context) {
        // Fails fast with a clear message instead of letting getSharedPreferences fail later with
        // a bare NullPointerException. Every public accessor below calls this before touching
        // preferences.
        if (context == null) throw new NullPointerException("context can not be null.");
    }

    /**
     * 设置游戏载入数据
     *
     * @param context   context
     * @param initData initData
     */
    public static void setInitGameData(Context context, String initData) {
        checkContextIsNull(context);
        setStringData(context, "data_init", initData);
    }

    /**
     * 获取游戏载入数据
     *
     * @param context context
     */
    public static String getInitGameData(Context context) {
        checkContextIsNull(context);
        // The data is stored as an opaque string. The empty-string default means callers cannot
        // tell a value that was never set from one set to "".
        return getStringData(context, "data_init", "");
    }

    /**
     * 设置游戏id
     *
     * @param context context
     * @param app_id  App ID
     */
    public static void setGameId(Context context, String app_id) {
        checkContextIsNull(context);
        // ThirdSDKSDKConfig.initAppConfig writes this from the app_id entry of sdk_config.ini, and
        // only after all of its checks pass.
        setStringData(context, "app_id", app_id);
    }

    /**
     * 获取游戏id
     *
     * @param context context
     */
    public static String getGameId(Context context) {
        checkContextIsNull(context);
        return getStringData(context, "app_id", "");
    }

    /**
     * 设置游戏key
     *
     * @param context context
     * @param app_key App Key
     */
    public static void setGameKey(Context context, String app_key) {
        checkContextIsNull(context);
        setStringData(context, "app_key", app_key);
    }

    /**
     * 获取游戏key
     *
     * @param context context
     */
    public static String getGameKey(Context context) {
        checkContextIsNull(context);
        // Returns "" when the key was never written.
        return getStringData(context, "app_key", "");
    }

    /**
     * 设置渠道id
     *
     * @param context context
     * @param cch_id  cchId
     */
    public static void setGameCchId(Context context, String cch_id) {
        checkContextIsNull(context);
        // initAppConfig stores the cch_id entry from sdk_config.ini here after validation.
        setStringData(context, "cch_id", cch_id);
    }

    /**
     * 获取渠道id
     *
     * @param context context
     */
    public static String getGameCchId(Context context) {
        checkContextIsNull(context);
        return getStringData(context, "cch_id", "");
    }

    /**
     * 设置母包id
     *
     * @param context context
     * @param md_id   md id
     */
    public static void setGameMdId(Context context, String md_id) {
        checkContextIsNull(context);
        // initAppConfig stores the md_id entry from sdk_config.ini here after validation.
        setStringData(context, "md_id", md_id);
    }

    /**
     * 获取母包id
     *
     * @param context context
     */
    public static String getGameMdId(Context context) {
        checkContextIsNull(context);
        return getStringData(context, "md_id", "");
    }

    /**
     * 设备id
     *
     * @param context context
     */
    public static void setMobileDevid(Context context, String devId) {
        checkContextIsNull(context);
        // The key is the short string "dev". Any other reader of this value must use the same key.
        setStringData(context, "dev", devId);
    }
    /**
     * 设备id
     *
     * @param context context
     */
    public static String getMobileDevid(Context context) {
        checkContextIsNull(context);
        // Device identifiers default to "" when unset, so callers should test for emptiness rather
        // than null.
        return getStringData(context, "dev", "");
    }

    /**
     * mac地址
     *
     * @param context context
     */
    public static void setMobileMac(Context context, String mac) {
        checkContextIsNull(context);
        setStringData(context, "device_mac", mac);
    }

    /**
     * mac地址
     *
     * @param context context
     */
    public static String getMobileMac(Context context) {
        checkContextIsNull(context);
        return getStringData(context, "device_mac", "");
    }

    /**
     * IMEI
     *
     * @param context context
     */
    public static void setMobileIMEI(Context context, String imei) {
        checkContextIsNull(context);
        setStringData(context, "device_imei", imei);
    }

    /**
     * IMEI
     *
     * @param context context
     */
    public static String getMobileIMEI(Context context) {
        checkContextIsNull(context);
        return getStringData(context, "device_imei", "");
    }

    /**
     * 设置Sdk版本号
     *
     * @param context   contetx
     * @param sdkVesion sdkVesion
     */
    public static void setSdkVersion(Context context, String sdkVesion) {
        checkContextIsNull(context);
        // initAppConfig writes this only when the config file's sdkVersion is exactly "1.0.0".
        setStringData(context, "sdkVersion", sdkVesion);
    }

    /**
     * 获取Sdk版本号
     *
     * @param context context
     */
    public static String getSdkVersion(Context context) {
        checkContextIsNull(context);
        // Falls back to "5.1.0" only when the key was never written. After a successful
        // initAppConfig the stored value is the config file's "1.0.0".
        return getStringData(context, "sdkVersion", "5.1.0");
    }

    /**
     * 设置SDK浮窗位置
     *
     * @param context  context
     * @param location location
     */
    public static void setSdkFloatWindowLacation(Context context, String location) {
        checkContextIsNull(context);
        setStringData(context, "sdkFloatWindowLocation", location);
    }

    /**
     * 获取SDK浮窗位置
     *
     * @param context context
     */
    public static String getSdkFloatWindowLacation(Context context) {
        checkContextIsNull(context);
        // The default "0" matches the value initAppConfig stores when the config file leaves the
        // location empty, so both paths return the same value.
        return getStringData(context, "sdkFloatWindowLocation", "0");
    }

    /**
     * 设置用户id
     *
     * @param context
     * @param uid     userId
     */
    public static void setUserId(Context context, String uid) {
        checkContextIsNull(context);
        // cleanUserData overwrites this with "" on logout.
        setStringData(context, "userId", uid);
    }

    /**
     * 获取用户id
     *
     * @param context context
     */
    public static String getUserId(Context context) {
        checkContextIsNull(context);
        return getStringData(context, "userId", "");
    }

    /**
     * 设置用户名
     *
     * @param context
     * @param uname   userName
     */
    public static void setUserName(Context context, String uname) {
        checkContextIsNull(context);
        setStringData(context, "userName", uname);
    }

    /**
     * 获取用户名
     *
     * @param context context
     */
    public static String getUserName(Context context) {
        checkContextIsNull(context);
        return getStringData(context, "userName", "");
    }

    /**
     * 设置用户昵称
     *
     * @param context
     * @param uvname  userVname
     */
    public static void setUserVname(Context context, String uvname) {
        checkContextIsNull(context);
        // The key is spelled "userVName" with a capital N. It differs from the method name, and
        // reads and writes must keep this exact spelling.
        setStringData(context, "userVName", uvname);
    }

    /**
     * 获取用户昵称
     *
     * @param context context
     */
    public static String getUserVname(Context context) {
        checkContextIsNull(context);
        return getStringData(context, "userVName", "");
    }

    /**
     * 设置密码
     *
     * @param context
     * @param pwd     pwd
     */
    public static void setUserPassword(Context context, String pwd) {
        checkContextIsNull(context);
        setStringData(context, "pwd", pwd);
    }

    /**
     * 获取密码
     *
     * @param context context
     */
    public static String getUserPassword(Context context) {
        checkContextIsNull(context);
        // Returns the string exactly as it was written, and "" when unset or after cleanUserData.
        return getStringData(context, "pwd", "");
    }

    /**
     * 设置Token
     *
     * @param context
     * @param token   token
     */
    public static void setUserToken(Context context, String token) {
        checkContextIsNull(context);
        // cleanUserData resets this to "", the same value the getter returns on a fresh install.
        setStringData(context, "token", token);
    }

    /**
     * 获取Token
     *
     * @param context context
     */
    public static String getUserToken(Context context) {
        checkContextIsNull(context);
        return getStringData(context, "token", "");
    }

    /**
     * 设置runID
     *
     * @param context  context
     * @param sdkRunID sdkRunID
     */
    public static void setSdkRunID(Context context, String sdkRunID) {
        checkContextIsNull(context);
        setStringData(context, "sdk_run_id", sdkRunID);
    }

    /**
     * 获取runID
     *
     * @param context context
     */
    public static String getSdkRunID(Context context) {
        checkContextIsNull(context);
        // Returns "" until something stores a run id.
        return getStringData(context, "sdk_run_id", "");
    }

    /**
     * 设置是否游客
     *
     * @param context              context
     * @param isVisitor is 游客
     */
    public static void setUserIsVisitor(Context context, boolean isVisitor) {
        checkContextIsNull(context);
        // cleanUserData writes false here, so a logged-out user and a fresh install read the same
        // way.
        setBooleanData(context, "sdk_boolean_visitor", isVisitor);
    }

    /**
     * 是否游客
     *
     * @param context context
     * @return boolean
     */
    public static boolean getUserIsVisitor(Context context) {
        checkContextIsNull(context);
        // The default is false, so a user is treated as a non-visitor unless true was stored.
        return getBooleanData(context, "sdk_boolean_visitor", false);
    }

    /**
     * 设置角色id
     */
    public static void setRoleId(Context context, String roleId) {
        checkContextIsNull(context);
        setStringData(context, "roleId", roleId);
    }
    /**
     * 获取角色id
     */
    public static String getRoleId(Context context) {
        checkContextIsNull(context);
        // Role fields are stored as strings even when numeric. When a field was never reported,
        // the getters return a placeholder: "0" for the role id, level, server id, balance, vip
        // and extra, a fixed text for the role, server and party names, and "" for the creation
        // time. Callers that need numbers must parse the strings.
        return getStringData(context, "roleId", "0");
    }

    public static void setRoleName(Context context, String roleName) {
        checkContextIsNull(context);
        setStringData(context, "roleName", roleName);
    }

    public static String getRoleName(Context context) {
        checkContextIsNull(context);
        // The default role name is a fixed placeholder. It is returned only while no role name was
        // ever stored.
        return getStringData(context, "roleName", "ThirdSDK用户");
    }

    public static void setRoleLevel(Context context, String roleLevel) {
        checkContextIsNull(context);
        setStringData(context, "roleLevel", roleLevel);
    }

    public static String getRoleLevel(Context context) {
        checkContextIsNull(context);
        return getStringData(context, "roleLevel", "0");
    }

    public static void setRoleServerId(Context context, String serverId) {
        checkContextIsNull(context);
        setStringData(context, "serverId", serverId);
    }

    public static String getRoleServerId(Context context) {
        checkContextIsNull(context);
        // The server id defaults to "0", as the other numeric role fields do.
        return getStringData(context, "serverId", "0");
    }

    public static void setRoleServerName(Context context, String serverName) {
        checkContextIsNull(context);
        setStringData(context, "serverName", serverName);
    }

    public static String getRoleServerName(Context context) {
        checkContextIsNull(context);
        return getStringData(context, "serverName", "ThirdSDK");
    }

    public static void setRoleBalance(Context context, String roleBalance) {
        checkContextIsNull(context);
        setStringData(context, "balance", roleBalance);
    }

    public static String getRoleBalance(Context context) {
        checkContextIsNull(context);
        return getStringData(context, "balance", "0");
    }

    public static void setRoleVip(Context context, String vip) {
        checkContextIsNull(context);
        setStringData(context, "vip", vip);
    }

    public static String getRoleVip(Context context) {
        checkContextIsNull(context);
        return getStringData(context, "vip", "0");
    }

    public static void setRolePartyName(Context context, String partyName) {
        checkContextIsNull(context);
        setStringData(context, "partyName", partyName);
    }
    public static String getRolePartyName(Context context) {
        checkContextIsNull(context);
        // The party name defaults to a fixed text instead of "".
        return getStringData(context, "partyName", "无");
    }

    public static void setRoleExtra(Context context, String extra) {
        checkContextIsNull(context);
        setStringData(context, "extra", extra);
    }
    public static String getRoleExtra(Context context) {
        checkContextIsNull(context);
        return getStringData(context, "extra", "0");
    }

    public static void setRoleCreateTime(Context context, String createTime) {
        checkContextIsNull(context);
        setStringData(context, "createTime", createTime);
    }
    public static String getRoleCreateTime(Context context) {
        checkContextIsNull(context);
        // Unlike the other role fields, the creation time defaults to "".
        return getStringData(context, "createTime", "");
    }

    /**
     * 是否第一次登录sdk
     *
     * @param context context
     * @param isFirst is first
     */
    public static void setThirdSDKIsFirstLogin(Context context, boolean isFirst) {
        checkContextIsNull(context);
        setBooleanData(context, "thirdsdk_is_first_login", isFirst);
    }

    /**
     * 是否第一次登录sdk
     *
     * @param context context
     * @return boolean
     */
    public static boolean getThirdSDKIsFirstLogin(Context context) {
        checkContextIsNull(context);
        // The default is true, so a fresh install counts as a first login until something stores
        // false.
        return getBooleanData(context, "thirdsdk_is_first_login", true);
    }

    /**
     * SDK登录次数
     *
     * @param context    context
     * @param loginTimes loginTimes
     */
    public static void setThirdSDKLoginTimes(Context context, String loginTimes) {
        checkContextIsNull(context);
        // The count is stored as a decimal string. A caller that increments it must parse the
        // value, add one and write it back, so "3" becomes "4".
        setStringData(context, "thirdsdk_sdk_login_times", loginTimes);
    }

    /**
     * SDK登录次数  累计
     *
     * @param context context
     */
    public static String getThirdSDKLoginTimes(Context context) {
        checkContextIsNull(context);
        // The default is "0". Parsing a stored non-numeric value would throw NumberFormatException
        // in the caller.
        return getStringData(context, "thirdsdk_sdk_login_times", "0");
    }

    /**
     * 用户登录账号信息
     *
     * @param context context
     * @param account account
     */
    public static void setThirdSDKAccountData(Context context, String account) {
        checkContextIsNull(context);
        // Account data is an opaque string. It is kept apart from the visitor data and the
        // last-login data, and cleanUserData does not clear it.
        setStringData(context, "thirdsdk_sdk_account_data", account);
    }

    /**
     * 用户登录账号信息
     *
     * @param context context
     */
    public static String getThirdSDKAccountData(Context context) {
        checkContextIsNull(context);
        return getStringData(context, "thirdsdk_sdk_account_data", "");
    }

    /**
     * 游客登录信息
     *
     * @param context context
     * @param visitor visitor
     */
    public static void setThirdSDKVisitorData(Context context, String visitor) {
        checkContextIsNull(context);
        setStringData(context, "thirdsdk_sdk_visitor_data", visitor);
    }

    /**
     * 游客登录信息
     *
     * @param context
     */
    public static String getThirdSDKVisitorData(Context context) {
        checkContextIsNull(context);
        // Returns "" when no visitor data was saved.
        return getStringData(context, "thirdsdk_sdk_visitor_data", "");
    }

    /**
     * 上一次登录账号信息
     *
     * @param context     context
     * @param accountData accountData
     */
    public static void setThirdSDKLastLoginAccount(Context context, String accountData) {
        checkContextIsNull(context);
        setStringData(context, "thirdsdk_sdk_last_login_account", accountData);
    }

    /**
     * 上一次登录账号信息
     *
     * @param context context
     */
    public static String getThirdSDKLastLoginAccount(Context context) {
        checkContextIsNull(context);
        // Returns "" until a login records the account.
        return getStringData(context, "thirdsdk_sdk_last_login_account", "");
    }

    /**
     * 是否支持自动登录
     * 注意,并不代表自动登录了
     *
     * @param context context
     * @param support
     */
    public static void setThirdSDKSupportAutoLogin(Context context, boolean support) {
        checkContextIsNull(context);
        setBooleanData(context, "thirdsdk_user_support_auto_login", support);
    }

    /**
     * 是否支持自动登录
     * 注意,并不代表自动登录了
     *
     * @param context context
     */
    public static boolean getThirdSDKSupportAutoLogin(Context context) {
        checkContextIsNull(context);
        // The default is true, so auto-login counts as supported until false is stored.
        return getBooleanData(context, "thirdsdk_user_support_auto_login", true);
    }

    /**
     * 上一次浮窗坐标X位置
     *
     * @param context context
     * @return x
     */
    public static int getThirdSDKFWLastX(Context context) {
        checkContextIsNull(context);
        // X defaults to 0 when no position has been saved.
        return getIntData(context, "fw_last_x", 0);
    }

    /**
     * 设置上一次浮窗坐标X位置
     *
     * @param context context
     * @param lastX   上一次浮窗坐标X位置
     */
    public static void setThirdSDKFWLastX(Context context, int lastX) {
        checkContextIsNull(context);
        setIntData(context, "fw_last_x", lastX);
    }

    /**
     * 上一次浮窗坐标Y位置，默认屏幕高度的一半
     *
     * @param context context
     * @return y
     */
    public static int getThirdSDKFWLastY(Context context) {
        checkContextIsNull(context);
        // The fallback is computed on every call, even when a stored value exists, because Java
        // evaluates the argument before getIntData runs. With a screen height of 1921 the integer
        // division gives 960.
        return getIntData(context, "fw_last_y", ScreenUtils.getScreenHeight(context) / 2);
    }

    /**
     * 设置上一次浮窗坐标Y位置
     *
     * @param context context
     * @param lastY   上一次浮窗坐标Y位置
     */
    public static void setThirdSDKFWLastY(Context context, int lastY) {
        checkContextIsNull(context);
        setIntData(context, "fw_last_y", lastY);
    }

    /**
     * 设置浮窗是否显示
     *
     * @param context context
     * @param isOpen  是否显示
     */
    public static void setThirdSDKFWSwitch(Context context, boolean isOpen) {
        checkContextIsNull(context);
        // The stored flag decides visibility from then on. Until it is written, the getter reports
        // the window as shown.
        setBooleanData(context, "fw_ball_switch", isOpen);
    }

    /**
     * 浮窗是否显示
     *
     * @param context context
     * @return boolean
     */
    public static boolean getThirdSDKFWSwitch(Context context) {
        checkContextIsNull(context);
        // The default is true, so the floating window counts as shown on a fresh install.
        return getBooleanData(context, "fw_ball_switch", true);
    }

    /**
     * 设置从上一次关闭恢复
     *
     * @param context     context
     * @param isRCRecover 是否恢复
     */
    public static void setThirdSDKFWRecoverFromClose(Context context, boolean isRCRecover) {
        checkContextIsNull(context);
        setBooleanData(context, "fw_ball_recover_from_close", isRCRecover);
    }

    /**
     * 从上一次关闭恢复
     *
     * @param context context
     * @return boolean
     */
    public static boolean getThirdSDKFWRecoverFromClose(Context context) {
        checkContextIsNull(context);
        // The default is false, so nothing is recovered unless true was stored.
        return getBooleanData(context, "fw_ball_recover_from_close", false);
    }

    /**
     * 详细资料 所在省(地区)
     * @param context
     * @param p
     */
    public static void setDetailAddressP(Context context, int p){
        checkContextIsNull(context);
        setIntData(context, "detail_address_p", p);
    }
    /**
     * 详细资料 所在省(地区)
     * @param context
     */
    public static int getDetailAddressP(Context context){
        checkContextIsNull(context);
        // The province is stored as an int and defaults to 18 when unset.
        return getIntData(context, "detail_address_p", 18);
    }
    /**
     * 详细资料 所在城市(城市)
     * @param context
     * @param a
     */
    public static void setDetailAddressA(Context context, int a){
        checkContextIsNull(context);
        setIntData(context, "detail_address_a", a);
    }
    /**
     * 详细资料 所在城市(城市)
     * @param context
     */
    public static int getDetailAddressA(Context context){
        checkContextIsNull(context);
        // The city also defaults to 18 when unset. It is stored under its own key, separate from
        // the province.
        return getIntData(context, "detail_address_a", 18);
    }

    /**
     * 详细资料 出生年份-年
     * @param context
     * @param y
     */
    public static void setDetailBirthY(Context context, int y){
        checkContextIsNull(context);
        setIntData(context, "detail_birth_y", y);
    }
    /**
     * 详细资料 出生年份-年
     * @param context
     */
    public static int getDetailBirthY(Context context){
        checkContextIsNull(context);
        // The year defaults to 1990 when unset. Year, month and day use separate keys, so a
        // partial write can leave a mix of stored and default parts.
        return getIntData(context, "detail_birth_y", 1990);
    }

    /**
     * 详细资料 出生年份-月
     * @param context
     * @param m
     */
    public static void setDetailBirthM(Context context, int m){
        checkContextIsNull(context);
        setIntData(context, "detail_birth_m", m);
    }
    /**
     * 详细资料 出生年份-月
     * @param context
     */
    public static int getDetailBirthM(Context context){
        checkContextIsNull(context);
        // The month defaults to 5 when unset.
        return getIntData(context, "detail_birth_m", 5);
    }

    /**
     * 详细资料 出生年份-日
     * @param context
     * @param d
     */
    public static void setDetailBirthD(Context context, int d){
        checkContextIsNull(context);
        setIntData(context, "detail_birth_d", d);
    }
    /**
     * 详细资料 出生年份-日
     * @param context
     */
    public static int getDetailBirthD(Context context){
        checkContextIsNull(context);
        // The day defaults to 15 when unset.
        return getIntData(context, "detail_birth_d", 15);
    }

    /**
     * 详细资料 性别
     * @param context
     * @param sex
     */
    public static void setDetailSex(Context context, int sex){
        checkContextIsNull(context);
        setIntData(context, "detail_sex", sex);
    }
    /**
     * 详细资料 性别
     * @param context
     */
    public static int getDetailSex(Context context){
        checkContextIsNull(context);
        // Sex defaults to 0 when unset.
        return getIntData(context, "detail_sex", 0);
    }

}
