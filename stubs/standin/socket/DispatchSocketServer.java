/*
 * Stand-in for the order-dispatch websocket server (the app's SendOrdersSocketManager connects to
 * wokerman_host:socket_send_orders_port), on Java-WebSocket's server. The app sends its location beacon
 * {"method":"DriverSocket","content":{"uid","token","lat","lon"}}; the server keeps the position in the REST
 * stand-in's state and pushes {"status":200,"data":{"order_id","stroke_id","msg","is_friendshake"}} when a
 * waiting dispatch order is taken for that driver (on his beacon, or when OrderApi's state changes: he goes
 * online, an order is added). A beacon with a uid/token that is no session gets {"status":16} (forced offline).
 */
package standin.socket;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import standin.server.OrderApi;
import standin.server.StandinServer;

public class DispatchSocketServer extends StandinSocketServer {
    /** The open connection of each driver (uid) that has sent a beacon. */
    private final Map<Integer, WebSocket> drivers = new ConcurrentHashMap<>();

    public DispatchSocketServer(int port, OrderApi orders) {
        super(port, orders);
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        JsonObject m = new JsonParser().parse(message).getAsJsonObject();
        if (!"DriverSocket".equals(str(m, "method"))) {
            return;
        }
        JsonObject c = m.getAsJsonObject("content");
        int uid = c.get("uid").getAsInt();
        if (orders.beacon(uid, str(c, "token"), c.get("lat").getAsDouble(), c.get("lon").getAsDouble()) == null) {
            conn.send(StandinServer.reply(16, "logged in elsewhere, please log in again").toString());
            return;
        }
        drivers.put(uid, conn);
        conn.setAttachment(uid);
        offer(uid, conn);
    }

    /** Offers waiting dispatch orders to every connected driver. */
    public void dispatchAll() {
        for (Map.Entry<Integer, WebSocket> e : drivers.entrySet()) {
            offer(e.getKey(), e.getValue());
        }
    }

    private void offer(int uid, WebSocket conn) {
        JsonObject push = orders.dispatchTo(uid);
        if (push != null && conn.isOpen()) {
            conn.send(push.toString());
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        Integer uid = conn.getAttachment();
        if (uid != null) {
            drivers.remove(uid, conn);
        }
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }
}
