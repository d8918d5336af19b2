/*
 * Computes lowercase hex MD5 digests of UTF-8 text, used for request signatures and by the vivo
 * payment signer.
 */
package com.alsalin.sdk.utils;

import java.security.MessageDigest;

public class MD5 {

    /**
     * 接口校验签名：请求时间的 MD5
     */
    public static String getSign(Long time) {
        // String.valueOf of a null Long gives the text null, so a null time is hashed rather than
        // rejected.
        return md5(String.valueOf(time));
    }

    /**
     * UTF-8 字符串的小写十六进制 MD5
     */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff and formatting with %02x gives two digits per byte, so the
                // result is always 32 characters; for example, byte -1 becomes ff.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // A null text also ends here, as an IllegalStateException that wraps the
            // NullPointerException.
            throw new IllegalStateException(e);
        }
    }
}
