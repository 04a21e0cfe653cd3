/*
 * Checks which fare-rules page AboutAty loads for a city code. loaded() stores the code in
 * preferences, opens AboutAty with type 30 and waits until the WebView records a loaded URL, which
 * it returns. Each test starts a fresh server, logs a driver in, and stops the server afterwards.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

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

@RunWith(RobolectricTestRunner.class)
public class AboutAtyTest {
    private StandinServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        TestApp.login(server, "13800000001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String loaded(String cityCode) throws Exception {
        // The city code is written before setup() so it is already stored when the activity
        // starts.
        SharedPrefsUtils.putValue(RuntimeEnvironment.getApplication(), "citycode", cityCode);
        AboutAty a = Robolectric.buildActivity(AboutAty.class,
                new Intent(RuntimeEnvironment.getApplication(), AboutAty.class).putExtra("type", 30)).setup().get();
        WebView web = a.findViewById(R.id.webview);
        // The URL is not read right after setup; the looper runs until a URL is recorded, since
        // the page can be chosen only after a server reply.
        TestApp.idleUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        return shadowOf(web).getLastLoadedUrl();
    }

    /** The express fare rules: the city's own page where the server has one, else the general page. */
    @Test
    public void fareRulesPageForTheCity() throws Exception {
        assertEquals(server.base() + "public/web/static_html/express440100.html", loaded("440100"));
        // The second call builds a new activity; a city with no page of its own gets the general
        // express.html, and both URLs are built on server.base().
        assertEquals(server.base() + "public/web/static_html/express.html", loaded("310100"));
    }
}
