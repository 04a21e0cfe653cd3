/*
 * Wraps two conversation deletions: clearMessages always targets a C2C conversation and also drops
 * its local messages, while deleteConversation takes any type and returns the SDK's result.
 */
package cn.seldenor.ezcx.thirdlibrary.im.chat;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.ext.message.TIMManagerExt;

/**
 * 行程结束后清理与乘客的会话。
 */
public class ChatHelper {

    public void clearMessages(String peer) {
        TIMManagerExt.getInstance().deleteConversationAndLocalMsgs(TIMConversationType.C2C, peer);
    }

    public boolean deleteConversation(TIMConversationType type, String peer) {
        return TIMManagerExt.getInstance().deleteConversation(type, peer);
    }
}
