/*
 * Drives the contact form activity end to end against a local server that each test starts, logs
 * in to and then stops. The test first submits a malformed email and checks that the form stays
 * open and shows a warning toast. It then corrects the email and waits for the activity to finish.
 * Finally it reads the newest entry the server stored under "contact_messages" and checks its
 * cause, text and email.
 */
package cn.seldenor.ezcx.client.apublic.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.seldenor.anxinda.driver.TestApp;
import cn.seldenor.ezcx.client.apublic.R;
import standin.server.StandinServer;

@RunWith(RobolectricTestRunner.class)
public class ContactCustomerAtyTest {
    private StandinServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh server, so messages stored by one test never appear in another;
        // tearDown stops it again.
        server = TestApp.startServer();
        TestApp.login(server, "13800000001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The contact form (opened from the help pages): a bad email is refused; otherwise cause, text and email are sent. */
    @Test
    public void contactFormChecksTheEmailAndSends() throws Exception {
        ContactCustomerAty a = Robolectric.buildActivity(ContactCustomerAty.class).setup().get();
        // This is the third cause option; the stored message's cause is expected to read
        // "Payments".
        a.findViewById(R.id.rb_contact_three).performClick();
        ((EditText) a.findViewById(R.id.et_contact_remark)).setText("My last payout has not arrived.");
        EditText email = a.findViewById(R.id.et_contact_email);
        email.setText("driver@example");
        a.findViewById(R.id.tv_contact_commit).performClick();
        // The toast is posted through the main looper, so queued work must run before its text can
        // be read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please enter a valid email", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());

        email.setText("driver@example.com");
        a.findViewById(R.id.tv_contact_commit).performClick();
        // idleUntil keeps running queued work until the activity starts finishing, which the test
        // takes as the sign that the submission went through.
        TestApp.idleUntil(a::isFinishing);
        assertEquals("Submitted", ShadowToast.getTextOfLatestToast());
        JsonArray kept = server.data().getAsJsonArray("contact_messages");
        // Only the last element is checked, so entries already in the array don't affect the
        // result.
        JsonObject sent = kept.get(kept.size() - 1).getAsJsonObject();
        assertEquals("Payments", sent.get("cause").getAsString());
        assertEquals("My last payout has not arrived.", sent.get("content").getAsString());
        assertEquals("driver@example.com", sent.get("email").getAsString());
    }
}
