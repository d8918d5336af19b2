/*
 * Payment operations a channel plug-in provides: a VIP purchase and payment for an order described
 * by PayParams.
 */
package com.bribenex.sdk;

/**
 * 渠道支付接口
 */
public interface IPay {

    void buyVip();

    void pay(PayParams data);
}
