/*
 * Issues friendship requests through the TIMFriendshipManager singleton. The instance methods
 * report only successful add or delete results to the FriendStatusListener given at construction.
 * The static methods pass the caller's own TIMCallBack straight to the SDK and do not touch any
 * listener.
 */
package cn.seldenor.ezcx.thirdlibrary.im.friend;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.sns.TIMFriendStatus;

import cn.seldenor.ezcx.thirdlibrary.im.listener.FriendStatusListener;

/**
 * 好友关系操作，结果交给 FriendStatusListener。
 */
public class FriendOperator {

    private FriendStatusListener listener;

    public FriendOperator(FriendStatusListener listener) {
        this.listener = listener;
    }

    public void addFriend(String identify, String remark, String group, String message) {
        TIMFriendshipManager.getInstance().addFriend(identify, remark, group, message, new TIMValueCallBack<TIMFriendStatus>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(TIMFriendStatus status) {
                // Runs from the SDK callback; listener is used without a null check, so the
                // constructor argument needs to be non-null.
                listener.onAddFriend(status);
            }
        });
    }

    public void deleteFriend(String identify) {
        TIMFriendshipManager.getInstance().deleteFriend(identify, new TIMValueCallBack<TIMFriendStatus>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(TIMFriendStatus status) {
                listener.onDeleteFriend(status);
            }
        });
    }

    public static void setNickName(String nickName, TIMCallBack callBack) {
        // Only the nickname is set on the param, so the request changes just that one profile
        // field.
        TIMFriendshipManager.ModifyUserProfileParam param = new TIMFriendshipManager.ModifyUserProfileParam();
        param.setNickname(nickName);
        TIMFriendshipManager.getInstance().modifyProfile(param, callBack);
    }

    public static void setFriendRemark(String identify, String remark, TIMCallBack callBack) {
        TIMFriendshipManager.getInstance().setFriendRemark(identify, remark, callBack);
    }
}
