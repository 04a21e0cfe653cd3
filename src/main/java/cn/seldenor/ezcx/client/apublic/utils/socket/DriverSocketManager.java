/*
 * Turns socket broadcasts into EventBus events for the whole process. Once registerReceiver has
 * run, a notify broadcast becomes an OkhttpBean post, and each of the two state-change broadcasts
 * updates its stored state and posts it as an Integer. The getters return the last state received,
 * or 0 before any state-change broadcast has arrived.
 */
package cn.seldenor.ezcx.client.apublic.utils.socket;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import cn.seldenor.ezcx.client.apublic.model.entity.OkhttpBean;
import cn.seldenor.ezcx.client.apublic.utils.Logger;

import org.greenrobot.eventbus.EventBus;

public class DriverSocketManager {

    private static DriverSocketManager instance;

    private int connectState;
    private int secondConnectState;//第二个连接状态（派单长连接）

    private SocketStateReceiver receiver;

    private DriverSocketManager() {
    }

    /**
     * Created on the first call and shared by all later callers.
     */
    public static DriverSocketManager getInstance() {
        if (instance == null) {
            synchronized (DriverSocketManager.class) {
                if (instance == null) {
                    instance = new DriverSocketManager();
                }
            }
        }
        return instance;
    }

    /**
     * Registers at most once until unregisterReceiver clears it; on Android 13 and later it is
     * registered as not exported, so other apps' broadcasts do not reach it.
     */
    public void registerReceiver(Context context){
        if (receiver == null){
            receiver = new SocketStateReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("cn.seldenor.anxinda.driversocket_notify");
            intentFilter.addAction("cn.seldenor.anxinda.driversocket_state_change");
            intentFilter.addAction("cn.seldenor.anxinda.driversocket_state_change_two");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(receiver, intentFilter);
            }
        }
    }

    public void unregisterReceiver(Context context){
        if (receiver != null){
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    public int getSecondConnectState() {
        return secondConnectState;
    }

    public int getConnectState() {
        return connectState;
    }

    public class SocketStateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Logger.log(action);

            if ("cn.seldenor.anxinda.driversocket_notify".equals(action)) {//有消息推送
                OkhttpBean okhttpBean =
                        new OkhttpBean(intent.getStringExtra("cn.seldenor.anxinda.driverOkhttpBeanText"));
                EventBus.getDefault().post(okhttpBean);

            } else if ("cn.seldenor.anxinda.driversocket_state_change".equals(action)) {//连接状态改变(工作长连接)
                // Both state actions carry their value under the same extra key; a missing extra
                // reads as 0.
                connectState = intent.getIntExtra("cn.seldenor.anxinda.driversocket_change", 0);
                // Both states are posted as plain Integer events, so subscribers cannot tell them
                // apart by type; the two getters keep the values separate.
                EventBus.getDefault().post(connectState);

            } else if ("cn.seldenor.anxinda.driversocket_state_change_two".equals(action)) {//连接状态改变(派单长连接)
                secondConnectState = intent.getIntExtra("cn.seldenor.anxinda.driversocket_change", 0);
                EventBus.getDefault().post(secondConnectState);

            }
        }
    }

}
