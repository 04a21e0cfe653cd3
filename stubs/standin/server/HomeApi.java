/*
 * Stand-in for the app's REST server: the home screen's unread badge (message/unreadcount). The count is the driver's
 * unread messages in the seed's "messages" (its own user_id or user_id 0, to all, with is_readed 0), so marking one
 * read (message/signread) lowers it.
 */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static standin.server.StandinServer.ok;

class HomeApi {
    private HomeApi(StandinServer s) {
        s.route("message/unreadcount", r -> {
            int uid = s.driver(r).getAsJsonObject("user").get("id").getAsInt();
            int unread = 0;
            for (JsonElement e : s.data().getAsJsonArray("messages")) {
                JsonObject m = e.getAsJsonObject();
                int to = m.get("user_id").getAsInt();
                if ((to == 0 || to == uid) && m.get("is_readed").getAsInt() == 0) {
                    unread++;
                }
            }
            JsonObject d = new JsonObject();
            d.addProperty("unread", unread);
            return ok(d);
        });
    }

    static void register(StandinServer s) {
        new HomeApi(s);
    }
}
