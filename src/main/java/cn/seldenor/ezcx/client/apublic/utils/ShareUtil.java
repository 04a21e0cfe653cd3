/*
 * Wraps the Umeng social SDK. shareWebLink opens a share panel for a titled web page, and
 * authorize and deleteAuth run a platform's OAuth flow. Results come back through the two nested
 * listeners, which mostly show toasts. Only a completed authorization reaches the caller, through
 * the AuthCallback kept in a static field.
 */
package cn.seldenor.ezcx.client.apublic.utils;

import android.app.Activity;
import android.widget.Toast;

import cn.seldenor.ezcx.client.apublic.R;
import cn.seldenor.ezcx.client.apublic.common.listener.AuthCallback;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.Log;

import java.lang.ref.WeakReference;
import java.util.Map;

public class ShareUtil {
    /**
     * Holds the callback from the latest authorize or deleteAuth call. A second call before the
     * first completes replaces it, so the first result goes to the second caller.
     */
    static AuthCallback authCallback;

    /**
     * 网页链接分享
     */
    public static void shareWebLink(Activity activity, String title, String desc, String linkUrl) {
        UMWeb umWeb = new UMWeb(linkUrl);
        umWeb.setTitle(title);//标题
        // The thumbnail is always the icon mipmap resource; the caller cannot supply one.
        UMImage thumb = new UMImage(activity, R.mipmap.icon);
        umWeb.setThumb(thumb);  //缩略图
        umWeb.setDescription(desc);//描述
        // Only WeChat, WeChat Moments and QQ appear on the panel.
        new ShareAction(activity).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
                                 .withMedia(umWeb)
                                 .setCallback(new ShareResultListener(activity))
                                 .open();
    }

    /**
     * 删除授权
     */
    public static void deleteAuth(Activity activity, SHARE_MEDIA shareMedia, AuthCallback authcallback) {
        // Stored before the request starts, because the listener reads the static field when the
        // result arrives.
        authCallback = authcallback;
        UMShareAPI.get(activity).deleteOauth(activity, shareMedia, new ShareAuthListener(activity));
    }

    /**
     * 获取授权
     *
     * @param smedia 分享平台
     */
    public static void authorize(Activity activity, SHARE_MEDIA smedia, AuthCallback authcallback) {
        authCallback = authcallback;
        UMShareAPI.get(activity).doOauthVerify(activity, smedia, new ShareAuthListener(activity));
    }

    /**
     * Both listeners hold the activity only weakly, so a pending SDK callback does not keep a
     * finished activity alive.
     */
    private static class ShareAuthListener implements UMAuthListener {
        private WeakReference<Activity> activityRef;

        public ShareAuthListener(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Completion of both authorize and deleteAuth reaches the same onMapResult with the
            // SDK's data map.
            authCallback.onMapResult(data);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Errors and cancels only show a toast; the AuthCallback is not invoked for them.
            Toast.makeText(activityRef.get(), "授权失败", Toast.LENGTH_SHORT).show();
            if (t != null) {
                t.printStackTrace();
                Log.e("throw", "throw: " + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(activityRef.get(), "授权取消", Toast.LENGTH_SHORT).show();
        }
    }

    private static class ShareResultListener implements UMShareListener {
        private WeakReference<Activity> activityRef;

        public ShareResultListener(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
            if (platform.equals(SHARE_MEDIA.SMS)) {
                // 准备发送短信开始
            }
        }

        @Override
        public void onResult(SHARE_MEDIA shareMedia) {
            // Shows the success toast for any platform; the platform argument is not checked.
            Toast.makeText(activityRef.get(), "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
            Toast.makeText(activityRef.get(), "分享失败", Toast.LENGTH_SHORT).show();
            if (throwable != null) {
                throwable.printStackTrace();
                Log.e("throw", "throw: " + throwable.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA shareMedia) {
            Toast.makeText(activityRef.get(), "分享取消", Toast.LENGTH_SHORT).show();
        }
    }
}
