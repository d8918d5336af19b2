/*
 * Callbacks through which SDK hands channel results back to the game; each one carries a result
 * code and a message, and payment results add a data string.
 */
package com.bribenex.sdk;

/**
 * 游戏接收SDK结果的回调接口
 */
public interface ISDKListener {

    void onResult(int code, String msg);

    void onLoginResult(LoginResult result);

    void payCallBack(int code, String msg, String data);

    void onLogoutCallBack(int code, String msg);

    void onExitGameCallBack(int code, String msg);

    void antiAddictionCallBack(int code, String msg);
}
