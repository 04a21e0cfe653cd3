package cn.seldenor.anxinda.driver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Starts the app in Robolectric from the manifest's launcher activity, against the stand-in servers
 * (system property api.base.url, default http://127.0.0.1:8080/), and prints every screen, dialog and
 * popup it reaches. Permissions are granted when asked. -Dapp.clicks=id1,id2 clicks those views (by
 * resource id name) in order as they appear; -Dapp.seconds=N sets how long it runs (default 20).
 * Not part of the test run: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    private final List<Object> seen = new ArrayList<>();
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<String> clicks = new ArrayList<>(Arrays.asList(System.getProperty("app.clicks", "").split(",")));
        clicks.remove("");
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = start(intent);
        long end = System.currentTimeMillis() + 1000L * Integer.getInteger("app.seconds", 20);
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            if (request != null && !seen.contains(request)) {
                seen.add(request);
                System.out.println("[app] permissions asked: " + Arrays.toString(request.requestedPermissions) + " -> granted");
                shadowOf(app).grantPermissions(request.requestedPermissions);
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                        new int[request.requestedPermissions.length]);
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            PopupWindow popup = shadowOf(app).getLatestPopupWindow();
            View top = popup != null && popup.isShowing() ? popup.getContentView()
                    : dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
            report(dialog != null && dialog.isShowing() ? dialog : null, "dialog");
            report(popup != null && popup.isShowing() ? popup : null, "popup");
            if (!clicks.isEmpty()) {
                View target = top.findViewById(app.getResources().getIdentifier(clicks.get(0), "id", app.getPackageName()));
                if (target != null && target.isShown()) {
                    System.out.println("[app] click " + clicks.remove(0));
                    target.performClick();
                }
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && app.getPackageManager().resolveActivity(next, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                activity = start(next);
            }
            Thread.sleep(100);
        }
    }

    private Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        for (ActivityController<? extends Activity> screen : new ArrayList<>(screens)) {
            if (screen.get().isFinishing()) {
                screen.pause().stop().destroy();
                screens.remove(screen);
            }
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        screens.add(controller);
        Activity activity = controller.get();
        System.out.println("[app] screen " + cls.getSimpleName() + ": " + texts(activity.getWindow().getDecorView()));
        return activity;
    }

    private void report(Object shown, String kind) {
        if (shown != null && !seen.contains(shown)) {
            seen.add(shown);
            View root = shown instanceof PopupWindow ? ((PopupWindow) shown).getContentView() : ((Dialog) shown).getWindow().getDecorView();
            System.out.println("[app] " + kind + ": " + texts(root));
        }
    }

    private static String texts(View view) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            return ((TextView) view).getText() + " | ";
        }
        StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }
}
