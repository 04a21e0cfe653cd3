/*
 * Base activity for runtime permission requests. requestPermission calls back at once when
 * EasyPermissions reports that all the permissions are held. Otherwise it stores the callback and
 * rationale and asks the system with a fixed request code. onRequestPermissionsResult checks that
 * code, clears the stored callback, then calls it if every permission was granted, or shows the
 * rationale as a long toast. A subclass that overrides the result method must call super, or the
 * callback is never reached.
 */
package cn.seldenor.ezcx.thirdlibrary.permissionlib;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

/**
 * 运行时权限申请：已授予时直接回调，否则向系统申请，被拒绝时提示申请理由
 */
public class PermissionActivity extends AppCompatActivity {
    /**
     * Results that carry any other request code are only passed to super.
     */
    private static final int REQUEST_CODE_PERMISSION = 0x5a;

    private PermissionCallback permissionCallback;
    /**
     * String resource id, read only when a denial comes back.
     */
    private int rationaleRes;

    public void requestPermission(PermissionCallback callback, int rationaleRes, String... permissions) {
        if (EasyPermissions.hasPermissions(this, permissions)) {
            callback.onPermissionGranted();
            return;
        }
        // Only the latest request is kept; a second request before the answer replaces the first.
        this.permissionCallback = callback;
        this.rationaleRes = rationaleRes;
        ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE_PERMISSION);
    }

    /**
     * Same behaviour as requestPermission, under a plural name.
     */
    public void requestPermissions(PermissionCallback callback, int rationaleRes, String... permissions) {
        requestPermission(callback, rationaleRes, permissions);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A null callback means no request is pending, so a repeated or unrelated result is
        // ignored.
        if (requestCode != REQUEST_CODE_PERMISSION || permissionCallback == null) {
            return;
        }
        PermissionCallback callback = permissionCallback;
        // The field is cleared before the call, so a callback that starts a new request keeps its
        // own newly stored callback.
        permissionCallback = null;
        // An empty result means the request was interrupted, which counts as denied.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            // One denied entry makes the whole result false, e.g. {PERMISSION_GRANTED,
            // PERMISSION_DENIED} gives false.
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callback.onPermissionGranted();
        } else {
            // On denial the callback is dropped without being told.
            Toast.makeText(this, rationaleRes, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 权限全部授予后的回调。调用方覆写其中任意一个：系统调用 onPermissionGranted，它默认转给 onGranted
     */
    public interface PermissionCallback {
        default void onGranted() {
        }

        /**
         * Overriding this replaces the forwarding, so onGranted then runs only if the override
         * calls it.
         */
        default void onPermissionGranted() {
            onGranted();
        }
    }
}
