/*
 * A mutable, serializable user account record covering ids and names, password, bound email and
 * mobile, verify id, register type, access token, a visitor flag and three int flags for identity
 * checks. Unlike the other beans here, its setters return void, so they cannot be chained. Unset
 * strings are null, the boolean is false and the ints are 0.
 */
package com.brivirix.thirdsdk.framework.bean;

import java.io.Serializable;

/**
 * Accessor names keep the field's lowercase second letter, as in getuId and setvName.
 */
public class ThirdSDKUserInfo implements Serializable {
    /**
     * 用户id。
     */
    private String uId;
    /**
     * 用户名称
     */
    private String uName;
    /**
     * 用户昵称
     */
    private String vName;
    /**
     * 密码。
     */
    private String pwd;
    /**
     * 绑定的邮箱。
     */
    private String bindEmail;
    /**
     * 绑定的手机。
     */
    private String bindMobile;
    /**
     * 校验的唯一值
     */
    private String verifyId;
    /**
     * 注册方式
     */
    private String resisterType;
    /**
     * sdk 的access_token
     */
    private String accessToken;
    /**
     * 是否是游客
     */
    private boolean isVisitor;
    /**
     * 实名制是否强制确认
     */
    private int idConfirm;
    /**
     * 实名制确认身份是否成年
     */
    private int idState;
    /**
     * 实名制用户强制验证
     */
    private int idForce;

    public String getuId() {
        return uId;
    }

    /**
     * Returns void, so each value must be set in a separate statement.
     */
    public void setuId(String uId) {
        this.uId = uId;
    }

    public String getuName() {
        return uName;
    }

    public void setuName(String uName) {
        this.uName = uName;
    }

    public String getvName() {
        return vName;
    }

    public void setvName(String vName) {
        this.vName = vName;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getBindEmail() {
        return bindEmail;
    }

    public void setBindEmail(String bindEmail) {
        this.bindEmail = bindEmail;
    }

    public String getBindMobile() {
        return bindMobile;
    }

    public void setBindMobile(String bindMobile) {
        this.bindMobile = bindMobile;
    }

    public String getVerifyId() {
        return verifyId;
    }

    public void setVerifyId(String verifyId) {
        this.verifyId = verifyId;
    }

    public String getResisterType() {
        return resisterType;
    }

    public void setResisterType(String resisterType) {
        this.resisterType = resisterType;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * The field is named isVisitor, so its accessors are isVisitor() and setVisitor(boolean); it
     * stays false unless it is set.
     */
    public boolean isVisitor() {
        return isVisitor;
    }

    public void setVisitor(boolean visitor) {
        isVisitor = visitor;
    }

    /**
     * The three identity-check ints default to 0 until set; no meaning for particular values is
     * defined here.
     */
    public int getIdConfirm() {
        return idConfirm;
    }

    public void setIdConfirm(int idConfirm) {
        this.idConfirm = idConfirm;
    }

    public int getIdState() {
        return idState;
    }

    public void setIdState(int idState) {
        this.idState = idState;
    }

    public int getIdForce() {
        return idForce;
    }

    public void setIdForce(int idForce) {
        this.idForce = idForce;
    }

    @Override
    public String toString() {
        // Prints every field, including pwd and accessToken verbatim. String fields are quoted and
        // show 'null' when unset, while the boolean and the ints print unquoted.
        return "ThirdSDKUserInfo{" +
                "uId='" + uId + '\'' +
                ", uName='" + uName + '\'' +
                ", vName='" + vName + '\'' +
                ", pwd='" + pwd + '\'' +
                ", bindEmail='" + bindEmail + '\'' +
                ", bindMobile='" + bindMobile + '\'' +
                ", verifyId='" + verifyId + '\'' +
                ", resisterType='" + resisterType + '\'' +
                ", accessToken='" + accessToken + '\'' +
                ", isVisitor=" + isVisitor +
                ", idConfirm=" + idConfirm +
                ", idState=" + idState +
                ", idForce=" + idForce +
                '}';
    }
}
