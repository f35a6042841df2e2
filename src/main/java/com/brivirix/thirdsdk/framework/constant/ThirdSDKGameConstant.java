/*
 * Parameter names for payment orders and role submissions, held as compile-time constants. The
 * PAY_* names are snake_case, with short forms such as "sid" and "sname", while the SUBMIT_* names
 * are camelCase, so the two sets never share a key even for the same concept: role id is "role_id"
 * for pay and "roleId" for submit.
 */
package com.brivirix.thirdsdk.framework.constant;

public class ThirdSDKGameConstant {
    public static final String PAY_ROLE_ID = "role_id";
    public static final String PAY_ROLE_NAME = "role_name";
    public static final String PAY_ROLE_LEVEL = "role_level";
    public static final String PAY_SERVER_ID = "sid";
    public static final String PAY_SERVER_NAME = "sname";
    public static final String PAY_ORDER_NO = "app_order_no";
    public static final String PAY_ORDER_NAME = "app_subject";
    public static final String PAY_MONEY = "order_money";
    public static final String PAY_ORDER_EXTRA = "app_ext";

    /**
     * Same value as ThirdSDKStorageConstant.PARTY_NAME.
     */
    public static final String SUBMIT_PARTYNAME = "partyName";
    public static final String SUBMIT_GAME_HONOR_ID = "gameHonorId";
    public static final String SUBMIT_GAME_HONOR_NAME = "gameHonorName";
    public static final String SUBMIT_GAME_HONOR_DETAIL = "gameHonorDetail";
    public static final String SUBMIT_ROLE_PROFESSION = "roleProfession";
    public static final String SUBMIT_TASK_TYPE = "taskType";
    public static final String SUBMIT_GENERAL_TYPE = "generalType";
    public static final String SUBMIT_GAME_TASK_ID = "gameTaskId";
    public static final String SUBMIT_GAME_TASK_NAME = "gameTaskName";
    public static final String SUBMIT_GAME_TASK_DETAIL = "gameTaskDetail";
    public static final String SUBMIT_GAME_TASK_STATUS = "gameTaskStatus";
    public static final String SUBMIT_HONOR_TYPE = "honorType";
    public static final String SUBMIT_TIME_CREATE = "timeCreate";
    public static final String SUBMIT_TIME_LEVELUP = "timeLevelUp";
    /**
     * This value drops the ROLE segment of its field name and is just "fightValue".
     */
    public static final String SUBMIT_ROLE_FIGHT_VALUE = "fightValue";
    public static final String SUBMIT_ROLE_COIN_1 = "roleCoin1";
    public static final String SUBMIT_ROLE_COIN_2 = "roleCoin2";
    /**
     * SUBMIT_ROLE_ID, SUBMIT_ROLE_NAME, SUBMIT_ROLE_LEVEL, SUBMIT_SERVER_ID, SUBMIT_SERVER_NAME,
     * SUBMIT_VIP, SUBMIT_BALANCE and SUBMIT_EXTRA hold the same strings as the matching
     * ThirdSDKStorageConstant keys, so a rename in one class has to be repeated in the other to
     * keep them equal.
     */
    public static final String SUBMIT_ROLE_ID = "roleId";
    public static final String SUBMIT_ROLE_NAME = "roleName";
    public static final String SUBMIT_ROLE_LEVEL = "roleLevel";
    public static final String SUBMIT_LAST_ROLE_NAME = "lastRoleName";
    public static final String SUBMIT_VIP = "vip";
    public static final String SUBMIT_BALANCE = "balance";
    public static final String SUBMIT_ROLE_PAY_TOTAL = "rolePayTotal";
    public static final String SUBMIT_SERVER_NAME = "serverName";
    public static final String SUBMIT_SERVER_ID = "serverId";
    public static final String SUBMIT_EXTRA = "extra";
    /**
     * A bare host name with no scheme or path, so it is not a URL on its own.
     */
    public static final String SDK_HOST = "www.gamesdk.example";
}
