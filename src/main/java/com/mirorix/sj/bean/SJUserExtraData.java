package com.mirorix.sj.bean;

/**
 * Role data the game reports through the user plugin's submitExtraData.
 */
public class SJUserExtraData {

    /**
     * A new object holds 0, which is none of the reported types, so the type must be set before
     * submitting.
     */
    private int dataType;
    private String roleID;
    private String roleName;
    /**
     * A String here, though SJPayParams keeps the role level as an int.
     */
    private String roleLevel;
    /**
     * An int here, though SJPayParams keeps the server ID as a String. It is 0 until set.
     */
    private int serverID;
    private String serverName;
    private String vip;
    private String partyName;
    private long roleCreateTime;

    /**
     * 2 = role created, 3 = entered the game, 4 = level up; other values are not reported.
     */
    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getRoleID() {
        return roleID;
    }

    public void setRoleID(String roleID) {
        this.roleID = roleID;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public int getServerID() {
        return serverID;
    }

    public void setServerID(int serverID) {
        this.serverID = serverID;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getPartyName() {
        return partyName;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public long getRoleCreateTime() {
        return roleCreateTime;
    }

    public void setRoleCreateTime(long roleCreateTime) {
        this.roleCreateTime = roleCreateTime;
    }
}
