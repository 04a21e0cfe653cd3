/*
 * Contract for starting keep-alive work and passing on state changes, optionally with flags
 * choosing whether the order service and order receiver start.
 */
package cn.seldenor.ezcx.client.apublic.keepliving;

import android.content.Context;

/**
 * 各厂商的保活策略
 */
public interface KeepLiving {

    void start(Context context);

    boolean isXiaomi(Context context);

    void startWithFlags(Context context, boolean startOrderService, boolean startOrderReceiver);

    void handleState(Context context, int state, boolean startOrderService, boolean startOrderReceiver);
}
