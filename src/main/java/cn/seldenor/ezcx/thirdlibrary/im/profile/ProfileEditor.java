/*
 * Each setter fills a fresh ModifyUserProfileParam with just its one field and passes it to
 * modify, so a nickname change sends no avatar and an avatar change sends no nickname.
 */
package cn.seldenor.ezcx.thirdlibrary.im.profile;

import android.util.Log;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;

/**
 * 修改自己的即时通讯资料（昵称、头像），结果只记日志。
 */
public class ProfileEditor {

    public void setNickname(String nickname) {
        TIMFriendshipManager.ModifyUserProfileParam param = new TIMFriendshipManager.ModifyUserProfileParam();
        param.setNickname(nickname);
        modify(param);
    }

    public void setAvatar(String faceUrl) {
        TIMFriendshipManager.ModifyUserProfileParam param = new TIMFriendshipManager.ModifyUserProfileParam();
        param.setFaceUrl(faceUrl);
        modify(param);
    }

    private void modify(TIMFriendshipManager.ModifyUserProfileParam param) {
        // The request is asynchronous: the callback fires later, and both outcomes are written at
        // error level under the TIM tag, with the SDK's code and description added on failure.
        TIMFriendshipManager.getInstance().modifyProfile(param, new TIMCallBack() {
            @Override
            public void onSuccess() {
                Log.e("TIM", "修改资料成功");
            }

            @Override
            public void onError(int code, String desc) {
                Log.e("TIM", "修改资料失败 code = " + code + " ,desc = " + desc);
            }
        });
    }
}
