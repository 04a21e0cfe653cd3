/*
 * Keeps one websocket connection, whose address comes from stored preferences, and reports its
 * state to one listener. Each non-empty incoming text is posted on the default EventBus as an
 * OkhttpBean. connect posts a task to the main thread that builds the client if needed and starts
 * connecting; the client's callbacks then set state and notify the listener. The state field also
 * steers onClose: close sets FREE before closing so the resulting onClose stays quiet. onError
 * sets FAIL, which makes a later onClose wait and reconnect.
 */
package cn.seldenor.ezcx.client.apublic.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import cn.seldenor.ezcx.client.apublic.base.BaseApplication;
import cn.seldenor.ezcx.client.apublic.model.entity.OkhttpBean;

import java.net.URI;

public class SendOrdersSocketManager {

    public static SendOrdersSocketManager instance;

    /**
     * Created on the first call; the private constructor leaves this as the only way to get an
     * instance.
     */
    public static SendOrdersSocketManager getInstance() {
        if (instance == null) {
            synchronized (SendOrdersSocketManager.class) {
                if (instance == null) {
                    instance = new SendOrdersSocketManager();
                }
            }
        }
        return instance;
    }

    /**
     * 空闲
     */
    public static final int STATE_FREE = 0;
    /**
     * 准备好
     */
    public static final int STATE_READY = 1;
    /**
     * 失败
     */
    public static final int STATE_FAIL = 3;

    public interface SendOrdersSocketStateListener {
        void onStateChanged(int state);
    }

    private SendOrdersSocketClient client;
    private SendOrdersConnectTask connectTask;
    /**
     * Bound to the main looper, so every connect task runs on the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    SendOrdersSocketStateListener listener;
    private final String tag = SendOrdersSocketManager.class.getSimpleName();

    /**
     * onClose reads this to tell a deliberate close (FREE or READY) from one after an error
     * (FAIL).
     */
    public int state = STATE_FREE;

    private SendOrdersSocketManager() {
    }


    /**
     * Replaces the listener, even with null. Removing any queued task before posting keeps at most
     * one connect pending.
     */
    public void connect(SendOrdersSocketStateListener listener) {
        this.listener = listener;
        if (connectTask == null) {
            connectTask = new SendOrdersConnectTask();
        } else {
            handler.removeCallbacks(connectTask);
        }
        handler.post(connectTask);
    }


    /**
     * A command goes out only on an open client. If the command is empty, there is no client, the
     * socket is not open, or the send throws, the command is dropped and a reconnect starts
     * instead.
     */
    public void send(String commond) {
        if (!TextUtils.isEmpty(commond) && client != null) {
            if (client.isOpen()) {
                try {
                    Log.e(tag, "发送消息" + commond);
                    client.send(commond);
                } catch (Exception e) {
                    Log.e(tag, "连接异常，重新连接");
                    close();
                    connect(listener);
                }

            } else {
                close();
                connect(listener);
            }
        } else {
            connect(listener);
        }
    }

    public void close() {
        // FREE is set before client.close(), so the onClose this triggers takes the quiet branch
        // rather than the reconnect branch.
        state = STATE_FREE;
        if (client != null) {
            client.close();
            client = null;
            // The listener hears of the close as well; otherwise the last "ready" state it was
            // told stayed in force after the socket was closed.
            if (listener != null) {
                listener.onStateChanged(state);
            }
        }
    }


    class SendOrdersConnectTask implements Runnable {
        @Override
        public void run() {
            try {
                // A new client is built only when none exists or the old one has closed.
                if (client == null || client.isClosed()) {
                    String host = (String) SharedPrefsUtils.getValue(BaseApplication.getAppContext(), "wokerman_host", "");
                    String port = (String) SharedPrefsUtils.getValue(BaseApplication.getAppContext(), "socket_send_orders_port", "");
                    Logger.log("process: " + android.os.Process.myPid() + " ,host: " + host + " ,port: " + port);
                    // Only ':' and the port are appended, so the stored host must carry the
                    // websocket scheme. A malformed address throws and is only logged below.
                    client = new SendOrdersSocketClient(new URI(host + ":" + port));
                }
                //当前连接不存在，进行连接
                if (!client.isOpen()) {
                    // The outcome arrives later through onOpen or onError.
                    client.connect();
                } else if (listener != null) {
                    // An already open socket reports the current state at once, so a newly set
                    // listener learns it is ready.
                    listener.onStateChanged(state);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(tag, e.getMessage() != null ? e.getMessage() : "conectError");
            }

        }
    }

    class SendOrdersSocketClient extends org.java_websocket.client.WebSocketClient {
        public SendOrdersSocketClient(URI serverUri) {
            super(serverUri);
        }

        @Override
        public void onOpen(org.java_websocket.handshake.ServerHandshake handshakedata) {
            Log.e(tag, "连接成功");
            state = STATE_READY;
            if (listener != null) {
                Log.e(tag, "开始发送数据");
                listener.onStateChanged(state);
            } else {
                Log.e(tag, "不发送");
            }
        }

        @Override
        public void onMessage(String message) {
            // Empty messages are ignored; the rest reach EventBus subscribers of OkhttpBean.
            if (!TextUtils.isEmpty(message)) {
                Log.e(tag, "接收消息" + message);
                org.greenrobot.eventbus.EventBus.getDefault().post(
                        new OkhttpBean(message));
            }
        }

        /**
         * After a deliberate close this only logs, and a close of a ready session also tells the
         * listener; only after a failure does it sleep five seconds on the callback thread and
         * reconnect.
         */
        @Override
        public void onClose(int code, String reason, boolean remote) {
            if (state == STATE_FREE || state == STATE_READY) {
                Log.e(tag, "出错了,code = " + code + "res = " + reason);
                // Only closing a READY session changes state; a close after close() already set
                // FREE leaves it as it is.
                if (state == STATE_READY) {
                    state = STATE_FREE;
                    if (listener != null) {
                        listener.onStateChanged(state);
                    }
                }
            } else {
                SystemClock.sleep(5000);
                Log.e(tag, "关闭了,重新连接");
                // Resets state to FREE so the next close counts as deliberate, then posts a new
                // connect task.
                SendOrdersSocketManager.this.close();
                SendOrdersSocketManager.this.connect(listener);
            }
        }

        @Override
        public void onError(Exception ex) {
            Log.e(tag, "链接错误");
            ex.printStackTrace();
            markFailed();
        }
    }

    /**
     * Drops the client without closing it, so the next connect task builds a fresh one, and tells
     * the listener of the failure.
     */
    private void markFailed() {
        state = STATE_FAIL;
        client = null;
        if (listener != null) {
            listener.onStateChanged(state);
        }
    }
}
