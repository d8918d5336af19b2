/*
 * Signs the caller's payment parameters with cpkey, form-posts them to the trade endpoint and
 * hands the reply's accessKey, orderNumber and signature to a VIVOPayInfoListener. As in the
 * account task, each instance keeps one sdkHttpTask and cancels it before starting a new request.
 * A null reply, bad JSON and cancellation all report null, so the listener cannot tell them apart.
 */
package com.bribenex.sdk.vivo.util;

import android.content.Context;
import android.util.Log;

import com.bribenex.sdk.SDK;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VIVOPayInfoTask {

    private static final String TAG = "VIVOPayInfoTask";

    private SdkHttpTask sdkHttpTask;
    private static final String APP_SERVER_URL_GET_PAYINFO = "https://pay.vivo.com.cn/vcoin/trade";

    /**
     * Read once, when the class is first initialised. SDK.getInstance() must already supply its
     * params by then, and later changes to cpkey are never seen.
     */
    private static String cpkey =
            SDK.getInstance().getSDKParams().getString("cpkey");

    public static VIVOPayInfoTask newInstance() {
        return new VIVOPayInfoTask();
    }

    /**
     * 发送http请求
     *
     * @param pParams
     * @param pPayInfoListener
     */
    public void doRequest(Context pContext, Map<String, String> pParams, final VIVOPayInfoListener pPayInfoListener) {

        if (sdkHttpTask != null) {
            sdkHttpTask.cancel(true);
        }

        // The signature is computed before the signature key is added, so it covers only the
        // caller's own fields. pParams is changed in place. A null map is posted unsigned.
        if (pParams != null) {
            String signature = VivoSignUtils.getVivoSign(pParams,cpkey);
            pParams.put("signature",signature);
        }
        sdkHttpTask = new SdkHttpTask();
        sdkHttpTask.doFormPost(new SdkHttpListener() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, "获取accessKey");
                try {
                    if (response != null) {
                        JSONObject jsonObject = new JSONObject(response);
                        // Absent keys become empty strings, so any parsable JSON reply yields a
                        // non-null VIVOPayInfo.
                        String accessKey = jsonObject.optString("accessKey");
                        String orderNumber = jsonObject.optString("orderNumber");
                        String signature = jsonObject.optString("signature");

                        VIVOPayInfo payInfo = new VIVOPayInfo();
                        payInfo.setAccessKey(accessKey);
                        payInfo.setTransNo(orderNumber);
                        payInfo.setSignature(signature);

                        pPayInfoListener.onGetPayInfo(payInfo);
                    } else {
                        pPayInfoListener.onGetPayInfo(null);
                    }
                } catch (JSONException e) {
                    pPayInfoListener.onGetPayInfo(null);
                    sdkHttpTask = null;
                }
            }

            @Override
            public void onCancelled() {
                pPayInfoListener.onGetPayInfo(null);
                sdkHttpTask = null;
            }
        }, pParams, APP_SERVER_URL_GET_PAYINFO);
    }

}
