/*
 * Maintains one websocket connection to the address stored under the wokerman_host and
 * wokerman_port preferences. Each non-empty incoming text is relayed to EventBus as an OkhttpBean.
 * connect queues a single task on the main looper, which creates a client when there is none or it
 * has closed and starts it. The client's callbacks then update state and tell the listener. The
 * state field also steers onClose: close sets FREE first so its own onClose is quiet, and onError
 * sets FAIL so a later onClose waits five seconds and reconnects.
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

public class WorkerSocketManager {

    public static WorkerSocketManager instance;

    public static WorkerSocketManager getInstance() {
        if (instance == null) {
            synchronized (WorkerSocketManager.class) {
                if (instance == null) {
                    instance = new WorkerSocketManager();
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

    public interface WorkerSocketStateListener {
        void onStateChanged(int state);
    }

    private WorkerSocketClient client;
    private WorkerConnectTask connectTask;
    /**
     * Tied to the main looper, so connect tasks run on the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    WorkerSocketStateListener listener;
    private final String tag = WorkerSocketManager.class.getSimpleName();

    /**
     * Set by the callbacks and by close(); onClose uses it to decide between staying closed and
     * reconnecting.
     */
    public int state = STATE_FREE;

    private WorkerSocketManager() {
    }


    /**
     * Stores the listener, even null. Removing a queued task before posting keeps only one connect
     * pending.
     */
    public void connect(WorkerSocketStateListener listener) {
        this.listener = listener;
        if (connectTask == null) {
            connectTask = new WorkerConnectTask();
        } else {
            handler.removeCallbacks(connectTask);
        }
        handler.post(connectTask);
    }


    /**
     * The command is sent only while the client is open. An empty command, a missing or unopened
     * client, or a throwing send drops the command and starts a reconnect instead.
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
        // FREE comes first so the onClose raised by client.close() does not reconnect.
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


    class WorkerConnectTask implements Runnable {
        @Override
        public void run() {
            try {
                // Reuses an existing client unless it has closed.
                if (client == null || client.isClosed()) {
                    String host = (String) SharedPrefsUtils.getValue(BaseApplication.getAppContext(), "wokerman_host", "");
                    String port = (String) SharedPrefsUtils.getValue(BaseApplication.getAppContext(), "wokerman_port", "");
                    Logger.log("process: " + android.os.Process.myPid() + " ,host: " + host + " ,port: " + port);
                    // Only ':' and the port are appended, so the stored host must include the
                    // websocket scheme. A bad address throws and is only logged in the catch
                    // below.
                    client = new WorkerSocketClient(new URI(host + ":" + port));
                }
                //当前连接不存在，进行连接
                if (!client.isOpen()) {
                    // Success or failure is reported later through onOpen or onError.
                    client.connect();
                } else {
                    // An already open socket is only logged here; the listener is not told again.
                    Log.e(tag, "已连接");
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(tag, e.getMessage() != null ? e.getMessage() : "conectError");
            }

        }
    }

    class WorkerSocketClient extends org.java_websocket.client.WebSocketClient {
        public WorkerSocketClient(URI serverUri) {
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
            // Blank messages are dropped; the rest are posted for OkhttpBean subscribers.
            if (!TextUtils.isEmpty(message)) {
                Log.e(tag, "接收消息" + message);
                org.greenrobot.eventbus.EventBus.getDefault().post(
                        new OkhttpBean(message));
            }
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
            // FREE or READY means no error came first: the close is logged, and a READY session
            // turns FREE with the listener told. FAIL, set only by markFailed, leads to the
            // five-second wait on the calling thread, then close and reconnect.
            if (state == STATE_FREE || state == STATE_READY) {
                Log.e(tag, "关闭了");
                if (state == STATE_READY) {
                    state = STATE_FREE;
                    if (listener != null) {
                        listener.onStateChanged(state);
                    }
                }
            } else {
                SystemClock.sleep(5000);
                Log.e(tag, "关闭了,重新连接");
                // Puts state back to FREE so the next close is treated as deliberate, then queues
                // a new connect.
                WorkerSocketManager.this.close();
                WorkerSocketManager.this.connect(listener);
            }
        }

        @Override
        public void onError(Exception ex) {
            Log.e(tag, "链接错误");
            markFailed();
        }
    }

    /**
     * Forgets the client without closing it, so the next connect task creates a new one, and
     * reports FAIL to the listener.
     */
    private void markFailed() {
        state = STATE_FAIL;
        client = null;
        if (listener != null) {
            listener.onStateChanged(state);
        }
    }
}
