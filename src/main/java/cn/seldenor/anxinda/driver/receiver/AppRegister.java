/*
 * Registers the app with the WeChat open SDK whenever this receiver gets a broadcast, creating a
 * fresh API instance from the receiving context on each call.
 */
package cn.seldenor.anxinda.driver.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 将应用注册到微信
 */
public class AppRegister extends BroadcastReceiver {
    @Override
    public void onReceive(Context paramContext, Intent paramIntent) {
        IWXAPI api = WXAPIFactory.createWXAPI(paramContext, null);
        // 将该app注册到微信
        api.registerApp("");
    }
}
