/*
 * Eager singleton that tracks keep-alive state. startWithFlags registers the socket receiver and
 * launches the location service as requested. release undoes only what was started, and relaunch
 * releases and starts again with the last requested flags. handleState only replaces the requested
 * flags while running and starts or stops nothing itself.
 */
package cn.seldenor.ezcx.client.apublic.keepliving;

import android.content.Context;

import cn.seldenor.ezcx.client.apublic.utils.socket.DriverSocketManager;

/**
 * 保活状态:是否在运行,以及是否需要派单服务和 socket 状态接收器
 */
public class KeepLivingManager {
    private static final KeepLivingManager instance = new KeepLivingManager();
    private boolean running;
    private boolean startOrderService;
    private boolean startOrderReceiver;
    /**
     * Record what was actually started, kept apart from the requested flags, so release stops
     * exactly that even after handleState changes them.
     */
    private boolean serviceStarted;
    private boolean receiverRegistered;

    public static KeepLivingManager getInstance() {
        return instance;
    }

    public void start(Context context) {
        startWithFlags(context, true, true);
    }

    public void startWithFlags(Context context, boolean startOrderService, boolean startOrderReceiver) {
        this.startOrderService = startOrderService;
        this.startOrderReceiver = startOrderReceiver;
        running = true;
        serviceStarted = startOrderService;
        receiverRegistered = startOrderReceiver;
        if (startOrderReceiver) {
            DriverSocketManager.getInstance().registerReceiver(context.getApplicationContext());
        }
        if (startOrderService) {
            KeepAliveStarter.getInstance().launch(context);
        }
    }

    public void relaunch(Context context) {
        boolean service = startOrderService, receiver = startOrderReceiver;
        release(context);
        startWithFlags(context, service, receiver);
    }

    /**
     * 仅在保活运行中且状态有变化时返回 true
     */
    public boolean handleState(Context context, int state, boolean startOrderService, boolean startOrderReceiver) {
        // Example: while running with (true, true), a call with (true, false) returns true, and
        // the same pair again returns false. The state argument is not read.
        if (!running || (this.startOrderService == startOrderService && this.startOrderReceiver == startOrderReceiver)) {
            return false;
        }
        this.startOrderService = startOrderService;
        this.startOrderReceiver = startOrderReceiver;
        return true;
    }

    public void release(Context context) {
        if (!running) {
            return;
        }
        running = false;
        if (serviceStarted) {
            KeepAliveStarter.getInstance().stop(context);
        }
        if (receiverRegistered) {
            DriverSocketManager.getInstance().unregisterReceiver(context.getApplicationContext());
        }
    }
}
