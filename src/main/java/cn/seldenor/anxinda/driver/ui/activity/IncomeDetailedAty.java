/*
 * Shows one transaction record passed in through intent extras: a signed amount, the formatted
 * creation time, the order number, and the title as the remark. It has no presenter; initViews
 * reads the extras and fills the views.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.ezcx.client.apublic.base.BaseActivity;
import cn.seldenor.ezcx.client.apublic.base.BasePresenter;
import cn.seldenor.ezcx.client.apublic.utils.DateUtils;

public class IncomeDetailedAty extends BaseActivity {
    @Bind(R.id.income_detailed_price)
    TextView incomeDetailedPrice;
    @Bind(R.id.income_detailed_remark)
    TextView incomeDetailedRemark;
    @Bind(R.id.income_detailed_time)
    TextView incomeDetailedTime;
    @Bind(R.id.income_detailed_ordeno)
    TextView incomeDetailedOrdeno;
    @Bind(R.id.income_detailed_ll)
    LinearLayout incomeDetailedLl;

    /**
     * Int timestamp read with a default of 0 and formatted by DateUtils.formatDateTime.
     */
    int createdAt;
    int type;
    String title;
    String amount;
    String orderSn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);//绑定初始化ButterKnife
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_income_detailed;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter, so this screen makes no requests of its own.
        return null;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The keys match the ones IncomeAndExpensesAty puts when a row is tapped.
        createdAt = getIntent().getIntExtra("created_at", 0);
        type = getIntent().getIntExtra("type", 0);
        title= getIntent().getStringExtra("title");
        amount= getIntent().getStringExtra("amount");
        orderSn=getIntent().getStringExtra("order_sn");
        // Type 1 shows a plus sign, and any other value, including the missing-extra default of 0,
        // shows a minus sign. An amount of 12.50 with type 2 displays as -12.50.
        if (type == 1) {
            incomeDetailedPrice.setText("+"+ amount);
        } else {
            incomeDetailedPrice.setText("-"+ amount);
        }

        incomeDetailedTime.setText(DateUtils.formatDateTime(createdAt));
        incomeDetailedOrdeno.setText(orderSn);
        incomeDetailedRemark.setText(title);

    }

}
