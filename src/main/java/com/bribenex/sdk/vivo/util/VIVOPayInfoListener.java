/*
 * Receives parsed pay info, or null on every failure and cancellation.
 */
package com.bribenex.sdk.vivo.util;

/**
 * 拉取pay接口参数结果回调
 */
public interface VIVOPayInfoListener {

    void onGetPayInfo(VIVOPayInfo pPayInfo);
}
