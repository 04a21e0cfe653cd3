/*
 * Checks that the splash starts ConfigService and that its poll stores what the server hands out.
 * After the splash's permissions are granted, the next started service must be ConfigService,
 * which is then created and given one start command. Once system_config becomes true, each of six
 * socket and Redis keys in shared preferences must equal the value the server's
 * config/redisConfiguration endpoint returns in its data object. server is assigned inside the
 * test, and tearDown stops that same server.
 */
package cn.seldenor.anxinda.driver.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.InputStreamReader;
import java.net.URL;

import cn.seldenor.anxinda.driver.TestApp;
import cn.seldenor.anxinda.driver.ui.activity.SplashActivity;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;
import standin.server.StandinServer;

@RunWith(RobolectricTestRunner.class)
public class ConfigServiceTest {
    private StandinServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    /** The splash starts ConfigService, whose poll stores the socket and Redis addresses the server hands out. */
    @Test
    public void pollStoresSocketAndRedisAddresses() throws Exception {
        server = TestApp.startServer();
        Application app = RuntimeEnvironment.getApplication();
        SharedPrefsUtils.putValue(app, "isChoose", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Unlike relaunch in the splash tests, this test expects a permission request; a null one
        // would throw on the next line.
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        shadowOf(app).grantPermissions(request.requestedPermissions);
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
        // peek leaves the intent in the queue, so the get on the next line returns the same one.
        TestApp.idleUntil(() -> shadowOf(app).peekNextStartedService() != null);
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(ConfigService.class.getName(), start.getComponent().getClassName());

        // Robolectric does not run a started service by itself, so the service is built here from
        // the recorded intent; startCommand passes flags 0 and start id 1.
        Robolectric.buildService(ConfigService.class, start).create().startCommand(0, 1);
        TestApp.idleUntil(() -> (boolean) SharedPrefsUtils.getValue(app, "system_config", false));
        // The expected values are fetched over HTTP from the server itself, so the test does not
        // hard-code them.
        JsonObject handedOut = new JsonParser().parse(new InputStreamReader(
                new URL(server.base() + "config/redisConfiguration").openStream())).getAsJsonObject().getAsJsonObject("data");
        // One value is checked outright so the loop below cannot pass against a blank reply.
        assertEquals("127.0.0.1", handedOut.get("redis_host").getAsString());
        for (String key : new String[]{"redis_host", "redis_port", "redis_perfix", "wokerman_host", "wokerman_port",
                "socket_send_orders_port"}) {
            // The key is passed as the failure message, so a mismatch names the key that failed.
            assertEquals(key, handedOut.get(key).getAsString(), SharedPrefsUtils.getValue(app, key, ""));
        }
    }
}
