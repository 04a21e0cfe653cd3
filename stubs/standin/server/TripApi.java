/*
 * Stand-in for the app's REST server: the trip of an accepted order (order/driverUnderwayStroke, express/strokedetails,
 * express/arriveorigin, express/passengerGetOn, express/arrivedestination, express/gathering, express/priceDetail,
 * comments/ordercomments, express/cancelorder, express/cancelOrderNoContact, express/carpoolingSwitch,
 * express/seatincoach, report/report). State: the seed's "strokes" (a driver's trip with its orders, in the shape of
 * OrdersBean).
 * stroke_status moves 0 (to the passenger) -> 100 (arrived) -> 110 (aboard) -> 130 (arrived at the destination)
 * -> 133 (bill confirmed) -> 140 (rated); order_status 2 accepted, 3 in the trip, 8 cancelled. start_time and end_time
 * (unix seconds) mark boarding and arrival. The driver's car_status.is_underway goes back to 0 when his last open
 * order is billed or cancelled.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

import static standin.server.StandinServer.ok;

class TripApi {
    private final StandinServer s;

    private TripApi(StandinServer s) {
        this.s = s;
        route("order/driverUnderwayStroke", this::underway);
        route("express/strokedetails", this::strokeDetails);
        route("express/arriveorigin", r -> stage(r, 0, 100, 100, 2));
        route("express/passengerGetOn", r -> stage(r, 100, 110, 110, 3));
        route("express/arrivedestination", this::arriveDestination);
        route("express/gathering", this::gathering);
        route("express/priceDetail", this::priceDetail);
        route("comments/ordercomments", this::comment);
        route("express/cancelorder", this::cancel);
        route("express/cancelOrderNoContact", this::cancelNoContact);
        route("express/carpoolingSwitch", this::carpoolingSwitch);
        route("express/seatincoach", this::serveFirst);
        route("report/report", this::report);
    }

    static void register(StandinServer s) {
        new TripApi(s);
    }

    /** The websocket stand-ins change the same state on their own threads. */
    private void route(String path, StandinServer.Handler h) {
        s.route(path, r -> {
            synchronized (s.data()) {
                return h.handle(r);
            }
        });
    }

    private int uid(Req r) {
        return s.driver(r).getAsJsonObject("user").get("id").getAsInt();
    }

    /** The driver's stroke with this id. */
    private JsonObject stroke(Req r, int strokeId) {
        int uid = uid(r);
        for (JsonElement e : s.data().getAsJsonArray("strokes")) {
            JsonObject st = e.getAsJsonObject();
            if (st.get("id").getAsInt() == strokeId && st.get("driver_id").getAsInt() == uid) {
                return st;
            }
        }
        throw new StandinServer.Fail(101, "no such trip");
    }

    /** The order with this id in one of the driver's strokes. */
    private JsonObject order(Req r, int orderId) {
        int uid = uid(r);
        for (JsonElement e : s.data().getAsJsonArray("strokes")) {
            if (e.getAsJsonObject().get("driver_id").getAsInt() == uid) {
                for (JsonElement o : e.getAsJsonObject().getAsJsonArray("orders")) {
                    if (o.getAsJsonObject().get("order_id").getAsInt() == orderId) {
                        return o.getAsJsonObject();
                    }
                }
            }
        }
        throw new StandinServer.Fail(101, "no such order");
    }

    private static int status(JsonObject o) {
        return o.get("stroke_status").getAsInt();
    }

    private static boolean cancelled(JsonObject o) {
        return o.get("order_status").getAsInt() == 8;
    }

    /** A stroke is underway while one of its orders is neither cancelled nor billed nor booked (OrderApi.booked). */
    private JsonObject underway(Req r) {
        int uid = uid(r);
        JsonObject d = new JsonObject();
        d.addProperty("is_underway", 0);
        d.addProperty("is_start", 0);
        d.addProperty("service_type", 2);
        d.addProperty("stroke_id", 0);
        for (JsonElement e : s.data().getAsJsonArray("strokes")) {
            JsonObject st = e.getAsJsonObject();
            for (JsonElement o : st.getAsJsonArray("orders")) {
                JsonObject order = o.getAsJsonObject();
                if (st.get("driver_id").getAsInt() == uid && !cancelled(order) && status(order) < 133
                        && !OrderApi.booked(order)) {
                    d.addProperty("is_underway", 1);
                    d.addProperty("is_start", status(order) >= 110 ? 1 : 0);
                    d.addProperty("stroke_id", st.get("id").getAsInt());
                    return ok(d);
                }
            }
        }
        return ok(d);
    }

    /** The stroke's orders that are not cancelled; is_service marks those not yet at the destination. */
    private JsonObject strokeDetails(Req r) {
        JsonObject st = stroke(r, r.num("stroke_id"));
        JsonArray orders = new JsonArray();
        for (JsonElement e : st.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (!cancelled(o)) {
                JsonObject c = o.deepCopy();
                c.addProperty("avatar", s.abs(c.get("avatar").getAsString()));
                c.addProperty("is_service", status(o) < 130 ? 1 : 0);
                orders.add(c);
            }
        }
        JsonObject d = new JsonObject();
        d.add("orders", orders);
        d.add("carpooling_switch", st.get("carpooling_switch"));
        return ok(d);
    }

    /** One step of the trip: the order must be in [from, to) and a fix must be sent. */
    private JsonObject stage(Req r, int from, int to, int next, int orderStatus) {
        JsonObject o = order(r, r.num("order_id"));
        if (cancelled(o) || status(o) < from || status(o) >= to) {
            throw new StandinServer.Fail(102, "the order is not at this stage");
        }
        if (r.str("lat").isEmpty() || r.str("lon").isEmpty() || Double.parseDouble(r.str("lat")) == 0) {
            throw new StandinServer.Fail(103, "no location");
        }
        o.addProperty("stroke_status", next);
        o.addProperty("order_status", orderStatus);
        JsonObject at = new JsonObject();
        at.addProperty("lat", r.str("lat"));
        at.addProperty("lon", r.str("lon"));
        at.addProperty("address", r.str("address"));
        o.add("at_" + next, at);
        if (next >= 110) {
            o.addProperty(next == 110 ? "start_time" : "end_time", String.valueOf(System.currentTimeMillis() / 1000));
        }
        return ok(new JsonObject());
    }

    /**
     * The fare is the live price for the distance the worker socket was told (seed express_fare), or the offer price
     * when none was; the bill adds the fees.
     */
    private JsonObject arriveDestination(Req r) {
        JsonObject reply = stage(r, 110, 130, 130, 3);
        JsonObject o = order(r, r.num("order_id"));
        JsonObject fare = s.data().getAsJsonObject("express_fare");
        double base = !o.has("driven_distance") ? o.get("offer_price").getAsDouble() : Math.round(100
                * (fare.get("start_price").getAsDouble() + fare.get("per_km").getAsDouble() * o.get("driven_distance").getAsInt() / 1000)) / 100.0;
        o.getAsJsonObject("price_details").addProperty("base_price", base);
        o.addProperty("transaction_price", base);
        return reply;
    }

    private static double fee(Req r, String key) {
        return r.str(key).isEmpty() ? 0 : Double.parseDouble(r.str(key));
    }

    private JsonObject gathering(Req r) {
        JsonObject o = order(r, r.num("order_id"));
        if (cancelled(o) || status(o) != 130) {
            throw new StandinServer.Fail(102, "the order is not at this stage");
        }
        JsonObject p = o.getAsJsonObject("price_details");
        p.addProperty("luqiao_fee", fee(r, "luqiao_fee"));
        p.addProperty("toll_fee", fee(r, "toll_fee"));
        p.addProperty("parking_fee", fee(r, "parking_fee"));
        double total = p.get("base_price").getAsDouble() + p.get("thank_fee").getAsDouble()
                + fee(r, "luqiao_fee") + fee(r, "toll_fee") + fee(r, "parking_fee");
        o.addProperty("transaction_price", Math.round(total * 100) / 100.0);
        o.addProperty("stroke_status", 133);
        followStrokes(r);
        JsonObject d = new JsonObject();
        d.add("order_status", o.get("order_status"));
        d.add("stroke_status", o.get("stroke_status"));
        d.add("price_details", p);
        return ok(d);
    }

    private static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    /** Fees of a billed order; the platform keeps service_rate of the fare. */
    private JsonObject priceDetail(Req r) {
        JsonObject o = order(r, r.num("order_id"));
        if (status(o) < 133) {
            throw new StandinServer.Fail(102, "the bill is not confirmed yet");
        }
        JsonObject p = o.getAsJsonObject("price_details");
        double total = o.get("transaction_price").getAsDouble();
        JsonObject d = new JsonObject();
        d.addProperty("total_price", money(total));
        d.addProperty("actual_amount", money(total));
        d.addProperty("mileage_fee", money(p.get("base_price").getAsDouble()));
        d.addProperty("how_fee", money(0));
        d.addProperty("long_fee", money(0));
        d.addProperty("coupon_value", money(0));
        for (String k : new String[]{"luqiao_fee", "toll_fee", "parking_fee", "thank_fee"}) {
            d.addProperty(k, money(p.get(k).getAsDouble()));
        }
        d.addProperty("service_charge", money(total * o.get("service_rate").getAsDouble()));
        d.add("pay_code", o.get("pay_code"));
        return ok(d);
    }

    private JsonObject comment(Req r) {
        JsonObject o = order(r, r.num("order_id"));
        if (status(o) != 133) {
            throw new StandinServer.Fail(102, "the order cannot be rated now");
        }
        if (r.num("rank") < 1 || r.num("rank") > 5) {
            throw new StandinServer.Fail(104, "the rating must be 1 to 5 stars");
        }
        JsonObject c = new JsonObject();
        c.addProperty("rank", r.num("rank"));
        c.addProperty("content", r.str("content"));
        c.addProperty("label", r.str("label"));
        o.add("my_comment", c);
        o.addProperty("stroke_status", 140);
        return ok(new JsonObject());
    }

    /**
     * Before the passenger is aboard the driver may cancel. Before arriving at the origin the driver answers for it:
     * the first request only tells the damages (is_responsible 1), the order is cancelled when he accepts them
     * (is_responsible sent); once he waits at the origin the cancellation is free.
     */
    private JsonObject cancel(Req r) {
        JsonObject o = order(r, r.num("order_id"));
        if (cancelled(o) || status(o) >= 110) {
            throw new StandinServer.Fail(105, "the order can no longer be cancelled");
        }
        if (status(o) < 100 && !r.has("is_responsible")) {
            return damages(1);
        }
        return cancelled(o, r, status(o) < 100 ? 1 : 0);
    }

    /** After arriving at the origin the driver may give up an unreachable passenger, free of damages. */
    private JsonObject cancelNoContact(Req r) {
        JsonObject o = order(r, r.num("order_id"));
        if (cancelled(o) || status(o) < 100 || status(o) >= 110) {
            throw new StandinServer.Fail(105, "only a waiting order can be given up");
        }
        if (r.str("lat").isEmpty() || r.str("lon").isEmpty()) {
            throw new StandinServer.Fail(103, "no location");
        }
        return cancelled(o, r, 0);
    }

    private JsonObject cancelled(JsonObject o, Req r, int responsible) {
        o.addProperty("order_status", 8);
        o.addProperty("who_cancel_order", 1);
        o.addProperty("cancel_note", r.str("note"));
        o.addProperty("liquidated_damages", responsible == 1 ? damage() : "0.00");
        followStrokes(r);
        return damages(0);
    }

    /** car_status.is_underway as order/driverUnderwayStroke answers it. */
    private void followStrokes(Req r) {
        s.driver(r).getAsJsonObject("user").getAsJsonObject("car_status")
                .add("is_underway", underway(r).getAsJsonObject("data").get("is_underway"));
    }

    private String damage() {
        return s.data().getAsJsonObject("settings").get("liquidate_damages_amount").getAsString();
    }

    /** is_responsible 1: the damages the driver would pay; 0: done. */
    private JsonObject damages(int responsible) {
        JsonObject d = new JsonObject();
        d.addProperty("is_responsible", responsible);
        d.addProperty("liquidated_damages", responsible == 0 ? "0.00" : damage());
        return ok(d);
    }

    /** 1 takes more passengers, 2 stops; each call switches. */
    private JsonObject carpoolingSwitch(Req r) {
        JsonObject st = stroke(r, r.num("stroke_id"));
        st.addProperty("carpooling_switch", st.get("carpooling_switch").getAsInt() == 1 ? 2 : 1);
        JsonObject d = new JsonObject();
        d.add("carpooling_switch", st.get("carpooling_switch"));
        return ok(d);
    }

    /**
     * A complaint about the passenger (ComplainAty: user_id, text, is_driver, label) or an appeal (AppealAty:
     * order_status, appeal_id, desc) on one of the driver's orders, kept in the order's "reports"; 4 when its text is empty.
     */
    private JsonObject report(Req r) {
        JsonObject o = order(r, r.num("order_id"));
        if ((r.has("text") ? r.str("text") : r.str("desc")).trim().isEmpty()) {
            throw new StandinServer.Fail(4, "the content is empty");
        }
        JsonObject report = r.p.deepCopy();
        report.remove("uid");
        report.remove("token");
        report.addProperty("created_at", System.currentTimeMillis() / 1000);
        if (!o.has("reports")) {
            o.add("reports", new JsonArray());
        }
        o.getAsJsonArray("reports").add(report);
        return ok(report);
    }

    /** Serve this order first (type 1: pick up, 2: drop off): it moves to the head of its stroke. */
    private JsonObject serveFirst(Req r) {
        JsonObject o = order(r, r.num("order_id"));
        for (JsonElement e : s.data().getAsJsonArray("strokes")) {
            JsonArray orders = e.getAsJsonObject().getAsJsonArray("orders");
            if (orders.remove(o)) {
                JsonArray moved = new JsonArray();
                moved.add(o);
                moved.addAll(orders);
                e.getAsJsonObject().add("orders", moved);
            }
        }
        return ok(new JsonObject());
    }
}
