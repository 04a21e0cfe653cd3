/*
 * Drives the driver app under Robolectric against a local server: the splash screen, the home
 * screen's IM login, a trip screen that opens a chat with the passenger, and the conversation
 * list. setUp logs a driver in, grants location and phone permissions, creates the location
 * service and broadcasts that the driver socket is connected; tearDown unregisters the socket
 * receiver and stops the server. The framework does not launch the screens, so each started intent
 * is taken from the application shadow by next() and built by hand. The controllers for the trip
 * and message screens are kept so the test can drive their lifecycles at the end.
 */
package cn.seldenor.anxinda.driver.tim.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.ext.ugc.IMUGCUploadListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReference;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.TestApp;
import cn.seldenor.anxinda.driver.service.GDLocationService;
import cn.seldenor.anxinda.driver.ui.activity.MainActivity;
import cn.seldenor.anxinda.driver.ui.activity.MyMessageAty;
import cn.seldenor.anxinda.driver.ui.activity.SplashActivity;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;
import cn.seldenor.ezcx.client.apublic.utils.socket.DriverSocketManager;
import cn.seldenor.ezcx.expressbus.ui.activity.ExpressbusOrderDetailActivity;
import standin.server.StandinServer;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    private StandinServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        TestApp.login(server, "13800000001");
        app = RuntimeEnvironment.getApplication();
        // The permissions are granted before the service and screens are created, so they find
        // them already in place.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CALL_PHONE);
        // GPS is marked enabled so the location service created next has a provider.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Only onCreate runs, and the controller is not kept, so the service is never destroyed by
        // the test.
        Robolectric.buildService(GDLocationService.class).create();
        // The receiver is registered before the broadcast so the state-change extra of 1 reaches
        // it; tearDown unregisters the same singleton's receiver.
        DriverSocketManager.getInstance().registerReceiver(app);
        app.sendBroadcast(new Intent("cn.seldenor.anxinda.driversocket_state_change")
                .putExtra("cn.seldenor.anxinda.driversocket_change", 1));
    }

    @After
    public void tearDown() {
        DriverSocketManager.getInstance().unregisterReceiver(app);
        server.stop();
    }

    /** Runs the looper until the next started screen is of the class, skipping others; returns its intent. */
    private Intent next(Class<?> screen) throws InterruptedException {
        // idleUntil repeats this check. A started intent for another class, or one with no
        // component, is consumed so the queue moves on. The wanted intent is only peeked here and
        // is consumed on the return line.
        TestApp.idleUntil(() -> {
            Intent i = shadowOf(app).peekNextStartedActivity();
            boolean wanted = i != null && i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName());
            if (i != null && !wanted) {
                shadowOf(app).getNextStartedActivity();
            }
            return wanted;
        });
        return shadowOf(app).getNextStartedActivity();
    }

    private static String textOf(ListView list, int position) {
        // The row is compared through String.valueOf, so the assertions match the adapter item's
        // toString, and a null item reads as "null".
        return String.valueOf(list.getAdapter().getItem(position));
    }

    /**
     * IM on in the config: the express home (MainActivity) logs in to IM; from the trip a chat with the passenger,
     * shown in the conversation list until the trip screen closes.
     */
    @Test
    public void chatWithThePassengerFromTheTrip() throws Exception {
        // getDeclaredField throws NoSuchFieldException if the private field is renamed, which
        // fails the test before any screen is built.
        Field imUser = TIMManager.class.getDeclaredField("loginUser"); // nobody logged in to IM in this process yet
        imUser.setAccessible(true);
        imUser.set(TIMManager.getInstance(), null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash may or may not request permissions. When it does, they are granted, and the
        // result is fed back as a zero-filled int array, which is PERMISSION_GRANTED for every
        // entry.
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        if (request != null) {
            shadowOf(app).grantPermissions(request.requestedPermissions);
            splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[request.requestedPermissions.length]);
        }
        // Screens the splash started before MainActivity are skipped and dropped by next().
        Intent main = next(MainActivity.class);
        // The default is false, so true means the IM flag was stored.
        assertEquals(true, SharedPrefsUtils.getValue(app, "timconfig", false));

        // the home screen logs in to IM and sets the driver's IM nickname
        Robolectric.buildActivity(MainActivity.class, main).setup();
        // The looper runs so that work the home screen posted during setup, such as the IM login
        // and the nickname update, is done before the profile is read.
        shadowOf(Looper.getMainLooper()).idle();
        AtomicReference<TIMUserProfile> self = new AtomicReference<>();
        // self.get() is read right after this call, so the assertion needs onSuccess to have run
        // by then; otherwise getNickName throws NullPointerException.
        TIMFriendshipManager.getInstance().getSelfProfile(new IMUGCUploadListener<TIMUserProfile>() {
            public void onProgress(int percent, long done, long total) {
            }

            public void onSuccess(TIMUserProfile value) {
                self.set(value);
            }

            public void onError(int code, String desc) {
            }
        });
        assertEquals("Li Wei", self.get().getNickName());

        // the trip: private messages to the passenger
        ActivityController<ExpressbusOrderDetailActivity> tripScreen = Robolectric.buildActivity(
                ExpressbusOrderDetailActivity.class, next(ExpressbusOrderDetailActivity.class)).setup();
        // The home screen started the trip screen, and next() takes its intent, so the order it
        // carries comes from the server.
        ExpressbusOrderDetailActivity trip = tripScreen.get();
        // The wait ends when the status text reads the arrive-at-passenger string, so the
        // private-message icon is checked only once the order has loaded to that stage.
        TestApp.idleUntil(() -> trip.getString(cn.seldenor.ezcx.expressbus.R.string.arrive_passenger_location).equals(
                ((TextView) trip.findViewById(cn.seldenor.ezcx.expressbus.R.id.tv_arrive_start_text)).getText().toString()));
        assertEquals(true, trip.findViewById(cn.seldenor.ezcx.expressbus.R.id.iv_private_msg).isShown());
        trip.findViewById(cn.seldenor.ezcx.expressbus.R.id.iv_private_msg).performClick();
        // The chat is built from the intent the icon click started, so the title shows the peer
        // that the trip screen passed.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, next(ChatActivity.class)).setup().get();
        assertEquals("Liu Yang", ((TextView) chat.findViewById(R.id.tv_chat_title)).getText().toString());

        ((EditText) chat.findViewById(R.id.et_chat_input)).setText("On my way");
        chat.findViewById(R.id.tv_chat_send).performClick();
        ListView lines = chat.findViewById(R.id.lv_chat_messages);
        // Each send appends a row of "Me: " plus the text and clears the input, so the second
        // message lands at position 1.
        assertEquals("Me: On my way", textOf(lines, 0));
        assertEquals("", ((EditText) chat.findViewById(R.id.et_chat_input)).getText().toString());
        ((EditText) chat.findViewById(R.id.et_chat_input)).setText("Five minutes away");
        chat.findViewById(R.id.tv_chat_send).performClick();
        assertEquals("Me: Five minutes away", textOf(lines, 1));

        // the conversation list shows it
        ActivityController<MyMessageAty> messagesScreen = Robolectric.buildActivity(MyMessageAty.class).setup();
        MyMessageAty messages = messagesScreen.get();
        // The tab click loads the conversations, and the idle lets that load finish before the
        // list is read.
        messages.findViewById(R.id.main_chatmassage).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView conversations = messages.findViewById(R.id.lv_conversation);
        // A conversation row is the peer id, a newline and the last message text, here the second
        // message sent.
        assertEquals("13900000003\nFive minutes away", textOf(conversations, 0));

        // the passenger answers
        TIMMessage answer = new TIMMessage();
        TIMTextElem text = new TIMTextElem();
        text.setText("I'm at the gate");
        answer.addElement(text);
        // deliver returns true when the message is accepted. After the idle, the open chat shows
        // it as its third row and the conversation row shows it as the latest text.
        assertEquals(true, TIMManager.getInstance().deliver("13900000003", answer));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Liu Yang: I'm at the gate", textOf(lines, 2));
        assertEquals("13900000003\nI'm at the gate", textOf(conversations, 0));

        // the trip screen closes: its conversation is deleted and leaves the list
        tripScreen.pause().stop().destroy();
        messagesScreen.pause().resume();
        assertEquals(0, conversations.getAdapter().getCount());
    }
}
