/*
 * Receives long-connection messages from EventBus on the main thread and parses each one as a
 * ConfigBean. Status 0 with encrypt_state "1" or "0" stores the "config" flag as true or false.
 * Status 16 sends an explicit broadcast to ForceOfflineReceiver, which logs the user out.
 * Registration happens in onCreate and is undone in onDestroy, and binding is not supported.
 */
package cn.seldenor.anxinda.driver.service;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import cn.seldenor.ezcx.client.apublic.model.entity.ConfigBean;
import cn.seldenor.ezcx.client.apublic.model.entity.OkhttpBean;
import cn.seldenor.ezcx.client.apublic.utils.Logger;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;
import cn.seldenor.ezcx.client.apublic.utils.StringHelper;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述 : 处理长连接返回的配置与强制下线消息
 */

public class RedisService extends Service {


    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OkhttpBean okhttpBean) {

        Logger.log("这是长连接返回数据"+okhttpBean.getText());
        // A message equal to the connection-failure text is skipped rather than parsed as JSON.
        if (!"长连接连接失败".equals(okhttpBean.getText())) {
            // Gson returns null for empty text, which is why the result is null-checked.
            ConfigBean configBean = new Gson().fromJson(okhttpBean.getText(), ConfigBean.class);
            if (configBean != null) {
                if (configBean.getStatus() == 0) {
                    if (configBean.getData() != null) {
                        // Any encrypt_state other than "1" or "0" leaves the stored flag
                        // unchanged.
                        if (!StringHelper.isBlank(configBean.getData().getEncrypt_state()) && "1".equals(configBean.getData().getEncrypt_state())) {
                            SharedPrefsUtils.putSharedValue(getApplicationContext(), "config", true);
                        } else if ("0".equals(configBean.getData().getEncrypt_state())) {
                            SharedPrefsUtils.putSharedValue(getApplicationContext(), "config", false);
                        }
                    }
                }

                // Checked separately from the status 0 branch, so a single message is handled by
                // whichever branch its status matches.
                if (configBean.getStatus() == 16) {
                    //强制下线，发送广播

                    Intent intent = new Intent("cn.seldenor.anxinda.driver.FORCE_OFFLINE");

                    // 显式指定接收者
                    intent.setComponent(new ComponentName("cn.seldenor.anxinda.driver", "cn.seldenor.anxinda.driver.receiver.ForceOfflineReceiver"));
                    sendBroadcast(intent);

                }
            }
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        Logger.logEmpty();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can be started but not bound.
        return null;
    }

}
