/*
 * Wraps the IM SDK's friend, profile and conversation calls behind plain methods that take
 * identifiers and strings. Friend add and delete go through a FriendOperator built around a
 * FriendStatusListener, while nickname, remark and avatar changes use TIMCallBack handlers. Every
 * outcome is only logged under the "TIM" tag, so callers learn nothing about success or failure
 * except from deleteConversation's boolean. updateNickName depends on setNickName, reading the
 * current profile first so it writes only when needed. The methods share no state, and no call
 * order is required.
 */
package cn.seldenor.ezcx.thirdlibrary.im.friend;

import android.text.TextUtils;
import android.util.Log;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.ext.message.TIMManagerExt;
import com.tencent.imsdk.ext.sns.TIMFriendStatus;
import com.tencent.imsdk.ext.ugc.IMUGCUploadListener;

import cn.seldenor.ezcx.thirdlibrary.im.listener.FriendStatusListener;

public class IMFriendManager {
    /**
     * The listener handles only the add result; its delete callback is left empty because this
     * operator is used just for adding.
     */
    public void addFriend(String identify, String remark) {
        Log.e("TIM", "identify = " + identify + " ,remark = " + remark);
        FriendOperator friendOperator = new FriendOperator(new FriendStatusListener() {
            @Override
            public void onDeleteFriend(TIMFriendStatus status) {

            }

            @Override
            public void onAddFriend(TIMFriendStatus status) {
                // Each known add status gets its own log line; any other TIMFriendStatus matches
                // no case and is dropped without a log.
                switch (status) {
                    case TIM_FRIEND_STATUS_SUCC:
                        Log.e("TIM", "已添加好友");
                        break;
                    case TIM_ADD_FRIEND_STATUS_PENDING:
                        Log.e("TIM", "好友请求已发送");
                        break;
                    case TIM_ADD_FRIEND_STATUS_FRIEND_SIDE_FORBID_ADD:
                        Log.e("TIM", "对方拒绝添加任何人为好友");
                        break;
                    case TIM_ADD_FRIEND_STATUS_IN_SELF_BLACK_LIST:
                        Log.e("TIM", "对方在我的黑名单中");
                        break;
                    case TIM_ADD_FRIEND_STATUS_IN_OTHER_SIDE_BLACK_LIST:
                        Log.e("TIM", "我在对方的黑名单中");
                        break;
                }
            }
        });
        // Without a remark the identifier is used as the remark
        friendOperator.addFriend(identify, TextUtils.isEmpty(remark) ? identify : remark, "default", "");
    }

    /**
     * The result reaches only the log, so a failed nickname change is invisible to the caller.
     */
    public void setNickName(final String nick) {
        Log.e("TIM", "nick = " + nick);
        FriendOperator.setNickName(nick, new TIMCallBack() {
            @Override
            public void onSuccess() {
                Log.e("TIM", "设置昵称成功");
            }

            @Override
            public void onError(int code, String desc) {
                Log.e("TIM", "设置昵称失败 code = " + code + " ,desc = " + desc);
            }
        });
    }

    /**
     * Only the avatar URL is set on the param, so modifyProfile is asked to change just that
     * field; null or empty URLs are passed on unchecked.
     */
    public void setFaceUrl(String faceUrl) {
        TIMFriendshipManager.ModifyUserProfileParam param = new TIMFriendshipManager.ModifyUserProfileParam();
        param.setFaceUrl(faceUrl);
        TIMFriendshipManager.getInstance().modifyProfile(param, new TIMCallBack() {
            @Override
            public void onSuccess() {
                Log.e("TIM", "设置头像成功");
            }

            @Override
            public void onError(int code, String desc) {
                Log.e("TIM", "设置头像失败  cede = " + code + " ,desc = " + desc);
            }
        });
    }

    public void updateNickName(final String nick) {
        // A null or empty nickname returns before any SDK call, so a blank name can never replace
        // the stored one.
        if (TextUtils.isEmpty(nick)) {
            return;
        }
        Log.e("TIM", "nick = " + nick);
        // The check runs asynchronously: with a stored nickname "Ann", updateNickName("Ann")
        // writes nothing, while updateNickName("Bob") calls setNickName("Bob") from inside the
        // callback.
        TIMFriendshipManager.getInstance().getSelfProfile(new IMUGCUploadListener<TIMUserProfile>() {
            @Override
            public void onProgress(int i, long l, long l1) {

            }

            @Override
            public void onSuccess(TIMUserProfile timUserProfile) {
                Log.e("TIM", "timUserProfile nick= " + timUserProfile.getNickName() + " ,faceUrl = " + timUserProfile.getFaceUrl());
                // Only push the nickname when it is missing or differs from the current one
                if (TextUtils.isEmpty(timUserProfile.getNickName()) || !nick.equals(timUserProfile.getNickName())) {
                    setNickName(nick);
                }
            }

            @Override
            public void onError(int code, String desc) {
                // If the own profile can't be read, no nickname update is attempted at all.
                Log.e("TIM", "获取自身资料失败  cede = " + code + " ,desc = " + desc);
            }
        });
    }

    public void setRemark(String identify, String remark) {
        Log.e("TIM", "identify = " + identify + " ,remark = " + remark);
        // Unlike addFriend, no fallback is applied here, so an empty or null remark is forwarded
        // as given.
        FriendOperator.setFriendRemark(identify, remark, new TIMCallBack() {
            @Override
            public void onSuccess() {
                Log.e("TIM", "设置备注成功");
            }

            @Override
            public void onError(int code, String desc) {
                Log.e("TIM", "设置备注失败  cede = " + code + " ,desc = " + desc);
            }
        });
    }

    public void deleteFriend(String identify) {
        Log.e("TIM", "identify = " + identify);
        FriendOperator friendOperator = new FriendOperator(new FriendStatusListener() {
            @Override
            public void onDeleteFriend(TIMFriendStatus status) {
                // The same message is logged whatever status the delete reports.
                Log.e("TIM", "删除好友");
            }

            @Override
            public void onAddFriend(TIMFriendStatus status) {

            }
        });
        friendOperator.deleteFriend(identify);
    }

    public boolean deleteConversation(TIMConversationType conversationType, String identify) {
        // The SDK's boolean result is returned directly; this is the only method here whose
        // outcome reaches the caller.
        return TIMManagerExt.getInstance().deleteConversationAndLocalMsgs(conversationType, identify);
    }
}
