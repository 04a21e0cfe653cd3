package cn.seldenor.anxinda.driver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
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
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.seldenor.ezcx.expressbus.ui.activity.ExpressbusOrderDetailActivityTest;

/**
 * Starts the app in Robolectric from the manifest's launcher activity, against the stand-in servers
 * (system property api.base.url, default http://127.0.0.1:8080/), and prints every screen, dialog, popup
 * and toast it reaches; each service it starts runs as on Android (a line is printed for each). Permissions
 * are granted when asked; the GPS gives a fix at -Dapp.location=lat,lon (default 23.137,113.3246) every 3 s.
 * -Dapp.clicks=id1,id2 clicks those views (by resource id name) in order, each 3 s after it shows; an entry
 * id=text types the text into that view, an entry id> slides that view (a slide lock) to its end, and the entry
 * "@launch" closes every screen and opens the app again from its launcher activity (the prefs stay, as on a phone).
 * -Dapp.seconds=N sets how long it runs (default 20).
 * Not part of the test run: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    private final List<Object> seen = new ArrayList<>();
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    private final Map<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // An unset property splits to a single empty entry; remove drops only the first empty
        // entry.
        List<String> clicks = new ArrayList<>(Arrays.asList(System.getProperty("app.clicks", "").split(",")));
        clicks.remove("");
        // Both a latitude and a longitude are needed; the fix reads at[0] and at[1].
        String[] at = System.getProperty("app.location", "23.137,113.3246").split(",");
        LocationManager gps = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = start(intent);
        // end is the start time plus app.seconds × 1000 ms; the default gives 20 000 ms.
        long ticked = System.currentTimeMillis(), end = ticked + 1000L * Integer.getInteger("app.seconds", 20);
        long fixed = 0, shownAt = 0;
        int toasts = 0;
        while (System.currentTimeMillis() < end) {
            // the looper's clock goes on with real time, so delayed messages come when due
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - ticked));
            ticked = now;
            // Every service started since the last tick runs before anything else in this tick.
            for (Intent service; (service = shadowOf(app).getNextStartedService()) != null; ) {
                runService(service);
            }
            // fixed starts at 0, so the first tick sends a fix at once.
            if (now - fixed >= 3000) {
                fixed = now;
                Location fix = new Location(LocationManager.GPS_PROVIDER);
                fix.setLatitude(Double.parseDouble(at[0]));
                fix.setLongitude(Double.parseDouble(at[1]));
                fix.setAccuracy(5);
                fix.setTime(fixed);
                // The elapsed time comes from the looper's clock, so the fix counts as current
                // there.
                fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
                shadowOf(gps).simulateLocation(fix);
            }
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            // The shadow keeps returning the last request. seen makes each request answered only
            // once.
            if (request != null && !seen.contains(request)) {
                seen.add(request);
                System.out.println("[app] permissions asked: " + Arrays.toString(request.requestedPermissions) + " -> granted");
                shadowOf(app).grantPermissions(request.requestedPermissions);
                // A new int array holds only zeros, and PERMISSION_GRANTED is 0, so every entry
                // reads as granted.
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                        new int[request.requestedPermissions.length]);
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            PopupWindow popup = shadowOf(app).getLatestPopupWindow();
            // Order of precedence: a showing popup, then a showing dialog, then the current
            // screen. Clicks and typing look only in that view.
            View top = popup != null && popup.isShowing() ? popup.getContentView()
                    : dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
            report(dialog != null && dialog.isShowing() ? dialog : null, "dialog");
            report(popup != null && popup.isShowing() ? popup : null, "popup");
            // Comparing counts prints each new toast once. When several appear within one tick,
            // only the latest text is printed.
            if (ShadowToast.shownToastCount() > toasts) {
                toasts = ShadowToast.shownToastCount();
                System.out.println("[app] toast: " + ShadowToast.getTextOfLatestToast());
            }
            if (!clicks.isEmpty()) {
                // The limit of 2 keeps any '=' in the typed text. A trailing '>' is stripped from
                // the name, so name differs from entry[0] only for a slide.
                String[] entry = clicks.get(0).split("=", 2);
                String name = entry[0].replaceFirst(">$", "");
                boolean launch = name.equals("@launch");
                View target = launch ? top : top.findViewById(app.getResources().getIdentifier(name, "id", app.getPackageName()));
                // a person looks at the view for 3 s before using it
                shownAt = target != null && target.isShown() ? (shownAt == 0 ? now : shownAt) : 0;
                if (shownAt != 0 && now - shownAt >= 3000) {
                    shownAt = 0;
                    clicks.remove(0);
                    if (launch) {
                        System.out.println("[app] closed and launched again");
                        // Only finish here; start then tears down every finishing screen before
                        // opening the launcher activity.
                        for (ActivityController<? extends Activity> screen : screens) {
                            screen.get().finish();
                        }
                        activity = start(intent);
                    } else if (entry.length > 1) {
                        System.out.println("[app] type " + name + " = " + entry[1]);
                        ((TextView) target).setText(entry[1]);
                    } else if (!name.equals(entry[0])) {
                        System.out.println("[app] slide " + name);
                        ExpressbusOrderDetailActivityTest.slide(target);
                    } else {
                        System.out.println("[app] click " + name);
                        target.performClick();
                    }
                }
            }
            // One activity start is taken per tick. Intents without a component, or that resolve
            // to no activity in the manifest, are dropped.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && app.getPackageManager().resolveActivity(next, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                activity = start(next);
            }
            // The 100 ms tick is the finest step for fixes, clicks and printed output.
            Thread.sleep(100);
        }
    }

    private Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // The loop iterates over a copy, so finished screens can be removed from screens inside
        // it.
        for (ActivityController<? extends Activity> screen : new ArrayList<>(screens)) {
            if (screen.get().isFinishing()) {
                // Finished screens are driven through pause, stop and destroy, so their teardown
                // code runs as it would on a device.
                screen.pause().stop().destroy();
                screens.remove(screen);
            }
        }
        // setup runs create, start and resume and makes the screen visible before its texts are
        // read.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        screens.add(controller);
        Activity activity = controller.get();
        System.out.println("[app] screen " + cls.getSimpleName() + ": " + texts(activity.getWindow().getDecorView()));
        return activity;
    }

    /**
     * A started service runs as on Android: created once, then started with each intent (an IntentService hands the
     * intent on to its own worker thread, as the platform's IntentService does).
     */
    private void runService(Intent intent) throws ClassNotFoundException {
        Class<? extends Service> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
        System.out.println("[app] service " + cls.getSimpleName());
        ServiceController<? extends Service> running = services.get(cls);
        if (running == null) {
            running = Robolectric.buildService(cls, intent).create();
            services.put(cls, running);
        }
        // Every start uses flags 0 and startId 1.
        running.withIntent(intent).startCommand(0, 1);
    }

    private void report(Object shown, String kind) {
        // seen keeps the same dialog or popup from being printed again on later ticks.
        if (shown != null && !seen.contains(shown)) {
            seen.add(shown);
            View root = shown instanceof PopupWindow ? ((PopupWindow) shown).getContentView() : ((Dialog) shown).getWindow().getDecorView();
            System.out.println("[app] " + kind + ": " + texts(root));
        }
    }

    private static String texts(View view) {
        // Buttons and edit fields are TextViews too, so their labels are listed. Only each view's
        // own visibility is checked, so text inside a hidden group is still listed.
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
