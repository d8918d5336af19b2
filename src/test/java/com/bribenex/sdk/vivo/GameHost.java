/*
 * Implements all three result callbacks in one object, so every channel, account and trade answer
 * lands in one ordered list that tests compare with expected text lines. start registers the host
 * with SDK and returns it, role supplies a fixed role for role reports, and awaitResults lets a
 * test wait for answers that arrive through the main looper.
 */
package com.bribenex.sdk.vivo;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.alsalin.sdk.entry.HQAccountInfo;
import com.alsalin.sdk.utils.HQAccountInfoListener;
import com.bribenex.sdk.ISDKListener;
import com.bribenex.sdk.LoginResult;
import com.bribenex.sdk.PlayerParams;
import com.bribenex.sdk.SDK;
import com.bribenex.sdk.SDKConfigData;
import com.bribenex.sdk.vivo.util.VIVOPayInfo;
import com.bribenex.sdk.vivo.util.VIVOPayInfoListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The game's part: starts SDK with the settings that the plug-in reads, and prints and keeps every result.
 */
public class GameHost implements ISDKListener, HQAccountInfoListener, VIVOPayInfoListener {

    /**
     * Lines are kept in arrival order and tests address them by index, so each callback must add
     * exactly one line.
     */
    public final List<String> results = new ArrayList<String>();

    public static GameHost start(Activity activity) {
        // The init result echoes gameID, appID and cpid; cpkey signs payments and payCallback
        // becomes the order's notifyUrl in the payment test.
        Map<String, String> settings = new HashMap<String, String>();
        settings.put("appID", "105");
        settings.put("cpid", "cp1");
        settings.put("cpkey", "key1");
        settings.put("appName", "Demo");
        settings.put("appVersion", "1");
        settings.put("payCallback", "https://game.example/pay/notify");
        settings.put("gameID", "g1");
        // Must be numeric, since SDK.getCurrChannel parses it; the login test expects it back as
        // channel=7.
        settings.put("channel", "7");
        settings.put("channelName", "vivo");
        GameHost host = new GameHost();
        // init replaces any earlier host on the shared SDK instance, so each test's callbacks
        // reach only its own host.
        SDK.getInstance().init(activity, new SDKConfigData(settings), host);
        return host;
    }

    public static PlayerParams role() {
        PlayerParams role = new PlayerParams();
        role.setRoleId("r1");
        role.setRoleLevel(12);
        role.setRoleName("Hero");
        role.setServerId("s1");
        role.setServerName("Server 1");
        return role;
    }

    /** Runs the main looper until n results came: HTTP answers reach it from a background thread. */
    public void awaitResults(int n) throws InterruptedException {
        // At most 500 rounds of 20 ms, about 10 seconds; after that it returns quietly even if
        // fewer results came, and the caller's assertions fail on the missing entry.
        for (int i = 0; i < 500 && results.size() < n; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private void record(String line) {
        System.out.println(line);
        // Callbacks run on the main looper, which awaitResults drives from the test thread, so the
        // list is filled on that thread.
        results.add(line);
    }

    @Override
    public void onResult(int code, String msg) {
        record("onResult " + code + " " + msg);
    }

    @Override
    public void onLoginResult(LoginResult result) {
        // A null expansion would print as null, so the login test's pattern, which ends right
        // after expansion=, requires an empty string.
        record("onLoginResult channel=" + result.getChannel() + " uid=" + result.getUid() + " sid=" + result.getSid()
                + " accessToken=" + result.getAccessToken() + " expansion=" + result.getExpansion());
    }

    @Override
    public void payCallBack(int code, String msg, String data) {
        record("payCallBack " + code + " " + msg + " " + data);
    }

    @Override
    public void onLogoutCallBack(int code, String msg) {
        record("onLogoutCallBack " + code + " " + msg);
    }

    @Override
    public void onExitGameCallBack(int code, String msg) {
        record("onExitGameCallBack " + code + " " + msg);
    }

    @Override
    public void antiAddictionCallBack(int code, String msg) {
        record("antiAddictionCallBack " + code + " " + msg);
    }

    @Override
    public void onGetAccountInfo(int code, HQAccountInfo info) {
        // A null account prints only the code, as in onGetAccountInfo 6 for a refused login.
        record("onGetAccountInfo " + code + (info == null ? "" : " openID=" + info.getOpenID()
                + " account=" + info.getUserName() + " hasEmail=" + info.getBindEmail()));
    }

    @Override
    public void onGetPayInfo(VIVOPayInfo payInfo) {
        // A null pay info prints onGetPayInfo null, which the tests expect for a cancelled
        // request.
        record("onGetPayInfo " + (payInfo == null ? "null" : "accessKey=" + payInfo.getAccessKey()
                + " orderNumber=" + payInfo.getTransNo() + " signature=" + payInfo.getSignature()));
    }
}
