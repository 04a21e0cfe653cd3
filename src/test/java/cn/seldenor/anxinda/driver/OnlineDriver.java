package cn.seldenor.anxinda.driver;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import cn.seldenor.anxinda.driver.service.ConfigService;
import cn.seldenor.anxinda.driver.ui.activity.MainActivity;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;
import cn.seldenor.ezcx.client.apublic.utils.TtsController;
import com.baidu.tts.client.SpeechSynthesizer;
import standin.server.StandinServer;

/** Test support for order intake: seed driver 1001 logged in, with a location fix and the server's config, going online. */
public final class OnlineDriver {
    /**
     * Kept as strings because they are stored as text prefs.
     */
    public static final String LAT = "23.13", LON = "113.32";

    /**
     * Logs in, stores a fix as GDLocationService does, and lets ConfigService fetch the socket and Redis hosts. The
     * driver starts offline and not under way (the seed has him on trip 7001), so the online button takes him online.
     */
    public static void prepare(StandinServer server) throws Exception {
        // car returns the server's own object, so these changes alter the server's state directly:
        // stasus 0 is offline and is_underway 0 is not under way.
        com.google.gson.JsonObject car = car(server);
        car.addProperty("stasus", 0);
        car.addProperty("is_underway", 0);
        TestApp.login(server, "13800000001");
        Context c = RuntimeEnvironment.getApplication();
        SharedPrefsUtils.putSharedValue(c, "lat", LAT);
        SharedPrefsUtils.putSharedValue(c, "lon", LON);
        SharedPrefsUtils.putSharedValue(c, "address", "Tianhe Road");
        SharedPrefsUtils.putSharedValue(c, "adcode", "440106");
        // The service runs on this thread. The wait below then lets its reply be handled and the
        // socket port be stored.
        Robolectric.buildIntentService(ConfigService.class).create().handleIntent();
        until(() -> !"".equals(SharedPrefsUtils.getValue(c, "socket_send_orders_port", "")));
    }

    /** Driver 1001's car_status in the server's state (stasus: online, is_underway). */
    public static com.google.gson.JsonObject car(StandinServer server) {
        // Looked up by the seed driver's phone; it throws if that driver or any nested object is
        // missing.
        return server.driverByPhone("13800000001").getAsJsonObject("user").getAsJsonObject("car_status");
    }

    /** MainActivity after its online button was clicked and the server's reply shows the driver online. */
    public static ActivityController<MainActivity> goOnline() throws InterruptedException {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The click is only sent here; the online state comes from the server's reply, waited for
        // below.
        main.get().findViewById(R.id.tv_main_online).performClick();
        // The button offering to go offline shows that the driver is online.
        until(() -> main.get().getString(R.string.main_go_offline).equals(
                ((android.widget.TextView) main.get().findViewById(R.id.tv_main_online)).getText().toString()));
        return main;
    }

    /** Runs the main looper, its clock going on with real time, until the condition holds; fails after 30 s. */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        // The condition is checked first, so one that already holds returns without moving the
        // looper.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 30 s");
            }
            // The 20 ms of real sleep and the 20 ms looper advance keep the looper's clock in step
            // with real time.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** The next activity the app started for this class (others started meanwhile are passed over). */
    public static Intent started(Class<?> activity) throws InterruptedException {
        // The array holder is needed because the lambda cannot assign a local variable. until
        // throws when no match comes, so the method never returns null.
        Intent[] found = new Intent[1];
        until(() -> {
            // Each check consumes the queued starts, so non-matching intents are gone afterwards.
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(activity.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Forgets the speech singletons, so the next text goes to a new TextToSpeech (ShadowTextToSpeech's last instance). */
    public static void newSpeechEngine() throws ReflectiveOperationException {
        for (Class<?> c : new Class<?>[]{TtsController.class, SpeechSynthesizer.class}) {
            // Both classes need a static field named "instance", or this throws
            // NoSuchFieldException.
            java.lang.reflect.Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    /** Waits for the app's TextToSpeech and lets it finish starting, as the platform's engine does once bound. */
    public static TextToSpeech speechEngine() throws InterruptedException {
        until(() -> ShadowTextToSpeech.getLastTextToSpeechInstance() != null);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The shadow never calls onInit itself; without this call the app waits for an engine that
        // never finishes starting.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return tts;
    }

    /** Forgets the activities started so far. */
    public static void drainStarted() {
        // The empty body is intended: each call removes one queued start.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
    }

    /** The id of the server's stroke that holds the order, 0 when none. */
    public static int strokeOf(StandinServer server, int orderId) {
        // Returns the first stroke that lists the order. Every stroke needs an "orders" array and
        // every order an integer "order_id".
        for (com.google.gson.JsonElement st : server.data().getAsJsonArray("strokes")) {
            for (com.google.gson.JsonElement o : st.getAsJsonObject().getAsJsonArray("orders")) {
                if (o.getAsJsonObject().get("order_id").getAsInt() == orderId) {
                    return st.getAsJsonObject().get("id").getAsInt();
                }
            }
        }
        return 0;
    }
}
