/*
 * Sends a new avatar URL through a fresh ProfileEditor, whose result is only logged.
 */
package cn.seldenor.ezcx.thirdlibrary.account.profile;

import cn.seldenor.ezcx.thirdlibrary.im.profile.ProfileEditor;

/**
 * 个人资料更新后同步到即时通讯资料。
 */
public class ProfileUpdater {

    public void updateAvatar(String faceUrl) {
        new ProfileEditor().setAvatar(faceUrl);
    }
}
