/*
 * Polls the server for system configuration once a minute and stores the returned Redis and socket
 * connection settings in shared preferences. GDLocationService later reads these settings back.
 * onHandleIntent creates the subscription container and starts a background thread, and that
 * thread calls requestConfig in a loop. Each call subscribes to a new config request, and its
 * Observer writes the preferences when the response reports success. onHandleIntent returns as
 * soon as the thread starts, so the loop is governed only by the running flag.
 */
package cn.seldenor.anxinda.driver.service;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.Log;

import cn.seldenor.ezcx.client.apublic.rx.transformer.ApiTransformer;
import cn.seldenor.ezcx.client.apublic.api.ApiClient;
import cn.seldenor.ezcx.client.apublic.model.entity.ConfigEntity;
import cn.seldenor.ezcx.client.apublic.utils.Logger;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;

import rx.Observer;
import rx.subscriptions.CompositeSubscription;

public class ConfigService extends IntentService {
    /**
     * Collects every config request subscription. It is created in onHandleIntent, so
     * requestConfig must not run before then.
     */
    protected CompositeSubscription subscriptions;
    /**
     * Loop flag read by the polling thread; startPolling sets it true, and the loop repeats for as
     * long as it stays true.
     */
    private boolean running = false;


    public ConfigService() {
        // The string passed to the superclass names the IntentService worker thread.
        super("config");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.logEmpty();
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {

        // Created before polling starts because the first loop iteration adds a subscription to it
        // at once.
        subscriptions = new CompositeSubscription();
        // 开启轮询
        startPolling();

    }

    /**
     * Issues one config request through ApiClient, passes the response through ApiTransformer, and
     * adds the resulting subscription to subscriptions.
     */
    private void requestConfig() {

        subscriptions.add(
                ApiClient.getInstance().getConfigEntity()
                        .compose(new ApiTransformer<>(getApplicationContext()))
                        .subscribe(new Observer<ConfigEntity>() {
                            @Override
                            public void onError(Throwable e) {
                                // Errors are only printed; the next poll, a minute later, tries
                                // again.
                                e.printStackTrace();
                            }

                            @Override
                            public void onNext(ConfigEntity entity) {
                                Log.e("TAG",entity.getData().toString());
                                // Only status 200 is stored. Any other status leaves the
                                // previously saved values in place.
                                if (entity.getStatus() == 200) {
                                    Logger.log(" redis host = " + entity.getData().getRedis_host()
                                            + " ,redis port = " + entity.getData().getRedis_port());
                                    Logger.log("workerman host = " + entity.getData().getWokerman_host()
                                            + " ,workerman port = " + entity.getData().getWokerman_port());
                                    // Set true only once a successful response has been written.
                                    SharedPrefsUtils.putSharedValue(getApplicationContext(), "system_config", true);
                                    // GDLocationService reads redis_host and redis_port back, and
                                    // it only connects when the port is a non-empty string of
                                    // digits.
                                    SharedPrefsUtils.putSharedValue(getApplicationContext(), "redis_host", entity.getData().getRedis_host());
                                    SharedPrefsUtils.putSharedValue(getApplicationContext(), "redis_port", entity.getData().getRedis_port());
                                    SharedPrefsUtils.putSharedValue(getApplicationContext(), "wokerman_host", entity.getData().getWokerman_host());
                                    SharedPrefsUtils.putSharedValue(getApplicationContext(), "wokerman_port", entity.getData().getWokerman_port());
                                    SharedPrefsUtils.putSharedValue(getApplicationContext(), "redis_perfix", entity.getData().getRedis_perfix());
                                    SharedPrefsUtils.putSharedValue(getApplicationContext(), "socket_send_orders_port", entity.getData().getSocket_send_orders_port());
                                }
                            }

                            @Override
                            public void onCompleted() {

                            }
                        })
        );
    }


    /**
     * Starts a new polling thread on each call. Two calls give two loops that share the same
     * running flag.
     */
    public void startPolling() {
        running = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (running) {
                    try {
                        requestConfig();
                        // Pauses 1 × 60 × 1000 = 60000 ms. An interrupt cuts the sleep short, and
                        // the loop then requests again while running is still true.
                        Thread.sleep(1 * 60 * 1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }
}
