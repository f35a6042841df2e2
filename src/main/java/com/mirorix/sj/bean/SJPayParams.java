package com.mirorix.sj.bean;

/**
 * An order the game asks the pay plugin to charge (price in the channel's money unit).
 */
public class SJPayParams {

    private String orderID;
    /**
     * An int, so the price cannot carry a fraction of the unit. It is 0 until set, and nothing
     * here rejects zero or negative values.
     */
    private int price;
    private String productName;
    private String roleId;
    private String roleName;
    /**
     * Held as an int here, while SJUserExtraData keeps the role level as a String.
     */
    private int roleLevel;
    /**
     * A String here, while SJUserExtraData keeps the server ID as an int.
     */
    private String serverId;
    private String serverName;

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public int getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }
}
