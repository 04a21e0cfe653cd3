/*
 * Opens the wallet from MineCenterActivity and waits for the server data. It then checks the
 * balance, the first page of records, and the intents that the withdraw, income-and-expenses and
 * withdrawal-account buttons start. getNextStartedActivity removes each intent it returns, so the
 * intents are read in the order the buttons are clicked.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.TestApp;
import standin.server.StandinServer;

/** The wallet, opened from the mine menu, shows the server's balance and this month's records, and opens withdrawal with the card. */
@RunWith(RobolectricTestRunner.class)
public class BalenceAtyTest {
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
    public void walletShowsBalanceAndThisMonthsRecordsThenOpensWithdrawal() throws Exception {
        MineCenterActivity mine = Robolectric.buildActivity(MineCenterActivity.class).setup().get();
        mine.findViewById(R.id.tv_mine_wallet).performClick();
        // The wallet is built from the intent the mine screen started, so any extras that screen
        // sets reach it.
        BalenceAty wallet = Robolectric.buildActivity(BalenceAty.class, shadowOf(app).getNextStartedActivity()).setup().get();
        TextView withdraw = wallet.findViewById(R.id.tv_withdraw);
        // An enabled withdraw button is taken as the sign that the server data has arrived; the
        // text is not read before then.
        TestApp.idleUntil(withdraw::isEnabled);

        assertEquals("356.50", ((TextView) wallet.findViewById(R.id.tv_balance)).getText().toString());
        RecyclerView records = wallet.findViewById(R.id.rv_transaction);
        // the first page of this month's records: 7 seeded today, 5 to a page
        assertEquals(5, records.getAdapter().getItemCount());

        // The withdraw intent carries an amount of 300.0, while the balance shows 356.50, so the
        // amount extra is a different figure from the balance shown. The delta of 0 makes the
        // compare exact.
        withdraw.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(WithdrawAty.class.getName(), next.getComponent().getClassName());
        assertEquals(300.0, next.getDoubleExtra("amount", 0), 0);
        // The card id and number extras come from the driver's card on the server. The default 0
        // makes a missing id extra fail the assert.
        assertEquals(1, next.getIntExtra("BankCardId", 0));
        assertEquals("6222021234567890123", next.getStringExtra("BankCardNumber"));

        wallet.findViewById(R.id.tv_income_expenses).performClick();
        assertEquals(IncomeAndExpensesAty.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        wallet.findViewById(R.id.tv_withdraw_account).performClick();
        next = shadowOf(app).getNextStartedActivity();
        assertEquals(WithdrawManageAty.class.getName(), next.getComponent().getClassName());
        // The literal is on the left of equals, so a missing "from" extra fails the assert instead
        // of throwing.
        assertTrue("BalenceAty".equals(next.getStringExtra("from")));
    }
}
