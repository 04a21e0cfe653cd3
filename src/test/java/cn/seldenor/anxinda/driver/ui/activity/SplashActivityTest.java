package cn.seldenor.anxinda.driver.ui.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.PopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import cn.seldenor.anxinda.driver.R;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** J1 start: permissions, then the privacy dialog; agreeing sends the config request. */
    @Test
    public void agreeingToPrivacySendsConfigRequest() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            System.setProperty("api.base.url", "http://127.0.0.1:" + server.getLocalPort() + "/");
            SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();

            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            assertNotNull(request);
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[request.requestedPermissions.length]);
            shadowOf(Looper.getMainLooper()).idle();

            PopupWindow privacy = shadowOf(activity.getApplication()).getLatestPopupWindow();
            assertTrue(privacy.isShowing());
            privacy.getContentView().findViewById(R.id.but_order_topay).performClick();

            server.setSoTimeout(10000);
            List<String> requests = new ArrayList<>();
            for (int i = 0; i < 2 && !requests.contains("POST /config/systemSettings HTTP/1.1"); i++) {
                try (Socket socket = server.accept()) {
                    requests.add(new BufferedReader(new InputStreamReader(socket.getInputStream())).readLine());
                }
            }
            assertTrue(requests.toString(), requests.contains("POST /config/systemSettings HTTP/1.1"));
        }
    }
}
