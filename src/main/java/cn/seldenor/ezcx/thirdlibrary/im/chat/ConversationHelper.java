/*
 * Holds one peer and the conversation fetched for it. initConversation sets both and has to run
 * before sendText, which sends through the stored conversation.
 */
package cn.seldenor.ezcx.thirdlibrary.im.chat;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;

/**
 * 与一个对象的会话：取得会话并发送文本消息。
 */
public class ConversationHelper {

    private String peer;
    private TIMConversation conversation;

    public void setPeer(String peer) {
        // Changes only the stored peer; the conversation stays the one from the last
        // initConversation, so sendText still sends there.
        this.peer = peer;
    }

    public String getPeer() {
        return peer;
    }

    public TIMConversation initConversation(TIMConversationType type, String peer) {
        this.peer = peer;
        conversation = TIMManager.getInstance().getConversation(type, peer);
        return conversation;
    }

    public void sendText(String text, TIMValueCallBack<TIMMessage> callBack) {
        TIMMessage message = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        message.addElement(elem);
        conversation.sendMessage(message, callBack);
    }
}
