package com.vivo.unionsdk.q;

import com.vivo.unionsdk.g;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for vivo's order server (not vivo's code): the query answers the stand-in's unreported orders,
 * the complete request drops the orders it names.
 */
public class d {

    public static void OooO00o(String url, Map<String, String> params, b listener, c parser) {
        try {
            JSONObject response = new JSONObject();
            if (g.OooO0o.equals(url)) {
                JSONArray data = new JSONArray();
                for (Map.Entry<String, String> order : VivoUnionSDK.unreportedOrders().entrySet()) {
                    data.put(new JSONObject().put("cpOrderNumber", order.getValue()).put("orderNumber", order.getKey()));
                }
                response.put("data", data);
            } else if (g.OooO0oO.equals(url)) {
                VivoUnionSDK.markReported(params.get("orderNumber"));
            } else {
                listener.onDataLoadFailed(new a("unknown address " + url));
                return;
            }
            listener.onDataLoadSucceeded(parser.parseData(response));
        } catch (Exception e) {
            listener.onDataLoadFailed(new a(e.toString()));
        }
    }
}
