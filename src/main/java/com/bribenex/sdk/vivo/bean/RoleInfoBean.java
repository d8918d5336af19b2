/*
 * Immutable role details attached to a vivo payment; VivoSign.createPayInfo passes the VIP level,
 * role level, party name, gameRoleId, role name and server name to VivoPayInfo.setRole, in that
 * order. toString lists every field for log output.
 */
package com.bribenex.sdk.vivo.bean;

/**
 * 支付时的角色信息
 */
public class RoleInfoBean {

    private final String roleId;
    /**
     * The levels are strings here, while PayParams keeps them as ints, so they have to be
     * converted when an order is built.
     */
    private final String vipLevel;
    private final String roleLevel;
    private final String partyName;
    private final String gameRoleId;
    private final String roleName;
    private final String serverName;

    public RoleInfoBean(String roleId, String vipLevel, String roleLevel, String partyName,
                        String gameRoleId, String roleName, String serverName) {
        this.roleId = roleId;
        this.vipLevel = vipLevel;
        this.roleLevel = roleLevel;
        this.partyName = partyName;
        this.gameRoleId = gameRoleId;
        this.roleName = roleName;
        this.serverName = serverName;
    }

    public String getVipLevel() { return vipLevel; }

    public String getRoleLevel() { return roleLevel; }

    public String getPartyName() { return partyName; }

    public String getGameRoleId() { return gameRoleId; }

    public String getRoleName() { return roleName; }

    public String getServerName() { return serverName; }

    @Override
    public String toString() {
        return "RoleInfoBean{roleId=" + roleId + ", vipLevel=" + vipLevel + ", roleLevel=" + roleLevel
                + ", partyName=" + partyName + ", gameRoleId=" + gameRoleId + ", roleName=" + roleName
                + ", serverName=" + serverName + "}";
    }
}
