/*
 * A serializable payment request carrying the amount, order number, order name and extra data,
 * plus the paying role and its server, all as strings. Setters return the instance for chaining.
 * isEmpty reports whether any required field is missing before the request is used.
 */
package com.brivirix.thirdsdk.framework.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class ThirdSDKPayRoleInfo implements Serializable {
    /**
     * The amount is kept as text; neither this class nor isEmpty checks that it parses as a number
     * or is positive.
     */
    private String money;
    private String cpOrderNo;
    private String orderName;
    /**
     * The only field that isEmpty does not require, so it may be null or empty.
     */
    private String orderExtra;
    private String roleId;
    private String roleName;
    private String roleLevel;
    private String serverId;
    private String serverName;

    public String getMoney() {
        return money;
    }

    /**
     * Each setter stores the value unchecked and returns this for chaining.
     */
    public ThirdSDKPayRoleInfo setMoney(String money) {
        this.money = money;
        return this;
    }

    public String getCpOrderNo() {
        return cpOrderNo;
    }

    public ThirdSDKPayRoleInfo setCpOrderNo(String cpOrderNo) {
        this.cpOrderNo = cpOrderNo;
        return this;
    }

    public String getOrderName() {
        return orderName;
    }

    public ThirdSDKPayRoleInfo setOrderName(String orderName) {
        this.orderName = orderName;
        return this;
    }

    public String getOrderExtra() {
        return orderExtra;
    }

    public ThirdSDKPayRoleInfo setOrderExtra(String orderExtra) {
        this.orderExtra = orderExtra;
        return this;
    }

    public String getRoleId() {
        return roleId;
    }

    public ThirdSDKPayRoleInfo setRoleId(String roleId) {
        this.roleId = roleId;
        return this;
    }

    public String getRoleName() {
        return roleName;
    }

    public ThirdSDKPayRoleInfo setRoleName(String roleName) {
        this.roleName = roleName;
        return this;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public ThirdSDKPayRoleInfo setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
        return this;
    }

    public String getServerId() {
        return serverId;
    }

    public ThirdSDKPayRoleInfo setServerId(String serverId) {
        this.serverId = serverId;
        return this;
    }

    public String getServerName() {
        return serverName;
    }

    public ThirdSDKPayRoleInfo setServerName(String serverName) {
        this.serverName = serverName;
        return this;
    }

    @Override
    public String toString() {
        // Prints all nine fields; nulls appear as 'null'.
        return "ThirdSDKPayRoleInfo{" +
                "money='" + money + '\'' +
                ", cpOrderNo='" + cpOrderNo + '\'' +
                ", orderName='" + orderName + '\'' +
                ", orderExtra='" + orderExtra + '\'' +
                ", roleId='" + roleId + '\'' +
                ", roleName='" + roleName + '\'' +
                ", roleLevel='" + roleLevel + '\'' +
                ", serverId='" + serverId + '\'' +
                ", serverName='" + serverName + '\'' +
                '}';
    }

    /**
     * 必填支付参数是否有为空的
     */
    public boolean isEmpty() {
        // TextUtils.isEmpty is true for null or a zero-length string, so this returns true as soon
        // as any one of the eight required fields is missing. For example, with cpOrderNo set to
        // "", the result is true. A value of only spaces counts as present.
        return TextUtils.isEmpty(getMoney()) ||
                TextUtils.isEmpty(getCpOrderNo()) ||
                TextUtils.isEmpty(getOrderName()) ||
                TextUtils.isEmpty(getRoleId()) ||
                TextUtils.isEmpty(getRoleName()) ||
                TextUtils.isEmpty(getRoleLevel()) ||
                TextUtils.isEmpty(getServerId()) ||
                TextUtils.isEmpty(getServerName());
    }
}
