package cn.seldenor.ezcx.thirdlibrary.router;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/**
 * 页面路由：按 uri 登记 Activity / Service，调用方按 uri 取 Intent，模块之间不必互相引用类
 * uri 形如 "activity://app.NewloginAty"、"service://app.GDLocationService"，整串精确匹配
 */
public class Router {
    private static final Map<String, Class<?>> routes = new HashMap<>();

    /**
     * Registering the same uri again replaces the earlier class.
     */
    public static void register(String uri, Class<?> target) {
        routes.put(uri, target);
    }

    /**
     * Returns an explicit Intent for the registered class (the "activity://" and "service://"
     * schemes both name a component), or null when the uri was never registered.
     */
    public static Object resolve(Context context, String uri) {
        Class<?> target = routes.get(uri);
        return target == null ? null : new Intent(context, target);
    }

    /**
     * Same as resolve.
     */
    public static Object route(Context context, String uri) {
        return resolve(context, uri);
    }

    /**
     * Same as resolve.
     */
    public static Object buildIntent(Context context, String uri) {
        return resolve(context, uri);
    }

    /**
     * Same as resolve.
     */
    public static Object getIntent(Context context, String uri) {
        return resolve(context, uri);
    }
}
