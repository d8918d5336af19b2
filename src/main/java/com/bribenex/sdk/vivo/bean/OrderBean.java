/*
 * Immutable payment order passed to VivoSign.createPayInfo, which copies its fields into the
 * signed vivo payment parameters; toString prints every field, including the nested role.
 */
package com.bribenex.sdk.vivo.bean;

/**
 * 支付订单信息，orderAmount 以分为单位
 */
public class OrderBean {

    private final String cpOrderNumber;
    /**
     * Sent to vivo as extInfo; when it is empty or null the signer leaves it out of the signature.
     */
    private final String extraInfo;
    /**
     * Sent as notifyUrl; the payment test expects the payCallback setting here.
     */
    private final String notifyUrl;
    /**
     * A decimal string in fen: 6 yuan is "600".
     */
    private final String orderAmount;
    /**
     * orderTitle and orderDesc are sent to vivo as productName and productDesc.
     */
    private final String orderTitle;
    private final String orderDesc;
    private final RoleInfoBean roleInfoBean;

    public OrderBean(String cpOrderNumber, String extraInfo, String notifyUrl, String orderAmount,
                     String orderTitle, String orderDesc, RoleInfoBean roleInfoBean) {
        this.cpOrderNumber = cpOrderNumber;
        this.extraInfo = extraInfo;
        this.notifyUrl = notifyUrl;
        this.orderAmount = orderAmount;
        this.orderTitle = orderTitle;
        this.orderDesc = orderDesc;
        this.roleInfoBean = roleInfoBean;
    }

    public String getCpOrderNumber() { return cpOrderNumber; }

    public String getExtraInfo() { return extraInfo; }

    public String getNotifyUrl() { return notifyUrl; }

    public String getOrderAmount() { return orderAmount; }

    public String getOrderTitle() { return orderTitle; }

    public String getOrderDesc() { return orderDesc; }

    public RoleInfoBean getRoleInfoBean() { return roleInfoBean; }

    @Override
    public String toString() {
        return "OrderBean{cpOrderNumber=" + cpOrderNumber + ", extraInfo=" + extraInfo + ", notifyUrl=" + notifyUrl
                + ", orderAmount=" + orderAmount + ", orderTitle=" + orderTitle + ", orderDesc=" + orderDesc
                + ", roleInfoBean=" + roleInfoBean + "}";
    }
}
