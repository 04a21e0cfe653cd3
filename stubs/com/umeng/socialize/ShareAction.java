// Stand-in for Umeng share: open() stands for the share board; the share is reported done through the callback on the first listed platform.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private UMWeb media;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        media = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        callback = listener;
        return this;
    }

    public void open() {
        if (callback == null) {
            return;
        }
        if (displayList.length == 0) {
            callback.onCancel(null);
            return;
        }
        SHARE_MEDIA platform = displayList[0];
        callback.onStart(platform);
        if (media == null || media.getUrl() == null || media.getUrl().isEmpty()) {
            callback.onError(platform, new IllegalArgumentException("nothing to share"));
        } else {
            callback.onResult(platform);
        }
    }
}
