/*
 * Callback that receives either a request's reply body or its cancellation.
 */
package com.bribenex.sdk.vivo.util;

/**
 * 请求结果回调接口
 */
public interface SdkHttpListener {

    void onResponse(String response);

    /**
     * 取消本次请求
     */
    void onCancelled();

}
