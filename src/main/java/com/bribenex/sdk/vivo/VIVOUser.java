/*
 * Implements the user interface by delegating each call to the VIVOSdk singleton, with the vivo
 * SDK initialized as soon as an instance is built; show, hide and userCenter do nothing.
 */
package com.bribenex.sdk.vivo;

import android.app.Activity;
import android.util.Log;

import com.bribenex.sdk.IUser;
import com.bribenex.sdk.PlayerParams;
import com.bribenex.sdk.SDK;

public final class VIVOUser implements IUser {

    private static final String TAG = "VIVOSDK";
    private final Activity context;

    public VIVOUser(Activity context) {
        this.context = context;
        // Initialization happens here with the facade's SDK params, so this object must exist
        // before login, pay or the anti-addiction query can pass their state checks.
        VIVOSdk.getInstance().initSDK(context, SDK.getInstance().getSDKParams());
    }

    @Override
    public void login() {
        Log.d(TAG, "调用VIVOUser.login开始");
        VIVOSdk.getInstance().login(context);
        Log.d(TAG, "调用VIVOUser.login结束");
    }

    @Override
    public void logout() {
        VIVOSdk.getInstance().logout();
    }

    @Override
    public void exit() {
        VIVOSdk.getInstance().exit();
    }

    @Override
    public void show() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void userCenter() {
//      vivo渠道无用户中心
    }

    @Override
    public void doSdkAntiAddictionQuery() {
        Log.d(TAG, "调用VIVOUser.doSdkAntiAddictionQuery开始");
        VIVOSdk.getInstance().doSdkAntiAddictionQuery();
    }

    @Override
    public void upgrade(PlayerParams data) {
        // Level changes are reported through createPlayer, which sends the same role info as
        // upLoadRoleInfo.
        VIVOSdk.getInstance().createPlayer(data);
    }

    @Override
    public void createPlayer(PlayerParams data) {
        VIVOSdk.getInstance().createPlayer(data);
    }

    @Override
    public void upLoadRoleInfo(PlayerParams data) {
        VIVOSdk.getInstance().upLoadRoleInfo(data);
    }

    @Override
    public void login(int orData) {
        // The int argument is ignored; this behaves exactly like login().
        Log.d(TAG, "调用VIVOUser.login开始");
        VIVOSdk.getInstance().login(context);
        Log.d(TAG, "调用VIVOUser.login结束");
    }
}
