package com.vivo.unionsdk.open;

/** Stand-in for the vivo union SDK's sign-in callback (not vivo's code). */
public interface VivoAccountCallback {

    void onVivoAccountLogin(String accountInfo, String openID, String authToken);

    void onVivoAccountLoginCancel();

    void onVivoAccountLogout(int code);
}
