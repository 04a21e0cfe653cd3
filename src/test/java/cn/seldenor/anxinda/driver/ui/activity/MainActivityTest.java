/*
 * Checks the online screen's sockets against a local server that OnlineDriver.prepare seeds in
 * setUp, with goOnline building MainActivity already online. The first test waits until both
 * driver socket connections report 1 and the server holds a location beacon. It then taps the
 * online button and checks that the server's car status and the socket managers' states return to
 * their idle values. The second test replaces the driver's token on the server and checks that the
 * next resume sends the app to login with isLogin cleared. tearDown winds the activity down before
 * stopping the server.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import static cn.seldenor.anxinda.driver.OnlineDriver.until;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cn.seldenor.anxinda.driver.OnlineDriver;
import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.TestApp;
import cn.seldenor.ezcx.client.apublic.utils.SendOrdersSocketManager;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;
import cn.seldenor.ezcx.client.apublic.utils.WorkerSocketManager;
import cn.seldenor.ezcx.client.apublic.utils.socket.DriverSocketManager;
import standin.server.StandinServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private StandinServer server;
    /**
     * Kept as a field so tearDown can take it through pause, stop and destroy; it stays null if a
     * test fails before going online.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        OnlineDriver.prepare(server);
    }

    @After
    public void tearDown() {
        if (main != null) {
            main.pause().stop().destroy();
        }
        server.stop();
    }

    /** Going online connects both sockets and the location beacon reaches the server; going offline closes them. */
    @Test
    public void goingOnlineConnectsSocketsAndOfflineClosesThem() throws Exception {
        main = OnlineDriver.goOnline();
        JsonObject driver = server.driverByPhone("13800000001");
        // until polls, since the sockets connect and the beacon arrives off the test thread.
        until(() -> DriverSocketManager.getInstance().getConnectState() == 1
                && DriverSocketManager.getInstance().getSecondConnectState() == 1 && driver.has("socket_location"));
        assertEquals(1, driver.getAsJsonObject("user").getAsJsonObject("car_status").get("stasus").getAsInt());
        assertEquals(23.13, driver.getAsJsonObject("socket_location").get("lat").getAsDouble(), 1e-9);
        assertEquals(113.32, driver.getAsJsonObject("socket_location").get("lon").getAsDouble(), 1e-9);

        TextView button = main.get().findViewById(R.id.tv_main_online);
        button.performClick();
        // The button text turning back to the go-online string marks the offline request as done,
        // so the car status is checked only after it.
        until(() -> main.get().getString(R.string.main_go_online).equals(button.getText().toString()));
        assertEquals(0, driver.getAsJsonObject("user").getAsJsonObject("car_status").get("stasus").getAsInt());
        assertEquals(WorkerSocketManager.STATE_FREE, WorkerSocketManager.getInstance().state);
        assertEquals(SendOrdersSocketManager.STATE_FREE, SendOrdersSocketManager.getInstance().state);
        until(() -> DriverSocketManager.getInstance().getConnectState() == 0
                && DriverSocketManager.getInstance().getSecondConnectState() == 0);
    }

    /** Logged in on another device while online: the dispatch stand-in refuses the next beacon and the app goes to login. */
    @Test
    public void beaconOfAStaleSessionForcesTheDriverOffline() throws Exception {
        main = OnlineDriver.goOnline();
        JsonObject driver = server.driverByPhone("13800000001");
        until(() -> driver.has("socket_location"));
        // Changing the token on the server side leaves the app's stored one stale.
        driver.addProperty("token", "tokenOfAnotherDevice");
        // Empties the started-activity queue, so the login screen found next was started after
        // this point and not earlier.
        OnlineDriver.drainStarted();
        // The pause and resume give the screen a fresh resume, after which the refused session
        // takes it to login.
        main.pause().resume();
        OnlineDriver.started(NewloginAty.class);
        // The default true makes the assertion fail if the key is missing; it passes only if
        // isLogin was written as false.
        assertEquals(false, SharedPrefsUtils.getValue(main.get(), "isLogin", true));
    }
}
