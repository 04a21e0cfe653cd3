/*
 * Stand-in for the app's REST server: configuration, update check, promotions and the web pages
 * (config/systemSettings, config/redisConfiguration, version/checkUpdate, content/get_extension,
 * config/valuationStatic, /download/driver.apk, /img/<name>.png, /public/web/static_html/<code>.html, content/app/page?id=).
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import static standin.server.StandinServer.ok;
import static standin.server.StandinServer.reply;

class ConfigApi {
    private final StandinServer s;

    private ConfigApi(StandinServer s) {
        this.s = s;
        s.route("config/systemSettings", this::systemSettings);
        s.route("config/redisConfiguration", this::redisConfiguration);
        s.route("version/checkUpdate", this::checkUpdate);
        s.route("content/get_extension", this::topPromote);
        s.route("config/valuationStatic", this::staticPage);
    }

    static void register(StandinServer s) {
        new ConfigApi(s);
    }

    private JsonObject systemSettings(Req r) {
        JsonObject d = s.data().getAsJsonObject("settings").deepCopy();
        d.addProperty("customer_service_site", s.abs(d.get("customer_service_site").getAsString()));
        d.addProperty("system_time", System.currentTimeMillis() / 1000);
        return ok(d);
    }

    /** Socket and Redis addresses all point at this machine; the socket host is a ws:// prefix of host:port. */
    private JsonObject redisConfiguration(Req r) {
        JsonObject d = new JsonObject();
        d.addProperty("redis_host", "127.0.0.1");
        d.addProperty("redis_port", String.valueOf(s.redisPort));
        d.addProperty("redis_perfix", s.data().get("redis_perfix").getAsString());
        d.addProperty("wokerman_host", "ws://127.0.0.1");
        d.addProperty("wokerman_port", String.valueOf(s.workerPort));
        d.addProperty("socket_send_orders_port", String.valueOf(s.dispatchPort));
        return ok(d);
    }

    /** 53 when the app's version_code is the latest; otherwise the latest version with its download url. */
    private JsonObject checkUpdate(Req r) {
        JsonObject v = s.data().getAsJsonObject("version");
        if (r.num("version_code") >= v.get("version_code").getAsInt()) {
            return reply(53, "already the latest version");
        }
        JsonObject d = new JsonObject();
        for (String k : new String[]{"version", "description", "is_required", "download_type"}) {
            d.add(k, v.get(k));
        }
        d.addProperty("url", s.base() + "download/driver.apk");
        return ok(d);
    }

    /** The ads shown after login; 132 when there are none. */
    private JsonObject topPromote(Req r) {
        s.driver(r);
        JsonArray ads = new JsonArray();
        for (JsonElement e : s.data().getAsJsonArray("ads")) {
            JsonObject ad = e.getAsJsonObject().deepCopy();
            ad.addProperty("img", s.abs(ad.get("img").getAsString()));
            ad.addProperty("url", s.abs(ad.get("url").getAsString()));
            ads.add(ad);
        }
        if (ads.size() == 0) {
            return reply(132, "no promotion");
        }
        JsonObject d = new JsonObject();
        d.add("ad_data", ads);
        return ok(d);
    }

    /** 200 when a page for file_name in the city exists, 117 when only the general page does. */
    private JsonObject staticPage(Req r) {
        return s.data().getAsJsonObject("pages").has(r.str("file_name") + r.str("city_code"))
                ? ok(new JsonObject()) : reply(117, "no page for the city");
    }

    /** The update package: apk_size bytes made on the fly from the version name. */
    static byte[] apk(StandinServer s) {
        JsonObject v = s.data().getAsJsonObject("version");
        byte[] name = v.get("version").getAsString().getBytes();
        byte[] b = new byte[v.get("apk_size").getAsInt()];
        for (int i = 0; i < b.length; i++) {
            b[i] = name[i % name.length];
        }
        return b;
    }

    /** An image of one solid colour, the colour taken from the path. */
    static byte[] png(String path) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(path.hashCode() & 0xFFFFFF));
        g.fillRect(0, 0, 64, 64);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    static String page(StandinServer s, String key) {
        JsonObject pages = s.data().getAsJsonObject("pages");
        String title = pages.has(key) ? pages.get(key).getAsString() : "Page " + key;
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><h1>" + title + "</h1><p>" + title + " (" + key + ")</p></body></html>";
    }
}
