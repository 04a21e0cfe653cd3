// Stand-in for Umeng share: open() shows the share board (the link's title, description and url, one entry per
// listed platform); picking a platform reports the share through the callback: done when there is a link, an error
// when there is none. Closing the board reports nothing.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private UMWeb media;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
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
        String[] names = new String[displayList.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = displayList[i].name();
        }
        new AlertDialog.Builder(activity)
                .setTitle(media.getTitle() + "\n" + media.getDescription() + "\n" + media.getUrl())
                .setItems(names, (dialog, which) -> share(displayList[which]))
                .show();
    }

    private void share(SHARE_MEDIA platform) {
        if (callback == null) {
            return;
        }
        callback.onStart(platform);
        if (media.getUrl() == null || media.getUrl().isEmpty()) {
            callback.onError(platform, new IllegalArgumentException("nothing to share"));
        } else {
            // Nothing is sent anywhere in this stub, which only reports the result; real Umeng
            // hands the link to the chosen platform's app.
            callback.onResult(platform);
        }
    }
}
