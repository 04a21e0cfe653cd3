/*
 * Screen for an order that could not be connected. The commit button asks the presenter to cancel
 * the order with an empty reason and flag 0, and the later button just closes the screen.
 * handleCancelData turns a non-null cancel result into a passenger load for the stroke id given to
 * start. handleOrderList then uses the order list to choose between two exits: broadcast the
 * cancellation and close only this screen and the stroke order screen, or call finishAllExcept
 * with an empty list.
 */
package cn.seldenor.ezcx.expressbus.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.seldenor.ezcx.client.apublic.base.BaseActivity;
import cn.seldenor.ezcx.client.apublic.model.entity.OrdersBean;
import cn.seldenor.ezcx.client.apublic.model.entity.QuxiaoBean;
import cn.seldenor.ezcx.client.apublic.utils.ActivityStack;
import cn.seldenor.ezcx.expressbus.R;
import cn.seldenor.ezcx.expressbus.presenter.ConnectNotPresenter;

import java.util.List;

public class ExpressbusConnectNotAty extends BaseActivity<ExpressbusConnectNotAty, ConnectNotPresenter> implements View.OnClickListener {

    int orderId;
    TextView commitView;
    Button laterButton;
    /**
     * Set to 1 by handleOrderList when any order is in service; nothing in this class sets it back
     * to 0, so a later call keeps the earlier result.
     */
    int serviceFlag = 0;

    /**
     * 启动本实例
     *
     * @param mContext
     * @param orderId
     */
    public static void start(Context mContext, int orderId,int mStrokeId) {
        // Both extras are read back from getIntent() later: orderId when cancelling and
        // broadcasting, mStrokeId when loading passengers; a missing extra reads as 0.
        Intent intent = new Intent(mContext, ExpressbusConnectNotAty.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("mStrokeId", mStrokeId);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.expressbus_activity_can_not_connect;
    }

    @Override
    protected void disablePermissionRecheck() {
        super.disablePermissionRecheck();
        orderId = getIntent().getIntExtra("orderId", 0);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_evaluate_commit) {
            presenter.cancelOrder(orderId, "", 0);
        } else if (v.getId() == R.id.btn_evaluate_later) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        commitView = findViewById(R.id.btn_evaluate_commit);
        laterButton = findViewById(R.id.btn_evaluate_later);
        commitView.setOnClickListener(this);
        laterButton.setOnClickListener(this);
    }

    @Override
    protected ConnectNotPresenter createPresenter() {
        return new ConnectNotPresenter();
    }

    public void handleCancelData(QuxiaoBean.DataBean data) {
        // A null result stops here, with no passenger load and no navigation.
        if (data != null) {
            presenter.loadPassengers(getIntent().getIntExtra("mStrokeId", 0));
        }

    }


    public void handleOrderList(List<OrdersBean> ordersBeans, int total) {
        if (ordersBeans != null) {
            // For example, orders with is_service 0 then 1 stop the loop at the second and leave
            // serviceFlag at 1; an empty list leaves it at 0 and takes the else branch, while a
            // null list does nothing at all.
            for (OrdersBean ordersBean : ordersBeans) {
                if (ordersBean.getIs_service() == 1) {
                    serviceFlag = 1;
                    break;
                }
            }
            if (serviceFlag == 1) {
                Intent intent = new Intent("DriverCancelorder");
                int orderId = getIntent().getIntExtra("orderId", 0);
                intent.putExtra("cancelOrderId", orderId);
                sendBroadcast(intent);
                ActivityStack.finishByClassNames(ExpressbusConnectNotAty.class.getName(), ExpressbusStrokeOrderActivity.class.getName());
            } else {
                ActivityStack.finishAllExcept(new String[]{});
            }
        }
    }
}
