/*
 * Walks the bank card flow through real screens. The payout accounts screen, opened as if from the
 * balance screen, starts the card list for a result. The list's add button starts the form, and
 * the form submits with an SMS code read from the server. A long press then deletes a card. The
 * ActivityController keeps the card list alive while the form runs, so pausing and resuming it
 * reloads the list. Each check reads both the list adapter and the driver's bank_cards in the
 * server data.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.TestApp;
import standin.server.StandinServer;

/** From the payout accounts' bank card row: add a card with an SMS code, see it listed, delete one. */
@RunWith(RobolectricTestRunner.class)
public class MyBankCardAtyTest {
    private final Application app = RuntimeEnvironment.getApplication();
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

    @Test
    public void cardIsAddedWithAnSmsCodeListedAndDeleted() throws Exception {
        WithdrawManageAty accounts = Robolectric.buildActivity(WithdrawManageAty.class,
                new Intent(app, WithdrawManageAty.class).putExtra("from", "BalenceAty")).setup().get();
        accounts.findViewById(R.id.bind_bank).performClick();
        // bind_bank starts the card list for a result, so its intent is taken from the accounts
        // activity's own shadow rather than from the application's.
        ActivityController<MyBankCardAty> controller = Robolectric.buildActivity(MyBankCardAty.class,
                shadowOf(accounts).getNextStartedActivityForResult().intent).setup();
        MyBankCardAty cards = controller.get();
        ListView list = cards.findViewById(R.id.lv_bank_card);
        // The seeded driver has two cards; waiting for a count of 2 covers both the adapter being
        // set and the server's reply being shown.
        TestApp.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);

        cards.findViewById(R.id.tv_add_bank_card).performClick();
        AddNewcradAty add = Robolectric.buildActivity(AddNewcradAty.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals("Li Wei", ((TextView) add.findViewById(R.id.cardholder)).getText().toString());
        type(add, R.id.bankcardno, "6228481234567890");
        type(add, R.id.bankcardlhh, "103581000018");
        click(add, R.id.bankcardtype);
        // Confirming the card-type dialog unchanged keeps the first entry of bank_names, which the
        // list text later shows.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(add, R.id.bankcardcity);
        // The city dialog is a support-library AlertDialog that appears only after the looper
        // runs, so the test waits for it; confirming it unchanged yields the city value checked on
        // the server below.
        TestApp.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        type(add, R.id.bankcardphone, "13800000001");
        click(add, R.id.bankcardselect);
        // The send is complete once the server holds a code for this phone, and the test then
        // types that exact code.
        TestApp.idleUntil(() -> server.data().getAsJsonObject("verify_codes").has("13800000001"));
        type(add, R.id.bankcardcode, server.data().getAsJsonObject("verify_codes").get("13800000001").getAsString());
        click(add, R.id.bankcardcommit);
        TestApp.idleUntil(add::isFinishing);
        assertEquals(app.getString(R.string.bind_success), ShadowToast.getTextOfLatestToast());

        // Pausing and resuming the kept card list makes it fetch again, so the new card appears as
        // the third item.
        controller.pause().resume();
        TestApp.idleUntil(() -> list.getAdapter().getCount() == 3);
        // A list item is the bank name, two spaces, the holder, a newline and the card number.
        assertEquals(app.getResources().getStringArray(R.array.bank_names)[0] + "  Li Wei\n6228481234567890",
                list.getAdapter().getItem(2));
        // stored is the server's live array and is read again after the delete, so its size shows
        // that the server removed the card from this same array.
        JsonArray stored = server.driverByPhone("13800000001").getAsJsonArray("bank_cards");
        assertEquals("北京市北京市东城区", stored.get(2).getAsJsonObject().get("city").getAsString());
        assertEquals("103581000018", stored.get(2).getAsJsonObject().get("line_number").getAsString());

        // The long-click listener is called directly with position 0 and a null view, which
        // deletes the first card; the card that was second then becomes item 0.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        AlertDialog delete = ShadowAlertDialog.getLatestAlertDialog();
        delete.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.idleUntil(() -> list.getAdapter().getCount() == 2);
        assertEquals(2, stored.size());
        assertTrue(((String) list.getAdapter().getItem(0)).endsWith("6217001234567894567"));
    }

    private static void type(AddNewcradAty activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** A tap; the looper then runs so ButterKnife takes the next tap. */
    private static void click(AddNewcradAty activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
