// Stand-in for Tencent IM (imsdk): a conversation with one peer; sent messages are kept in the process (there is no server to deliver them to).
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {
    final TIMConversationType type;
    final String peer;
    final List<TIMMessage> messages = new ArrayList<>();

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public String getPeer() {
        return peer;
    }

    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callback) {
        String self = TIMManager.getInstance().loginUser;
        if (self == null) {
            callback.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (msg.elements.isEmpty()) {
            callback.onError(TIMManager.ERR_INVALID_PARAMETERS, "empty message");
            return;
        }
        msg.conversation = this;
        msg.sender = self;
        msg.timestamp = System.currentTimeMillis() / 1000;
        messages.add(msg);
        callback.onSuccess(msg);
    }
}
