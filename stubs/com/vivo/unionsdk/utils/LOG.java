package com.vivo.unionsdk.utils;

import android.util.Log;

/** Stand-in for the vivo union SDK's log (not vivo's code). */
public class LOG {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
