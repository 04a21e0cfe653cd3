/*
 * Stand-in for the worker websocket server (the app's WorkerSocketManager connects to
 * wokerman_host:wokerman_port), on Java-WebSocket's server. It answers the app's messages
 * {"method","type","uid","deviceno","content":{"uid","token","lat","lon","order_id","distance"}} from the REST
 * stand-in's state: isReceiving (type orderstatus) gets the order's state
 * {"status":200,"data":{"order_id","order_status","who_cancel_order","type","stroke_status","thank_fee"}},
 * reportedLocationTwo keeps the position and gets the live price
 * {"status":200,"data":{"price","distance","duration","mileage_fee","how_fee","long_fee"}}. A uid/token that is
 * no session gets {"status":16} (forced offline).
 */
package standin.socket;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;

import standin.server.OrderApi;

public class WorkerSocketServer extends StandinSocketServer {

    public WorkerSocketServer(int port, OrderApi orders) {
        super(port, orders);
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        JsonObject m = new JsonParser().parse(message).getAsJsonObject();
        JsonObject c = m.getAsJsonObject("content");
        int uid = c.get("uid").getAsInt(), orderId = c.has("order_id") ? c.get("order_id").getAsInt() : 0;
        if ("isReceiving".equals(str(m, "method"))) {
            conn.send(orders.orderStatus(uid, str(c, "token"), orderId).toString());
        } else if ("reportedLocationTwo".equals(str(m, "method"))) {
            conn.send(orders.livePrice(uid, str(c, "token"), orderId, c.get("distance").getAsInt(),
                    c.get("lat").getAsDouble(), c.get("lon").getAsDouble()).toString());
        }
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }
}
