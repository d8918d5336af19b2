/*
 * Turns an OrderBean into a VivoPayInfo: it maps the order fields onto vivo's parameter names,
 * signs them with the cp key through VivoSignUtils, and attaches the buyer's open ID and role
 * details.
 */
package com.bribenex.sdk.vivo.util;

import com.bribenex.sdk.vivo.bean.OrderBean;
import com.bribenex.sdk.vivo.bean.RoleInfoBean;
import com.vivo.unionsdk.open.VivoPayInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 由订单生成签名后的 vivo 支付参数
 */
public class VivoSign {

    public static VivoPayInfo createPayInfo(String openId, String appId, String cpKey, OrderBean orderBean) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("appId", appId);
        params.put("cpOrderNumber", orderBean.getCpOrderNumber());
        // Empty or null values such as extInfo stay in the map but are left out of the signature.
        params.put("extInfo", orderBean.getExtraInfo());
        params.put("notifyUrl", orderBean.getNotifyUrl());
        params.put("orderAmount", orderBean.getOrderAmount());
        params.put("productName", orderBean.getOrderTitle());
        params.put("productDesc", orderBean.getOrderDesc());

        // A null role makes setRole throw NullPointerException, so every order needs a
        // RoleInfoBean.
        RoleInfoBean role = orderBean.getRoleInfoBean();
        // The signature covers only the map built above; the open ID and role are set afterwards
        // and are not part of it.
        VivoPayInfo payInfo = new VivoPayInfo(params, VivoSignUtils.getVivoSign(params, cpKey));
        payInfo.setOpenId(openId);
        payInfo.setRole(role.getVipLevel(), role.getRoleLevel(), role.getPartyName(),
                role.getGameRoleId(), role.getRoleName(), role.getServerName());
        return payInfo;
    }
}
