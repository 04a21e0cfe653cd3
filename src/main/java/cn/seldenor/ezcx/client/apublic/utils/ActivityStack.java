/*
 * Keeps a process-wide static stack of activities so screens can be finished one at a time, in
 * bulk or by class name. push creates the stack lazily and appends to it. Every other stack method
 * reads activityStack directly, so push must have run at least once before any of them. The
 * current activity is held apart as a weak reference set through setCurrentActivity, and finishAll
 * is reached through the lazily created singleton from getInstance.
 */
package cn.seldenor.ezcx.client.apublic.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.Stack;

public class ActivityStack {
    private static Stack<Activity> activityStack;
    private static ActivityStack instance;
    /**
     * A weak reference, so the activity can still be collected; getCurrentActivity then returns
     * null.
     */
    private static WeakReference<Activity> currentActivity;

    private ActivityStack() {}
    /**
     * No duplicate check is made, so pushing the same activity twice stores it twice.
     */
    public static void push(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<Activity>();
        }
        activityStack.add(activity);
    }

    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    public static int size() {
        return activityStack.size();
    }

    public static Activity getCurrentActivity() {
        return currentActivity.get();
    }

    /**
     * The activity is removed from the stack before it is finished; a null argument does nothing.
     */
    public static void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            activity.finish();
        }
    }

    /**
     * Skips activities that are already finishing, then empties the stack.
     */
    public void finishAll() {
        for (Activity activity : activityStack) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }

    /**
     * Names are compared to getClass().getName(), the fully qualified name, so simple names never
     * match. Matching activities are finished but stay in the stack.
     */
    public static void finishByClassNames(String... clsNames) {
        for (Activity activity : activityStack) {
            if (!activity.isFinishing()) {
                for (int i = 0; i < clsNames.length; i++) {
                    if (activity.getClass().getName().equals(clsNames[i])) {
                        activity.finish();
                    }
                }
            }
        }
    }

    /**
     * With no names given, every activity not already finishing is finished; as in
     * finishByClassNames, the entries stay in the stack.
     */
    public static void finishAllExcept(String... clsNames) {
        for (Activity activity : activityStack) {
            if (!activity.isFinishing()) {
                boolean finish = true;
                for (int i = 0; i < clsNames.length; i++) {
                    if (activity.getClass().getName().equals(clsNames[i])) {
                        finish = false;
                    }
                }
                if (finish) {
                    activity.finish();
                }
            }
        }
    }

    /**
     * Counts any entry still in the stack, including one that is already finishing.
     */
    public static boolean isOpen(String className) {
        for (Activity activity : activityStack) {
            if (activity.getClass().getName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    public static void setCurrentActivity(WeakReference<Activity> activity) {
        currentActivity = activity;
    }
}
