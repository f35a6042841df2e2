/*
 * A serializable holder for a user's uid, user name, display name and token, with chaining setters
 * and a toString that prints all four fields.
 */
package com.brivirix.thirdsdk.framework.bean;

import java.io.Serializable;

/**
 * sdk用户信息
 */
public class ThirdSDKSdkUserInfo implements Serializable {
    //sdk用户标识
    private String uid;
    //sdk用户名
    private String uname;
    //sdk用户显示名
    private String vname;
    //sdk凭证
    private String token;

    public String getUid() {
        return uid;
    }

    public ThirdSDKSdkUserInfo setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public String getUname() {
        return uname;
    }

    public ThirdSDKSdkUserInfo setUname(String uname) {
        this.uname = uname;
        return this;
    }

    public String getVname() {
        return vname;
    }

    public ThirdSDKSdkUserInfo setVname(String vname) {
        this.vname = vname;
        return this;
    }

    public String getToken() {
        return token;
    }

    /**
     * Stored as given; toString prints the token value in full, with null shown as 'null'.
     */
    public ThirdSDKSdkUserInfo setToken(String token) {
        this.token = token;
        return this;
    }

    @Override
    public String toString() {
        return "ThirdSDKSdkUserInfo{" +
                "uid='" + uid + '\'' +
                ", uname='" + uname + '\'' +
                ", vname='" + vname + '\'' +
                ", token='" + token + '\'' +
                '}';
    }
}
