package cn.seldenor.ezcx.client.apublic.keepliving;

import android.content.Context;
import android.content.Intent;

import cn.seldenor.ezcx.thirdlibrary.router.Router;

/**
 * 拉起后台定位服务,使接单期间进程保持运行
 */
public class KeepAliveStarter {
    private static final KeepAliveStarter instance = new KeepAliveStarter();

    public static KeepAliveStarter getInstance() {
        return instance;
    }

    public void launch(Context context) {
        // The resolved object is cast to Intent, so the route must yield an Intent or this throws
        // ClassCastException.
        context.startService((Intent) Router.resolve(context, "service://app.GDLocationService"));
    }

    public void stop(Context context) {
        context.stopService((Intent) Router.resolve(context, "service://app.GDLocationService"));
    }
}
