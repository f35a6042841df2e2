/*
 * Keeps the current session's user fields in public static variables that the whole process
 * shares, with no synchronization. reset returns every string to "", isVisitor to false and the
 * three id states to -1.
 */
package com.brivirix.thirdsdk.framework.mvp.model;

public class ThirdSDKUserDataConfig {


    //是否登录游客
    public static boolean isVisitor;
    //普通账号--账号
    public static String uId;
    //普通账号--用户名
    public static String uName;
    //游客--用户名
    public static String vName;
    //邮箱账号--邮箱
    public static String bindEmail;
    //手机号码
    public static String bindMobile;
    //正式用户认证标识
    public static String verifyId;
    //用户注册类型
    public static String resisterType;
    //accessToken
    public static String accessToken;

    public static int idConfirm = -1; //认证状态，默认-1
    public static int idState = -1; //认证状态，默认-1
    public static int idForce = -1;  //强制绑定认证状态，默认-1

    /**
     * 重置数据
     */
    public static void reset() {
        // reset sets the strings to "" rather than null. After a reset they no longer match their
        // null state from before the first assignment.
        uId = "";
        uName = "";
        vName = "";
        bindEmail = "";
        bindEmail = "";
        bindMobile = "";
        verifyId = "";
        resisterType = "";
        accessToken = "";
        isVisitor = false;
        idConfirm = -1;
        idState = -1;
        idForce = -1;
    }
}
