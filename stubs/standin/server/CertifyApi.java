/*
 * Stand-in for the app's REST server: express certification and real-name authentication
 * (express/expresscertifyone, express/expresscertifytwo, express/expresscertifystatus, car/vehiclebrandtwo,
 * car/vehiclemodeltwo, user/autonym). A driver's submitted steps are kept on the driver as "express_certify"
 * {certify_one, certify_two}; the user's express_certify_one/two hold each step's state: 3 not submitted,
 * 0 in review, 1 approved, 2 rejected. Uploaded photos must not be empty; their urls are /img/certify<id>_<field>.png.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static standin.server.StandinServer.ok;

class CertifyApi {
    private static final String[] ONE_PHOTOS = {"driving_license_photo", "driving_license_deputy",
            "identity_card_front", "identity_card_back"};
    private static final String[] TWO_PHOTOS = {"driving_permit_photo", "commercial_policy_photo",
            "driver_qualification_certificate", "vehicle_operating_license", "driving_permit_deputy_page"};
    private static final String[] TWO_FIELDS = {"licence_plate", "owner_name", "vehicle_brand", "engine_number",
            "emissions", "vehicle_identification_number"};

    private final StandinServer s;

    private CertifyApi(StandinServer s) {
        this.s = s;
        s.route("express/expresscertifyone", this::certifyOne);
        s.route("express/expresscertifytwo", this::certifyTwo);
        s.route("express/expresscertifystatus", this::status);
        s.route("car/vehiclebrandtwo", this::brands);
        s.route("car/vehiclemodeltwo", this::models);
        s.route("user/autonym", this::realName);
    }

    static void register(StandinServer s) {
        new CertifyApi(s);
    }

    private static JsonObject certify(JsonObject driver) {
        if (!driver.has("express_certify")) {
            driver.add("express_certify", new JsonObject());
        }
        return driver.getAsJsonObject("express_certify");
    }

    private static void need(boolean ok, String desc) {
        if (!ok) {
            throw new StandinServer.Fail(400, desc);
        }
    }

    /** Copies the photo parts into the step; a step seen for the first time needs all of them. */
    private static void photos(Req r, JsonObject step, String[] fields, int certifyId, boolean first) {
        for (String f : fields) {
            need(r.files.containsKey(f) || !first, "missing photo " + f);
            if (r.files.containsKey(f)) {
                need(r.files.get(f).length > 0, "empty photo " + f);
                step.addProperty(f, "/img/certify" + certifyId + "_" + f + ".png");
            }
        }
    }

    /** A step may be (re)submitted when it was never submitted (3) or was rejected (2). */
    private static void open(int state) {
        if (state != 3 && state != 2) {
            throw new StandinServer.Fail(401, state == 0 ? "already in review" : "already approved");
        }
    }

    /** Step one: identity and driving licence. is_modify 1 resubmits the driver's certify_id. */
    private JsonObject certifyOne(Req r) {
        JsonObject d = s.driver(r);
        JsonObject u = d.getAsJsonObject("user");
        open(u.get("express_certify_one").getAsInt());
        need(!r.str("real_name").isEmpty(), "real_name is empty");
        need(r.str("driving_license_number").matches("\\d{17}[\\dXx]"), "invalid driving_license_number");
        need(r.num("receive_date") > 0, "receive_date is empty");
        need(!r.str("city_name").isEmpty(), "city_name is empty");
        int id = u.get("express_certify_id").getAsInt();
        boolean first = r.num("is_modify") == 0;
        if (first) {
            id = nextCertifyId();
        } else {
            need(r.num("certify_id") == id && id > 0, "unknown certify_id");
        }
        JsonObject one = first ? new JsonObject() : certify(d).getAsJsonObject("certify_one");
        one.addProperty("certify_id", id);
        for (String f : new String[]{"real_name", "age", "city_name", "driving_license_number"}) {
            one.addProperty(f, r.str(f));
        }
        one.addProperty("gender", r.num("gender"));
        one.addProperty("receive_date", r.num("receive_date"));
        photos(r, one, ONE_PHOTOS, id, first);
        one.addProperty("state", 0);
        certify(d).add("certify_one", one);
        u.addProperty("express_certify_id", id);
        u.addProperty("express_certify_one", 0);
        JsonObject data = new JsonObject();
        data.addProperty("certify_id", id);
        return ok(data);
    }

    private int nextCertifyId() {
        int max = 0;
        for (JsonElement e : s.data().getAsJsonArray("drivers")) {
            max = Math.max(max, e.getAsJsonObject().getAsJsonObject("user").get("express_certify_id").getAsInt());
        }
        return max + 1;
    }

    /** Step two: the vehicle, for the certify_id step one gave. */
    private JsonObject certifyTwo(Req r) {
        JsonObject d = s.driver(r);
        JsonObject u = d.getAsJsonObject("user");
        need(u.get("express_certify_one").getAsInt() != 3, "submit the driver step first");
        int id = u.get("express_certify_id").getAsInt();
        need(r.num("certify_id") == id, "unknown certify_id");
        int state = u.get("express_certify_two").getAsInt();
        open(state);
        for (String f : TWO_FIELDS) {
            need(!r.str(f).isEmpty(), f + " is empty");
        }
        need(r.num("vehicle_registration_date") > 0, "vehicle_registration_date is empty");
        boolean first = state == 3;
        JsonObject two = first ? new JsonObject() : certify(d).getAsJsonObject("certify_two");
        for (String f : TWO_FIELDS) {
            two.addProperty(f, r.str(f));
        }
        two.addProperty("vehicle_registration_date", r.num("vehicle_registration_date"));
        photos(r, two, TWO_PHOTOS, id, first);
        two.addProperty("state", 0);
        certify(d).add("certify_two", two);
        u.addProperty("express_certify_two", 0);
        JsonObject data = new JsonObject();
        data.addProperty("certify_id", id);
        return ok(data);
    }

    /** Both steps with their states; a step never submitted has only its state (and certify_id). */
    private JsonObject status(Req r) {
        JsonObject d = s.driver(r);
        JsonObject u = d.getAsJsonObject("user");
        JsonObject data = new JsonObject();
        String[] keys = {"certify_one", "certify_two"};
        for (int i = 0; i < 2; i++) {
            JsonObject step = certify(d).has(keys[i]) ? certify(d).getAsJsonObject(keys[i]).deepCopy() : new JsonObject();
            for (String f : i == 0 ? ONE_PHOTOS : TWO_PHOTOS) {
                if (step.has(f) && !step.get(f).getAsString().isEmpty()) {
                    step.addProperty(f, s.abs(step.get(f).getAsString()));
                }
            }
            step.addProperty("state", u.get("express_" + keys[i]).getAsInt());
            if (i == 0) {
                step.addProperty("certify_id", u.get("express_certify_id").getAsInt());
            }
            data.add(keys[i], step);
        }
        return ok(data);
    }

    private static JsonObject vehicles(JsonArray list, int count) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < Math.min(count, list.size()); i++) {
            out.add(list.get(i));
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", list.size());
        data.addProperty("count", out.size());
        data.addProperty("more", list.size() > out.size() ? 1 : 0);
        data.add("vehicles", out);
        return data;
    }

    /** The brands (without their models), sorted by initial as the seed keeps them; count at most. */
    private JsonObject brands(Req r) {
        s.driver(r);
        JsonArray list = new JsonArray();
        for (JsonElement e : s.data().getAsJsonArray("car_brands")) {
            JsonObject b = e.getAsJsonObject().deepCopy();
            b.remove("models");
            b.addProperty("img", s.abs(b.get("img").getAsString()));
            list.add(b);
        }
        return ok(vehicles(list, r.num("count")));
    }

    /** The models of brand parent_id. */
    private JsonObject models(Req r) {
        s.driver(r);
        for (JsonElement e : s.data().getAsJsonArray("car_brands")) {
            if (e.getAsJsonObject().get("id").getAsInt() == r.num("parent_id")) {
                return ok(vehicles(e.getAsJsonObject().getAsJsonArray("models"), r.num("count")));
            }
        }
        throw new StandinServer.Fail(404, "no such brand");
    }

    /** Real name and ID number; an ID number another driver verified with is refused. */
    private JsonObject realName(Req r) {
        JsonObject d = s.driver(r);
        JsonObject u = d.getAsJsonObject("user");
        need(u.get("autonym").getAsInt() == 0, "already verified");
        need(!r.str("real_name").isEmpty(), "real_name is empty");
        need(r.str("identity_card").matches("\\d{17}[\\dXx]"), "invalid identity_card");
        for (JsonElement e : s.data().getAsJsonArray("drivers")) {
            JsonObject other = e.getAsJsonObject().getAsJsonObject("user");
            if (other != u && other.has("identity_card") && other.get("identity_card").getAsString().equalsIgnoreCase(r.str("identity_card"))) {
                throw new StandinServer.Fail(402, "identity_card already used");
            }
        }
        u.addProperty("autonym", 1);
        u.addProperty("real_name", r.str("real_name"));
        u.addProperty("identity_card", r.str("identity_card"));
        JsonObject data = new JsonObject();
        for (String f : new String[]{"autonym", "real_name", "identity_card"}) {
            data.add(f, u.get(f));
        }
        return ok(data);
    }
}
