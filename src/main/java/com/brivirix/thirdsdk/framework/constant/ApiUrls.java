/*
 * Holds the endpoint addresses the SDK calls, each built when the class loads by joining one of
 * four private host bases with a fixed path. The hosts group the endpoints into authorization,
 * game management, payment and collection, and callers read the public static fields directly.
 * Only initUrl is final; the rest are plain static fields, so other code can overwrite them and
 * every later reader then sees the new value.
 */
package com.brivirix.thirdsdk.framework.constant;

public class ApiUrls {
    /**
     * Base for the authorization, account, password, binding and real-name endpoints, and for the
     * agreement, privacy, help and service pages.
     */
    private static final String syHost  = "https://3rd-sy.platform.example";                  // 授权中心
    /**
     * Base for the recharge order endpoint and also for channelOrderUrl, even though that field
     * sits under the payment heading.
     */
    private static final String gameManagerHost  = "https://3rd-gamemanager.platform.example";
    /**
     * Used only by orderCommitUrl.
     */
    private static final String payCenterHost  = "https://3rd-paycenter.platform.example";  // 支付中心
    /**
     * Base for every upload endpoint in the block below: device, role action, run log, exception,
     * dot and xyz.
     */
    private static final String collectHost  = "https://3rd-collect.platform.example";        // 采集中心
      
    /*
      授权中心
     */
    // sdk授权初始化接口
    public static final String  initUrl = syHost+"/v1/init";
    public static  String  deviceCollectUrl = collectHost+"/v1/Device/cl";
    public static  String  roleActionUrl = collectHost+"/v1/Game/roleActionCl";
    public static  String  runLogUrl = collectHost+"/v1/SdkRunLog/cl";
    public static  String  exceptionLogUrl = collectHost+"/v1/SdkRunLog/exceptions";
    public static  String  dotUrl = collectHost+"/v1/Dot/cl";
    /**
     * Same path as roleActionUrl, so both fields point at one endpoint until either one is
     * reassigned.
     */
    public static  String  gameRoleActionUrl = collectHost+"/v1/Game/roleActionCl";
    public static  String  xyzUrl = collectHost+"/v1/Xyz/cl";

    // sdk登陆接口
    public static  String  loginUrl = syHost+"/v1/login";
    public static  String  tokenUrl = syHost+"/v1/token";
    // 账号注册接口
    public static  String  accountRegUrl = syHost+"/v1/reg/account-reg";
    // 手机验证码注册接口
    public static  String  mobileRegUrl = syHost+"/v1/reg/mobile-reg";
    // 游客注册接口
    public static  String  visitorRegUrl = syHost+"/v1/reg/visitor-reg";
    // 获取账号
    public static  String  getAccountUrl = syHost+"/v1/reg/get-account";
    // 获取手机验证码接口
    public static  String  mobileVcodeUrl = syHost+"/v1/vcode/mobile-vcode";
    // 激活检测
    public static  String  activeCheckUrl = syHost+"/v1/active/active-check";
    // 确认实名
    public static  String  confirmIdUrl = syHost+"/v1/id/confirm-id";
    // 绑定实名
    public static  String  bindIdUrl = syHost+"/v1/id/bind-id";
    // 绑定手机号
    public static  String  mobileBindUrl = syHost+"/v1/bind/mobile-bind";
    // 变更手机号
    public static  String  mobileChangeUrl = syHost+"/v1/bind/mobile-change";
    // 查询已绑定的手机号信息
    public static  String  bindInfoUrl = syHost+"/v1/bind/info";
    // 找回密码
    public static  String  pwdFindUrl = syHost+"/v1/pwd/pwd-find";
    // 手机号验证密码修改权限
    public static  String  mobilePerUrl = syHost+"/v1/per/mobile-per";
    // 游客账号验证密码修改权限
    public static  String  visitorPerUrl = syHost+"/v1/per/visitor-per";
    // 根据参数查询手机号绑定
    public static  String  queryBindUrl = syHost+"/v1/bind/query-bind";
    // 通用验证修改密码权限
    public static  String  commonPerUrl = syHost+"/v1/per/common-per";
    // 修改密码
    public static  String  pwdChangeUrl = syHost+"/v1/pwd/pwd-change";
    // 验证密码
    public static  String  pwdCheckUrl = syHost+"/v1/pwd/pwd-check";
    // 验证验证码
    public static  String  vcodeCheckUrl = syHost+"/v1/vcode/vcode-check";
    // 上报实名信息
    public static  String  reportIdUrl = syHost+"/v1/id/report-id";

    /*
      游戏管理中心
     */
    // 统一充值接口
    public static  String  appOrderUrl = gameManagerHost +"/v1/app-order";


    /*
      支付中心
     */
    // 统一支付接口
    public static  String  orderCommitUrl = payCenterHost +"/v1/trade/order-commit";
    // 渠道支付规则申请接口
    public static  String  channelOrderUrl = gameManagerHost +"/v1/channel-order";

    /**
     * These four fields point at HTML pages on the authorization host, not at API calls.
     */
    public static String agreementUrl=syHost+"/agreement/agreement.html";//用户协议
    public static String privacyUrl=syHost+"/agreement/private.html";//隐私政策

    public static String helpUrl=syHost+"/agreement/help.html";

    public static String serviceUrl=syHost+"/service/service.html";
}
