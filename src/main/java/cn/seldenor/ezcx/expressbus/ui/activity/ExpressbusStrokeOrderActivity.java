/*
 * Shows the passenger orders of one stroke in a list and lets the driver act on each one. Data
 * comes from StrokeOrderPresenter, which is handed the stroke id and whose results arrive in
 * showOrders and updateStopButton. Reloads are triggered by a broadcast receiver, by EventBus
 * OkhttpBean messages that report order status 8, and by the stop or continue carpooling button.
 * The orders list is created in disablePermissionRecheck, so every method that reads it depends on
 * that call having run. selectedIndex is set by the adapter callbacks and later read when a result
 * comes back.
 */
package cn.seldenor.ezcx.expressbus.ui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.seldenor.ezcx.client.apublic.base.BaseActivity;
import cn.seldenor.ezcx.client.apublic.common.decoration.DividerItemDecoration;
import cn.seldenor.ezcx.client.apublic.model.entity.ConnectionBean;
import cn.seldenor.ezcx.client.apublic.model.entity.OkhttpBean;
import cn.seldenor.ezcx.client.apublic.model.entity.OrdersBean;
import cn.seldenor.ezcx.client.apublic.ui.CancelTwoAty;
import cn.seldenor.ezcx.client.apublic.utils.ActivityStack;
import cn.seldenor.ezcx.client.apublic.utils.TtsController;
import cn.seldenor.ezcx.expressbus.R;
import cn.seldenor.ezcx.expressbus.adapter.PassengerListAdapter;
import cn.seldenor.ezcx.expressbus.presenter.StrokeOrderPresenter;
import cn.seldenor.ezcx.thirdlibrary.router.Router;

import com.google.gson.Gson;
import com.tencent.imsdk.TIMConversationType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExpressbusStrokeOrderActivity extends BaseActivity<ExpressbusStrokeOrderActivity, StrokeOrderPresenter> {
    private RecyclerView recyclerView;
    private PassengerListAdapter adapter;
    /**
     * Position of the order the driver last acted on, set in onCancelOrder and onPickUpFirst;
     * onActivityResult and finishWithOrder index orders with it, so it must still be in range when
     * they run.
     */
    private int selectedIndex;
    protected TtsController ttsController;

    /**
     * Makes a repeated status-8 message speak the tip and reload only once; nothing in this class
     * resets it.
     */
    boolean cancelTipShown = false;
    int strokeId;
    /**
     * Set to 1 when any order has is_service 1, and recomputed on every showOrders. It decides
     * which cancel dialog appears and is passed to the evaluating screen.
     */
    int hasServiceOrder = 0;
    /**
     * The adapter holds this same list instance, so showOrders refills it in place instead of
     * assigning a new list.
     */
    private List<OrdersBean> orders;
    private Gson gson;
    private TextView stopCarpoolingView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_list;
    }

    @Override
    protected void disablePermissionRecheck() {
        super.disablePermissionRecheck();
        // The key matches the one written by start(); if the extra is missing the stroke id is 0.
        strokeId = getIntent().getIntExtra("mStrokeId", 0);
        orders = new ArrayList<>();
        // The normal load passes 1; the reload after a status-8 message passes 2 instead.
        presenter.loadOrdersAndCarpool(strokeId, 1);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1 with RESULT_OK is handled. With a single order left, the whole
        // activity stack except the retained entry is closed. Otherwise the cancelled order's id
        // goes back to the caller.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (orders.size() == 1) {
                ActivityStack.finishAllExcept();
            } else {
                Intent intent = new Intent();
                intent.putExtra("cancelOrderId", orders.get(selectedIndex).getOrder_id());
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 保持常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ttsController = TtsController.getInstance(getApplicationContext());
    }

    private PassengerListReceiver receiver;

    /**
     * Reloads with mode 1 each time the passenger-list broadcast arrives.
     */
    protected class PassengerListReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            presenter.loadOrdersAndCarpool(strokeId, 1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is only registered once showOrders has run, so it can still be null here.
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OkhttpBean okhttpBean) {
        if (gson == null) {
            gson = new Gson();
        }

        ConnectionBean bean = gson.fromJson(okhttpBean.getText(), ConnectionBean.class);
        if (bean != null) {
            // Status 200 with order_status 8 speaks the cancel tip and reloads with mode 2, only
            // once. Status 16 sends the force-offline broadcast. Any other status is ignored.
            if (bean.getStatus() == 200) {
                if (bean.getData() != null
                        && bean.getData().getOrder_status() == 8) {
                    if (!cancelTipShown) {
                        cancelTipShown = true;
                        ttsController.enqueue(getString(R.string.passenger_cancel_order_tip3));
                        presenter.loadOrdersAndCarpool(strokeId, 2);
                    }
                }
            } else if (bean.getStatus() == 16) {
                // 强制下线
                Intent intent = new Intent("cn.seldenor.anxinda.driver.FORCE_OFFLINE");
                // The explicit component sends the broadcast straight to that receiver class
                // instead of matching by action alone.
                intent.setComponent(new ComponentName(
                        "cn.seldenor.anxinda.driver", "cn.seldenor.anxinda.driver.receiver.ForceOfflineReceiver"));
                sendBroadcast(intent);
            }
        }
    }

    public void onStopOrContinueJoin(View view) {
        // Does nothing while the list is empty.
        if (orders.size() > 0) {
            presenter.loadCarpoolSwitch(strokeId);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        recyclerView = (RecyclerView) findViewById(R.id.rv_order);
        stopCarpoolingView = (TextView) findViewById(R.id.tv_stop_carpooling);
    }

    public void finishWithOrder() {
        Intent intent = new Intent();
        intent.putExtra("order", orders.get(selectedIndex));
        setResult(RESULT_OK, intent);
        finish();
    }

    public void updateStopButton(int flag) {
        // A flag of 1 shows the stop label and any other value shows continue.
        stopCarpoolingView.setText(getString(
                flag == 1 ? R.string.stop_carpooling : R.string.continue_carpooling));
    }

    @Override
    protected StrokeOrderPresenter createPresenter() {
        return new StrokeOrderPresenter();
    }

    /**
     * The context is cast to Activity, so passing any other Context throws ClassCastException.
     */
    public static void start(Context context, int strokeId, int requestCode) {
        Intent intent = new Intent(context, ExpressbusStrokeOrderActivity.class);
        intent.putExtra("mStrokeId", strokeId);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * The dialog cannot be dismissed by back or an outside tap, so only the confirm button closes
     * it. When keepActivitiesOnConfirm is false, confirming also closes the activity stack. The
     * dialog is built on ActivityStack's current activity, which may not be this one.
     */
    private void showCancelDialog(String message, final boolean keepActivitiesOnConfirm) {
        View inflate = View.inflate(this, R.layout.expressbus_dialog_eb_passenger_cancel_order, null);
        final AlertDialog dialog = new AlertDialog.Builder(ActivityStack.getCurrentActivity())
                .setView(inflate)
                .setCancelable(false)
                .create();
        // 确定
        View tv_ensure = inflate.findViewById(R.id.tv_ensure);
        tv_ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (!keepActivitiesOnConfirm) {
                    ActivityStack.finishAllExcept();
                }
            }
        });
        // An empty message leaves the layout's own description text in place.
        if (!TextUtils.isEmpty(message)) {
            TextView tv_desc = (TextView) inflate.findViewById(R.id.tv_desc);
            tv_desc.setText(message);
        }
        dialog.show();
    }

    public void showOrders(List<OrdersBean> orders, int isPooling, int isCancel) {
        hideLoading();
        // A null list keeps the previous orders, but the flags, buttons and dialogs below are
        // still recomputed from them.
        if (orders != null) {
            this.orders.clear();
            this.orders.addAll(orders);
        }
        hasServiceOrder = 0;
        for (OrdersBean order : this.orders) {
            if (order.getIs_service() == 1) {
                hasServiceOrder = 1;
                break;
            }
        }

        // The first call builds the adapter, layout, divider and listeners; later calls only
        // redraw the shared list.
        if (adapter == null) {
            adapter = new PassengerListAdapter(this, this.orders, R.layout.expressbus_item_eb_passenger_list);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.addItemDecoration(
                    new DividerItemDecoration(this, LinearLayout.VERTICAL, R.drawable.shape_divider));
            recyclerView.setAdapter(adapter);
            adapter.setOnClickListener(new PassengerListAdapter.OnPassengerActionListener() {

                @Override
                public void onPrivateMessage(String identifier, String nickName, String url) {
                    Intent intent = (Intent) Router.route(ExpressbusStrokeOrderActivity.this, "activity://app.ChatActivity");
                    intent.putExtra("identify", identifier);
                    intent.putExtra("nickName", nickName);
                    intent.putExtra("type", TIMConversationType.C2C);
                    startActivity(intent);
                }

                @Override
                public void onCancelOrder(OrdersBean order, int position) {
                    selectedIndex = position;
                    CancelTwoAty.start(ExpressbusStrokeOrderActivity.this, order.getOrder_id(), strokeId, "expressbus");
                }

                @Override
                public void onPickUpFirst(OrdersBean order, int position) {
                    selectedIndex = position;

                    // The stroke status picks the action. Below 110 switches with mode 1. From 110
                    // to 129 uses mode 2, for example 120 gives changeCarpoolSwitch(id, 2).
                    // Exactly 130 opens bill confirmation and exactly 133 opens evaluation. Any
                    // other value, such as 131, does nothing.
                    if (order.getStroke_status() < 110) {
                        presenter.changeCarpoolSwitch(order.getOrder_id(), 1);
                    } else if (order.getStroke_status() >= 110 && order.getStroke_status() < 130) {
                        presenter.changeCarpoolSwitch(order.getOrder_id(), 2);
                    } else if (order.getStroke_status() == 130) {
                        ExpressbusConfirmBillAty.startConfirmBill(getBaseContext(), order.getOrder_id(), strokeId);
                    } else if (order.getStroke_status() == 133) {
                        ExpressbusEvaluatingAty.start(getBaseContext(), order, strokeId, hasServiceOrder);
                    }
                }

                @Override
                public void onCallPhone(String phone, int requestCode) {
                    callPhoneWithPermission(phone, requestCode);
                }

                @Override
                public void onContactFailed(OrdersBean order, int position) {
                    ExpressbusConnectNotAty.start(ExpressbusStrokeOrderActivity.this, order.getOrder_id(), strokeId);
                }
            });
        } else {
            adapter.notifyDataSetChanged();
        }

        // 是否开启拼车功能
        if (this.orders.size() > 0) {
            // Visibility follows the first order's is_pooling, while the label follows the
            // isPooling argument.
            stopCarpoolingView.setVisibility(this.orders.get(0).getIs_pooling() == 1 ? View.VISIBLE : View.GONE);
            stopCarpoolingView.setText(getString(isPooling == 1 ? R.string.stop_carpooling : R.string.continue_carpooling));
        }

        // register once; every reload calls this method again
        if (receiver == null) {
            receiver = new PassengerListReceiver();
            registerReceiver(receiver, new IntentFilter("cn.seldenor.anxinda.driver.PASSENGER_LIST_EVENT"));
        }

        // Mode 2 means a passenger cancelled. If orders remain and one is in service, the
        // passenger-list broadcast is sent, which this activity's receiver also answers with a
        // mode-1 reload. Tip 1 is then shown and the activities are kept on confirm. In every
        // other case tip 2 is shown and confirming closes the stack.
        if (isCancel == 2) {
            if (this.orders.size() > 0) {
                if (hasServiceOrder == 1) {
                    sendBroadcast(new Intent("cn.seldenor.anxinda.driver.PASSENGER_LIST_EVENT"));
                    showCancelDialog(getString(R.string.passenger_cancel_order_tip1), true);
                } else {
                    showCancelDialog(getString(R.string.passenger_cancel_order_tip2), false);
                }
            } else {
                showCancelDialog(getString(R.string.passenger_cancel_order_tip2), false);
            }
        }
    }
}
