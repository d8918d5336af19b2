/*
 * Checks the vivo plug-in one behaviour at a time. Each test starts with a fresh activity, a
 * GameHost registered with SDK, a vivo account aged 30, no unreported orders and a new VIVOUser.
 * It then drives VIVOUser or VIVOPay and compares the host's result lines, or the number of
 * matching log messages.
 */
package com.bribenex.sdk.vivo;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.net.ConnectivityManager;

import com.bribenex.sdk.PayParams;
import com.bribenex.sdk.vivo.util.VivoSignUtils;
import com.vivo.sdkplugin.j.a;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class VivoChannelTest {

    private Activity activity;
    private GameHost host;
    private VIVOUser user;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        host = GameHost.start(activity);
        VivoUnionSDK.setAccount("player1", 30);
        // Cleared so that order counts in one test do not carry over from another.
        VivoUnionSDK.unreportedOrders().clear();
        // Built after GameHost.start, so SDK is already initialised when VIVOUser is created.
        user = new VIVOUser(activity);
    }

    /**
     * Counts captured log messages that contain the text; tests use it to check that something
     * happened exactly once.
     */
    private static int logged(String part) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            count += item.msg.contains(part) ? 1 : 0;
        }
        return count;
    }

    private String last() {
        // Throws IndexOutOfBoundsException when no result has come yet.
        return host.results.get(host.results.size() - 1);
    }

    private void clickExitDialog(int button) {
        // exit opens a dialog; the chosen button is clicked and the main looper idled, so any
        // callback posted by the click runs before the caller checks.
        user.exit();
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void initReportsSettingsAndAgreesPrivacy() {
        // The init report is result 0, with code 1 and gameID, appID and cpid taken from
        // GameHost's settings.
        assertEquals("onResult 1 gameID=g1,appID=105,cpid=cp1,VIVO渠道初始化", host.results.get(0));
        assertEquals(1, logged("privacy agreed"));
    }

    @Test
    public void loginGivesVivoAccount() {
        user.login();
        // The backreference \1 requires the sid to be vivo_ followed by the same 32-character uid,
        // and the expansion must be empty.
        assertTrue(last(), last().matches("onLoginResult channel=7 uid=(\\w{32}) sid=vivo_\\1 accessToken=\\S+ expansion="));
    }

    @Test
    public void loginRefusals() {
        // With no vivo account, the last result is the login-request notice with code 1 instead of
        // a login result.
        VivoUnionSDK.setAccount(null, 0);
        user.login();
        assertEquals("onResult 1 VIVO渠道请求登录", last());

        // With no active network, login(0) answers code 0 with the unavailable-network message.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        user.login(0);
        assertEquals("onResult 0 The network now is unavailable", last());
    }

    @Test
    public void logoutAndExit() {
        // Logging out without a login still answers code 1.
        user.logout();
        assertTrue(host.results.contains("onLogoutCallBack 1 注销成功"));
        user.login();
        // A sign-out that starts on the vivo side also reaches the game as a logout callback.
        VivoUnionSDK.signOut();
        assertEquals("onLogoutCallBack 1 注销成功", last());
        // After that sign-out the plug-in treats the player as logged out, so the query answers
        // code 5.
        user.doSdkAntiAddictionQuery();
        assertEquals("onResult 5 The sdk is not login.", last());
        // The negative button must not end the game; only the positive one sends the exit
        // callback.
        clickExitDialog(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(host.results.contains("onExitGameCallBack 1 退出成功"));
        clickExitDialog(AlertDialog.BUTTON_POSITIVE);
        assertTrue(host.results.contains("onExitGameCallBack 1 退出成功"));
    }

    @Test
    public void antiAddictionQueryKeepsAge() {
        // Before login the query answers code 5.
        user.doSdkAntiAddictionQuery();
        assertEquals("onResult 5 The sdk is not login.", last());
        user.login();
        user.doSdkAntiAddictionQuery();
        // The answer is the age followed by a comma; 30 comes from setAccount in setUp.
        assertEquals("antiAddictionCallBack 1 30,", last());
        VivoUnionSDK.setAccount(null, 0); // vivo can't answer: the stored age
        user.doSdkAntiAddictionQuery();
        assertEquals("antiAddictionCallBack 1 30,", last());
        VivoUnionSDK.setAccount("unnamed", 0);
        user.login();
        user.doSdkAntiAddictionQuery();
        // A new login with age 0 replaces the stored 30, so the answer becomes 0.
        assertEquals("antiAddictionCallBack 1 0,", last());
    }

    @Test
    public void roleReportReachesVivo() {
        user.createPlayer(GameHost.role());
        // All the role's fields must appear in one log line under vivo's names, with the server id
        // and name as serviceAreaId and serviceAreaName.
        assertEquals(1, logged("roleId=r1, roleLevel=12, roleName=Hero, serviceAreaId=s1, serviceAreaName=Server 1"));
    }

    @Test
    public void vivoSignSkipsEmptyAndSignatureFields() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("orderAmount", "600");
        params.put("cpOrderNumber", "o1");
        params.put("appId", "105");
        // extInfo is empty, and signature and signMethod are skipped by name, so only appId,
        // cpOrderNumber and orderAmount are signed, in that key order.
        params.put("extInfo", "");
        params.put("signature", "x");
        params.put("signMethod", "MD5");
        // md5("appId=105&cpOrderNumber=o1&orderAmount=600&" + md5("k")), worked out with md5sum
        assertEquals("b1132ea6490eff7bb6ce7931a80d8dff", VivoSignUtils.getVivoSign(params, "k"));
    }

    @Test
    public void payHandsVivoASignedOrderInFen() {
        VIVOPay pay = new VIVOPay(activity);
        PayParams data = new PayParams();
        data.setOrderId("o1");
        data.setPrice(6);
        // Paying before login answers code 5.
        pay.pay(data);
        assertTrue(host.results.contains("onResult 5 The sdk is not login."));

        user.login();
        // vivo's default pay result ends as a -1 cancel; the data is empty, which leaves the
        // trailing space in the expected line.
        pay.pay(data);
        assertTrue(host.results.contains("payCallBack -1 支付取消 "));
        // The expected signature is recomputed from the order vivo should receive: price 6 becomes
        // orderAmount 600, the payCallback setting becomes notifyUrl, empty fields drop out, and
        // it is signed with the cpkey setting key1.
        Map<String, String> order = new HashMap<String, String>();
        order.put("appId", "105");
        order.put("cpOrderNumber", "o1");
        order.put("notifyUrl", "https://game.example/pay/notify");
        order.put("orderAmount", "600");
        assertEquals(1, logged("signature=" + VivoSignUtils.getVivoSign(order, "key1")));

        // Code 0 makes vivo report a successful payment; the finally block restores -1 even if the
        // payment throws, so later payments are cancelled again.
        VivoUnionSDK.setPayResultCode(0);
        try {
            pay.pay(data);
        } finally {
            VivoUnionSDK.setPayResultCode(-1);
        }
        assertTrue(host.results.contains("payCallBack 1 支付成功 "));
        // A successful payment must also be reported complete, which leaves no unreported order.
        assertTrue(VivoUnionSDK.unreportedOrders().isEmpty());
    }

    @Test
    public void missedOrderComesBackAtLogin() {
        VivoUnionSDK.setPayResultCode(0);
        try {
            // Pays directly through vivo with a callback that ignores the result, leaving order
            // lost-1 unreported.
            VivoUnionSDK.payV2(activity, new VivoPayInfo(Collections.singletonMap("cpOrderNumber", "lost-1"), "sig"),
                    new VivoPayCallback() {
                        @Override
                        public void onVivoPayResult(int code, OrderResultInfo orderResultInfo) {
                            // the game died before it reported the order
                        }
                    });
        } finally {
            VivoUnionSDK.setPayResultCode(-1);
        }
        assertEquals(1, VivoUnionSDK.unreportedOrders().size());

        // The application proxy is created before login, as in ExampleGame; the missed order must
        // be logged once at login and then no longer be unreported.
        VIVOApplication application = new VIVOApplication();
        application.onProxyAttachBaseContext(activity.getApplication());
        application.onProxyCreate();
        user.login();
        assertEquals(1, logged("orderResultInfos = [cpOrderNumber=lost-1"));
        assertTrue(VivoUnionSDK.unreportedOrders().isEmpty());
        // A second login must not register the handler again, so its registration is logged only
        // once.
        user.login();
        assertEquals(1, logged("registerOrderResultEventHandler"));
    }

    @Test
    public void orderCommandsReachVivo() {
        List<String> transNos = new ArrayList<String>();
        // The bound is inclusive, giving 101 entries, t0 to t100, each mapped to a cp order.
        for (int i = 0; i <= 100; i++) {
            transNos.add("t" + i);
            VivoUnionSDK.unreportedOrders().put("t" + i, "cp" + i);
        }
        a reOrderHelper = new a(activity, null);
        reOrderHelper.OooO0OO(transNos);
        assertEquals(Collections.singleton("t100"), VivoUnionSDK.unreportedOrders().keySet());
        reOrderHelper.OooO00o();
        // The log text must appear exactly once.
        assertEquals(1, logged("query orders"));
    }
}
