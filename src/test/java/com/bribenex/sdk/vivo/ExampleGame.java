/*
 * Runs the whole integration once against StandInServers. The game host starts SDK, the
 * application proxy is attached and created, and the user and pay plug-ins go through login, role
 * report, anti-addiction query, payment, exit and logout. These are followed by an account
 * register, an account login and a trade-order request. GameHost prints every result.
 */
package com.bribenex.sdk.vivo;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;

import com.alsalin.sdk.utils.HQAccountInfoTask;
import com.bribenex.sdk.PayParams;
import com.bribenex.sdk.vivo.util.VIVOPayInfoTask;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import servers.StandInServers;

/**
 * The example (mvn -B test -Dtest=ExampleGame): the host's part, and each feature once.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {

    @Test
    public void run() throws Exception {
        // Sends Android log output to the console, so the plug-ins' log lines appear next to the
        // printed results.
        ShadowLog.stream = System.out;
        StandInServers.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GameHost game = GameHost.start(activity);
        VIVOApplication application = new VIVOApplication();
        // The base context is attached before onProxyCreate, the same order Android uses for an
        // Application.
        application.onProxyAttachBaseContext(activity.getApplication());
        application.onProxyCreate();
        VIVOUser user = new VIVOUser(activity);
        VIVOPay pay = new VIVOPay(activity);
        // Gives vivo a logged-in account aged 30, which login and the anti-addiction query then
        // report.
        VivoUnionSDK.setAccount("player1", 30);

        user.login();
        user.createPlayer(GameHost.role());
        user.doSdkAntiAddictionQuery();
        PayParams order = new PayParams();
        order.setOrderId("cp-order-1");
        // A price of 6 yuan, which the plug-in sends to vivo as 600 fen.
        order.setPrice(6);
        order.setProductName("60 gems");
        pay.pay(order);
        user.exit();
        // exit shows a confirmation dialog; clicking its positive button and idling the main
        // looper delivers the exit callback before logout runs.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        user.logout();

        Map<String, String> account = new HashMap<String, String>();
        account.put("account", "hq-player");
        account.put("password", "secret");
        HQAccountInfoTask.newInstance().doRegister(activity, new HashMap<String, String>(account), game);
        // Each request answers from a background thread, so waiting for one more result than there
        // is now keeps the steps in order.
        game.awaitResults(game.results.size() + 1);
        HQAccountInfoTask.newInstance().doLogin(activity, account, game);
        game.awaitResults(game.results.size() + 1);
        Map<String, String> trade = new HashMap<String, String>();
        trade.put("cpOrderNumber", "cp-order-2");
        trade.put("orderAmount", "600");
        VIVOPayInfoTask.newInstance().doRequest(activity, trade, game);
        game.awaitResults(game.results.size() + 1);
    }
}
