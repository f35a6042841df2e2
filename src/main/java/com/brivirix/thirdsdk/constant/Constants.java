/*
 * Holds shared string constants: a customer service page address and a set of fixed key strings.
 * AccountDialog passes myAccountKey as the entry type when it opens BindPhoneDialog.
 */
package com.brivirix.thirdsdk.constant;

/**
 * 常量类
 */

public class Constants {

    // 客服地址
    public static final String serviceUrl = "https://sdk.example/service/service.html";

    /**
     * Each value is a fixed string. Changing one changes the value handed to any code that
     * receives that key, such as the entry type given to BindPhoneDialog.
     */
    public static final String identityVerifyKey = "thirdsdk_identity_verify";
    public static final String myAccountKey = "thirdsdk_my_account";
    public static final String bindAccountKey = "thirdsdk_bind_account";
    public static final String bindPhoneKey = "thirdsdk_bind_phone";
    public static final String switchAccountTipsKey = "thirdsdk_switch_account_tips";

    public static final String phoneVerifyKey = "thirdsdk_phone_verify";
    public static final String bindPhoneWithoutRegisterKey = "thirdsdk_bind_phone_without_register";
    public static final String bindPhoneWithRegisteredKey = "thirdsdk_bind_phone_with_registered";
}
