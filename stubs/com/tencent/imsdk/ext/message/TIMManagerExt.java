// Stand-in for Tencent IM (imsdk): removes conversations (and their messages) from the process.
package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;

public class TIMManagerExt {
    private static final TIMManagerExt INSTANCE = new TIMManagerExt();

    public static TIMManagerExt getInstance() {
        return INSTANCE;
    }

    /** Messages live only inside their conversation here, so both calls drop them together. */
    public boolean deleteConversation(TIMConversationType type, String peer) {
        return TIMManager.getInstance().removeConversation(type, peer);
    }

    public boolean deleteConversationAndLocalMsgs(TIMConversationType type, String peer) {
        return TIMManager.getInstance().removeConversation(type, peer);
    }
}
