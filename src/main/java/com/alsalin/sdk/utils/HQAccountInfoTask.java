/*
 * Posts account login and registration requests to the SDK service and turns the JSON reply into
 * an HQAccountInfo. The result reaches the caller only through HQAccountInfoListener, with a
 * status code: 4 with data, 5 for a null reply, 6 for unparsable JSON and -1 for cancellation.
 * Both methods share the sdkHttpTask field, and each calls cancel(true) on whatever task it still
 * holds before starting a new one. Each call adds auth_time and an MD5-based auth_sign to the
 * caller's map, then flattens the map into form pairs.
 */
package com.alsalin.sdk.utils;

import android.content.Context;
import android.util.Log;

import com.alsalin.sdk.entry.HQAccountInfo;
import com.bribenex.sdk.vivo.util.SdkHttpListener;
import com.bribenex.sdk.vivo.util.SdkHttpTask;

import java.util.ArrayList;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class HQAccountInfoTask {

    private static final String TAG = "HQUserInfoTask";

    /**
     * Holds the last task started by either method. Only the cancel and JSON-error paths reset it
     * to null, so after a success it still points at the finished task.
     */
    private SdkHttpTask sdkHttpTask;

    private final static String SDK_SERVER_URL = "https://api.example:8801/sdkservice/";

    /**
     * Each instance has its own sdkHttpTask, so a new call only cancels requests started through
     * the same instance.
     */
    public static HQAccountInfoTask newInstance() {
        return new HQAccountInfoTask();
    }

    /**
     * pParams is changed in place, gaining auth_time and auth_sign. If pParams is null, the post
     * goes out with no parameters and no signature.
     */
    public void doLogin(Context pContext, Map<String, String> pParams, final HQAccountInfoListener hqAccountInfoListener) {

        if (sdkHttpTask != null) {
            sdkHttpTask.cancel(true);
        }

        final String url = SDK_SERVER_URL + "account" + "/" + "login";

        Log.i(TAG, "doLogin_url:" + url);

        ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();

        if (pParams != null) {
            // One timestamp feeds both auth_time and the sign input, so the two fields always
            // match.
            Long auth_time = System.currentTimeMillis();
            pParams.put("auth_time",String.valueOf(auth_time));
            pParams.put("auth_sign",MD5.getSign(auth_time));
            // Pairs follow the map's own iteration order; a HashMap gives no fixed order.
            for (Map.Entry<String, String> entry : pParams.entrySet()) {
                params.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
            }
        }

        sdkHttpTask = new SdkHttpTask(pContext);
        sdkHttpTask.doPost(new SdkHttpListener() {
            @Override
            public void onResponse(String response) {
                Log.i(TAG, "sid获取用户信息" + response);
                try {
                    if (response != null) {
                        JSONObject jsonObject = new JSONObject(response);
                        // The account fields sit inside a data value. If data is absent, optString
                        // returns an empty string, new JSONObject throws on it, and the listener
                        // gets code 6.
                        String data = jsonObject.optString("data");
                        JSONObject dataJson = new JSONObject(data);
                        // Missing fields become empty strings, not null, so a reply without them
                        // still reports code 4.
                        String openID =dataJson.optString("openID");
                        String account =dataJson.optString("account");
                        String hasEmail =dataJson.optString("hasEmail");
                        HQAccountInfo hqAccountInfo = new HQAccountInfo();
                        hqAccountInfo.setOpenID(openID);
                        hqAccountInfo.setUserName(account);
                        hqAccountInfo.setBindEmail(hasEmail);
                        hqAccountInfoListener.onGetAccountInfo(4, hqAccountInfo);
                    } else {
                        hqAccountInfoListener.onGetAccountInfo(5,null);
                    }
                } catch (JSONException e) {
                    hqAccountInfoListener.onGetAccountInfo(6, null);
                    sdkHttpTask = null;
                }
            }

            @Override
            public void onCancelled() {
                hqAccountInfoListener.onGetAccountInfo(-1, null);
                sdkHttpTask = null;
            }
        }, params,url);
    }


    /**
     * Same flow as doLogin, but it posts to account/register. It reads openID and account from the
     * top level of the reply rather than from a data object, and sets no email flag.
     */
    public void doRegister(Context pContext, Map<String, String> pParams, final HQAccountInfoListener hqAccountInfoListener) {

        if (sdkHttpTask != null) {
            sdkHttpTask.cancel(true);
        }

        final String url = SDK_SERVER_URL + "account" + "/" + "register";

        ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();

        if (pParams != null) {
            Long auth_time = System.currentTimeMillis();
            pParams.put("auth_time",String.valueOf(auth_time));
            pParams.put("auth_sign",MD5.getSign(auth_time));
            for (Map.Entry<String, String> entry : pParams.entrySet()) {
                params.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
            }
        }

        Log.i("HQFY","cacacacacacacac");

        sdkHttpTask = new SdkHttpTask(pContext);
        sdkHttpTask.doPost(new SdkHttpListener() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, "sid获取用户信息" + response);
                try {
                    if (response != null) {
                        JSONObject jsonObject = new JSONObject(response);
                        String openID =jsonObject.optString("openID");
                        String account =jsonObject.optString("account");
                        HQAccountInfo hqAccountInfo = new HQAccountInfo();
                        hqAccountInfo.setOpenID(openID);
                        hqAccountInfo.setUserName(account);
                        hqAccountInfoListener.onGetAccountInfo(4, hqAccountInfo);
                    } else {
                        hqAccountInfoListener.onGetAccountInfo(5,null);
                    }
                } catch (JSONException e) {
                    hqAccountInfoListener.onGetAccountInfo(6, null);
                    sdkHttpTask = null;
                }
            }

            @Override
            public void onCancelled() {
                hqAccountInfoListener.onGetAccountInfo(-1, null);
                sdkHttpTask = null;
            }
        }, params,url);
    }
}
