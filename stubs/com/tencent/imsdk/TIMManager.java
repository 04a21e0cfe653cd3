// Stand-in for Tencent IM (imsdk): login state, user config, message listeners and the conversations, all kept in the process;
// deliver() is where a peer's message comes in.
package com.tencent.imsdk;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TIMManager {
    static final int ERR_INVALID_PARAMETERS = -1;
    static final int ERR_NOT_LOGGED_IN = -2;

    private static final TIMManager INSTANCE = new TIMManager();

    String loginUser;
    private TIMUserConfig userConfig = new TIMUserConfig();
    private TIMLogLevel logLevel = TIMLogLevel.DEBUG;
    final List<TIMMessageListener> messageListeners = new ArrayList<>();
    /** Keyed by type and peer, in the order they were opened. */
    final Map<String, TIMConversation> conversations = new LinkedHashMap<>();

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public void setLogLevel(int level) {
        logLevel = TIMLogLevel.values()[level];
    }

    public void setUserConfig(TIMUserConfig config) {
        userConfig = config;
    }

    public void addMessageListener(TIMMessageListener listener) {
        messageListeners.add(listener);
    }

    public void login(String identifier, String userSig, TIMCallBack callback) {
        if (TextUtils.isEmpty(identifier) || TextUtils.isEmpty(userSig)) {
            callback.onError(ERR_INVALID_PARAMETERS, "identifier and userSig are required");
            return;
        }
        if (!identifier.equals(loginUser)) {
            TIMFriendshipManager.getInstance().reset(identifier);
        }
        loginUser = identifier;
        if (userConfig.connectionListener != null) {
            userConfig.connectionListener.onConnected();
        }
        callback.onSuccess();
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        String key = key(type, peer);
        TIMConversation conversation = conversations.get(key);
        if (conversation == null) {
            conversation = new TIMConversation(type, peer);
            conversations.put(key, conversation);
        }
        return conversation;
    }

    /** The conversations kept in the process, in the order they were opened. */
    public List<TIMConversation> getConversationList() {
        return new ArrayList<>(conversations.values());
    }

    /** For ext.message.TIMManagerExt: true when there was such a conversation. */
    public boolean removeConversation(TIMConversationType type, String peer) {
        return conversations.remove(key(type, peer)) != null;
    }

    /**
     * The receive path a server push would take (there is no IM server here): a C2C message from sender is kept in
     * its conversation and handed to the message listeners; false when nobody is logged in to receive it.
     */
    public boolean deliver(String sender, TIMMessage msg) {
        if (loginUser == null) {
            return false;
        }
        msg.conversation = getConversation(TIMConversationType.C2C, sender);
        msg.sender = sender;
        msg.timestamp = System.currentTimeMillis() / 1000;
        msg.conversation.messages.add(msg);
        for (TIMMessageListener listener : new ArrayList<>(messageListeners)) {
            if (listener.onNewMessages(Collections.singletonList(msg))) {
                break;
            }
        }
        return true;
    }

    static String key(TIMConversationType type, String peer) {
        return type.name() + ":" + peer;
    }
}
