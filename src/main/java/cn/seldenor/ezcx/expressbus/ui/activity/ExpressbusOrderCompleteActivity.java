/*
 * Screen bound to the expressbus_activity_not_evaluate layout for a completed trip. start launches
 * it with a "strokeId" extra. initViews looks up the passenger header, addresses, contact icons,
 * passenger list, price texts and the commit and later buttons, and createPresenter supplies
 * OrderCompletePresenter. In this class no extras are read, and no text, data or listeners are set
 * on these views.
 */
package cn.seldenor.ezcx.expressbus.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.seldenor.ezcx.client.apublic.base.BaseActivity;
import cn.seldenor.ezcx.expressbus.R;
import cn.seldenor.ezcx.expressbus.presenter.OrderCompletePresenter;

import de.hdodenhof.circleimageview.CircleImageView;

public class ExpressbusOrderCompleteActivity extends BaseActivity<ExpressbusOrderCompleteActivity, OrderCompletePresenter> {

    /**
     * Unlike ExpressbusEvaluatingAty.start, no FLAG_ACTIVITY_NEW_TASK is set here, so a
     * non-Activity context may be rejected by the system.
     */
    public static void start(Context context, int strokeId) {
        Intent intent = new Intent(context, ExpressbusOrderCompleteActivity.class);
        intent.putExtra("strokeId", strokeId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.expressbus_activity_not_evaluate;
    }

    private CircleImageView avatarView;
    private TextView nameView;
    private TextView startAddressView;
    private TextView endAddressView;
    private ImageView telView;
    private ImageView chatView;
    private LinearLayout tongcheLayout;
    private LinearLayout passengerListLayout;
    private RecyclerView passengerRecycler;
    private TextView priceRemarkView;
    private TextView routePriceView;
    private TextView routeDetailedView;
    private Button commitButton;
    private Button laterButton;

    /**
     * Each lookup expects its id in the inflated layout. A missing id leaves that field null, and
     * a view of another type makes the cast throw ClassCastException.
     */
    @Override
    protected void initViews() {
        super.initViews();
        avatarView = (CircleImageView) findViewById(R.id.iv_avatar);
        nameView = (TextView) findViewById(R.id.iv_name);
        startAddressView = (TextView) findViewById(R.id.tv_start_address);
        endAddressView = (TextView) findViewById(R.id.tv_end_address);
        telView = (ImageView) findViewById(R.id.iv_tel);
        chatView = (ImageView) findViewById(R.id.iv_chat);
        tongcheLayout = (LinearLayout) findViewById(R.id.ll_tongche);
        passengerListLayout = (LinearLayout) findViewById(R.id.passenger_list);
        passengerRecycler = (RecyclerView) findViewById(R.id.rv_passenger);
        priceRemarkView = (TextView) findViewById(R.id.tv_price_remark);
        routePriceView = (TextView) findViewById(R.id.route_price);
        routeDetailedView = (TextView) findViewById(R.id.route_detailed);
        commitButton = (Button) findViewById(R.id.btn_evaluate_commit);
        laterButton = (Button) findViewById(R.id.btn_evaluate_later);
    }

    @Override
    protected OrderCompletePresenter createPresenter() {
        return new OrderCompletePresenter();
    }

}
