/*
 * Writes a member's longitude and latitude into a Redis geo set, together with a short-lived
 * timestamp key, on a background thread. One process-wide instance holds the connection settings.
 * saveGeoLocation queues each write on a single-thread executor, and the task there opens,
 * authenticates and selects the database on first use. disconnect queues the close on that same
 * executor, so the connection is touched only on that thread and closes after writes already
 * queued.
 */
package cn.seldenor.ezcx.client.apublic.utils;

import android.text.TextUtils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.exceptions.JedisException;

public class RedisGeoCache {

    private static volatile RedisGeoCache instance;

    private ScheduledExecutorService executor;

    private Jedis jedis;

    private String host;

    private int port;

    private String password;

    private int database;

    private RedisGeoCache(String host, int port, String password, int database) {
        this.host = host;
        this.port = port;
        this.password = password;
        this.database = database;
    }

    /**
     * Only the arguments of the first call are kept; later calls return the existing instance
     * whatever they pass.
     */
    public static RedisGeoCache getInstance(String host, int port, String password, int database) {
        if (instance == null) {
            synchronized (RedisGeoCache.class) {
                if (instance == null) {
                    instance = new RedisGeoCache(host, port, password, database);
                }
            }
        }
        return instance;
    }

    public void saveGeoLocation(final String key, final String lastUpdateTimeKey, final double longitude, final double latitude, final String member) {
        // An empty key or member drops the call before anything is queued.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(member)) {
            return;
        }

        if (executor == null) {
            executor = Executors.newSingleThreadScheduledExecutor();
        }

        executor.execute(new Runnable() {
            @Override
            public void run() {
                // While host is empty no connection is opened, and the write below is skipped.
                if (jedis == null && !TextUtils.isEmpty(host)) {
                    jedis = new Jedis(host, port);
                    jedis.auth(password);
                    jedis.select(database);
                }

                if (jedis != null) {
                    try {
                        // A dead connection skips this write; disconnect then queues a task that
                        // nulls jedis, so the next save opens a new connection.
                        if (!jedis.isConnected() || !"PONG".equals(jedis.ping())) {
                            disconnect();
                            return;
                        }
                        // The timestamp key holds epoch seconds and expires after 10 seconds, so
                        // it exists only while saves keep arriving within that window.
                        jedis.setex(lastUpdateTimeKey, 10, Long.toString(System.currentTimeMillis() / 1000));
                        jedis.geoadd(key, longitude, latitude, member);
                    } catch (JedisException e) {
                        disconnect();
                    }
                }
            }
        });
    }

    public void disconnect() {
        // If no save has ever run there is no executor, and nothing is closed.
        if (executor != null) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    if (jedis != null) {
                        try {
                            jedis.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            jedis = null;
                        }
                    }
                }
            });
        }
    }
}
