/*
 * Sends batches of strings to a Redis list from one background thread. Each upload queues a task
 * that opens and authenticates a Jedis connection if none exists, checks it with PING, then
 * pipelines RPUSH and EXPIRE for every item and syncs. Failures queue a disconnect on the same
 * executor, which clears the connection so the next upload reconnects. The jedis and pipeline
 * fields are only changed by tasks on that thread.
 */
package cn.seldenor.ezcx.client.apublic.utils.mileage;

import android.content.Context;
import android.text.TextUtils;

import cn.seldenor.ezcx.client.apublic.keepliving.DeviceUtils;
import cn.seldenor.ezcx.client.apublic.utils.Logger;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.Pipeline;
import redis.clients.jedis.exceptions.JedisException;

/**
 * Redis 实时推送采集坐标点 到redis
 */
public class RedisLocationUploader {

    /**
     * Redis
     */
    private Jedis jedis;
    private Pipeline pipeline;
    private String redisHost;
    private int redisPort;
    private String redisPassword;
    private int redisDatabase;
    private String redisKey;

    private StringBuilder stringBuilder;

    private ScheduledExecutorService executor;

    private SyncSuccessListener syncListener;

    /**
     * Only stores the connection settings; no connection is opened until the first upload task
     * runs.
     */
    public RedisLocationUploader(Context appContext, String host, int port,
                                 String password, int database, String key) {
        appContext.getApplicationContext();
        redisHost = host;
        redisPort = port;
        redisPassword = password;
        redisDatabase = database;
        redisKey = key;
    }

    public void setOnSyncSuccessListener(SyncSuccessListener listener) {
        syncListener = listener;
    }

    /**
     * Runs on the executor thread with a connected jedis; the pipeline is reused across batches
     * until disconnect clears it.
     */
    private void pushToRedis(List<String> list) {
        try {
            if (pipeline == null) {
                pipeline = jedis.pipelined();
            }
            if (stringBuilder == null) {
                stringBuilder = new StringBuilder();
            }
            stringBuilder.delete(0, stringBuilder.length());
            stringBuilder.append("\n上传时间：").append(DeviceUtils.formatTime(System.currentTimeMillis(), null));
            int localSize = list.size();
            for (int i = 0; i < localSize; i++) {
                pipeline.rpush(redisKey, list.get(i));
                // 172800 seconds is 48 hours, and the expiry is reset on every push, so the key
                // lives two days after its last item.
                pipeline.expire(redisKey, 172800);//设置key的失效时间
                stringBuilder.append("\n数据：").append(list.get(i));
                Logger.writeToLogDir("Redis_" + redisKey, stringBuilder.toString(), true);
            }
            // Sends all buffered commands in one round trip; the listener is told only if this
            // returns without throwing.
            pipeline.sync();
            if (syncListener != null) {
                syncListener.onSuccess();
            }
            Logger.logWithCaller("REDIS_DATA", "sync success");
            Logger.writeToLogDir("Redis_" + redisKey, "\nsync success\n", true);
        } catch (Exception e) {
            Logger.logException("REDIS_EXCEPTION_" + redisKey, e);
            // Called from the executor thread, so the queued close runs after this task finishes.
            disconnect();
        }
    }

    /**
     * A null list is ignored, but an empty list still pings, syncs and notifies the listener; the
     * single thread keeps batches in submit order.
     */
    public void upload(final List<String> list) {
        if (list == null) return;
        if (executor == null) {
            executor = Executors.newSingleThreadScheduledExecutor();
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // With an empty host no connection is made and the batch is silently skipped.
                if (jedis == null && !TextUtils.isEmpty(redisHost)) {
                    jedis = new Jedis(redisHost, redisPort);
                    jedis.auth(redisPassword);
                    //选择要操作的数据库
                    jedis.select(redisDatabase);
                }
                if (jedis != null) {
                    try {
                        if (jedis.isConnected() && "PONG".equals(jedis.ping())) {
                            pushToRedis(list);
                        } else {
                            // The failed connection is dropped and this batch is not re-queued;
                            // the next upload builds a fresh connection.
                            disconnect();
                        }
                    } catch (JedisException ex) {
                        Logger.logException("REDIS_EXCEPTION_" + redisKey, ex);
                        disconnect();
                    }
                }
            }
        });
    }

    /**
     * disconnect from redis
     */
    public void disconnect() {
        // Does nothing before the first upload; running the close on the executor keeps it ordered
        // with pending uploads.
        if (executor != null) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    if (jedis != null) {
                        // The pipeline belongs to the connection being closed, so it must be
                        // rebuilt on the next one.
                        pipeline = null;
                        try {
                            jedis.close();
                        } catch (Exception e) {
                            Logger.logException("REDIS_EXCEPTION_" + redisKey, e);
                        } finally {
                            // Cleared even when close throws, so the next upload always tries to
                            // reconnect.
                            jedis = null;
                        }
                    }
                }
            });
        }
    }

    public void shutdown() {
        disconnect();
        if (executor != null) {
            executor.shutdownNow();
            // Clearing the field lets a later upload start a new executor.
            executor = null;
        }
    }

    /**
     * Called on the executor thread after each successful sync.
     */
    public interface SyncSuccessListener {
        void onSuccess();
    }
}
