// Stand-in for Alibaba cloud push: registers in the process, gives a stable generated device id and keeps aliases.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.taobao.accs.ACCSManager;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public final class PushServiceFactory {
    private static Context appContext;
    private static LocalPushService service;

    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // The push channel runs on ACCS, which keeps the app context from here on.
        ACCSManager.mContext = appContext;
    }

    public static CloudPushService getCloudPushService() {
        if (service == null) {
            service = new LocalPushService();
        }
        return service;
    }

    private static class LocalPushService implements CloudPushService {
        private final Set<String> aliases = new LinkedHashSet<>();
        private String deviceId;

        @Override
        public void register(Context context, CommonCallback callback) {
            // The id is generated once and kept in the app's own preferences, so it stays the same
            // across restarts, as a device id does.
            SharedPreferences prefs = context.getSharedPreferences("cloudpush_standin", Context.MODE_PRIVATE);
            deviceId = prefs.getString("device_id", null);
            if (deviceId == null) {
                deviceId = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString("device_id", deviceId).apply();
            }
            // Succeeds at once in this stub; the Alibaba push service first registers the device
            // with its push server.
            callback.onSuccess("success");
        }

        @Override
        public String getDeviceId() {
            return deviceId;
        }

        @Override
        public void addAlias(String alias, CommonCallback callback) {
            if (deviceId == null) {
                callback.onFailed("not_registered", "register first");
                return;
            }
            aliases.add(alias);
            callback.onSuccess(alias);
        }

        @Override
        public void removeAlias(String alias, CommonCallback callback) {
            aliases.remove(alias);
            callback.onSuccess(alias);
        }
    }
}
