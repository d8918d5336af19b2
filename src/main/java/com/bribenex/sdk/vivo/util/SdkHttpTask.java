/*
 * Sends one form-encoded POST and hands the response text to an SdkHttpListener. doPost turns a
 * NameValuePair list into an ordered map and calls doFormPost, which stores the listener, fields
 * and URL and starts the task; doInBackground builds the body and makes the request off the main
 * thread, then onPostExecute or onCancelled calls the listener on the main thread.
 */
package com.bribenex.sdk.vivo.util;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import org.apache.http.NameValuePair;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

/**
 * 表单 POST 请求：后台线程发送，主线程回调 SdkHttpListener
 */
public class SdkHttpTask extends AsyncTask<Void, Void, String> {

    private static final String TAG = "SdkHttpTask";

    private SdkHttpListener mListener;
    private Map<String, String> mParams;
    private String mUrl;

    public SdkHttpTask() {
    }

    public SdkHttpTask(Context context) {
    }

    public void doPost(SdkHttpListener listener, ArrayList<NameValuePair> params, String url) {
        // LinkedHashMap keeps the pairs in list order, so the body lists the fields as given; a
        // repeated name keeps its last value, at the position of the first.
        Map<String, String> fields = new LinkedHashMap<String, String>();
        for (NameValuePair pair : params) {
            fields.put(pair.getName(), pair.getValue());
        }
        doFormPost(listener, fields, url);
    }

    public void doFormPost(SdkHttpListener listener, Map<String, String> params, String url) {
        mListener = listener;
        mParams = params;
        mUrl = url;
        // An AsyncTask can run only once, so each instance serves a single request; a second
        // doFormPost on the same instance throws IllegalStateException.
        execute();
    }

    @Override
    protected String doInBackground(Void... voids) {
        HttpURLConnection connection = null;
        try {
            StringBuilder body = new StringBuilder();
            if (mParams != null) {
                for (Map.Entry<String, String> entry : mParams.entrySet()) {
                    // A null value is sent as an empty field, such as name=.
                    String value = entry.getValue() == null ? "" : entry.getValue();
                    // An ampersand goes before every pair except the first, so {a=1, b=x y}
                    // becomes a=1&b=x+y.
                    body.append(body.length() > 0 ? "&" : "").append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                            .append('=').append(URLEncoder.encode(value, "UTF-8"));
                }
            }
            connection = (HttpURLConnection) new URL(mUrl).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = connection.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            // The \A delimiter makes the Scanner return the whole stream as one token; an empty
            // body has no token, which gives the empty string.
            Scanner in = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A");
            String response = in.hasNext() ? in.next() : "";
            in.close();
            return response;
        } catch (Exception e) {
            Log.e(TAG, "request failed: " + mUrl, e);
            // Any failure, including a 10-second timeout or an error status that makes
            // getInputStream throw, reaches the listener as a null response.
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(String response) {
        mListener.onResponse(response);
    }

    @Override
    protected void onCancelled() {
        // Runs instead of onPostExecute when the task was cancelled, so the listener gets exactly
        // one of the two calls.
        mListener.onCancelled();
    }
}
