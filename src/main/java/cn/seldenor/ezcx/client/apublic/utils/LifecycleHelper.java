/*
 * Keeps one static Context and a shared lifecycle callback. Once the callback is registered with
 * the Application, it copies that context's font scale into each Activity's resources as the
 * Activity is created. attachContext has to run before the first Activity is created, because
 * until then the callback returns without changing anything.
 */
package cn.seldenor.ezcx.client.apublic.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

/**
 * 保存应用创建时的 Context,并把它的字体缩放带给每个新建的 Activity
 */
public class LifecycleHelper {
    private static Context context;

    public static void attachContext(Context base) {
        context = base;
    }

    public static Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            if (context == null) {
                return;
            }
            Resources resources = activity.getResources();
            Configuration configuration = resources.getConfiguration();
            // The activity's own Configuration object is changed in place and then pushed back
            // with updateConfiguration, so text measured afterwards uses the stored context's
            // scale rather than the activity's own.
            configuration.fontScale = context.getResources().getConfiguration().fontScale;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };
}
