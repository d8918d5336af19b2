/*
 * Plain mutable holder for the access key, order number and signature read from a payment trade
 * reply.
 */
package com.bribenex.sdk.vivo.util;

/**
 * vivo pay接口参数
 */
public class VIVOPayInfo {

    private String signature; //签名
    private String transNo; //订单号
    /**
     * Filled from the reply's accessKey field, which is an empty string when absent.
     */
    private String accessKey;

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setTransNo(String transNo) {
        this.transNo = transNo;
    }

    public void setAccessKey(String accessKey) { this.accessKey = accessKey; }

    public String getAccessKey() { return this.accessKey; }

    public String getSignature() {
        return signature;
    }

    public String getTransNo() {
        return transNo;
    }

}
