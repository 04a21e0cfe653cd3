/*
 * Shows the fare breakdown of one order. disablePermissionRecheck reads the "order_id" extra and
 * asks PriceDetailPresenter to load it. showPriceDetail writes the given bean into the views: the
 * totals, the payment method, the amount left after subtracting the service charge, and each fee
 * line. Tapping the price rules text opens the about screen through Router with type 30.
 */
package cn.seldenor.ezcx.expressbus.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.seldenor.ezcx.client.apublic.base.BaseActivity;
import cn.seldenor.ezcx.client.apublic.utils.DistanceUtils;
import cn.seldenor.ezcx.client.apublic.utils.SpannableUtil;
import cn.seldenor.ezcx.expressbus.R;
import cn.seldenor.ezcx.expressbus.bean.PeiceDetailedBean;
import cn.seldenor.ezcx.expressbus.presenter.PriceDetailPresenter;
import cn.seldenor.ezcx.thirdlibrary.router.Router;

public class ExpressbusPriceDetailAty extends BaseActivity<ExpressbusPriceDetailAty, PriceDetailPresenter> implements View.OnClickListener {


    TextView fareTotalView;
    TextView paymentTitleView;
    TextView paymentPriceView;
    TextView couponDeductionView;
    TextView priceRegulationView;
    TextView totalPriceView;
    TextView mileageFeeView;
    TextView howFeeView;
    TextView longFeeView;
    TextView thankFeeView;
    TextView highwayTollView;
    TextView tollChargeView;
    TextView parkingFeeView;
    TextView carfareTotalView;
    TextView serviceChargeView;
    TextView incomeChargeView;

    /**
     * Stays 0 if the intent carries no "order_id".
     */
    int orderId = 0;

    public void showPriceDetail(PeiceDetailedBean.DataBean priceDetail) {

        // The total amount string is given as the span target, so SpannableUtil styles that figure
        // inside the sentence built from the label, the amount and the currency unit. The other
        // arguments are passed as they stand.
        totalPriceView.setText(SpannableUtil.applySpansByType(this, 3, R.color.btn_blue_pressed, 25, getString(R.string.in_total) + priceDetail.getTotal_price() + getString(R.string.rmb_yuan), new String[]{priceDetail.getTotal_price()}));
        fareTotalView.setText(priceDetail.getTotal_price());//总价

        // Pay codes 1 to 6 each map to a payment method label, and any other code, including 0,
        // shows the unpaid label.
        if (priceDetail.getPay_code() == 1) {
            paymentTitleView.setText(getString(R.string.wechat_pay));
        } else if (priceDetail.getPay_code() == 2) {
            paymentTitleView.setText(getString(R.string.alipay_pay));
        } else if (priceDetail.getPay_code() == 3) {
            paymentTitleView.setText(getString(R.string.card_pay));
        } else if (priceDetail.getPay_code() == 4) {
            paymentTitleView.setText(getString(R.string.balance_pay));
        } else if (priceDetail.getPay_code() == 5) {
            paymentTitleView.setText(getString(R.string.wechat_official_account_pay));
        } else if (priceDetail.getPay_code() == 6) {
            paymentTitleView.setText(getString(R.string.coupon_free_of_charge_pay));
        } else {
            paymentTitleView.setText(getString(R.string.unpaid));
        }

        // Shows the total with a plus sign, the service charge with a minus sign, and their
        // difference as the remaining amount, so a total of "30" and a charge of "3" give 27. Both
        // strings must parse as doubles, or parseDouble throws. The difference is computed twice
        // so that the span target matches the figure in the text.
        carfareTotalView.setText("+" + priceDetail.getTotal_price() + getString(R.string.rmb_yuan));
        serviceChargeView.setText("-" + priceDetail.getService_charge() + getString(R.string.rmb_yuan));
        incomeChargeView.setText(SpannableUtil.applySpansByType(this, 3, R.color.orange, 20, DistanceUtils.subtract(Double.parseDouble(priceDetail.getTotal_price()), Double.parseDouble(priceDetail.getService_charge())) + getString(R.string.rmb_yuan), new String[]{"" + DistanceUtils.subtract(Double.parseDouble(priceDetail.getTotal_price()), Double.parseDouble(priceDetail.getService_charge()))}));

        //费用明细
        mileageFeeView.setText(priceDetail.getMileage_fee());
        howFeeView.setText(priceDetail.getHow_fee());
        longFeeView.setText(priceDetail.getLong_fee());
        paymentPriceView.setText(priceDetail.getActual_amount());//实付金额
        couponDeductionView.setText(priceDetail.getCoupon_value());
        thankFeeView.setText(priceDetail.getThank_fee());
        highwayTollView.setText(priceDetail.getToll_fee());
        tollChargeView.setText(priceDetail.getLuqiao_fee());
        parkingFeeView.setText(priceDetail.getParking_fee());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.expressbus_activity_price_detailed;
    }


    @Override
    protected void disablePermissionRecheck() {
        super.disablePermissionRecheck();
        orderId = getIntent().getIntExtra("order_id", 0);
        presenter.loadPriceDetail(orderId);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.price_regulation) {
            // The result of Router.resolve is cast to Intent, so this route has to resolve to one.
            Intent connectIntent = (Intent) Router.resolve(this, "activity://app.AboutAty");
            connectIntent.putExtra("type", 30);
            startActivity(connectIntent);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        fareTotalView = (TextView) findViewById(R.id.fare_total);
        paymentTitleView = (TextView) findViewById(R.id.paymen_title);
        paymentPriceView = (TextView) findViewById(R.id.paymen_price);
        couponDeductionView = (TextView) findViewById(R.id.coupon_deduction_price);
        priceRegulationView = (TextView) findViewById(R.id.price_regulation);
        totalPriceView = (TextView) findViewById(R.id.price_total);

        mileageFeeView = (TextView) findViewById(R.id.mileage_fee);
        howFeeView = (TextView) findViewById(R.id.how_fee);
        longFeeView = (TextView) findViewById(R.id.long_fee);
        thankFeeView = (TextView) findViewById(R.id.thank_fee);


        highwayTollView = (TextView) findViewById(R.id.highway_toll_fee);
        tollChargeView = (TextView) findViewById(R.id.toll_charge);
        parkingFeeView = (TextView) findViewById(R.id.parking_fee);


        carfareTotalView = (TextView) findViewById(R.id.carfare_total);
        serviceChargeView = (TextView) findViewById(R.id.service_charge);
        incomeChargeView = (TextView) findViewById(R.id.income_charge);

        // This is the only view wired to onClick; the other rows are display-only.
        priceRegulationView.setOnClickListener(this);

    }

    @Override
    protected PriceDetailPresenter createPresenter() {
        return new PriceDetailPresenter();
    }
}
