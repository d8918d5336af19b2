package com.vivo.unionsdk.open;

import java.util.Map;

/** Stand-in for the vivo union SDK's pay order (not vivo's code): the signed order fields, the role and the openId. */
public class VivoPayInfo {

    private final Map<String, String> orderParams;
    private final String vivoSignature;
    private String openId;
    private String role;

    public VivoPayInfo(Map<String, String> orderParams, String vivoSignature) {
        this.orderParams = orderParams;
        this.vivoSignature = vivoSignature;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setRole(String vipLevel, String roleLevel, String party, String roleId, String roleName, String serverName) {
        role = "vipLevel=" + vipLevel + ", roleLevel=" + roleLevel + ", party=" + party + ", roleId=" + roleId
                + ", roleName=" + roleName + ", serverName=" + serverName;
    }

    public Map<String, String> getOrderParams() {
        return orderParams;
    }

    @Override
    public String toString() {
        return orderParams + ", signature=" + vivoSignature + ", openId=" + openId + ", role: " + role;
    }
}
