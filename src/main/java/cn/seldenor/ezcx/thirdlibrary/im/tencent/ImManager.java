/*
 * Sets the log level on the shared TIMManager singleton, so every caller sees the same setting.
 */
package cn.seldenor.ezcx.thirdlibrary.im.tencent;

import android.content.Context;

import com.tencent.imsdk.TIMManager;

/**
 * 即时通讯 SDK 全局设置。
 */
public class ImManager {

    public static void setLogLevel(Context context, int level) {
        TIMManager.getInstance().setLogLevel(level);
    }
}
