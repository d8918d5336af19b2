/*
 * Callback that receives an account request's result code and, when there is one, the account;
 * GameHost prints only the code when the account is null.
 */
package com.alsalin.sdk.utils;

import com.alsalin.sdk.entry.HQAccountInfo;

/**
 * 账号请求结果回调：4 成功，5 无响应，6 解析失败，-1 取消
 */
public interface HQAccountInfoListener {

    void onGetAccountInfo(int code, HQAccountInfo info);
}
