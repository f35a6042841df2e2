/*
 * Key names and a few fixed values shared by SDK code: user identity, login history,
 * floating-window position, profile details, device and SDK identifiers, and current role data.
 * Most entries are key names, but VERSION, OS_TYPE, PREF_NAME and ENV_DEV hold values, such as the
 * OS name "android".
 */
package com.brivirix.thirdsdk.framework.constant;

public class ThirdSDKStorageConstant {
    public static final String USER_ID = "userId";
    public static final String USER_NAME = "userName";
    public static final String USER_V_NAME = "userVName";
    public static final String TOKEN = "token";
    public static final String PWD = "pwd";
    public static final String MD_ID = "md_id";
    public static final String CCH_ID = "cch_id";
    /**
     * A literal version string, separate from SDK_VERSION_KEY below, which is only the key
     * "sdkVersion".
     */
    public static final String VERSION = "1.0.0";
    /**
     * WebBridgeBase.getOSType returns its own "android" literal instead of this constant, so the
     * two have to be kept equal by hand.
     */
    public static final String OS_TYPE = "android";
    public static final String PREF_NAME = "thirdsdk_pref";

    /**
     * These five keys, PREF_NAME and SDK_VISITOR_DATA carry a "thirdsdk_" prefix, while most
     * others, such as "userId" or "token", are bare.
     */
    public static final String IS_FIRST_LOGIN = "thirdsdk_is_first_login";
    public static final String LOGIN_TIMES = "thirdsdk_sdk_login_times";
    public static final String ACCOUNT_DATA = "thirdsdk_sdk_account_data";
    public static final String LAST_LOGIN_ACCOUNT = "thirdsdk_sdk_last_login_account";
    public static final String USER_SUPPORT_AUTO_LOGIN = "thirdsdk_user_support_auto_login";
    public static final String FW_LAST_X = "fw_last_x";
    public static final String FW_LAST_Y = "fw_last_y";
    public static final String FW_BALL_SWITCH = "fw_ball_switch";
    public static final String FW_BALL_RECOVER_FROM_CLOSE = "fw_ball_recover_from_close";
    public static final String DETAIL_ADDRESS_P = "detail_address_p";
    public static final String DETAIL_ADDRESS_A = "detail_address_a";
    public static final String DETAIL_BIRTH_Y = "detail_birth_y";
    public static final String DETAIL_BIRTH_M = "detail_birth_m";
    public static final String DETAIL_BIRTH_D = "detail_birth_d";
    public static final String DETAIL_SEX = "detail_sex";

    public static final String DATA_INIT = "data_init";
    public static final String ENV_DEV = "dev";

    public static final String DEVICE_MAC = "device_mac";
    public static final String DEVICE_IMEI = "device_imei";

    /**
     * These three use "final static" rather than "static final"; the modifier order means the same
     * in Java.
     */
    public final static String SDK_VERSION_KEY = "sdkVersion";
    public final static String SDK_ID = "sdk_id";
    public final static String SDK_RUN_ID = "sdk_run_id";
    public static final String SDK_FLOAT_SWITCH = "sdk_float_switch";
    public static final String SDK_SELF_LOGIN = "sdk_self_login";
    public static final String SDK_VISITOR_FLAG = "sdk_boolean_visitor";
    public static final String SDK_VISITOR_DATA = "thirdsdk_sdk_visitor_data";
    public static final String FLOAT_WINDOW_LOCATION = "sdkFloatWindowLocation";
    /**
     * ROLE_ID through EXTRA share their strings with the SUBMIT_* keys in ThirdSDKGameConstant,
     * and PARTY_NAME matches SUBMIT_PARTYNAME.
     */
    public static final String ROLE_ID = "roleId";
    public static final String ROLE_NAME = "roleName";
    public static final String ROLE_LEVEL = "roleLevel";
    public static final String SERVER_ID = "serverId";
    public static final String SERVER_NAME = "serverName";
    public static final String BALANCE = "balance";
    public static final String VIP = "vip";
    public static final String PARTY_NAME = "partyName";
    public static final String EXTRA = "extra";
    /**
     * This is "createTime", whereas ThirdSDKGameConstant.SUBMIT_TIME_CREATE is "timeCreate", so
     * these two do not match.
     */
    public static final String CREATE_TIME = "createTime";
    public static final String APP_ID = "app_id";
    public static final String APP_KEY = "app_key";

}
