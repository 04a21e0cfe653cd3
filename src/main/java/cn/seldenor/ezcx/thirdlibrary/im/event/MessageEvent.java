/*
 * Singleton Observable that turns SDK new-message callbacks into observer notifications, one per
 * message, with the TIMMessage as the argument.
 */
package cn.seldenor.ezcx.thirdlibrary.im.event;

import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMUserConfig;

import java.util.List;
import java.util.Observable;

/**
 * 新消息事件，ChatActivity 等观察者收到 TIMMessage。
 */
public class MessageEvent extends Observable {

    private static MessageEvent instance;

    private MessageEvent() {
    }

    public static synchronized MessageEvent getInstance() {
        if (instance == null) {
            instance = new MessageEvent();
        }
        return instance;
    }

    /**
     * 注册新消息监听，收到的每条消息通知给观察者。
     */
    public TIMUserConfig init(TIMUserConfig config) {
        // Each call registers another listener on the shared TIMManager, so calling init twice
        // delivers every message to the observers twice.
        TIMManager.getInstance().addMessageListener(new TIMMessageListener() {
            @Override
            public boolean onNewMessages(List<TIMMessage> list) {
                for (TIMMessage message : list) {
                    onNewMessage(message);
                }
                return false;
            }
        });
        return config;
    }

    public void onNewMessage(TIMMessage message) {
        // notifyObservers does nothing unless setChanged was called first, and it clears the flag
        // afterwards, so both calls are needed for every message.
        setChanged();
        notifyObservers(message);
    }
}
