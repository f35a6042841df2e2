/*
 * A serializable, mutable record of a game role's profile, server, currency, honor and task
 * details, all held as strings. Fields are filled through setters that return the same instance,
 * so calls can be chained in any order and any field may stay null. toString renders every field
 * for logging, and toJsonString builds a JSON object of the same data under partly different keys.
 */
package com.brivirix.thirdsdk.framework.bean;

import com.brivirix.sdk.libs.logger.Logger;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * No field is validated or converted, so numeric-looking values such as level, VIP or balance are
 * stored and emitted exactly as the caller passes them.
 */
public class ThirdSDKGameRoleInfo implements Serializable {
    private String roleId;
    private String roleName;
    private String roleLevel;
    private String serverId;
    private String serverName;
    private String vip;
    private String balance;
    private String partyName;
    private String timeCreate;
    private String extra;
    private String timeLevelUp;
    private String lastRoleName;
    /**
     * Emitted by toJsonString under the key "fightValue", not "roleFightValue".
     */
    private String roleFightValue;
    private String roleProfession;
    private String rolePayTotal;
    private String roleCoin1;
    private String roleCoin2;
    //荣誉相关参数和任务相关参数
    private String honorId;
    private String honorName;
    private String honorExtra;
    /**
     * The four task fields are emitted as "gameTaskId", "gameTaskName", "gameTaskStatus" and
     * "gameTaskDetail", with taskExtra becoming the "Detail" key.
     */
    private String taskId;
    private String taskName;
    private String taskStatus;
    private String taskExtra;

    public String getRoleId() {
        return roleId;
    }

    /**
     * Like every setter in this class, it stores the value as given, null included, and returns
     * this so that calls can be chained.
     */
    public ThirdSDKGameRoleInfo setRoleId(String roleId) {
        this.roleId = roleId;
        return this;
    }

    public String getRoleName() {
        return roleName;
    }

    public ThirdSDKGameRoleInfo setRoleName(String roleName) {
        this.roleName = roleName;
        return this;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public ThirdSDKGameRoleInfo setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
        return this;
    }

    public String getServerId() {
        return serverId;
    }

    public ThirdSDKGameRoleInfo setServerId(String serverId) {
        this.serverId = serverId;
        return this;
    }

    public String getServerName() {
        return serverName;
    }

    public ThirdSDKGameRoleInfo setServerName(String serverName) {
        this.serverName = serverName;
        return this;
    }

    public String getVip() {
        return vip;
    }

    public ThirdSDKGameRoleInfo setVip(String vip) {
        this.vip = vip;
        return this;
    }

    public String getBalance() {
        return balance;
    }

    public ThirdSDKGameRoleInfo setBalance(String balance) {
        this.balance = balance;
        return this;
    }

    public String getPartyName() {
        return partyName;
    }

    public ThirdSDKGameRoleInfo setPartyName(String partyName) {
        this.partyName = partyName;
        return this;
    }

    public String getTimeCreate() {
        return timeCreate;
    }

    public ThirdSDKGameRoleInfo setTimeCreate(String timeCreate) {
        this.timeCreate = timeCreate;
        return this;
    }

    public String getExtra() {
        return extra;
    }

    public ThirdSDKGameRoleInfo setExtra(String extra) {
        this.extra = extra;
        return this;
    }

    public String getTimeLevelUp() {
        return timeLevelUp;
    }

    public ThirdSDKGameRoleInfo setTimeLevelUp(String timeLevelUp) {
        this.timeLevelUp = timeLevelUp;
        return this;
    }

    public String getLastRoleName() {
        return lastRoleName;
    }

    public ThirdSDKGameRoleInfo setLastRoleName(String lastRoleName) {
        this.lastRoleName = lastRoleName;
        return this;
    }

    public String getRoleFightValue() {
        return roleFightValue;
    }

    public ThirdSDKGameRoleInfo setRoleFightValue(String roleFightValue) {
        this.roleFightValue = roleFightValue;
        return this;
    }

    public String getRoleProfession() {
        return roleProfession;
    }

    public ThirdSDKGameRoleInfo setRoleProfession(String roleProfession) {
        this.roleProfession = roleProfession;
        return this;
    }

    public String getRolePayTotal() {
        return rolePayTotal;
    }

    public ThirdSDKGameRoleInfo setRolePayTotal(String rolePayTotal) {
        this.rolePayTotal = rolePayTotal;
        return this;
    }

    public String getRoleCoin1() {
        return roleCoin1;
    }

    public ThirdSDKGameRoleInfo setRoleCoin1(String roleCoin1) {
        this.roleCoin1 = roleCoin1;
        return this;
    }

    public String getRoleCoin2() {
        return roleCoin2;
    }

    public ThirdSDKGameRoleInfo setRoleCoin2(String roleCoin2) {
        this.roleCoin2 = roleCoin2;
        return this;
    }

    public String getHonorId() {
        return honorId;
    }

    public ThirdSDKGameRoleInfo setHonorId(String honorId) {
        this.honorId = honorId;
        return this;
    }

    public String getHonorName() {
        return honorName;
    }

    public ThirdSDKGameRoleInfo setHonorName(String honorName) {
        this.honorName = honorName;
        return this;
    }

    public String getHonorExtra() {
        return honorExtra;
    }

    public ThirdSDKGameRoleInfo setHonorExtra(String honorExtra) {
        this.honorExtra = honorExtra;
        return this;
    }

    public String getTaskId() {
        return taskId;
    }

    public ThirdSDKGameRoleInfo setTaskId(String taskId) {
        this.taskId = taskId;
        return this;
    }

    public String getTaskName() {
        return taskName;
    }

    public ThirdSDKGameRoleInfo setTaskName(String taskName) {
        this.taskName = taskName;
        return this;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public ThirdSDKGameRoleInfo setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
        return this;
    }

    public String getTaskExtra() {
        return taskExtra;
    }

    public ThirdSDKGameRoleInfo setTaskExtra(String taskExtra) {
        this.taskExtra = taskExtra;
        return this;
    }

    @Override
    public String toString() {
        // Prints all 24 fields in declaration order; a null field prints as the text null inside
        // the quotes, for example roleId='null'.
        return "ThirdSDKGameRoleInfo{" +
                "roleId='" + roleId + '\'' +
                ", roleName='" + roleName + '\'' +
                ", roleLevel='" + roleLevel + '\'' +
                ", serverId='" + serverId + '\'' +
                ", serverName='" + serverName + '\'' +
                ", vip='" + vip + '\'' +
                ", balance='" + balance + '\'' +
                ", partyName='" + partyName + '\'' +
                ", timeCreate='" + timeCreate + '\'' +
                ", extra='" + extra + '\'' +
                ", timeLevelUp='" + timeLevelUp + '\'' +
                ", lastRoleName='" + lastRoleName + '\'' +
                ", roleFightValue='" + roleFightValue + '\'' +
                ", roleProfession='" + roleProfession + '\'' +
                ", rolePayTotal='" + rolePayTotal + '\'' +
                ", roleCoin1='" + roleCoin1 + '\'' +
                ", roleCoin2='" + roleCoin2 + '\'' +
                ", honorId='" + honorId + '\'' +
                ", honorName='" + honorName + '\'' +
                ", honorExtra='" + honorExtra + '\'' +
                ", taskId='" + taskId + '\'' +
                ", taskName='" + taskName + '\'' +
                ", taskStatus='" + taskStatus + '\'' +
                ", taskExtra='" + taskExtra + '\'' +
                '}';
    }

    /**
     * 角色信息转Json字符串
     */
    public String toJsonString() {
        // The object is built fresh on each call, so the output reflects the fields' values at the
        // moment of the call.
        JSONObject json = new JSONObject();
        // The try block is needed because JSONObject.put declares the checked JSONException; all
        // keys here are non-null literals and the values are strings.
        try {
            // org.json's put with a null value removes the key rather than storing JSON null, so
            // any unset field is simply absent from the output. For example, with only roleId "7"
            // set, the result is {"roleId":"7"}.
            json.put("roleId", getRoleId());
            json.put("roleName", getRoleName());
            json.put("roleLevel", getRoleLevel());
            json.put("serverId", getServerId());
            json.put("serverName", getServerName());
            json.put("vip", getVip());
            json.put("balance", getBalance());
            json.put("partyName", getPartyName());
            json.put("timeCreate", getTimeCreate());
            json.put("extra", getExtra());
            json.put("timeLevelUp", getTimeLevelUp());
            json.put("lastRoleName", getLastRoleName());
            // The key name differs from the field name roleFightValue, so a reader of this JSON
            // must look for "fightValue".
            json.put("fightValue", getRoleFightValue());
            json.put("roleProfession", getRoleProfession());
            json.put("rolePayTotal", getRolePayTotal());
            json.put("roleCoin1", getRoleCoin1());
            json.put("roleCoin2", getRoleCoin2());
            // From here the task fields, then the honor fields, take a "game" prefix, and the
            // *Extra fields map to *Detail keys.
            json.put("gameTaskId", getTaskId());
            json.put("gameTaskName", getTaskName());
            json.put("gameTaskStatus", getTaskStatus());
            json.put("gameTaskDetail", getTaskExtra());
            json.put("gameHonorId", getHonorId());
            json.put("gameHonorName", getHonorName());
            json.put("gameHonorDetail", getHonorExtra());
        } catch (Exception e) {
            // A failure is only logged; the method still returns the keys already put before the
            // failing one.
            Logger.e(e.toString());
        }
        // Returns the compact, single-line JSON text with no extra whitespace.
        return json.toString();
    }
}
