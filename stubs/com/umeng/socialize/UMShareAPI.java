// Stand-in for Umeng share: a sign-in stand-in; doOauthVerify authorises the account in the process and answers onComplete with its authorisation map.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {
    /** Action codes passed to the listener. */
    public static final int ACTION_AUTHORIZE = 0;
    public static final int ACTION_DELETE = 1;

    private static UMShareAPI instance;
    /** One account per platform for the life of the process; its id stays the same across sign-ins. */
    private final Map<SHARE_MEDIA, String> openIds = new HashMap<>();
    private final Map<SHARE_MEDIA, String> tokens = new HashMap<>();

    public static UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /**
     * Empty in this stub because sign-in answers at once; real Umeng needs this call to finish QQ
     * and Weibo sign-ins.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        String openId = openIds.get(platform);
        if (openId == null) {
            openId = UUID.randomUUID().toString().replace("-", "");
            openIds.put(platform, openId);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(platform, token);
        Map<String, String> data = new HashMap<>();
        data.put("openid", openId);
        data.put("uid", openId);
        data.put("access_token", token);
        data.put("expires_in", "7200");
        listener.onComplete(platform, ACTION_AUTHORIZE, data);
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        tokens.remove(platform);
        listener.onComplete(platform, ACTION_DELETE, new HashMap<String, String>());
    }
}
