/*
 * Order details the game passes to IPay.pay: the order id, the price in whole yuan, VIP and role
 * levels, party, role and server names, a free-form extension and the product name. Unset int
 * fields stay 0 and unset strings stay null, so a caller may fill in only what the channel needs.
 */
package com.bribenex.sdk;

/**
 * 游戏支付参数，price 以元为单位
 */
public class PayParams {

    private String orderId;
    /**
     * Whole yuan, while the vivo order amount is in fen: a price of 6 is sent to vivo as an
     * orderAmount of 600 in the payment test, so any amount that is not a whole number of yuan
     * cannot be expressed here.
     */
    private int price;
    private int vipLevel;
    private int roleLevel;
    private String partyName;
    private String roleId;
    private String roleName;
    private String serverName;
    private String extension;
    /**
     * Set by ExampleGame as the item being bought; the payment test's expected signature has no
     * productName, so it is absent when left null.
     */
    private String productName;

    public String getOrderId() { return orderId; }

    public void setOrderId(String orderId) { this.orderId = orderId; }

    public int getPrice() { return price; }

    public void setPrice(int price) { this.price = price; }

    public int getVipLevel() { return vipLevel; }

    public void setVipLevel(int vipLevel) { this.vipLevel = vipLevel; }

    public int getRoleLevel() { return roleLevel; }

    public void setRoleLevel(int roleLevel) { this.roleLevel = roleLevel; }

    public String getPartyName() { return partyName; }

    public void setPartyName(String partyName) { this.partyName = partyName; }

    public String getRoleId() { return roleId; }

    public void setRoleId(String roleId) { this.roleId = roleId; }

    public String getRoleName() { return roleName; }

    public void setRoleName(String roleName) { this.roleName = roleName; }

    public String getServerName() { return serverName; }

    public void setServerName(String serverName) { this.serverName = serverName; }

    public String getExtension() { return extension; }

    public void setExtension(String extension) { this.extension = extension; }

    public String getProductName() { return productName; }

    public void setProductName(String productName) { this.productName = productName; }
}
