package com.vivo.unionsdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/** Stand-in for the vivo union SDK's helpers (not vivo's code). */
public class Helpers {

    public static String formatPackageVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
