/*
 * Stand-in for the app's REST server: the settings area (config/recommend/share, feedback/feedback,
 * contactUs/commit). The share text and link come from the seed's "recommend"; a driver's feedback is kept under
 * "feedback" and a message to customer service under "contact_messages". The link (/invite/<uid>) opens a page with
 * the share text and the inviting driver's name.
 */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static standin.server.StandinServer.ok;

class SettingsApi {
    private final StandinServer s;

    private SettingsApi(StandinServer s) {
        this.s = s;
        s.route("config/recommend/share", this::recommend);
        s.route("feedback/feedback", r -> keep(r, "feedback", "content"));
        s.route("contactUs/commit", r -> keep(r, "contact_messages", "content", "cause", "email"));
    }

    static void register(StandinServer s) {
        new SettingsApi(s);
    }

    /** The share title and text, with the invitation link made absolute on this server. */
    private JsonObject recommend(Req r) {
        JsonObject d = s.data().getAsJsonObject("recommend").deepCopy();
        d.addProperty("share_url", s.abs(d.get("share_url").getAsString()));
        return ok(d);
    }

    /** The page behind a driver's invitation link; null when no driver has this uid. */
    static String invitePage(StandinServer s, String uid) {
        for (JsonElement e : s.data().getAsJsonArray("drivers")) {
            JsonObject user = e.getAsJsonObject().getAsJsonObject("user");
            if (user.get("id").getAsString().equals(uid)) {
                JsonObject rec = s.data().getAsJsonObject("recommend");
                String title = rec.get("share_title").getAsString();
                return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                        + title + "</h1><p>" + rec.get("share_content").getAsString() + "</p><p>Invited by "
                        + user.get("nickname").getAsString() + "</p></body></html>";
            }
        }
        return null;
    }

    /** Adds the driver's uid and the named fields to the state's list; 4 when the first field is empty. */
    private JsonObject keep(Req r, String list, String... fields) {
        int uid = s.driver(r).getAsJsonObject("user").get("id").getAsInt();
        if (r.str(fields[0]).trim().isEmpty()) {
            throw new StandinServer.Fail(4, fields[0] + " is empty");
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("uid", uid);
        for (String f : fields) {
            entry.addProperty(f, r.str(f));
        }
        entry.addProperty("created_at", System.currentTimeMillis() / 1000);
        s.data().getAsJsonArray(list).add(entry);
        return ok(new JsonObject());
    }
}
