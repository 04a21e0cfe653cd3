/*
 * Feeds simulated GPS fixes through Robolectric's LocationManager shadow into LocationHelper and
 * records what reaches its listener. With the permission granted and the GPS provider enabled, the
 * helper is configured with interval 0 and started, then given two fixes. Only the first fix is
 * expected, and the helper is released at the end.
 */
package cn.seldenor.ezcx.client.apublic.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocationHelperTest {

    /** An interval of 0 asks for a single fix: the first fix arrives, later ones don't. */
    @Test
    public void zeroIntervalGivesOneFix() {
        Context app = RuntimeEnvironment.getApplication();
        // The permission and the enabled provider are set up before startLocation is called.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        final List<AMapLocation> fixes = new ArrayList<>();
        LocationHelper helper = new LocationHelper(app);
        // The interval of 0 is the single-fix case under test.
        helper.configure(0, false, false);
        helper.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                fixes.add(location);
            }
        });
        helper.startLocation();

        fix(lm, 23.1372);
        fix(lm, 23.2);

        assertEquals(1, fixes.size());
        // The kept fix is the first one, 23.1372, not 23.2; 1e-9 is the tolerance for comparing
        // doubles.
        assertEquals(23.1372, fixes.get(0).getLatitude(), 1e-9);
        helper.release();
    }

    /**
     * Builds a GPS Location stamped with the current wall clock and elapsed-realtime time, sends
     * it through the shadow, then idles the main looper so callbacks posted there run before the
     * caller asserts.
     */
    private static void fix(LocationManager lm, double lat) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(113.3246);
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        shadowOf(lm).simulateLocation(l);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
