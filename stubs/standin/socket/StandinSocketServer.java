/*
 * Stand-in for the app's websocket servers: what the worker and dispatch stand-ins share (Java-WebSocket's
 * server on 127.0.0.1, port 0 = any free port, started and awaited with the REST stand-in).
 */
package standin.socket;

import com.google.gson.JsonObject;

import org.java_websocket.WebSocket;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import standin.server.OrderApi;

abstract class StandinSocketServer extends WebSocketServer {
    protected final OrderApi orders;
    private final CountDownLatch started = new CountDownLatch(1);

    StandinSocketServer(int port, OrderApi orders) {
        super(new InetSocketAddress("127.0.0.1", port));
        this.orders = orders;
        setReuseAddr(true);
    }

    /** Starts listening and returns the port once bound. */
    public int startAndWait() {
        start();
        try {
            if (!started.await(10, TimeUnit.SECONDS)) {
                throw new IllegalStateException("websocket stand-in did not start on " + getAddress());
            }
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        return getPort();
    }

    public void close() {
        try {
            stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        ex.printStackTrace();
        if (conn == null) {
            started.countDown();
        }
    }
}
