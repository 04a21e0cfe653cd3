/*
 * Shows toasts through one static Toast, created from the application context on first use. Each
 * later call rewrites its text and duration and shows it again, so a new message replaces the
 * visible one instead of queuing behind it.
 */
package cn.seldenor.ezcx.client.apublic.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtil {
    /**
     * Built from the application context, so keeping it in a static field does not hold an
     * activity.
     */
    private static Toast toast;

    private static void showToast(Context context, String message, int duration, int gravity) {
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), message, duration);
        } else {
            toast.setText(message);
            toast.setDuration(duration);
        }
        // Every public method passes 0, so this branch is never reached through them.
        if (gravity == Gravity.CENTER) {
            toast.setGravity(gravity, 0, 0);
        }
        toast.show();
    }

    public static void showShort(Context context, String message) {
        showToast(context, message, Toast.LENGTH_SHORT, 0);
    }

    public static void showResource(Context context, int resource) {
        showToast(context, context.getString(resource), Toast.LENGTH_SHORT, 0);
    }

    public static void showLong(Context context, String message) {
        showToast(context, message, Toast.LENGTH_LONG, 0);
    }

    // Names the callers use for the methods above
    public static void show(Context context, int resource) {
        showResource(context, resource);
    }

    public static void showText(Context context, String message) {
        showShort(context, message);
    }

    public static void showShortToast(Context context, String message) {
        showShort(context, message);
    }
}
