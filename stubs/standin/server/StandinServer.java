/*
 * Stand-in for the app's REST server: a small working replacement on 127.0.0.1 (com.sun.net.httpserver).
 * State lives in memory, seeded from /standin/seed.json on the classpath (src/main/resources); each area class
 * (ConfigApi, UserApi, ...) registers its paths with route(). Replies use the envelope the app's beans read:
 * {"status":int,"error_desc":String,"data":...}. Paths are accepted as "/x/y" and "/api/x/y".
 * Also serves the update APK (/download/driver.apk), the web pages the app opens, the invitation pages (/invite/<uid>)
 * and images (/img/<name>.png).
 * Start: java standin.server.StandinServer [port]  (default 8080); system properties standin.worker.port (8091),
 * standin.dispatch.port (8092), standin.redis.port (6379) give the ports config/redisConfiguration hands out; the
 * worker and dispatch websocket stand-ins (standin.socket) start and stop with it (on free ports when port is 0).
 */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class StandinServer {
    /** One endpoint: takes the parsed request, returns the whole reply envelope. */
    public interface Handler {
        JsonObject handle(Req r);
    }

    /** Thrown by a handler to answer with a status other than 200. */
    public static class Fail extends RuntimeException {
        final int status;

        public Fail(int status, String desc) {
            super(desc);
            this.status = status;
        }
    }

    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    /** Uploaded images by path ("img/<name>"), served in place of the made-up ones. */
    final Map<String, byte[]> uploads = new HashMap<>();
    private final JsonObject data;
    private final OrderApi orders;
    int workerPort = Integer.getInteger("standin.worker.port", 8091);
    int dispatchPort = Integer.getInteger("standin.dispatch.port", 8092);
    final int redisPort = Integer.getInteger("standin.redis.port", 6379);

    public StandinServer(int port) throws IOException {
        data = new JsonParser().parse(new InputStreamReader(
                StandinServer.class.getResourceAsStream("/standin/seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        ConfigApi.register(this);
        UserApi.register(this);
        CertifyApi.register(this);
        AipApi.register(this);
        if (port == 0) {
            workerPort = dispatchPort = 0;
        }
        orders = OrderApi.register(this);
        TripApi.register(this);
        WalletApi.register(this);
        ProfileApi.register(this);
        SettingsApi.register(this);
        HomeApi.register(this);
        RecordsApi.register(this);
    }

    public static void main(String[] args) throws IOException {
        StandinServer s = new StandinServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        s.start();
        System.out.println("[standin] REST server on " + s.base() + ", websockets on " + s.workerPort + " (worker), "
                + s.dispatchPort + " (dispatch)");
    }

    public void start() {
        http.start();
        orders.startSockets();
    }

    public void stop() {
        orders.stopSockets();
        http.stop(0);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The in-memory state (the seed file, as changed by requests since). */
    public JsonObject data() {
        return data;
    }

    public String base() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** A path in the seed ("/x") made absolute on this server; other values are kept. */
    String abs(String url) {
        return url.startsWith("/") ? base() + url.substring(1) : url;
    }

    public void route(String path, Handler h) {
        routes.put(path, h);
    }

    /** The handler registered for a path, for an area that reuses another's check. */
    Handler handler(String path) {
        return routes.get(path);
    }

    /** The driver whose mobile_phone is given, or null. */
    public JsonObject driverByPhone(String phone) {
        for (JsonElement e : data.getAsJsonArray("drivers")) {
            if (e.getAsJsonObject().getAsJsonObject("user").get("mobile_phone").getAsString().equals(phone)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The driver of the request's uid/token session; status 16 (forced offline) when they don't match. */
    public JsonObject driver(Req r) {
        for (JsonElement e : data.getAsJsonArray("drivers")) {
            JsonObject d = e.getAsJsonObject();
            if (d.getAsJsonObject("user").get("id").getAsInt() == r.num("uid") && !r.str("token").isEmpty()
                    && r.str("token").equals(d.get("token").getAsString())) {
                return d;
            }
        }
        throw new Fail(16, "logged in elsewhere, please log in again");
    }

    public static JsonObject ok(JsonElement body) {
        JsonObject o = reply(200, "success");
        o.add("data", body);
        return o;
    }

    public static JsonObject reply(int status, String desc) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("error_desc", desc);
        return o;
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/(api/)?", "");
        try {
            Req r = new Req(path, ex);
            String invite = path.startsWith("invite/") ? SettingsApi.invitePage(this, path.substring(7)) : null;
            if (path.startsWith("download/")) {
                send(ex, 200, "application/vnd.android.package-archive", ConfigApi.apk(this));
            } else if (path.startsWith("img/")) {
                send(ex, 200, "image/png", uploads.containsKey(path) ? uploads.get(path) : ConfigApi.png(path));
            } else if (path.startsWith("public/web/static_html/") || path.equals("content/app/page")) {
                String key = path.equals("content/app/page") ? r.str("id")
                        : path.substring(path.lastIndexOf('/') + 1).replace(".html", "");
                send(ex, 200, "text/html; charset=utf-8", ConfigApi.page(this, key).getBytes(StandardCharsets.UTF_8));
            } else if (invite != null) {
                send(ex, 200, "text/html; charset=utf-8", invite.getBytes(StandardCharsets.UTF_8));
            } else if (routes.containsKey(path)) {
                JsonObject reply;
                try {
                    reply = routes.get(path).handle(r);
                } catch (Fail f) {
                    reply = reply(f.status, f.getMessage());
                }
                System.out.println("[standin] " + path + " " + r.p + " -> " + reply.get("status"));
                send(ex, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
            } else {
                System.out.println("[standin] no endpoint " + path);
                send(ex, 404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
