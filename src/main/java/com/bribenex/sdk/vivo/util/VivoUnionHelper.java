/*
 * Thin static wrappers over VivoUnionSDK for paying, for registering a handler for missed orders
 * and for reporting finished orders; the single-number and flagged overloads narrow down to the
 * list call.
 */
package com.bribenex.sdk.vivo.util;

import android.app.Activity;
import android.content.Context;

import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.Collections;
import java.util.List;

/**
 * vivo 联运SDK 支付与补单的调用封装
 */
public class VivoUnionHelper {

    public static void payV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback) {
        VivoUnionSDK.payV2(activity, payInfo, callback);
    }

    public static void registerMissOrderEventHandler(Context context, MissOrderEventHandler handler) {
        VivoUnionSDK.registerMissOrderEventHandler(context, handler);
    }

    public static void reportOrderComplete(List<String> transNos) {
        VivoUnionSDK.reportOrderComplete(transNos);
    }

    public static void reportOrderComplete(String transNo) {
        // Wraps one transaction number in an immutable one-element list.
        reportOrderComplete(Collections.singletonList(transNo));
    }

    /**
     * @param delivered 道具是否已发放，未发放则不上报
     */
    public static void reportOrderComplete(String transNo, boolean delivered) {
        // With delivered false the order stays unreported; the missed-order test shows that such
        // orders reach the registered handler again at the next login.
        if (delivered) {
            reportOrderComplete(transNo);
        }
    }
}
