package cn.seldenor.anxinda.driver.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.adapter.TransactionRecordAdapter;
import cn.seldenor.anxinda.driver.presenter.BalancePresenter;
import cn.seldenor.ezcx.client.apublic.base.BaseActivity;
import cn.seldenor.ezcx.client.apublic.model.entity.TransactionRecordBean;

/**
 * 我的钱包：余额、本月交易明细，入口到提现、提现账户和收支明细。
 */
public class BalenceAty extends BaseActivity<BalenceAty, BalancePresenter> implements View.OnClickListener {

    private TextView mTvBalance;
    private TextView mTvWithdraw;
    private RecyclerView mRvRecords;
    /**
     * Null until the first transaction reply arrives; the withdraw button stays disabled while it
     * is null.
     */
    private TransactionRecordBean.DataBean account;
    /**
     * Zero until the server time arrives; withdrawal needs it to be above zero.
     */
    private long systemTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_balence;
    }

    @Override
    protected BalancePresenter createPresenter() {
        return new BalancePresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitleBar(R.string.my_wallet, "", false, 0, null);
        mTvBalance = (TextView) findViewById(R.id.tv_balance);
        mTvWithdraw = (TextView) findViewById(R.id.tv_withdraw);
        mRvRecords = (RecyclerView) findViewById(R.id.rv_transaction);
        mRvRecords.setLayoutManager(new LinearLayoutManager(this));
        // Starts disabled and is enabled only once both the account and the server time have
        // loaded.
        mTvWithdraw.setEnabled(false);
        mTvWithdraw.setOnClickListener(this);
        findViewById(R.id.tv_income_expenses).setOnClickListener(this);
        findViewById(R.id.tv_withdraw_account).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        // Reloads on every return to this screen, such as after a withdrawal, so the balance stays
        // current. The month is sent as four-digit year, dash, two-digit month, and the fixed
        // locale keeps the digits ASCII whatever the device locale.
        super.onResume();
        // 第 1 页，code 0 为全部交易，当月
        presenter.loadTransactions(1, 0, new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(new Date()));
        presenter.loadSystemTime();
    }

    @Override
    public void onClick(View v) {
        // This branch reads account without a null check. It can only be clicked once enabled, and
        // both enabling paths need account to be set.
        if (v.getId() == R.id.tv_withdraw) {
            Intent intent = new Intent(this, WithdrawAty.class);
            // An empty put_balance is sent as 0. A non-numeric one makes parseDouble throw
            // NumberFormatException.
            intent.putExtra("amount", TextUtils.isEmpty(account.getPut_balance()) ? 0 : Double.parseDouble(account.getPut_balance()));
            intent.putExtra("BankCardId", account.getBank_card_id());
            intent.putExtra("BankCardName", account.getBank_card_type());
            intent.putExtra("BankCardNumber", account.getBank_card());
            startActivity(intent);
        } else if (v.getId() == R.id.tv_income_expenses) {
            startActivity(new Intent(this, IncomeAndExpensesAty.class));
        } else if (v.getId() == R.id.tv_withdraw_account) {
            Intent intent = new Intent(this, WithdrawManageAty.class);
            intent.putExtra("from", "BalenceAty");
            // This button is enabled from the start, so account can still be null here; card id 0
            // is sent then.
            intent.putExtra("BankCardId", account == null ? 0 : account.getBank_card_id());
            startActivity(intent);
        }
    }

    /**
     * 取到服务器时间且账户已加载后才允许提现（两个请求谁先返回都可以）
     */
    public void enableWithdrawButton(long systemTime) {
        this.systemTime = systemTime;
        mTvWithdraw.setEnabled(systemTime > 0 && account != null);
    }

    public void showTransactionRecord(TransactionRecordBean bean) {
        account = bean.getData();
        mTvBalance.setText(account.getBalance());
        mRvRecords.setAdapter(new TransactionRecordAdapter(this, account.getAccounts(), R.layout.item_transaction_record));
        // account was set just above, so only the server time is left to check.
        mTvWithdraw.setEnabled(systemTime > 0);
    }
}
