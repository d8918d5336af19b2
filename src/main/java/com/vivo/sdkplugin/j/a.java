/*
 * Fetches pending payment orders, passes them to a MissOrderEventHandler and reports completed
 * ones back. The query goes out through OooO00o(String, String); its data array is passed to
 * OooO00o(String), which builds OrderResultInfo objects, stores their transaction numbers in
 * OooO0OO and calls the handler. Completion is sent either as a SendCompleteOrderCommand through
 * CommandClient or as a direct post of the joined order numbers. OooO00o(List) lets callers check
 * whether a list overlaps the orders last handed to the handler.
 */
package com.vivo.sdkplugin.j;

import android.content.Context;
import android.text.TextUtils;

import com.vivo.sdkplugin.d.d;
import com.vivo.unionsdk.cmd.CommandClient;
import com.vivo.unionsdk.cmd.QueryOrderCommand;
import com.vivo.unionsdk.cmd.SendCompleteOrderCommand;
import com.vivo.unionsdk.g;
import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.q.b;
import com.vivo.unionsdk.q.c;
import com.vivo.unionsdk.q.h;
import com.vivo.unionsdk.utils.Device;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class a {
    
    /**
     * Supplies the package name and the base request parameters for every call.
     */
    private Context OooO00o;
    private MissOrderEventHandler OooO0O0;
    
    /**
     * Replaced as a whole by OooO0Oo, never merged.
     */
    private final List<String> OooO0OO = new ArrayList<>(); // 当前处理的订单列表

    public a(Context context, MissOrderEventHandler handler) {
        this.OooO00o = context;
        this.OooO0O0 = handler;
    }

    /**
     * Sends nothing when the joined string is null or empty, for example for a null list or one
     * holding only empty strings.
     */
    public void OooO0OO(List<String> orderNumbers) {
        String transNo = OooO0O0(orderNumbers);
        if (!TextUtils.isEmpty(transNo)) {
            SendCompleteOrderCommand command = new SendCompleteOrderCommand();
            command.setParams(transNo);
            CommandClient.getInstance().sendCommandToServer(OooO00o.getPackageName(), command);
        }
    }

    /**
     * A null list leaves the previous contents in place; otherwise the old entries are cleared
     * before the new ones are copied in.
     */
    public void OooO0Oo(List<String> orderList) {
        try {
            if (orderList == null) {
                return;
            }
            OooO0OO.clear();
            OooO0OO.addAll(orderList);
        } catch (Exception e) {
            LOG.e("ReOrderHelper", "setCurrentOrderList", e);
        }
    }
    
    // 多个订单号之间用“|”连接，最多取前100个。
    private String OooO0O0(List<String> orderNumbers) {
        if (orderNumbers != null && !orderNumbers.isEmpty()) {
            int size = Math.min(orderNumbers.size(), 100);
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < size; i++) {
                // Empty entries are skipped without adding a separator, so ["A", "", "B"] gives
                // "A|B". A non-empty list of only empty strings returns "" rather than null.
                if (!TextUtils.isEmpty(orderNumbers.get(i))) {
                    if (sb.length() > 0) {
                        sb.append("|");
                    }
                    sb.append(orderNumbers.get(i));
                }
            }
            return sb.toString();
        }
        return null;
    }

    /**
     * Returns true when at least one element of transNos is also in the current list. It returns
     * false when either list is empty or the comparison throws.
     */
    public boolean OooO00o(List<String> transNos) {
        if (OooO0OO.size() == 0 || transNos == null || transNos.size() == 0) {
            return false;
        }
        try {
            return !Collections.disjoint(transNos, OooO0OO);
        } catch (Exception e) {
            LOG.e("ReOrderHelper", "hasMixedElements", e);
            return false;
        }
    }

    /**
     * Sends nothing when no usable number remains after joining. openid is added only when a user
     * record is found. The reply content is discarded: parseData returns a new h and both
     * callbacks only log.
     */
    public void OooO00o(List<String> transNos, String callingPackageName) {
        String orderNumbers = OooO0O0(transNos);
        if (TextUtils.isEmpty(orderNumbers)) {
            return;
        }

        HashMap<String, String> requestParams = new HashMap<String, String>();
        com.vivo.unionsdk.u.a.OooO00o(requestParams, OooO00o);
        requestParams.put("sdkVersion", Helpers.formatPackageVersion(OooO00o));
        requestParams.put("apkVersion", "apk_default");
        requestParams.put("packageName", OooO00o.getPackageName());
        requestParams.put("model", Device.getProductName());
        requestParams.put("orderNumber", orderNumbers);
        d userInfo = com.vivo.unionsdk.v.a.OooO0Oo(g.OooO0O0);
        if (userInfo != null) {
            requestParams.put("openid", userInfo.OooO0oo());
        }
        requestParams.put("appId", callingPackageName); // 订单接口传调用方的appId

        com.vivo.unionsdk.q.d.OooO00o(g.OooO0oO, requestParams, new b() {
            @Override
            public void onDataLoadSucceeded(h response) {
                LOG.d("ReOrderHelper", "post order success");
            }

            @Override
            public void onDataLoadFailed(com.vivo.unionsdk.q.a error) {
                LOG.d("ReOrderHelper", "post order fail");
            }
        }, new c() {
            @Override
            protected h parseData(JSONObject json) {
                return new h();
            }
        });
    }

    /**
     * Fire-and-forget; no result is handled here.
     */
    public void OooO00o() {
        QueryOrderCommand command = new QueryOrderCommand();
        CommandClient.getInstance().sendCommandToServer(OooO00o.getPackageName(), command);
    }
    
    /**
     * The openid sent comes from com.vivo.unionsdk.p.h.OooO00o().OooO0O0(), and is sent only if
     * that returns a record. Pending orders from the reply flow on through parseData.
     */
    public void OooO00o(String openid, String callingPackageName) {

        HashMap<String, String> requestParams = new HashMap<String, String>();
        com.vivo.unionsdk.u.a.OooO00o(requestParams, OooO00o);
        requestParams.put("sdkVersion", Helpers.formatPackageVersion(OooO00o));
        requestParams.put("apkVersion", "apk_default");
        requestParams.put("packageName", OooO00o.getPackageName());
        requestParams.put("model", Device.getProductName());
        d userInfo = com.vivo.unionsdk.p.h.OooO00o().OooO0O0();
        if (userInfo != null) {
            requestParams.put("openid", userInfo.OooO0oo());
        }
        requestParams.put("appId", callingPackageName); // 订单接口传调用方的appId

        com.vivo.unionsdk.q.d.OooO00o(g.OooO0o, requestParams, new b() {
            @Override
            public void onDataLoadSucceeded(h response) {
                LOG.d("ReOrderHelper", "query order success");
            }

            @Override
            public void onDataLoadFailed(com.vivo.unionsdk.q.a error) {
                LOG.d("ReOrderHelper", "query order fail");
            }
        }, new c() {
            @Override
            protected h parseData(JSONObject json) {
                try {
                    // getJSONArray throws JSONException when data is missing or is not an array,
                    // and that exception goes to the catch below.
                    JSONArray jsonArray = json.getJSONArray("data");
                    if (jsonArray == null) {
                        LOG.e("ReOrderHelper", "no data response.");
                        return null;
                    }
                    // Passes the array as text, which OooO00o(String) parses again.
                    a.this.OooO00o(jsonArray.toString());
                } catch (Throwable th) {
                    // Any Throwable, including a checked JSONException, is rethrown unchanged and
                    // unwrapped out of parseData.
                    throw sneakyThrow(th);
                }
                return null;
            }

            // 不经包装地重新抛出受检异常
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }
    
    /**
     * Does nothing when the text is empty or no handler was given. Each element needs
     * cpOrderNumber and orderNumber; one missing key throws JSONException and drops the whole
     * batch, so nothing is stored or reported. For example, entries with orderNumber T1 and T2
     * give orderNos "T1,T2" and a current list of [T1, T2].
     */
    public void OooO00o(String orders) {
        if(TextUtils.isEmpty(orders)){
            return;
        }
        if (OooO0O0 != null) {
            try {
                JSONArray array = new JSONArray(orders);
                List<OrderResultInfo> orderResultInfoList = new ArrayList<OrderResultInfo>();
                List<String> currentOrders = new ArrayList<String>();
                StringBuilder orderNos = new StringBuilder();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject orderJson = (JSONObject) array.get(i);
                    OrderResultInfo info = new OrderResultInfo.Builder()
                            .cpOrderNumber(orderJson.getString("cpOrderNumber"))
                            .transNo(orderJson.getString("orderNumber"))
                            .build();
                    orderResultInfoList.add(info);
                    currentOrders.add(info.getTransNo());
                    // A comma is used here, unlike the "|" used by OooO0O0.
                    orderNos.append(orderJson.getString("orderNumber"));
                    if (i < array.length() - 1) {
                        orderNos.append(",");
                    }
                }
                if (!orderResultInfoList.isEmpty()) {
                    // The comma list is reported first. The current orders are then stored before
                    // process runs, so OooO00o(List) already sees them while the handler works.
                    com.vivo.unionsdk.u.b.OooO00o(OooO00o, "9029", orderNos.toString());
                    OooO0Oo(currentOrders);
                    OooO0O0.process(orderResultInfoList);
                }
            } catch (JSONException e) {
                LOG.e("ReOrderHelper", e.getMessage());
            }
        }
    }

}
