package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.vivo.sdkplugin.d.d;
import com.vivo.sdkplugin.j.a;
import com.vivo.unionsdk.p.h;
import com.vivo.unionsdk.utils.LOG;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the vivo union SDK (not vivo's code): signs in the account set by setAccount; billing answers
 * unpaid (-1) unless a test calls setPayResultCode; missed orders go through the project's re-order helper j.a.
 */
public class VivoUnionSDK {

    private static final String TAG = "VivoUnionSDK";
    // paid orders not yet reported complete: transNo -> cpOrderNumber
    private static final Map<String, String> sUnreportedOrders = new LinkedHashMap<String, String>();
    private static Context sContext;
    private static a sReOrderHelper;
    private static VivoAccountCallback sAccountCallback;
    private static String sAccountName;
    private static int sAccountAge;
    private static int sPayResultCode = -1;

    /** The device's vivo account, or null; age 0: not real-named. Signs out the current user. */
    public static void setAccount(String name, int realNameAge) {
        sAccountName = name;
        sAccountAge = realNameAge;
        h.OooO00o().setUser(null);
    }

    /** The user signs out in vivo's own window. */
    public static void signOut() {
        h.OooO00o().setUser(null);
        sAccountCallback.onVivoAccountLogout(0);
    }

    public static void setPayResultCode(int code) {
        sPayResultCode = code;
    }

    public static Map<String, String> unreportedOrders() {
        return sUnreportedOrders;
    }

    /** Drops the orders joined by "|" from the ledger. */
    public static void markReported(String orderNumbers) {
        sUnreportedOrders.keySet().removeAll(Arrays.asList(orderNumbers.split("\\|")));
    }

    public static void onPrivacyAgreed(Context context) {
        LOG.d(TAG, "privacy agreed");
        sContext = context;
        if (sReOrderHelper == null) {
            sReOrderHelper = new a(context, null);
        }
    }

    public static void registerMissOrderEventHandler(Context context, MissOrderEventHandler handler) {
        sContext = context;
        sReOrderHelper = new a(context, handler);
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        sAccountCallback = callback;
    }

    /**
     * Unlike the real SDK, which shows vivo's sign-in screen and answers later, this answers at
     * once. With no account set it reports a cancel. Otherwise the openId is a hash of the account
     * name, so one name always gets one openId, and the token is random.
     */
    public static void login(Activity activity) {
        if (sAccountName == null) {
            sAccountCallback.onVivoAccountLoginCancel();
            return;
        }
        d user = new d(UUID.nameUUIDFromBytes(sAccountName.getBytes()).toString().replace("-", ""));
        h.OooO00o().setUser(user);
        sAccountCallback.onVivoAccountLogin(sAccountName, user.OooO0oo(), UUID.randomUUID().toString());
    }

    public static void getRealNameInfo(Activity activity, VivoRealNameInfoCallback callback) {
        if (h.OooO00o().OooO0O0() == null) {
            callback.onGetRealNameInfoFailed();
        } else {
            callback.onGetRealNameInfoSucc(sAccountAge > 0, sAccountAge);
        }
    }

    public static void reportRoleInfo(VivoRoleInfo roleInfo) {
        LOG.d(TAG, "reportRoleInfo " + roleInfo);
    }

    public static void exit(Activity activity, final VivoExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("Exit the game?")
                .setPositiveButton("Exit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onExitConfirm();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onExitCancel();
                    }
                })
                .show();
    }

    /**
     * The real SDK opens vivo's payment screen and reports the result later. Here the callback
     * runs at once with the code from setPayResultCode. Only code 0 gives a transNo and a ledger
     * entry.
     */
    public static void payV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback) {
        LOG.d(TAG, "payV2 " + payInfo);
        String cpOrderNumber = payInfo.getOrderParams().get("cpOrderNumber");
        String transNo = "";
        if (sPayResultCode == 0) {
            transNo = UUID.randomUUID().toString().replace("-", "");
            sUnreportedOrders.put(transNo, cpOrderNumber);
        }
        callback.onVivoPayResult(sPayResultCode, new OrderResultInfo.Builder().cpOrderNumber(cpOrderNumber).transNo(transNo).build());
    }

    public static void queryMissOrderResult(String openId) {
        sReOrderHelper.OooO00o(openId, sContext.getPackageName());
    }

    public static void reportOrderComplete(List<String> transNos) {
        if (sReOrderHelper.OooO00o(transNos)) {
            sReOrderHelper.OooO00o(transNos, sContext.getPackageName());
        } else {
            sReOrderHelper.OooO0OO(transNos);
        }
    }
}
