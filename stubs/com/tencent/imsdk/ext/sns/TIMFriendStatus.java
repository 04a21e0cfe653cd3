// Stand-in for Tencent IM (imsdk): outcome of a friend request.
package com.tencent.imsdk.ext.sns;

public enum TIMFriendStatus {
    TIM_FRIEND_STATUS_SUCC,
    TIM_ADD_FRIEND_STATUS_PENDING,
    TIM_ADD_FRIEND_STATUS_FRIEND_SIDE_FORBID_ADD,
    TIM_ADD_FRIEND_STATUS_IN_SELF_BLACK_LIST,
    TIM_ADD_FRIEND_STATUS_IN_OTHER_SIDE_BLACK_LIST
}
