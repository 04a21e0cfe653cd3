/*
 * Checks that GDLocationService writes each simulated GPS fix to a local Redis. Once the driver is
 * online, the fix must also reach a geo index, Amap's NearbySearch and the location the server
 * records from the socket. setUp connects to Redis, starting a server if none answers, then starts
 * the local app server and prepares the online driver. tearDown releases them in reverse order and
 * destroys main only if the test created it. fix() feeds locations through Robolectric's
 * LocationManager shadow, and OnlineDriver.until waits for a condition to hold.
 */
package cn.seldenor.anxinda.driver.service;

import static cn.seldenor.anxinda.driver.OnlineDriver.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.amap.api.services.nearby.NearbySearch;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.util.List;

import cn.seldenor.anxinda.driver.OnlineDriver;
import cn.seldenor.anxinda.driver.TestApp;
import cn.seldenor.anxinda.driver.ui.activity.MainActivity;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;
import redis.clients.jedis.GeoCoordinate;
import redis.clients.jedis.Jedis;
import redis.clients.jedis.exceptions.JedisConnectionException;
import standin.server.StandinServer;

@RunWith(RobolectricTestRunner.class)
public class GDLocationServiceTest {
    private StandinServer server;
    private ServiceController<GDLocationService> service;
    private ActivityController<MainActivity> main;
    private Jedis redis;

    /** The Redis the config reply names (127.0.0.1:6379, the app's password); started here when none runs. */
    private static Jedis redis() throws Exception {
        // Makes up to 101 attempts, 50 ms apart. Only the first failure launches redis-server, and
        // because that server daemonizes, waitFor returns once it has forked. A failure on attempt
        // 101 is rethrown.
        for (int i = 0; ; i++) {
            try {
                Jedis j = new Jedis("127.0.0.1", 6379);
                j.auth("REDIS_PASSWORD");
                return j;
            } catch (JedisConnectionException e) {
                if (i == 100) {
                    throw e;
                }
                if (i == 0) {
                    // The server writes nothing to disk (no snapshots, no append-only file),
                    // listens only on loopback and runs in the background.
                    new ProcessBuilder("redis-server", "--port", "6379", "--bind", "127.0.0.1", "--requirepass", "REDIS_PASSWORD", "--save", "",
                            "--appendonly", "no", "--daemonize", "yes").inheritIO().start().waitFor();
                }
                Thread.sleep(50);
            }
        }
    }

    @Before
    public void setUp() throws Exception {
        redis = redis();
        server = TestApp.startServer();
        OnlineDriver.prepare(server);
    }

    @After
    public void tearDown() {
        if (main != null) {
            main.pause().stop().destroy();
        }
        service.destroy();
        server.stop();
        redis.close();
    }

    /**
     * Stamps the fix with the current wall-clock and elapsed-realtime times, then hands it to the
     * shadow, which delivers it to registered listeners.
     */
    private static void fix(double lat, double lon) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setAccuracy(5);
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        shadowOf(lm).simulateLocation(l);
    }

    /**
     * Every fix lands in Redis db 1 (supervisory list, 20 s expiry); once online also in db 0's geo index and
     * Amap's nearby search, and the online location beacon carries it.
     */
    @Test
    public void fixesLandInRedisAndOnlineAlsoInTheGeoIndex() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        // Location permissions and an enabled GPS provider are put in place before the service is
        // created below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) c.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        String list = "axd_supervisory_1001";
        redis.select(1);
        // The list is emptied first so the length checks below count only this test's pushes.
        redis.del(list);
        service = Robolectric.buildService(GDLocationService.class).create();

        fix(23.1372, 113.3246);
        until(() -> redis.llen(list) == 1);
        JsonObject first = new JsonParser().parse(redis.lindex(list, 0)).getAsJsonObject();
        assertEquals(23.1372, first.get("lat").getAsDouble(), 1e-9);
        assertEquals(113.3246, first.get("lon").getAsDouble(), 1e-9);
        // A TTL between 1 and 20 seconds shows that an expiry was set on the list.
        assertTrue(redis.ttl(list) > 0 && redis.ttl(list) <= 20);
        redis.select(0);
        // Clears every DriverLocation key in db 0 so the online fix below is the only thing that
        // can write one.
        for (String key : redis.keys("Express:DriverLocation*")) {
            redis.del(key);
        }
        assertTrue(redis.keys("Express:DriverLocation*").isEmpty());

        main = OnlineDriver.goOnline();
        // Advances the main looper by three seconds of virtual time so work scheduled on going
        // online runs before the next fix.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        fix(23.1503, 113.3247);
        // The geo key ends with the adcode the app stored, so it is read from that same
        // preference.
        String geo = "Express:DriverLocation" + SharedPrefsUtils.getValue(c, "adcode", "");
        until(() -> redis.geopos(geo, "1001").get(0) != null);
        List<GeoCoordinate> at = redis.geopos(geo, "1001");
        // Redis geo commands store coordinates at reduced precision, so these compare to within
        // 1e-4, while the JSON values compare to within 1e-9.
        assertEquals(23.1503, at.get(0).getLatitude(), 1e-4);
        assertEquals(113.3247, at.get(0).getLongitude(), 1e-4);
        // A string key named after the geo key and driver id 1001 must also hold a value.
        assertFalse(redis.get(geo + "_1001").isEmpty());
        // NearbySearch must hold an upload under 1001-2 that carries the new latitude.
        assertEquals(23.1503, NearbySearch.getInstance(c).getUploaded("1001-2").getPoint().getLatitude(), 1e-9);
        redis.select(1);
        until(() -> redis.llen(list) == 2); // pushed by its own executor, the geo index by another

        // the online beacon carries the latest fix
        JsonObject driver = server.driverByPhone("13800000001");
        // Removing the field first means the wait below can only pass on a fresh beacon, not one
        // sent earlier.
        driver.remove("socket_location");
        // The pause and resume cycle leads to the beacon that the wait below expects.
        main.pause().resume();
        until(() -> driver.has("socket_location"));
        assertEquals(23.1503, driver.getAsJsonObject("socket_location").get("lat").getAsDouble(), 1e-9);
    }
}
