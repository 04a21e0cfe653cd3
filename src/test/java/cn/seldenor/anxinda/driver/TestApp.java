package cn.seldenor.anxinda.driver;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import butterknife.internal.DebouncingOnClickListener;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import cn.seldenor.anxinda.driver.base.App;
import cn.seldenor.ezcx.client.apublic.model.entity.UserEntry;
import cn.seldenor.ezcx.client.apublic.utils.SendOrdersSocketManager;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;
import cn.seldenor.ezcx.client.apublic.utils.WorkerSocketManager;
import cn.seldenor.ezcx.client.apublic.db.SpStore;
import cn.seldenor.ezcx.client.apublic.utils.socket.DriverSocketManager;
import standin.server.StandinServer;

/** Test support: the REST stand-in in-process, a logged-in driver, and running the main looper. */
public final class TestApp {

    /**
     * A fresh REST stand-in (state from its seed), with the app's server setting pointed at it. Also re-arms
     * ButterKnife's click guard, which a test that ended right after a click leaves off for the next one, and
     * makes FileProvider forget the paths it read once per process (each test has its own directories). The socket
     * holders and the trip store of an earlier test are dropped too, as a new app process starts without them.
     */
    public static StandinServer startServer() throws IOException {
        // Each field below is looked up by name, so a rename in a library or app class fails here
        // with IllegalStateException rather than letting a test run on an earlier test's state.
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The field is static, hence the null target; it stays false after a click until its
            // posted re-enable runs, which never happens once the test has ended.
            enabled.setBoolean(null, true);
            Field paths = FileProvider.class.getDeclaredField("sCache");
            paths.setAccessible(true);
            ((Map<?, ?>) paths.get(null)).clear();
            // Each of these classes must declare a static field named "instance"; nulling it stops
            // the next test from seeing an earlier test's object.
            for (Class<?> c : new Class<?>[]{DriverSocketManager.class, WorkerSocketManager.class, SendOrdersSocketManager.class, SpStore.class}) {
                Field f = c.getDeclaredField("instance");
                f.setAccessible(true);
                f.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Port 0 lets the system pick a free port, so tests that run back to back never clash over
        // one.
        StandinServer server = new StandinServer(0);
        server.start();
        // Set only after start(), so base() carries the port actually chosen.
        System.setProperty("api.base.url", server.base());
        return server;
    }

    /** Leaves the seeded driver with this phone logged in, as the login screens store a login. */
    public static UserEntry.DataBean.UserBean login(StandinServer server, String phone) {
        JsonObject driver = server.driverByPhone(phone);
        // The seeded driver's "user" object is read with the app's own model, so the ids match
        // what the app expects.
        UserEntry.DataBean.UserBean user = new Gson().fromJson(driver.get("user"), UserEntry.DataBean.UserBean.class);
        Context context = RuntimeEnvironment.getApplication();
        // These keys and values must match what the app reads at start; "isChoose" and
        // "isFirstRunLead" skip the one-time screens.
        SharedPrefsUtils.putValue(context, "isLogin", true);
        SharedPrefsUtils.putValue(context, "isChoose", true);
        SharedPrefsUtils.putValue(context, "isFirstRunLead", false);
        SharedPrefsUtils.putValue(context, "uid", user.getId());
        SharedPrefsUtils.putValue(context, "token", driver.get("token").getAsString());
        SharedPrefsUtils.putValue(context, "mobile_phone", phone);
        // The in-memory user is set too, since prefs alone leave it unset until something reloads
        // it.
        App.setCachedUser(user);
        return user;
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads); fails after 10 s. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Posted work is run before every check, so a condition set by a main-thread callback
            // is seen on the same pass.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 10 s");
            }
            // The short sleep gives other threads time to post their replies before the next idle.
            Thread.sleep(10);
        }
    }
}
