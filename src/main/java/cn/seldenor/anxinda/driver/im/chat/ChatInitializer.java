package cn.seldenor.anxinda.driver.im.chat;

import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import cn.seldenor.ezcx.thirdlibrary.im.event.MessageEvent;

/**
 * 聊天登录成功后初始化：监听新消息，按会话对象记下最后一条文本，供会话列表显示。
 */
public class ChatInitializer {

    /**
     * Keys are peers. Iteration order is least recently updated first, because record() reinserts
     * the peer.
     */
    private static final Map<String, String> conversations = new LinkedHashMap<>();
    private static Observer observer;

    public static synchronized void init() {
        // This makes init() idempotent, so repeated logins never register a second observer.
        if (observer != null) {
            return;
        }
        observer = new Observer() {
            @Override
            public void update(Observable o, Object arg) {
                if (arg instanceof TIMMessage) {
                    TIMMessage message = (TIMMessage) arg;
                    record(message.getConversation().getPeer(), textOf(message));
                }
            }
        };
        MessageEvent.getInstance().addObserver(observer);
    }

    public static synchronized void record(String peer, String text) {
        // A plain put on an existing key keeps its old position. Removing it first moves the peer
        // to the end of the order.
        conversations.remove(peer);
        conversations.put(peer, text);
    }

    public static synchronized Map<String, String> getConversations() {
        // Returns a copy, so callers can iterate without holding the class lock.
        return new LinkedHashMap<>(conversations);
    }

    public static String textOf(TIMMessage message) {
        // Only text elements are joined. A message with no text elements gives "".
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < message.getElementCount(); i++) {
            if (message.getElement(i) instanceof TIMTextElem) {
                builder.append(((TIMTextElem) message.getElement(i)).getText());
            }
        }
        return builder.toString();
    }
}
