/*
 * Reads from shared preferences, under the name config with false as the default when unset,
 * whether request bodies should be encrypted; the value is read again and logged on every call.
 */
package cn.seldenor.ezcx.client.apublic.crypt;

import android.util.Log;

import cn.seldenor.ezcx.client.apublic.base.BaseApplication;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;

/**
 * Description：加解密时判断此开关进行不同请求封装
 */
public class EncryptionSwitch {
    /**
     * 调用系统配置获取boolean值
     * @return
     */
    public  static boolean isEnabled() {
        boolean key = (boolean) SharedPrefsUtils.getValue(BaseApplication.getAppContext(), "config", false);
        Log.v("调用系统配置是否加密==",key+"");
        return  key;
    }
}
