package com.vivo.unionsdk.open;

/** Stand-in for the vivo union SDK's real-name query callback (not vivo's code). */
public interface VivoRealNameInfoCallback {

    void onGetRealNameInfoSucc(boolean isRealName, int age);

    void onGetRealNameInfoFailed();
}
