// Stand-in for Tencent IM (imsdk): the logged-in user's profile and friend list, kept in the process.
package com.tencent.imsdk;

import com.tencent.imsdk.ext.sns.TIMFriendStatus;
import com.tencent.imsdk.ext.ugc.IMUGCUploadListener;

import java.util.LinkedHashMap;
import java.util.Map;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    private TIMUserProfile selfProfile;
    /** Friend identifier -> remark. */
    private final Map<String, String> friends = new LinkedHashMap<>();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    /** A new user logged in: start from an empty profile and friend list. */
    void reset(String identifier) {
        selfProfile = new TIMUserProfile(identifier);
        friends.clear();
    }

    private boolean loggedIn() {
        return TIMManager.getInstance().loginUser != null;
    }

    /**
     * The callback runs before this method returns and no server is reached, whereas the Tencent
     * IM SDK answers asynchronously after a network round trip.
     */
    public void modifyProfile(ModifyUserProfileParam param, TIMCallBack callback) {
        if (!loggedIn()) {
            callback.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (param.nickname != null) {
            selfProfile.nickName = param.nickname;
        }
        if (param.faceUrl != null) {
            selfProfile.faceUrl = param.faceUrl;
        }
        callback.onSuccess();
    }

    public void getSelfProfile(IMUGCUploadListener<TIMUserProfile> callback) {
        if (!loggedIn()) {
            callback.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        callback.onSuccess(selfProfile);
    }

    /**
     * Unlike the Tencent IM SDK, where the peer's add settings can leave a request pending, this
     * stub adds the friend at once, always answers TIM_FRIEND_STATUS_SUCC and ignores group and
     * wording.
     */
    public void addFriend(String identifier, String remark, String group, String wording, TIMValueCallBack<TIMFriendStatus> callback) {
        if (!loggedIn()) {
            callback.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (identifier == null || identifier.isEmpty() || identifier.equals(selfProfile.identifier)) {
            callback.onError(TIMManager.ERR_INVALID_PARAMETERS, "invalid identifier");
            return;
        }
        friends.put(identifier, remark);
        callback.onSuccess(TIMFriendStatus.TIM_FRIEND_STATUS_SUCC);
    }

    public void deleteFriend(String identifier, TIMValueCallBack<TIMFriendStatus> callback) {
        if (!loggedIn()) {
            callback.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (!friends.containsKey(identifier)) {
            callback.onError(TIMManager.ERR_INVALID_PARAMETERS, "not a friend: " + identifier);
            return;
        }
        friends.remove(identifier);
        callback.onSuccess(TIMFriendStatus.TIM_FRIEND_STATUS_SUCC);
    }

    public void setFriendRemark(String identifier, String remark, TIMCallBack callback) {
        if (!loggedIn()) {
            callback.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (!friends.containsKey(identifier)) {
            callback.onError(TIMManager.ERR_INVALID_PARAMETERS, "not a friend: " + identifier);
            return;
        }
        friends.put(identifier, remark);
        callback.onSuccess();
    }

    public static class ModifyUserProfileParam {
        private String nickname;
        private String faceUrl;

        public ModifyUserProfileParam setNickname(String nickname) {
            this.nickname = nickname;
            return this;
        }

        public ModifyUserProfileParam setFaceUrl(String faceUrl) {
            this.faceUrl = faceUrl;
            return this;
        }
    }
}
