/*
 * Entry point shared by the game and a channel plug-in through one process-wide instance. The game
 * calls init with its activity, settings and listener; plug-ins then read settings through
 * getSDKParams and the typed getters, post work to the UI thread with runOnMainThread, and report
 * results through the on and callBack methods, which forward straight to the game's ISDKListener.
 * The datas methods only write log lines.
 */
package com.bribenex.sdk;

import android.app.Activity;
import android.util.Log;

/**
 * 聚合SDK入口：游戏以 init 启动，渠道插件经此读取配置并回传结果
 */
public class SDK {

    private static final String TAG = "SDK";
    private static SDK instance;
    private Activity context;
    private SDKConfigData sdkParams;
    private ISDKListener listener;

    /**
     * Created lazily on the first call; every later call returns the same object, so state set by
     * init is seen by every plug-in.
     */
    public static SDK getInstance() {
        if (instance == null) {
            instance = new SDK();
        }
        return instance;
    }

    /**
     * Must run before any other instance method: the getters and forwarding methods dereference
     * these fields and throw NullPointerException while they are still null. A later call replaces
     * all three, as each test does through GameHost.start.
     */
    public void init(Activity context, SDKConfigData sdkParams, ISDKListener listener) {
        this.context = context;
        this.sdkParams = sdkParams;
        this.listener = listener;
    }

    public SDKConfigData getSDKParams() {
        return sdkParams;
    }

    public Activity getContext() {
        return context;
    }

    public String getGameID() {
        return sdkParams.getString("gameID");
    }

    public int getCurrChannel() {
        // Parses the channel setting, so "7" gives 7; a missing or non-numeric value throws
        // NumberFormatException from SDKConfigData.getInt.
        return sdkParams.getInt("channel").intValue();
    }

    public String getChannelName() {
        return sdkParams.getString("channelName");
    }

    public void runOnMainThread(Runnable runnable) {
        context.runOnUiThread(runnable);
    }

    public void datasInit() {
        Log.i(TAG, "datas: init");
    }

    public void datasLogin() {
        Log.i(TAG, "datas: login");
    }

    public void datasLoginSuccess() {
        Log.i(TAG, "datas: login success");
    }

    public void datasPay() {
        Log.i(TAG, "datas: pay");
    }

    public void datasPaySuccess() {
        Log.i(TAG, "datas: pay success");
    }

    public void sendLoginResultLog() {
        Log.i(TAG, "datas: login result");
    }

    public void onResult(int code, String msg) {
        listener.onResult(code, msg);
    }

    public void onLoginResult(LoginResult result) {
        listener.onLoginResult(result);
    }

    public void payCallBack(int code, String msg, String data) {
        listener.payCallBack(code, msg, data);
    }

    public void onLogoutCallBack(int code, String msg) {
        listener.onLogoutCallBack(code, msg);
    }

    public void onExitGameCallBack(int code, String msg) {
        listener.onExitGameCallBack(code, msg);
    }

    public void antiAddictionCallBack(int code, String msg) {
        listener.antiAddictionCallBack(code, msg);
    }
}
