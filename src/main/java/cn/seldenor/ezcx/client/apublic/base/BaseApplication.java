package cn.seldenor.ezcx.client.apublic.base;

import android.app.Application;
import android.content.Context;

/**
 * 应用基类：保存全局的 Application Context，供工具类静态取用
 */
public class BaseApplication extends Application {
    /**
     * This stays null until attachBaseContext runs.
     */
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before any ContentProvider and onCreate, so the context is set
        // for everything started from here on.
        appContext = this;
    }
}
