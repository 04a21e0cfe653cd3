/*
 * Drives the message list against the server's messages array as driver 13800000001. message finds
 * a message by id, and row scrolls a position into view and runs the looper so that its view
 * holder exists. One test adds a type 4 message, checks that it is left out, and checks that a
 * linked message opens a web page once marked read. The other covers the 10-message page, the
 * unread marker, the detail screen, a delete, pull-up loading of the next page and a reload on
 * resume.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.TestApp;
import standin.server.StandinServer;

@RunWith(RobolectricTestRunner.class)
public class MyMessageAtyTest {
    private StandinServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        TestApp.login(server, "13800000001");
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * A linear scan by id; the delete check relies on null meaning that the server no longer holds
     * the message.
     */
    private JsonObject message(int id) {
        for (JsonElement e : server.data().getAsJsonArray("messages")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The row at position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, which the
        // scroll and the idle before it prevent.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row) {
        return ((TextView) row.findViewById(R.id.item_msg_content)).getText().toString();
    }

    /** Trip messages (types 4 and 5) are left out of the list; a message with a link opens the web page once read. */
    @Test
    public void tripMessagesLeftOutLinkOpensWebPage() throws Exception {
        // deepCopy leaves message 12 untouched while the copy gets id 20, type 4 and its own
        // created_at; with it added, the page shows 9 rows where the other test sees 10.
        JsonObject trip = message(12).deepCopy();
        trip.addProperty("id", 20);
        trip.addProperty("type", 4);
        trip.addProperty("created_at", 1765700000);
        server.data().getAsJsonArray("messages").add(trip);
        MyMessageAty a = Robolectric.buildActivity(MyMessageAty.class).setup().get();
        RecyclerView list = a.findViewById(R.id.home_messge_list);
        TestApp.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 9);

        row(list, 0).findViewById(R.id.item_msg_content).performClick();
        // peekNextStartedActivity leaves the intent in place, so the wait does not consume what
        // getNextStartedActivity reads below.
        TestApp.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        // Row 0 is message 3: it is marked read on the server before the page opens, and its link
        // becomes the url extra for page id 15 under the server's base address.
        assertEquals(1, message(3).get("is_readed").getAsInt());
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(AboutAty.class.getName(), web.getComponent().getClassName());
        assertEquals(200, web.getIntExtra("type", 0));
        assertEquals(server.base() + "api/content/app/page?id=15", web.getStringExtra("url"));
    }

    /** The newest page of messages, a message's detail (marked read), a delete, the next page, a return. */
    @Test
    public void readDeleteAndPageMessages() throws Exception {
        ActivityController<MyMessageAty> controller = Robolectric.buildActivity(MyMessageAty.class).setup();
        MyMessageAty a = controller.get();
        RecyclerView list = a.findViewById(R.id.home_messge_list);
        // A page holds 10 messages, with the newest in row 0.
        TestApp.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        assertEquals("Fare rules change on the 1st of next month.", text(row(list, 0)));

        // an unread message: marked read, then its detail opens
        View welcome = row(list, 2);
        // Row 2 is message 1, which is still unread, so its unread marker is visible.
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.item_msg_unread).getVisibility());
        welcome.findViewById(R.id.item_msg_content).performClick();
        TestApp.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(1, message(1).get("is_readed").getAsInt());
        Intent detail = shadowOf(app).getNextStartedActivity();
        MessageDetailedAty d = Robolectric.buildActivity(MessageDetailedAty.class, detail).setup().get();
        assertEquals("Welcome aboard! Complete your certification to take orders.",
                ((TextView) d.findViewById(R.id.item_home_message_tv_message)).getText().toString());

        // delete the second row
        row(list, 1).findViewById(R.id.item_msg_layout).performClick();
        // Tapping a row's layout deletes that message; the list drops to 9 rows and message 2
        // disappears from the server's data.
        TestApp.idleUntil(() -> list.getAdapter().getItemCount() == 9);
        assertEquals(null, message(2));

        // pull up at the end of the list: the next page is added
        row(list, 8);
        View refresh = a.findViewById(R.id.mrl_refresh);
        long t = SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f, h = refresh.getHeight();
        // The swipe goes from 90% to 10% of the refresh view's height over 100 ms, an upward drag
        // at the bottom, which appends the next page and brings the list back to 10 rows.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, h * 0.9f, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, h * 0.1f, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, h * 0.1f, 0));
        TestApp.idleUntil(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("Weekly summary 9: thank you for driving with us.", text(row(list, 9)));

        // back on the screen, the list starts again from the newest page
        controller.pause().resume();
        TestApp.idleUntil(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("Fare rules change on the 1st of next month.", text(row(list, 0)));
    }
}
