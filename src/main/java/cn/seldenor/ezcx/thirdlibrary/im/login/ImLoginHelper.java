/*
 * Forwards the identifier, user signature and callback unchanged to the shared TIMManager's login.
 */
package cn.seldenor.ezcx.thirdlibrary.im.login;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;

/**
 * 即时通讯登录。
 */
public class ImLoginHelper {

    public static void login(String identify, String userSig, TIMCallBack callBack) {
        TIMManager.getInstance().login(identify, userSig, callBack);
    }
}
