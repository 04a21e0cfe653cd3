/*
 * Called by FriendOperator after a successful add or delete, with the SDK's status.
 */
package cn.seldenor.ezcx.thirdlibrary.im.listener;

import com.tencent.imsdk.ext.sns.TIMFriendStatus;

/**
 * 添加/删除好友结果回调。
 */
public interface FriendStatusListener {

    void onAddFriend(TIMFriendStatus status);

    void onDeleteFriend(TIMFriendStatus status);
}
