/*
 * Tracks whether the app is in the foreground through activity lifecycle callbacks and broadcasts
 * each change inside the app's own package. A resume sets the foreground flag and broadcasts true
 * at once. A pause posts a check 500 ms later that broadcasts false only if no resume has come in
 * between. The same callbacks push and pop activities on ActivityStack and record the resumed
 * activity through a weak reference. None of this runs until register is called with the
 * Application.
 */
package cn.seldenor.ezcx.client.apublic.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import java.lang.ref.WeakReference;

public class ForegroundDetector implements Application.ActivityLifecycleCallbacks {
    private static ForegroundDetector instance = new ForegroundDetector();
    private static String TAG = ForegroundDetector.class.getSimpleName();
    /**
     * Both flags are read and written only from lifecycle callbacks and from runnables on the
     * handler below.
     */
    private boolean foreground = false, paused = true;
    /**
     * Handler() binds to the looper of the thread that first loads this class.
     */
    private Handler handler = new Handler();
    /**
     * Holds the last posted pause check so that a later pause or resume can cancel it.
     */
    private Runnable backgroundTask;

    protected ForegroundDetector() {
    }

    public static ForegroundDetector getInstance() {
        return instance;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Logger.log(activity.getLocalClassName());
        //压栈
        ActivityStack.push(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Logger.log(activity.getLocalClassName());
        //出栈
        ActivityStack.finishActivity(activity);
        Logger.log("activity count = " + ActivityStack.size());
    }

    @Override
    public void onActivityPaused(final Activity activity) {
        paused = true;
        if (backgroundTask != null) {
            // Keeps at most one pending check, so rapid pauses don't queue several broadcasts.
            handler.removeCallbacks(backgroundTask);
        }
        // The 500 ms delay covers moving between activities. For example, A pauses at 0 ms and B
        // resumes at 100 ms; the resume cancels this runnable, so no false broadcast is sent.
        handler.postDelayed(backgroundTask = new Runnable() {
            @Override
            public void run() {
                if (foreground && paused) {
                    foreground = false;
                    Log.i(TAG, "went background");
                    Logger.log("went background");
                    Intent intent = new Intent("cn.seldenor.anxinda.driverforeground_state");
                    // setPackage limits delivery to receivers in this app's package.
                    intent.setPackage(activity.getApplicationContext().getPackageName());
                    intent.putExtra("cn.seldenor.anxinda.driveris_foreground", false);
                    activity.sendBroadcast(intent);
                } else {
                    Logger.log("still background");
                    Log.i(TAG, "still foreground");
                }
            }
        }, 500);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Logger.log(activity.getLocalClassName());
        paused = false;
        foreground = true;
        // Cancels any pending pause check so it cannot report background after this resume.
        if (backgroundTask != null) {
            handler.removeCallbacks(backgroundTask);
        }
        Log.i(TAG, "into foreground");
        Logger.log("into foreground");
        Intent intent = new Intent("cn.seldenor.anxinda.driverforeground_state");
        intent.setPackage(activity.getApplicationContext().getPackageName());
        intent.putExtra("cn.seldenor.anxinda.driveris_foreground", true);
        activity.sendBroadcast(intent);
        // A weak reference keeps ActivityStack from holding the activity alive after it is
        // destroyed.
        ActivityStack.setCurrentActivity(new WeakReference<Activity>(activity));

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    /**
     * Until this is called, no callbacks arrive and isForeground stays false.
     */
    public static void register(Application application) {
        application.registerActivityLifecycleCallbacks(instance);
    }

    public boolean isForeground() {
        return foreground;
    }

}
