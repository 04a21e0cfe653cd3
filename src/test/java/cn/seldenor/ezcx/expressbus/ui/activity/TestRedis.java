/*
 * Starts a private redis-server child process on a free loopback port with nothing saved to disk.
 * It then waits until a Jedis client can authenticate and hands that client, on db 3, to the
 * tests. close shuts the client, then ends the process.
 */
package cn.seldenor.ezcx.expressbus.ui.activity;

import java.io.IOException;
import java.net.ServerSocket;

import redis.clients.jedis.Jedis;

/** A redis-server of its own on a free port of 127.0.0.1, with the password the app uses; jedis reads db 3. */
final class TestRedis implements AutoCloseable {
    final int port;
    final Jedis jedis;
    private final Process process;

    TestRedis() throws IOException, InterruptedException {
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        process = new ProcessBuilder("redis-server", "--port", String.valueOf(port), "--bind", "127.0.0.1",
                "--requirepass", "REDIS_PASSWORD", "--save", "", "--appendonly", "no")
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        Jedis j = null;
        // Tries up to 100 times, 50 ms apart (about 5 s), while the server is still starting. If
        // every try fails, j stays null and select(3) throws a NullPointerException.
        for (int i = 0; i < 100 && j == null; i++) {
            try {
                j = new Jedis("127.0.0.1", port);
                j.auth("REDIS_PASSWORD");
            } catch (RuntimeException e) {
                j = null;
                Thread.sleep(50);
            }
        }
        jedis = j;
        jedis.select(3);
    }

    @Override
    public void close() {
        jedis.close();
        process.destroy();
    }
}
