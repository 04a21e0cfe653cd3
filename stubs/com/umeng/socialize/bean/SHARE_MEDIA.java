// Stand-in for Umeng share: the platforms the app shares to or signs in with.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * Only four platforms here; real Umeng's SHARE_MEDIA also has others, such as SINA and QZONE.
     */
    WEIXIN, WEIXIN_CIRCLE, QQ, SMS
}
