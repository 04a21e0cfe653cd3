/*
 * Stand-in for the app's REST server: the driver's settings and records (express/setOrdersMode,
 * express/getSendOrderLocation, express/setSendOrderLocation, express/deleteSendOrderLocation,
 * driverAssess/driverAssessInfoV2, driverAssess/examinePassengeEvaluateV2, express/strokelist,
 * tailoredTaxi/bookingOrderList, taxi/bookingOrderList, car/myCarList, order/coverage).
 * State: the user's order_mode (also read by user/orderReceivingMode), the driver's "send_order_locations"
 * (at most 3 per service type) and "cars"; the figures and charts are computed from the orders of the driver's
 * "strokes": billed ones (stroke_status 133 on) count, by end_time, with transaction_price, offer_distance,
 * end_time - start_time, passenger_rank (the passenger's rating of the driver), complained, and my_comment.rank
 * (the driver's rating of the passenger). The seed's "finished_strokes" (ids below 7001, so new strokes keep
 * their numbers) join "strokes" at start; their orders' days_ago and hour become created_at, start_time and
 * end_time. The heat map shows the waiting orders' origins, in the city of city_code when the seed's
 * "city_codes" names it.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static standin.server.StandinServer.ok;

class RecordsApi {
    private final StandinServer s;

    private RecordsApi(StandinServer s) {
        this.s = s;
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        long midnight = today.getTimeInMillis() / 1000;
        if (s.data().has("finished_strokes")) {
            for (JsonElement e : s.data().remove("finished_strokes").getAsJsonArray()) {
                for (JsonElement o : e.getAsJsonObject().getAsJsonArray("orders")) {
                    JsonObject order = o.getAsJsonObject();
                    long end = midnight - order.remove("days_ago").getAsLong() * 86400 + order.remove("hour").getAsLong() * 3600;
                    order.addProperty("created_at", end - order.get("offer_duration").getAsLong() - 600);
                    order.addProperty("start_time", String.valueOf(end - order.get("offer_duration").getAsLong()));
                    order.addProperty("end_time", String.valueOf(end));
                }
                s.data().getAsJsonArray("strokes").add(e);
            }
        }
        route("express/setOrdersMode", this::setOrdersMode);
        route("express/getSendOrderLocation", this::locations);
        route("express/setSendOrderLocation", this::addLocation);
        route("express/deleteSendOrderLocation", this::deleteLocation);
        route("driverAssess/driverAssessInfoV2", this::assessInfo);
        route("driverAssess/examinePassengeEvaluateV2", this::passengerRatings);
        route("express/strokelist", this::strokeList);
        s.route("tailoredTaxi/bookingOrderList", r -> appointments(r, 3));
        s.route("taxi/bookingOrderList", r -> appointments(r, 12));
        route("car/myCarList", this::cars);
        route("order/coverage", this::coverage);
    }

    static void register(StandinServer s) {
        new RecordsApi(s);
    }

    /** The websocket stand-ins change the strokes on their own threads. */
    private void route(String path, StandinServer.Handler h) {
        s.route(path, r -> {
            synchronized (s.data()) {
                return h.handle(r);
            }
        });
    }

    private static JsonArray list(JsonObject o, String key) {
        if (!o.has(key)) {
            o.add(key, new JsonArray());
        }
        return o.getAsJsonArray(key);
    }

    private static int opt(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsInt() : 0;
    }

    /** order_type 0 grab / 1 dispatch; type 1 real-time, 2 booked, 3 all day; the window only for booked orders. */
    private JsonObject setOrdersMode(Req r) {
        JsonObject mode = s.driver(r).getAsJsonObject("user").getAsJsonObject("order_mode");
        if (r.num("order_type") < 0 || r.num("order_type") > 1 || r.num("type") < 1 || r.num("type") > 3) {
            throw new StandinServer.Fail(102, "unknown order mode");
        }
        boolean window = r.num("order_type") == 1 && r.num("type") != 1;
        if (window && Long.parseLong(r.str("end_time")) <= Long.parseLong(r.str("start_time"))) {
            throw new StandinServer.Fail(103, "the end time must be after the start time");
        }
        mode.addProperty("order_type", r.num("order_type"));
        mode.addProperty("type", r.num("type"));
        mode.addProperty("start_time", window ? Long.parseLong(r.str("start_time")) : 0);
        mode.addProperty("end_time", window ? Long.parseLong(r.str("end_time")) : 0);
        return ok(new JsonObject());
    }

    private List<JsonObject> locations(JsonObject driver, int serviceType) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : list(driver, "send_order_locations")) {
            if (e.getAsJsonObject().get("service_type").getAsInt() == serviceType) {
                found.add(e.getAsJsonObject());
            }
        }
        return found;
    }

    private JsonObject locations(Req r) {
        JsonArray a = new JsonArray();
        for (JsonObject l : locations(s.driver(r), r.num("service_type"))) {
            a.add(l);
        }
        JsonObject d = new JsonObject();
        d.add("send_order_location", a);
        return ok(d);
    }

    private JsonObject addLocation(Req r) {
        JsonObject driver = s.driver(r);
        if (locations(driver, r.num("service_type")).size() >= 3) {
            throw new StandinServer.Fail(104, "at most 3 dispatch locations");
        }
        if (r.str("address").isEmpty()) {
            throw new StandinServer.Fail(105, "no address");
        }
        int id = 1;
        for (JsonElement e : list(driver, "send_order_locations")) {
            id = Math.max(id, e.getAsJsonObject().get("id").getAsInt() + 1);
        }
        JsonObject l = new JsonObject();
        l.addProperty("id", id);
        l.addProperty("service_type", r.num("service_type"));
        l.addProperty("address", r.str("address"));
        l.addProperty("lon", Double.parseDouble(r.str("lon")));
        l.addProperty("lat", Double.parseDouble(r.str("lat")));
        list(driver, "send_order_locations").add(l);
        return ok(new JsonObject());
    }

    private JsonObject deleteLocation(Req r) {
        JsonArray all = list(s.driver(r), "send_order_locations");
        for (JsonElement e : all) {
            if (e.getAsJsonObject().get("id").getAsInt() == r.num("id")) {
                all.remove(e);
                return ok(new JsonObject());
            }
        }
        throw new StandinServer.Fail(101, "no such dispatch location");
    }

    /** The period of date_type 1 (day "start"), 2 (week "start".."end") or 3 (month "start"); none: this week. */
    private static class Period {
        final Map<String, List<JsonObject>> buckets = new LinkedHashMap<>();
        final int type;
        long from;
        long to;

        Period(Req r) {
            type = r.num("date_type");
            JsonObject date = r.str("date").isEmpty() ? null : new JsonParser().parse(r.str("date")).getAsJsonObject();
            Calendar c = Calendar.getInstance();
            try {
                if (date == null) {
                    c.setFirstDayOfWeek(Calendar.MONDAY);
                    c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                    c.setTime(day(new SimpleDateFormat("yyyy-MM-dd").format(c.getTime())));
                } else {
                    c.setTime(day(date.get("start").getAsString()));
                }
            } catch (ParseException e) {
                throw new StandinServer.Fail(102, "bad date");
            }
            from = c.getTimeInMillis() / 1000;
            int n = type == 1 ? 24 : type == 3 ? c.getActualMaximum(Calendar.DAY_OF_MONTH) : 7;
            SimpleDateFormat label = new SimpleDateFormat("yyyy-MM-dd");
            for (int i = 0; i < n; i++) {
                // Hours are labelled 1..24 (the hour they end), days by their date.
                buckets.put(type == 1 ? String.valueOf(i + 1) : label.format(c.getTime()), new ArrayList<>());
                c.add(type == 1 ? Calendar.HOUR_OF_DAY : Calendar.DAY_OF_MONTH, 1);
            }
            to = c.getTimeInMillis() / 1000;
        }

        private static Date day(String text) throws ParseException {
            return new SimpleDateFormat(text.length() == 7 ? "yyyy-MM" : "yyyy-MM-dd", Locale.US).parse(text.substring(0, Math.min(10, text.length())));
        }

        void add(JsonObject order) {
            long end = Long.parseLong(order.get("end_time").getAsString());
            if (end >= from && end < to) {
                List<JsonObject> b = new ArrayList<>(buckets.values()).get((int) ((end - from) / (type == 1 ? 3600 : 86400)));
                b.add(order);
            }
        }

        List<JsonObject> all() {
            List<JsonObject> all = new ArrayList<>();
            for (List<JsonObject> b : buckets.values()) {
                all.addAll(b);
            }
            return all;
        }
    }

    /** The driver's billed orders of the service type, by period bucket. */
    private Period billed(Req r) {
        Period p = new Period(r);
        int uid = s.driver(r).getAsJsonObject("user").get("id").getAsInt();
        for (JsonElement e : s.data().getAsJsonArray("strokes")) {
            if (e.getAsJsonObject().get("driver_id").getAsInt() == uid) {
                for (JsonElement o : e.getAsJsonObject().getAsJsonArray("orders")) {
                    JsonObject order = o.getAsJsonObject();
                    if (opt(order, "order_status") != 8 && opt(order, "stroke_status") >= 133
                            && opt(order, "service_type") == r.num("service_type")) {
                        p.add(order);
                    }
                }
            }
        }
        return p;
    }

    private static JsonObject point(String date, double value) {
        JsonObject o = new JsonObject();
        o.addProperty("date", date);
        o.addProperty("value", value);
        return o;
    }

    private static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private JsonObject assessInfo(Req r) {
        Period p = billed(r);
        JsonArray income = new JsonArray();
        JsonArray orders = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> b : p.buckets.entrySet()) {
            double sum = 0;
            for (JsonObject o : b.getValue()) {
                sum += o.get("transaction_price").getAsDouble();
            }
            if (!b.getValue().isEmpty()) {
                income.add(point(b.getKey(), round2(sum)));
                orders.add(point(b.getKey(), b.getValue().size()));
            }
        }
        double total = 0;
        double ranks = 0;
        int ranked = 0;
        int complaints = 0;
        int mileage = 0;
        long time = 0;
        for (JsonObject o : p.all()) {
            total += o.get("transaction_price").getAsDouble();
            complaints += opt(o, "complained");
            mileage += o.get("offer_distance").getAsInt();
            time += Long.parseLong(o.get("end_time").getAsString()) - Long.parseLong(o.get("start_time").getAsString());
            if (o.has("passenger_rank")) {
                ranks += o.get("passenger_rank").getAsDouble();
                ranked++;
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("income", round2(total));
        d.addProperty("order_num", p.all().size());
        d.addProperty("complain_num", complaints);
        d.addProperty("service_points", ranked == 0 ? 0 : round2(ranks / ranked));
        d.addProperty("service_mileage", mileage);
        d.addProperty("service_time", time);
        d.add("everyday_income", income);
        d.add("everyday_order", orders);
        return ok(d);
    }

    /** The driver's ratings of his passengers (my_comment.rank) in the period: average, count, per bucket. */
    private JsonObject passengerRatings(Req r) {
        Period p = billed(r);
        JsonArray counts = new JsonArray();
        JsonArray ranks = new JsonArray();
        double sum = 0;
        int n = 0;
        for (Map.Entry<String, List<JsonObject>> b : p.buckets.entrySet()) {
            double bucketSum = 0;
            int bucketN = 0;
            for (JsonObject o : b.getValue()) {
                if (o.has("my_comment")) {
                    bucketSum += o.getAsJsonObject("my_comment").get("rank").getAsDouble();
                    bucketN++;
                }
            }
            if (bucketN > 0) {
                counts.add(point(b.getKey(), bucketN));
                ranks.add(point(b.getKey(), round2(bucketSum / bucketN)));
            }
            sum += bucketSum;
            n += bucketN;
        }
        JsonObject d = new JsonObject();
        d.addProperty("avg_rank", n == 0 ? 0 : round2(sum / n));
        d.addProperty("order_num", n);
        d.add("everyday_order", counts);
        d.add("everyday_rank", ranks);
        return ok(d);
    }

    /** One page (by_no, 10 a page) of the driver's strokes, newest first. */
    private JsonObject strokeList(Req r) {
        int uid = s.driver(r).getAsJsonObject("user").get("id").getAsInt();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.data().getAsJsonArray("strokes")) {
            JsonObject st = e.getAsJsonObject();
            if (st.get("driver_id").getAsInt() == uid && st.getAsJsonArray("orders").size() > 0) {
                found.add(summary(st));
            }
        }
        found.sort((a, b) -> Long.compare(Long.parseLong(b.get("created_at").getAsString()),
                Long.parseLong(a.get("created_at").getAsString())));
        int from = (Math.max(r.num("by_no"), 1) - 1) * 10;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(found.size(), from + 10); i++) {
            page.add(found.get(i));
        }
        JsonObject d = new JsonObject();
        d.addProperty("count", page.size());
        d.addProperty("total", found.size());
        d.addProperty("more", found.size() > from + 10 ? 1 : 0);
        d.add("strokes", page);
        return ok(d);
    }

    /** is_start: 1 accepted, 2 under way (a passenger aboard), 3 finished (all billed), 4 cancelled. */
    private static JsonObject summary(JsonObject st) {
        JsonArray orders = st.getAsJsonArray("orders");
        JsonObject first = orders.get(0).getAsJsonObject();
        long created = Long.MAX_VALUE;
        double price = 0;
        int live = 0;
        int billed = 0;
        int rated = 0;
        int aboard = 0;
        for (JsonElement e : orders) {
            JsonObject o = e.getAsJsonObject();
            created = Math.min(created, o.has("created_at") ? o.get("created_at").getAsLong() : 0);
            if (opt(o, "order_status") != 8) {
                live++;
                price += o.has("transaction_price") && o.get("transaction_price").getAsDouble() > 0
                        ? o.get("transaction_price").getAsDouble() : o.get("offer_price").getAsDouble();
                billed += opt(o, "stroke_status") >= 133 ? 1 : 0;
                rated += o.has("my_comment") ? 1 : 0;
                aboard += opt(o, "stroke_status") >= 110 ? 1 : 0;
            }
        }
        JsonObject v = new JsonObject();
        v.addProperty("stroke_id", st.get("id").getAsInt());
        v.addProperty("created_at", String.valueOf(created));
        v.add("origin", first.get("origin"));
        v.add("destination", first.get("destination"));
        v.addProperty("price", String.format(Locale.US, "%.2f", price));
        v.add("service_type", first.get("service_type"));
        v.addProperty("is_start", live == 0 ? 4 : billed == live ? 3 : aboard > 0 ? 2 : 1);
        v.addProperty("is_all_comment", live > 0 && rated == live ? 1 : 0);
        v.addProperty("is_pooling", orders.size() > 1 || opt(first, "is_pooling") == 1 ? 1 : 0);
        return v;
    }

    /** express/bookingOrderList's list, keeping the orders of this service type. */
    private JsonObject appointments(Req r, int serviceType) {
        JsonObject reply = s.handler("express/bookingOrderList").handle(r);
        JsonArray kept = new JsonArray();
        for (JsonElement e : reply.getAsJsonObject("data").getAsJsonArray("orders")) {
            if (opt(e.getAsJsonObject(), "service_type") == serviceType) {
                kept.add(e);
            }
        }
        reply.getAsJsonObject("data").add("orders", kept);
        reply.getAsJsonObject("data").addProperty("count", String.valueOf(kept.size()));
        return reply;
    }

    /** One page (by_no, 10 a page) of the driver's cars. */
    private JsonObject cars(Req r) {
        JsonArray all = list(s.driver(r), "cars");
        int from = (Math.max(r.num("by_no"), 1) - 1) * 10;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + 10); i++) {
            page.add(all.get(i));
        }
        JsonObject d = new JsonObject();
        d.addProperty("count", page.size());
        d.addProperty("total", all.size());
        d.addProperty("more", all.size() > from + 10 ? 1 : 0);
        d.add("cars", page);
        return ok(d);
    }

    private JsonObject coverage(Req r) {
        JsonObject codes = s.data().has("city_codes") ? s.data().getAsJsonObject("city_codes") : new JsonObject();
        String city = codes.has(r.str("city_code")) ? codes.get(r.str("city_code")).getAsString() : null;
        JsonArray points = new JsonArray();
        for (JsonElement e : s.data().getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (opt(o, "status") == 0 && opt(o, "service_type") == r.num("service_type")
                    && (city == null || city.equals(o.get("origin_city").getAsString()))) {
                JsonObject pt = new JsonObject();
                pt.add("lat", o.get("origin_lat"));
                pt.add("lon", o.get("origin_lon"));
                points.add(pt);
            }
        }
        JsonObject d = new JsonObject();
        d.add("coverage", points);
        return ok(d);
    }
}
