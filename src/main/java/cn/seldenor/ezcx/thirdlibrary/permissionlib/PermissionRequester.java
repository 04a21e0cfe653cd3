package cn.seldenor.ezcx.thirdlibrary.permissionlib;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 打开本应用“显示在其他应用上层”的设置页，订单弹窗需要该权限
 */
public class PermissionRequester {
    private Context context;

    public PermissionRequester(Context context) {
        this.context = context;
    }

    public void request() {
        // The "package:" URI opens this app's own page rather than the list of all apps.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()));
        // Callers may pass the application context, which needs a new task to start an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
