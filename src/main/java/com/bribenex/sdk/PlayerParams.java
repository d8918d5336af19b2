/*
 * Role details the game passes to IUser role calls such as createPlayer: the role id, level and
 * name, plus the server id and name. The role test expects them to reach vivo as roleId,
 * roleLevel, roleName, serviceAreaId and serviceAreaName.
 */
package com.bribenex.sdk;

/**
 * 游戏角色信息
 */
public class PlayerParams {

    private String roleId;
    private int roleLevel;
    private String roleName;
    private String serverId;
    private String serverName;

    public String getRoleId() { return roleId; }

    public void setRoleId(String roleId) { this.roleId = roleId; }

    public int getRoleLevel() { return roleLevel; }

    public void setRoleLevel(int roleLevel) { this.roleLevel = roleLevel; }

    public String getRoleName() { return roleName; }

    public void setRoleName(String roleName) { this.roleName = roleName; }

    public String getServerId() { return serverId; }

    public void setServerId(String serverId) { this.serverId = serverId; }

    public String getServerName() { return serverName; }

    public void setServerName(String serverName) { this.serverName = serverName; }
}
