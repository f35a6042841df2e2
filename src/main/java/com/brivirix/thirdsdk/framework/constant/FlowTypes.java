/*
 * Six constant string tags naming account flows, such as "reg", "findpwd" and "bind"; each is
 * final, so its value is fixed at compile time.
 */
package com.brivirix.thirdsdk.framework.constant;

public class FlowTypes {
    public final static String regType="reg";
    public final static String findPwdType="findpwd";
    public final static String bindType="bind";
    public final static String changeBindType="change_bind";
    public final static String upPwdType="up_pwd";
    public final static String confirmType="confirm";
}
