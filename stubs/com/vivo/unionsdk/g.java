package com.vivo.unionsdk;

/** Stand-in for the vivo union SDK's names (not vivo's code): the signed-in user's key and the order server's two addresses. */
public class g {

    public static final String OooO0O0 = "userInfo";
    public static final String OooO0o = "order/query";
    public static final String OooO0oO = "order/complete";
}
