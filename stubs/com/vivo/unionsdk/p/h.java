package com.vivo.unionsdk.p;

import com.vivo.sdkplugin.d.d;

/** Stand-in for the vivo union SDK's session (not vivo's code): the signed-in user or null. */
public class h {

    private static final h INSTANCE = new h();
    private d user;

    public static h OooO00o() {
        return INSTANCE;
    }

    public d OooO0O0() {
        return user;
    }

    public void setUser(d user) {
        this.user = user;
    }
}
