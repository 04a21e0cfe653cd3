/*
 * Stand-in for the app's REST server: order intake (going online, order mode, nearby orders, grabbing, the
 * driver's strokes, appointments, clock-in) and the state the two websocket stand-ins (standin.socket) work on:
 * location beacons, dispatching waiting orders ("dispatch": 1 in seed.json) to online drivers, order status
 * and live price. Waiting orders: seed "orders" (status 0); a taken one gets status 1 and joins, in the shape of
 * OrdersBean, the driver's unfinished stroke when that takes pool orders (carpooling_switch 1), else a new stroke
 * in the seed's "strokes" (TripApi serves the strokes: express/strokedetails, order/driverUnderwayStroke).
 * Paths: express/dispatchvehicle, user/orderReceivingMode, user/clock-in-out, express/nearbyorder (and the
 * tailoredTaxi/designatedDriver/taxi nearbyOrder forms), express/competitionorder, express/bookingOrderList.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import standin.socket.DispatchSocketServer;
import standin.socket.WorkerSocketServer;

import static standin.server.StandinServer.ok;

public class OrderApi {
    private final StandinServer s;
    private final DispatchSocketServer dispatch;
    private final WorkerSocketServer worker;

    private OrderApi(StandinServer s) {
        this.s = s;
        dispatch = new DispatchSocketServer(s.dispatchPort, this);
        worker = new WorkerSocketServer(s.workerPort, this);
        s.route("express/dispatchvehicle", this::dispatchVehicle);
        s.route("user/orderReceivingMode", r -> ok(s.driver(r).getAsJsonObject("user").get("order_mode")));
        s.route("user/clock-in-out", r -> {
            s.driver(r).getAsJsonObject("user").addProperty("clock_in_state", r.num("type"));
            return ok(new JsonObject());
        });
        s.route("express/nearbyorder", r -> nearby(r, 2));
        s.route("tailoredTaxi/nearbyOrder", r -> nearby(r, 3));
        s.route("designatedDriver/nearbyOrder", r -> nearby(r, 4));
        s.route("taxi/nearbyOrder", r -> nearby(r, 12));
        s.route("express/competitionorder", this::grab);
        s.route("express/bookingOrderList", this::appointments);
    }

    static OrderApi register(StandinServer s) {
        return new OrderApi(s);
    }

    /** Starts both websocket servers and waits until they listen; the ports they got go to the config reply. */
    void startSockets() {
        s.dispatchPort = dispatch.startAndWait();
        s.workerPort = worker.startAndWait();
    }

    void stopSockets() {
        dispatch.close();
        worker.close();
    }

    private JsonArray orders() {
        return s.data().getAsJsonArray("orders");
    }

    private JsonObject order(int id) {
        for (JsonElement e : orders()) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static int opt(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsInt() : 0;
    }

    /** car_status 1 puts the driver online (and offers him a waiting dispatch order), 0 takes him offline. */
    private JsonObject dispatchVehicle(Req r) {
        synchronized (s.data()) {
            JsonObject user = s.driver(r).getAsJsonObject("user");
            user.getAsJsonObject("car_status").addProperty("stasus", r.num("car_status"));
            user.getAsJsonObject("car_status").addProperty("service_type", r.num("service_type"));
        }
        dispatch.dispatchAll();
        return ok(new JsonObject());
    }

    /** Waiting grab orders of the service within nearby_radius of (lat, lon), nearest first, page by_no of count. */
    private JsonObject nearby(Req r, int serviceType) {
        s.driver(r);
        double lat = Double.parseDouble(r.str("lat")), lon = Double.parseDouble(r.str("lon"));
        List<JsonObject> found = new ArrayList<>();
        synchronized (s.data()) {
            for (JsonElement e : orders()) {
                JsonObject o = e.getAsJsonObject();
                if (opt(o, "status") == 0 && opt(o, "dispatch") == 0 && opt(o, "service_type") == serviceType
                        && meters(lat, lon, o) <= s.data().get("nearby_radius").getAsDouble()) {
                    found.add(view(o, lat, lon));
                }
            }
        }
        found.sort(Comparator.comparingDouble(o -> o.get("offer_distance").getAsDouble()));
        int count = Math.max(r.num("count"), 1), from = (Math.max(r.num("by_no"), 1) - 1) * count;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(found.size(), from + count); i++) {
            page.add(found.get(i));
        }
        JsonObject d = new JsonObject();
        d.add("orders", page);
        d.addProperty("count", page.size());
        d.addProperty("total", found.size());
        d.addProperty("more", found.size() > from + count ? 1 : 0);
        return ok(d);
    }

    /** The order goes to the driver on a new stroke; a taken order answers 120 with the reason. */
    private JsonObject grab(Req r) {
        synchronized (s.data()) {
            JsonObject driver = s.driver(r);
            JsonObject o = order(r.num("order_id"));
            if (o == null) {
                throw new StandinServer.Fail(119, "The order does not exist");
            }
            if (opt(o, "status") != 0) {
                throw new StandinServer.Fail(120, "The order has been taken by another driver");
            }
            if (!free(driver)) {
                throw new StandinServer.Fail(121, "Please finish your current trip first");
            }
            o.addProperty("receive_order_address", r.str("receive_order_address"));
            JsonObject d = new JsonObject();
            d.addProperty("stroke_id", take(driver, o));
            return ok(d);
        }
    }

    /**
     * The order joins the driver's unfinished stroke or a new one (stroke_status 0: on the way to the passenger); the
     * driver is online and under way while it is open.
     */
    private int take(JsonObject driver, JsonObject o) {
        JsonObject user = driver.getAsJsonObject("user");
        JsonObject stroke = unfinished(user.get("id").getAsInt());
        if (stroke == null) {
            int id = 7001;
            for (JsonElement e : strokes()) {
                id = Math.max(id, e.getAsJsonObject().get("id").getAsInt() + 1);
            }
            stroke = new JsonObject();
            stroke.addProperty("id", id);
            stroke.addProperty("driver_id", user.get("id").getAsInt());
            stroke.addProperty("carpooling_switch", 0);
            stroke.add("orders", new JsonArray());
            strokes().add(stroke);
        }
        double[] at = where(driver);
        JsonObject v = view(o, at[0], at[1]);
        v.addProperty("order_status", 2);
        v.addProperty("stroke_status", 0);
        stroke.getAsJsonArray("orders").add(v);
        o.addProperty("status", 1);
        o.addProperty("driver_id", user.get("id").getAsInt());
        user.getAsJsonObject("car_status").addProperty("is_underway", 1);
        user.getAsJsonObject("car_status").addProperty("stasus", 1);
        return stroke.get("id").getAsInt();
    }

    private JsonArray strokes() {
        if (!s.data().has("strokes")) {
            s.data().add("strokes", new JsonArray());
        }
        return s.data().getAsJsonArray("strokes");
    }

    /** The driver's stroke with an order not cancelled (8), billed (stroke_status 133 on) or booked, or null. */
    private JsonObject unfinished(int uid) {
        for (JsonElement e : strokes()) {
            JsonObject st = e.getAsJsonObject();
            for (JsonElement o : st.getAsJsonArray("orders")) {
                if (st.get("driver_id").getAsInt() == uid && opt(o.getAsJsonObject(), "order_status") != 8
                        && opt(o.getAsJsonObject(), "stroke_status") < 133 && !booked(o.getAsJsonObject())) {
                    return st;
                }
            }
        }
        return null;
    }

    /** A booked order (is_appointment) the driver has not set out on yet: it waits for its time, no trip is open. */
    static boolean booked(JsonObject o) {
        return opt(o, "is_appointment") == 1 && opt(o, "stroke_status") == 0;
    }

    /** A driver may take another order when he has no unfinished stroke or it takes pool orders. */
    private boolean free(JsonObject driver) {
        JsonObject st = unfinished(driver.getAsJsonObject("user").get("id").getAsInt());
        return st == null || opt(st, "carpooling_switch") == 1;
    }

    /** The order with this id in one of the strokes, or null. */
    private JsonObject taken(int orderId) {
        for (JsonElement e : strokes()) {
            for (JsonElement o : e.getAsJsonObject().getAsJsonArray("orders")) {
                if (opt(o.getAsJsonObject(), "order_id") == orderId) {
                    return o.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The driver's taken appointment orders not yet billed, page by_no of count. */
    private JsonObject appointments(Req r) {
        JsonArray found = new JsonArray();
        synchronized (s.data()) {
            int uid = s.driver(r).getAsJsonObject("user").get("id").getAsInt();
            for (JsonElement e : strokes()) {
                JsonObject st = e.getAsJsonObject();
                for (JsonElement oe : st.getAsJsonArray("orders")) {
                    JsonObject o = oe.getAsJsonObject();
                    if (st.get("driver_id").getAsInt() == uid && opt(o, "is_appointment") == 1
                            && opt(o, "order_status") != 8 && opt(o, "stroke_status") < 133) {
                        JsonObject v = o.deepCopy();
                        v.addProperty("stroke_id", st.get("id").getAsInt());
                        v.add("origin", place(o, "origin"));
                        v.add("destination", place(o, "destination"));
                        found.add(v);
                    }
                }
            }
        }
        int count = Math.max(r.num("count"), 1), from = (Math.max(r.num("by_no"), 1) - 1) * count;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(found.size(), from + count); i++) {
            page.add(found.get(i));
        }
        JsonObject d = new JsonObject();
        d.add("orders", page);
        d.addProperty("total", found.size());
        d.addProperty("count", String.valueOf(page.size()));
        d.addProperty("more", found.size() > from + count ? 1 : 0);
        return ok(d);
    }

    private static JsonObject place(JsonObject o, String key) {
        JsonObject p = new JsonObject();
        p.addProperty("lat", o.get(key + "_lat").getAsString());
        p.addProperty("lon", o.get(key + "_lon").getAsString());
        p.addProperty("address", o.get(key).getAsString());
        return p;
    }

    /** An order as the app's order beans read it, offer_distance measured from (lat, lon). */
    private JsonObject view(JsonObject o, double lat, double lon) {
        JsonObject v = new JsonObject();
        v.addProperty("order_id", o.get("id").getAsInt());
        for (String k : new String[]{"user_id", "nickname", "mobile", "gender", "origin", "destination", "service_type",
                "distance", "is_appointment", "appointment_time", "thank_fee", "is_friendshake", "is_pooling"}) {
            v.add(k, o.has(k) ? o.get(k) : new com.google.gson.JsonPrimitive(0));
        }
        for (String k : new String[]{"origin_lat", "origin_lon", "destination_lat", "destination_lon"}) {
            v.addProperty(k, o.get(k).getAsString());
        }
        v.addProperty("order_status", opt(o, "status"));
        v.addProperty("offer_price", o.get("price").getAsString());
        v.addProperty("transaction_price", 0);
        v.addProperty("offer_distance", Math.round(meters(lat, lon, o)));
        v.addProperty("offer_duration", Math.round(meters(lat, lon, o) / 500));
        v.addProperty("seat_num", 1);
        v.addProperty("avatar", s.base() + "img/passenger" + o.get("user_id").getAsInt() + ".png");
        v.addProperty("change_mobile", "");
        v.addProperty("change_nickname", "");
        v.addProperty("axb_mobile", "");
        v.addProperty("is_change", 0);
        v.addProperty("pay_code", 0);
        v.addProperty("service_rate", 0.1);
        v.addProperty("comment_goodrate", 100);
        JsonObject price = new JsonObject();
        price.addProperty("base_price", o.get("price").getAsDouble());
        for (String k : new String[]{"thank_fee", "luqiao_fee", "toll_fee", "parking_fee"}) {
            price.addProperty(k, 0);
        }
        v.add("price_details", price);
        return v;
    }

    /** Metres from (lat, lon) to the order's origin (haversine). */
    private static double meters(double lat, double lon, JsonObject o) {
        double la = Math.toRadians(o.get("origin_lat").getAsDouble() - lat);
        double lo = Math.toRadians(o.get("origin_lon").getAsDouble() - lon);
        double h = Math.sin(la / 2) * Math.sin(la / 2) + Math.cos(Math.toRadians(lat))
                * Math.cos(Math.toRadians(o.get("origin_lat").getAsDouble())) * Math.sin(lo / 2) * Math.sin(lo / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    /** The driver's last beacon position, (0, 0) before the first. */
    private static double[] where(JsonObject driver) {
        JsonObject at = driver.getAsJsonObject("socket_location");
        return at == null ? new double[]{0, 0} : new double[]{at.get("lat").getAsDouble(), at.get("lon").getAsDouble()};
    }

    /** The driver whose uid and token a socket message carries, or null. */
    private JsonObject session(int uid, String token) {
        for (JsonElement e : s.data().getAsJsonArray("drivers")) {
            JsonObject d = e.getAsJsonObject();
            if (d.getAsJsonObject("user").get("id").getAsInt() == uid && !token.isEmpty() && token.equals(d.get("token").getAsString())) {
                return d;
            }
        }
        return null;
    }

    private static JsonObject push(int status, String desc, JsonObject data) {
        JsonObject m = StandinServer.reply(status, desc);
        if (data != null) {
            m.add("data", data);
        }
        return m;
    }

    /** Dispatch socket, method DriverSocket: keeps the position; null when uid/token are no session. */
    public JsonObject beacon(int uid, String token, double lat, double lon) {
        synchronized (s.data()) {
            JsonObject d = session(uid, token);
            if (d != null) {
                JsonObject at = new JsonObject();
                at.addProperty("lat", lat);
                at.addProperty("lon", lon);
                at.addProperty("time", System.currentTimeMillis() / 1000);
                d.add("socket_location", at);
            }
            return d;
        }
    }

    /**
     * The push for an online, idle (not under way) driver of express service with a known position: the nearest
     * waiting dispatch order of that service is taken for him; null when there is none.
     */
    public JsonObject dispatchTo(int uid) {
        synchronized (s.data()) {
            JsonObject driver = null;
            for (JsonElement e : s.data().getAsJsonArray("drivers")) {
                if (e.getAsJsonObject().getAsJsonObject("user").get("id").getAsInt() == uid) {
                    driver = e.getAsJsonObject();
                }
            }
            JsonObject car = driver.getAsJsonObject("user").getAsJsonObject("car_status");
            if (car.get("stasus").getAsInt() != 1 || car.get("is_underway").getAsInt() == 1 || !free(driver)
                    || !driver.has("socket_location")) {
                return null;
            }
            double[] at = where(driver);
            JsonObject best = null;
            for (JsonElement e : orders()) {
                JsonObject o = e.getAsJsonObject();
                if (opt(o, "status") == 0 && opt(o, "dispatch") == 1 && opt(o, "service_type") == car.get("service_type").getAsInt()
                        && (best == null || meters(at[0], at[1], o) < meters(at[0], at[1], best))) {
                    best = o;
                }
            }
            if (best == null) {
                return null;
            }
            JsonObject d = new JsonObject();
            d.addProperty("stroke_id", take(driver, best));
            d.addProperty("order_id", best.get("id").getAsInt());
            d.addProperty("msg", "New order from " + best.get("origin").getAsString());
            d.addProperty("is_friendshake", opt(best, "is_friendshake"));
            return push(200, "dispatched order", d);
        }
    }

    /** Worker socket, method isReceiving: the order's state (8 and who_cancel_order once cancelled). */
    public JsonObject orderStatus(int uid, String token, int orderId) {
        synchronized (s.data()) {
            JsonObject o = taken(orderId);
            if (session(uid, token) == null) {
                return push(16, "logged in elsewhere, please log in again", null);
            }
            JsonObject d = new JsonObject();
            d.addProperty("order_id", orderId);
            d.addProperty("order_status", o == null ? 0 : opt(o, "order_status"));
            d.addProperty("who_cancel_order", o == null ? 0 : opt(o, "who_cancel_order"));
            d.addProperty("type", 2);
            d.addProperty("stroke_status", o == null ? 0 : opt(o, "stroke_status"));
            d.addProperty("thank_fee", o == null ? "0" : String.valueOf(opt(o, "thank_fee")));
            return push(200, "success", d);
        }
    }

    /** Worker socket, method reportedLocationTwo: the fare so far for the metres driven (seed express_fare). */
    public JsonObject livePrice(int uid, String token, int orderId, int distance, double lat, double lon) {
        synchronized (s.data()) {
            JsonObject driver = beacon(uid, token, lat, lon);
            if (driver == null) {
                return push(16, "logged in elsewhere, please log in again", null);
            }
            JsonObject fare = s.data().getAsJsonObject("express_fare");
            double mileage = fare.get("per_km").getAsDouble() * distance / 1000;
            JsonObject o = taken(orderId);
            if (o != null) {
                o.addProperty("driven_distance", distance);
            }
            JsonObject d = new JsonObject();
            d.addProperty("distance", distance);
            d.addProperty("duration", 0);
            d.addProperty("mileage_fee", String.format("%.2f", mileage));
            d.addProperty("how_fee", "0.00");
            d.addProperty("long_fee", "0.00");
            d.addProperty("price", String.format("%.2f", fare.get("start_price").getAsDouble() + mileage));
            return push(200, "success", d);
        }
    }
}
