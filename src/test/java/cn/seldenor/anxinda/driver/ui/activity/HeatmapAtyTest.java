/*
 * Opens the heat map for a logged-in driver whose city code and area code are stored in shared
 * preferences. It waits until the map holds three markers from the server, checks the first
 * marker's position, and checks that the camera is centred on it.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.TestApp;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;
import standin.server.StandinServer;

/** The heat map marks where the waiting express orders of the driver's city start (3 seeded in Guangzhou). */
@RunWith(RobolectricTestRunner.class)
public class HeatmapAtyTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StandinServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        TestApp.login(server, "13800000001");
        // what the location service stores from a fix in Guangzhou
        SharedPrefsUtils.putSharedValue(app, "citycode", "020");
        SharedPrefsUtils.putSharedValue(app, "adcode", "440106");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void waitingOrdersAreMarked() throws Exception {
        Intent intent = new Intent(app, HeatmapAty.class).putExtra("service_type", 2);
        HeatmapAty aty = Robolectric.buildActivity(HeatmapAty.class, intent).setup().get();
        AMap map = ((MapView) aty.findViewById(R.id.mv_heatmap)).getMap();
        // Markers come after the server replies, so the test polls until exactly three are on the
        // map.
        TestApp.idleUntil(() -> map.getMarkers().size() == 3);
        LatLng first = map.getMarkers().get(0).getPosition();
        // The 1e-6 tolerance allows only rounding of the seeded coordinates.
        assertEquals(23.1372, first.latitude, 1e-6);
        assertEquals(113.3246, first.longitude, 1e-6);
        // the camera goes to the first one
        assertEquals(23.1372, map.getCameraPosition().target.latitude, 1e-6);
    }
}
