/*
 * Stand-in for the app's REST server: one parsed request. Parameters come from the query string and the body:
 * plain JSON, form-encoded, the encrypted {"privDecrypts": "..."} form of crypt.ParamEncryptor (decoded with the app's own
 * crypt.AesCipher), or multipart/form-data (text parts, a privDecrypts part, file parts kept in files).
 */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import cn.seldenor.ezcx.client.apublic.crypt.AesCipher;

public class Req {
    /** The key crypt.ParamEncryptor encrypts with. */
    private static final byte[] KEY = "AES_KEY_16_BYTES".getBytes();

    public final String path;
    public final JsonObject p = new JsonObject();
    /** File parts of a multipart body: field name to content. */
    public final Map<String, byte[]> files = new HashMap<>();

    Req(String path, HttpExchange ex) throws IOException {
        this.path = path;
        form(ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            form(new String(body, StandardCharsets.UTF_8));
        } else if (body.length > 0) {
            merge(new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject());
        }
    }

    /** Parameters of a query string or a form-encoded body. */
    private void form(String q) throws IOException {
        if (q != null && !q.isEmpty()) {
            for (String kv : q.split("&")) {
                String[] a = kv.split("=", 2);
                p.addProperty(URLDecoder.decode(a[0], "UTF-8"), a.length > 1 ? URLDecoder.decode(a[1], "UTF-8") : "");
            }
        }
    }

    private void merge(JsonObject o) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getKey().equals("privDecrypts")) {
                merge(decrypt(e.getValue().getAsString()));
            } else {
                p.add(e.getKey(), e.getValue());
            }
        }
    }

    private static JsonObject decrypt(String value) {
        return new JsonParser().parse(new AesCipher().decrypt(value, KEY)).getAsJsonObject();
    }

    /** Parts are cut at "--boundary"; ISO-8859-1 keeps one char per byte so offsets match the bytes. */
    private void multipart(byte[] body, String boundary) {
        String s = new String(body, StandardCharsets.ISO_8859_1);
        String sep = "--" + boundary;
        int at = s.indexOf(sep);
        while (at >= 0 && !s.startsWith("--", at + sep.length())) {
            int head = at + sep.length() + 2;
            int start = s.indexOf("\r\n\r\n", head) + 4;
            int end = s.indexOf("\r\n" + sep, start);
            String headers = s.substring(head, start);
            String name = attr(headers, "name");
            byte[] content = java.util.Arrays.copyOfRange(body, start, end);
            if (attr(headers, "filename") != null) {
                files.put(name, content);
            } else if (name.equals("privDecrypts")) {
                merge(decrypt(new String(content, StandardCharsets.UTF_8)));
            } else {
                p.addProperty(name, new String(content, StandardCharsets.UTF_8));
            }
            at = end + 2;
        }
    }

    private static String attr(String headers, String key) {
        int i = headers.indexOf(" " + key + "=\"");
        return i < 0 ? null : headers.substring(i + key.length() + 3, headers.indexOf('"', i + key.length() + 3));
    }

    public boolean has(String key) {
        return p.has(key) && !p.get(key).isJsonNull();
    }

    /** A text parameter; "" when absent. */
    public String str(String key) {
        return has(key) ? p.get(key).getAsString() : "";
    }

    /** A number parameter, sent as a JSON number or a multipart text; 0 when absent or blank. */
    public int num(String key) {
        String v = str(key);
        return v.isEmpty() ? 0 : (int) Double.parseDouble(v);
    }
}
