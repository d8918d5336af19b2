package servers;

import com.alsalin.sdk.utils.MD5;
import com.bribenex.sdk.vivo.util.VivoSignUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONObject;

/**
 * Stand-ins, on 127.0.0.1, for two servers that can't be had here (not their code):
 * the HQ account server, https://api.example:8801/sdkservice/account/register and account/login,
 * and vivo's trade server, https://pay.vivo.com.cn/vcoin/trade, both served with the key store that
 * -Djavax.net.ssl.trustStore names. stubs/hosts maps both host names to this machine.
 * A port already taken means the servers are up (Robolectric may load this class again).
 */
public class StandInServers {

    // the trade server's own key, with which it signs its answers
    private static final String TRADE_KEY = "trade-stand-in";
    // account -> {openID, password, email}
    private static final Map<String, String[]> ACCOUNTS = new ConcurrentHashMap<String, String[]>();
    private static boolean started;

    public static void start() throws Exception {
        if (started) {
            return;
        }
        started = true;
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        keyStore.load(new FileInputStream(System.getProperty("javax.net.ssl.trustStore")), password);
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        try {
            HttpsServer account = HttpsServer.create(new InetSocketAddress("127.0.0.1", 8801), 0);
            account.setHttpsConfigurator(new HttpsConfigurator(ssl));
            account.createContext("/sdkservice/account/", new HttpHandler() {
                @Override
                public void handle(HttpExchange exchange) throws IOException {
                    respond(exchange, account(exchange.getRequestURI().getPath(), readForm(exchange)));
                }
            });
            account.start();
        } catch (BindException e) {
            // already up
        }
        try {
            HttpsServer trade = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            trade.setHttpsConfigurator(new HttpsConfigurator(ssl));
            trade.createContext("/vcoin/trade", new HttpHandler() {
                @Override
                public void handle(HttpExchange exchange) throws IOException {
                    String signature = readForm(exchange).get("signature");
                    Map<String, Object> answer = new HashMap<String, Object>();
                    // A real trade server checks the signature against the order fields. This one
                    // refuses only a missing or empty signature and answers any other with a fresh
                    // order.
                    if (signature == null || signature.isEmpty()) {
                        answer.put("respCode", "400");
                        answer.put("respMsg", "no signature");
                    } else {
                        Map<String, String> order = new HashMap<String, String>();
                        order.put("respCode", "200");
                        order.put("accessKey", UUID.randomUUID().toString().replace("-", ""));
                        order.put("orderNumber", String.valueOf(System.nanoTime()));
                        order.put("signature", VivoSignUtils.getVivoSign(order, TRADE_KEY));
                        answer.putAll(order);
                    }
                    respond(exchange, answer);
                }
            });
            trade.start();
        } catch (BindException e) {
            // already up
        }
    }

    private static Map<String, Object> account(String path, Map<String, String> form) {
        Map<String, Object> answer = new HashMap<String, Object>();
        String time = form.get("auth_time");
        String name = form.get("account");
        String[] known = name == null ? null : ACCOUNTS.get(name);
        if (time == null || !time.matches("\\d+") || !MD5.getSign(Long.valueOf(time)).equals(form.get("auth_sign"))) {
            answer.put("error", "bad auth_sign");
        } else if (path.endsWith("/register") && name != null) {
            String openID = UUID.randomUUID().toString().replace("-", "");
            ACCOUNTS.put(name, new String[]{openID, form.get("password"), form.get("email")});
            answer.put("openID", openID);
            answer.put("account", name);
        } else if (path.endsWith("/login") && known != null && known[1].equals(form.get("password"))) {
            Map<String, Object> data = new HashMap<String, Object>();
            data.put("openID", known[0]);
            data.put("account", name);
            data.put("hasEmail", known[2] != null && !known[2].isEmpty());
            answer.put("data", new JSONObject(data));
        } else {
            answer.put("error", "wrong account or password");
        }
        return answer;
    }

    private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<String, String>();
        Scanner body = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("&");
        while (body.hasNext()) {
            String[] field = body.next().split("=", 2);
            if (field.length == 2) {
                form.put(URLDecoder.decode(field[0], "UTF-8"), URLDecoder.decode(field[1], "UTF-8"));
            }
        }
        return form;
    }

    private static void respond(HttpExchange exchange, Map<String, Object> answer) throws IOException {
        byte[] bytes = new JSONObject(answer).toString().getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
