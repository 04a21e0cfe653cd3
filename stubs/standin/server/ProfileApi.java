/*
 * Stand-in for the app's REST server: the driver's profile, phone number and messages (user/editprofile,
 * user/changemobile, message/messagelists, message/signread, message/deletemessage). An uploaded avatar is kept
 * and served at /img/avatar<uid>_<n>.jpg; a new phone needs the code user/sendverifycodebyuid sent to it. A driver
 * sees the seed's "messages" with its user_id or user_id 0 (to all), newest first, PAGE to a page.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static standin.server.StandinServer.ok;

class ProfileApi {
    private static final int PAGE = 10;
    private final StandinServer s;
    private int uploads;

    private ProfileApi(StandinServer s) {
        this.s = s;
        s.route("user/editprofile", this::editProfile);
        s.route("user/changemobile", this::changeMobile);
        s.route("message/messagelists", this::messageList);
        s.route("message/signread", r -> {
            message(r).addProperty("is_readed", 1);
            return ok(new JsonObject());
        });
        s.route("message/deletemessage", r -> {
            s.data().getAsJsonArray("messages").remove(message(r));
            return ok(new JsonObject());
        });
    }

    static void register(StandinServer s) {
        new ProfileApi(s);
    }

    /** A new nickname and/or avatar file; the reply is the driver as user/personalinformation gives it. */
    private JsonObject editProfile(Req r) {
        JsonObject user = s.driver(r).getAsJsonObject("user");
        if (r.has("nickname")) {
            user.addProperty("nickname", r.str("nickname"));
        }
        if (r.files.containsKey("avatar")) {
            if (r.files.get("avatar").length == 0) {
                throw new StandinServer.Fail(4, "empty avatar file");
            }
            String path = "img/avatar" + user.get("id").getAsInt() + "_" + (++uploads) + ".jpg";
            s.uploads.put(path, r.files.get("avatar"));
            user.addProperty("avatar", "/" + path);
        }
        return s.handler("user/personalinformation").handle(r);
    }

    /** 5 not a phone number, 8 the phone belongs to a driver already, 113 not the code sent to the new phone. */
    private JsonObject changeMobile(Req r) {
        JsonObject user = s.driver(r).getAsJsonObject("user");
        String phone = r.str("new_mobile");
        if (!phone.matches("\\d{11}")) {
            throw new StandinServer.Fail(5, "invalid phone number");
        }
        if (s.driverByPhone(phone) != null) {
            throw new StandinServer.Fail(8, "the phone number is registered already");
        }
        r.p.addProperty("mobile", phone);
        s.handler("user/judge_code").handle(r);
        user.addProperty("mobile_phone", phone);
        return ok(new JsonObject());
    }

    private boolean visible(JsonObject m, int uid) {
        int to = m.get("user_id").getAsInt();
        return to == 0 || to == uid;
    }

    /** MessagessBean.DataBean: the page's messages, count on it, total, more (1 when a later page has some). */
    private JsonObject messageList(Req r) {
        int uid = s.driver(r).getAsJsonObject("user").get("id").getAsInt();
        List<JsonElement> sorted = new ArrayList<>();
        for (JsonElement e : s.data().getAsJsonArray("messages")) {
            if (visible(e.getAsJsonObject(), uid)) {
                sorted.add(e);
            }
        }
        sorted.sort((a, b) -> Long.compare(b.getAsJsonObject().get("created_at").getAsLong(),
                a.getAsJsonObject().get("created_at").getAsLong()));
        int from = (Math.max(r.num("page"), 1) - 1) * PAGE;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(from + PAGE, sorted.size()); i++) {
            JsonObject m = sorted.get(i).getAsJsonObject().deepCopy();
            m.addProperty("url", m.get("url").getAsString().isEmpty() ? "" : s.abs(m.get("url").getAsString()));
            page.add(m);
        }
        JsonObject d = new JsonObject();
        d.addProperty("count", page.size());
        d.addProperty("total", sorted.size());
        d.addProperty("more", from + PAGE < sorted.size() ? 1 : 0);
        d.add("messages", page);
        return ok(d);
    }

    /** The driver's message of message_id; 4 when the driver has none such. */
    private JsonObject message(Req r) {
        int uid = s.driver(r).getAsJsonObject("user").get("id").getAsInt();
        for (JsonElement e : s.data().getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("id").getAsInt() == r.num("message_id") && visible(m, uid)) {
                return m;
            }
        }
        throw new StandinServer.Fail(4, "no such message");
    }
}
