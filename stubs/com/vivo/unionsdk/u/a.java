package com.vivo.unionsdk.u;

import android.content.Context;

import java.util.Map;

/** Stand-in for the vivo union SDK's common request params (not vivo's code). */
public class a {

    public static void OooO00o(Map<String, String> params, Context context) {
        params.put("timestamp", String.valueOf(System.currentTimeMillis()));
    }
}
