/*
 * Builds the vivo payment signature that VivoSign attaches to each order.
 */
package com.bribenex.sdk.vivo.util;

import android.text.TextUtils;

import com.alsalin.sdk.utils.MD5;

import java.util.Map;
import java.util.TreeMap;

/**
 * vivo 支付签名：去掉空值与 signature、signMethod，按 key 排序拼接后加 key 的 MD5 再取 MD5
 */
public class VivoSignUtils {

    public static String getVivoSign(Map<String, String> params, String key) {
        StringBuilder sb = new StringBuilder();
        // TreeMap orders the keys alphabetically, so appId 105, cpOrderNumber o1 and orderAmount
        // 600 give appId=105&cpOrderNumber=o1&orderAmount=600&, with every pair ending in an
        // ampersand.
        for (Map.Entry<String, String> entry : new TreeMap<String, String>(params).entrySet()) {
            String name = entry.getKey();
            if (TextUtils.isEmpty(entry.getValue()) || "signature".equals(name) || "signMethod".equals(name)) {
                continue;
            }
            sb.append(name).append('=').append(entry.getValue()).append('&');
        }
        // The hashed key is appended right after the last ampersand, with no separator, before the
        // outer hash.
        return MD5.md5(sb.append(MD5.md5(key)).toString());
    }
}
