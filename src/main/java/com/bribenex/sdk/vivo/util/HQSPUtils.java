/*
 * Stores and reads int values in one private SharedPreferences file; a read falls back to defValue
 * when the key is missing.
 */
package com.bribenex.sdk.vivo.util;

import android.content.Context;

/**
 * SharedPreferences 存取
 */
public class HQSPUtils {

    private static final String SP_NAME = "hq_sdk_vivo";

    public static void putInt(Context context, String key, int value) {
        // apply writes to disk asynchronously, but a getInt in the same process already sees the
        // new value.
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getInt(key, defValue);
    }
}
