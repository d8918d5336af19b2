/*
 * Tests the account and trade-order HTTP tasks against StandInServers, with a fresh activity and
 * GameHost for each test. Register followed by login must return the same account, and a wrong
 * password gives code 6. When a second request on the same task starts before the first one
 * answers, the first answers as cancelled: -1 for accounts and null for trade orders.
 */
package com.bribenex.sdk.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alsalin.sdk.utils.HQAccountInfoTask;
import com.bribenex.sdk.vivo.util.VIVOPayInfoTask;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import servers.StandInServers;

@RunWith(RobolectricTestRunner.class)
public class HttpTasksTest {

    private Activity activity;
    private GameHost host;

    @Before
    public void setUp() throws Exception {
        StandInServers.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        host = GameHost.start(activity);
    }

    private static Map<String, String> account(String name, String password) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("account", name);
        params.put("password", password);
        return params;
    }

    @Test
    public void registerThenLogin() throws Exception {
        HQAccountInfoTask task = HQAccountInfoTask.newInstance();
        Map<String, String> register = account("hq-user", "secret");
        // The e-mail is given at register, yet the register answer reports hasEmail=null and only
        // the login answer reports true.
        register.put("email", "hq@example.com");
        task.doRegister(activity, register, host);
        host.awaitResults(1);
        task.doLogin(activity, account("hq-user", "secret"), host);
        host.awaitResults(2);
        String registered = host.results.get(0);
        // The openID must be exactly 32 word characters, and the name must come back unchanged.
        assertTrue(registered, registered.matches("onGetAccountInfo 4 openID=\\w{32} account=hq-user hasEmail=null"));
        // Replacing null with true turns the register line into the expected login line, so login
        // returns the same openID and name, with hasEmail true.
        assertEquals(registered.replace("null", "true"), host.results.get(1));

        task.doLogin(activity, account("hq-user", "wrong"), host);
        host.awaitResults(3);
        // A refused login gives code 6 with no account, so nothing follows the code.
        assertEquals("onGetAccountInfo 6", host.results.get(2));
        // a request cancelled by the next one answers -1
        task.doLogin(activity, account("hq-user", "secret"), host);
        task.doLogin(activity, account("hq-user", "secret"), host);
        // Five results: the three before, plus one for each of the two requests.
        host.awaitResults(5);
        assertEquals("onGetAccountInfo -1", host.results.get(3));
        assertEquals(host.results.get(1), host.results.get(4));
    }

    @Test
    public void tradeOrderFromVivo() throws Exception {
        Map<String, String> order = new HashMap<String, String>();
        order.put("cpOrderNumber", "cp-order-2");
        order.put("orderAmount", "600");
        VIVOPayInfoTask task = VIVOPayInfoTask.newInstance();
        task.doRequest(activity, new HashMap<String, String>(order), host);
        host.awaitResults(1);
        // The accessKey and signature must each be 32 word characters, and the order number must
        // be digits only.
        assertTrue(host.results.get(0), host.results.get(0).matches("onGetPayInfo accessKey=\\w{32} orderNumber=\\d+ signature=\\w{32}"));

        // a request cancelled by the next one answers null
        task.doRequest(activity, new HashMap<String, String>(order), host);
        // Two back-to-back requests on one task; awaitResults(3) waits for both answers, the
        // cancelled one first.
        task.doRequest(activity, order, host);
        host.awaitResults(3);
        assertEquals("onGetPayInfo null", host.results.get(1));
    }
}
