/*
 * Stand-in for the Baidu AIP open platform, served on the REST stand-in's address: oauth/2.0/token (an access_token
 * for a known api key/secret pair of the seed's "aip.apps"), rest/2.0/face/v3/person/verify (the uploaded face
 * compared with the face registered for the name and ID number in "aip.persons": score 100 for the same mean colour,
 * falling with the colour distance) and rest/2.0/antispam/v1/spam (spam 1 with the labels whose words of
 * "aip.spam_words" the content holds). Replies use Baidu's shapes, not the app server's envelope.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

import javax.imageio.ImageIO;

class AipApi {
    private final StandinServer s;
    /**
     * Tokens here last for the process and never lapse, though the reply gives expires_in 2592000
     * seconds; Baidu's tokens stop working after that time.
     */
    private final Set<String> tokens = new HashSet<>();
    private long logId = 1;

    private AipApi(StandinServer s) {
        this.s = s;
        s.route("oauth/2.0/token", this::token);
        s.route("rest/2.0/face/v3/person/verify", r -> authorized(r, this::verify));
        s.route("rest/2.0/antispam/v1/spam", r -> authorized(r, this::spam));
    }

    static void register(StandinServer s) {
        new AipApi(s);
    }

    private JsonObject aip() {
        return s.data().getAsJsonObject("aip");
    }

    private static JsonObject error(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("error_code", code);
        o.addProperty("error_msg", msg);
        return o;
    }

    private JsonObject token(Req r) {
        for (JsonElement e : aip().getAsJsonArray("apps")) {
            JsonObject app = e.getAsJsonObject();
            // A wrong grant_type also ends in invalid_client, where standard OAuth 2.0 answers
            // unsupported_grant_type.
            if (app.get("api_key").getAsString().equals(r.str("client_id"))
                    && app.get("secret_key").getAsString().equals(r.str("client_secret"))
                    && r.str("grant_type").equals("client_credentials")) {
                String token = "24." + UUID.randomUUID().toString().replace("-", "");
                tokens.add(token);
                JsonObject o = new JsonObject();
                o.addProperty("access_token", token);
                o.addProperty("expires_in", 2592000);
                return o;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("error", "invalid_client");
        o.addProperty("error_description", "unknown client id");
        return o;
    }

    private JsonObject authorized(Req r, StandinServer.Handler h) {
        return tokens.contains(r.str("access_token")) ? h.handle(r) : error(110, "Access token invalid or no longer valid");
    }

    private JsonObject verify(Req r) {
        JsonObject person = null;
        for (JsonElement e : aip().getAsJsonArray("persons")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("name").getAsString().equals(r.str("name"))
                    && p.get("id_card_number").getAsString().equalsIgnoreCase(r.str("id_card_number"))) {
                person = p;
            }
        }
        if (person == null) {
            return error(222351, "id number and name not match or id number not exist");
        }
        Color face;
        try {
            // image_type is never read and image is always decoded as Base64, while Baidu's v3
            // face API also takes a URL or FACE_TOKEN.
            face = meanColor(Base64.getDecoder().decode(r.str("image")));
        } catch (IOException | IllegalArgumentException e) {
            return error(222203, "image check fail");
        }
        // The image is kept out of the request log.
        r.p.remove("image");
        Color known = Color.decode(person.get("face").getAsString());
        double distance = Math.sqrt(Math.pow(face.getRed() - known.getRed(), 2)
                + Math.pow(face.getGreen() - known.getGreen(), 2) + Math.pow(face.getBlue() - known.getBlue(), 2));
        JsonObject result = new JsonObject();
        result.addProperty("score", Math.max(0, 100 - distance * 100 / 441.7));
        JsonObject o = error(0, "SUCCESS");
        o.addProperty("log_id", logId++);
        o.add("result", result);
        return o;
    }

    private static Color meanColor(byte[] image) throws IOException {
        BufferedImage img = ImageIO.read(new ByteArrayInputStream(image));
        if (img == null) {
            throw new IOException("not an image");
        }
        long red = 0, green = 0, blue = 0;
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                Color c = new Color(img.getRGB(x, y));
                red += c.getRed();
                green += c.getGreen();
                blue += c.getBlue();
            }
        }
        long n = (long) img.getWidth() * img.getHeight();
        return new Color((int) (red / n), (int) (green / n), (int) (blue / n));
    }

    private JsonObject spam(Req r) {
        Set<Integer> hit = new TreeSet<>();
        for (Map.Entry<String, JsonElement> e : aip().getAsJsonObject("spam_words").entrySet()) {
            for (JsonElement word : e.getValue().getAsJsonArray()) {
                if (r.str("content").contains(word.getAsString())) {
                    hit.add(Integer.parseInt(e.getKey()));
                }
            }
        }
        JsonArray labels = new JsonArray();
        hit.forEach(labels::add);
        JsonObject result = new JsonObject();
        // spam is only 0 or 1 here; Baidu's check can also answer 2 for content it leaves to human
        // review.
        result.addProperty("spam", labels.size() > 0 ? 1 : 0);
        result.add("labels", labels);
        JsonObject o = new JsonObject();
        o.addProperty("log_id", logId++);
        o.add("result", result);
        return o;
    }
}
