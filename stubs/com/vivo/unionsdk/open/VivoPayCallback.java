package com.vivo.unionsdk.open;

/** Stand-in for the vivo union SDK's pay callback (not vivo's code): 0 paid, -1 cancelled or unpaid. */
public interface VivoPayCallback {

    void onVivoPayResult(int code, OrderResultInfo orderResultInfo);
}
