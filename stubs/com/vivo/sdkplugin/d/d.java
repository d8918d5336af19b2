package com.vivo.sdkplugin.d;

/** Stand-in for the vivo union SDK's user info (not vivo's code): OooO0oo() is the openId. */
public class d {

    private final String openId;

    public d(String openId) {
        this.openId = openId;
    }

    public String OooO0oo() {
        return openId;
    }
}
