package com.vivo.unionsdk.utils;

import android.os.Build;

/** Stand-in for the vivo union SDK's device info (not vivo's code). */
public class Device {

    public static String getProductName() {
        return Build.MODEL;
    }
}
