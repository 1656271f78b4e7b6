// Stand-in for the app's backend, which can't be had: answers the app's POSTs (ads, task, complete)
// on this machine from the users and daily counts given at its start. Run:
// java stubs/backend/stub/BackendServer.java PORT BANNER_ID INTERSTITIAL_ID USER=VIEWS,CLICKS,INSTALLS ...
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

public final class BackendServer {
    private static final String TYPES = "VCI";
    private final Map<String, int[]> totals = new HashMap<>();
    private final Map<String, int[]> remaining = new HashMap<>();
    private final Map<String, String> devices = new HashMap<>();
    private LocalDate day;

    public static HttpServer start(String... args) throws IOException {
        BackendServer backend = new BackendServer();
        for(int i = 3; i < args.length; i++) {
            String[] user = args[i].split("[=,]");
            backend.totals.put(user[0], new int[] {Integer.parseInt(user[1]), Integer.parseInt(user[2]), Integer.parseInt(user[3])});
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
        String ads = "{\"banner\":\"" + args[1] + "\",\"interstial\":\"" + args[2] + "\"}";
        server.createContext("/ads", exchange -> reply(exchange, ads));
        server.createContext("/task", exchange -> reply(exchange, backend.task(exchange)));
        server.createContext("/complete", exchange -> reply(exchange, backend.complete(exchange)));
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(args);
    }

    private synchronized String task(HttpExchange exchange) throws IOException {
        Map<String, String> form = form(exchange);
        String user = form.get("user_id");
        int[] left = checked(exchange, form);
        if(left == null) {
            return "{\"ex\":\"01\"}";
        }
        String bound = devices.putIfAbsent(user, form.get("device_id"));
        if(bound != null && !bound.equals(form.get("device_id"))) {
            return "{\"success\":\"false\",\"msg\":\"This user id is already in use on another device\"}";
        }
        int[] total = totals.get(user);
        String next = "";
        for(int i = 2; i >= 0; i--) {
            next = left[i] > 0 ? TYPES.substring(i, i + 1) : next;
        }
        return String.format("{\"vt\":\"%d\",\"vr\":\"%d\",\"ct\":\"%d\",\"cr\":\"%d\",\"it\":\"%d\",\"ir\":\"%d\",\"tskStr\":\"%s\",\"appSize\":\"%d\"}",
                total[0], left[0], total[1], left[1], total[2], left[2], next, left[0] + left[1] + left[2]);
    }

    private synchronized String complete(HttpExchange exchange) throws IOException {
        Map<String, String> form = form(exchange);
        int[] left = checked(exchange, form);
        if(left == null) {
            return "{\"ex\":\"01\"}";
        }
        String type = form.getOrDefault("task_type", "");
        int index = type.length() == 1 ? TYPES.indexOf(type) : -1;
        boolean done = index >= 0 && left[index] > 0;
        if(done) {
            left[index]--;
        }
        return "{\"success\":\"" + done + "\"}";
    }

    /** Today's remaining counts of a known user with the right "precise" key, else null. */
    private int[] checked(HttpExchange exchange, Map<String, String> form) {
        if(!LocalDate.now().equals(day)) {
            day = LocalDate.now();
            totals.forEach((name, counts) -> remaining.put(name, counts.clone()));
        }
        String key = form.get("user_id") + form.get("device_id");
        return key.equals(exchange.getRequestHeaders().getFirst("precise")) ? remaining.get(form.get("user_id")) : null;
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for(String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] parts = pair.split("=", 2);
            if(parts.length == 2) {
                form.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8), URLDecoder.decode(parts[1], StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void reply(HttpExchange exchange, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
