package com.vivo.unionsdk.open;

/** Stand-in for the vivo union SDK's exit dialog callback (not vivo's code). */
public interface VivoExitCallback {

    void onExitConfirm();

    void onExitCancel();
}
