package com.vivo.unionsdk.v;

import com.vivo.sdkplugin.d.d;
import com.vivo.unionsdk.p.h;

/** Stand-in for the vivo union SDK's user store (not vivo's code): the signed-in user or null. */
public class a {

    public static d OooO0Oo(String key) {
        return h.OooO00o().OooO0O0();
    }
}
