/*
 * Lets a driver choose how orders arrive for one service type: dispatched or grabbed (orderType),
 * real-time, reservation or both (timeType), with a reservation window kept as epoch seconds in
 * startTime and endTime. onCreate reads service_type and asks the presenter for the saved mode,
 * and bindOrderMode applies such a mode to the fields and tabs. updateInputLimit(List) fills the
 * dispatch-location list, which removeSendOrder and refreshModes keep current. Clicks only change
 * local state and views until either commit button sends all five values through
 * presenter.updateOrderSettings.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.adapter.OrderModeAdapter;
import cn.seldenor.anxinda.driver.presenter.OrderModePresenter;
import cn.seldenor.ezcx.client.apublic.base.BaseActivity;
import cn.seldenor.ezcx.client.apublic.base.BaseRecyclerAdapter;
import cn.seldenor.ezcx.client.apublic.base.recycler.RecyclerViewHolder;
import cn.seldenor.ezcx.client.apublic.model.entity.OrderLocationBean;
import cn.seldenor.ezcx.client.apublic.model.entity.OrderModeBean;
import cn.seldenor.ezcx.client.apublic.utils.DateUtils;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;
import cn.seldenor.ezcx.thirdlibrary.picker.TimePickerDialog;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OrderModeSettingActivity extends BaseActivity<OrderModeSettingActivity, OrderModePresenter> {

    @Bind(R.id.tv_pai_xian)
    TextView tvPaiXian;
    @Bind(R.id.ll_send_orders)
    LinearLayout llSendOrders;
    @Bind(R.id.tv_qiang_xian)
    TextView tvQiangXian;
    @Bind(R.id.ll_grab_orders)
    LinearLayout llGrabOrders;
    @Bind(R.id.tv_mode_current_time)
    TextView tvModeCurrentTime;
    @Bind(R.id.tv_mode_subscribe)
    TextView tvModeSubscribe;
    @Bind(R.id.tv_mode_complete)
    TextView tvModeComplete;
    @Bind(R.id.tv_input_limit)
    TextView tvInputLimit;
    @Bind(R.id.rv_mode)
    RecyclerView rvMode;

    /**
     * Backing list for sendOrderAdapter. It is cleared and refilled in place rather than
     * reassigned, and the adapter is built with this same instance.
     */
    private List<OrderLocationBean.DataBean.SendOrderLocationBean> sendOrderLocations;
    /**
     * Created lazily by the first non-null updateInputLimit(List) call, then reused.
     */
    private OrderModeAdapter sendOrderAdapter;

    @Bind(R.id.ll_current_time)
    LinearLayout llCurrentTime;
    @Bind(R.id.tv_subscribe_start)
    TextView tvSubscribeStart;
    @Bind(R.id.tv_subscribe_end)
    TextView tvSubscribeEnd;
    @Bind(R.id.ll_subscribe)
    LinearLayout llSubscribe;
    @Bind(R.id.tv_commit)
    TextView tvCommit;

    @Bind(R.id.ll_mode)
    LinearLayout llMode;
    @Bind(R.id.tv_mode_commit)
    TextView tvModeCommit;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    //来源
    String from;
    int orderType = 1;  //      订单处理方式，0为抢单，1为派单
    int timeType = 1;    //     订单时间设置type字段   接单时间设置类型1 实时单， 2预约单，3全天单(全天即为实时+预约)
    /**
     * Both defaults are computed when the activity object is built. bindOrderMode replaces each
     * one only when the server value is non-zero.
     */
    long startTime = System.currentTimeMillis() / 1000;//     接单开始时间，单位秒
    long endTime = DateUtils.shiftDate(new Date(), 1, 2).getTime() / 1000;//       接单结束时间，单位秒
    @Bind(R.id.ll_from_sub)
    LinearLayout vvv;
    /**
     * At most one picker at a time. It is set back to null after a selection or a dismiss, so the
     * next showTimePicker builds a fresh dialog for the field asked for.
     */
    private TimePickerDialog timePicker;

    /**
     * Shows the add-location entry while fewer than three dispatch locations exist. For example, a
     * count of 2 makes it visible and a count of 3 hides it.
     */
    private void updateInputLimit(int count) {
        if (count < 3) {
            tvInputLimit.setVisibility(View.VISIBLE);
        } else {
            tvInputLimit.setVisibility(View.GONE);
        }
    }

    /**
     * @param type 时间选择器类型，1表示开始时间，2表示结束时间
     */
    private void showTimePicker(final int type) {
        // The selection listener captures the type given when the dialog is built. Nulling
        // timePicker afterwards is what lets a later call target the other field.
        if (timePicker == null) {
            timePicker = new TimePickerDialog(this, TimePickerDialog.TimeType.MONTH_DAY_HOUR_MIN);
            if (type == 1) {
                // Stored times are seconds, but Date needs milliseconds, hence the multiplication;
                // 90 s becomes 90000 ms.
                timePicker.setDate(new Date(startTime * 1000), 1);
            } else {
                timePicker.setDate(new Date(endTime * 1000), 1);
            }
            timePicker.setOnTimeSelectListener(new TimePickerDialog.TimeSelectListener() {
                @Override
                public void onTimeSelect(Date date) throws ParseException {
                    if (type == 1) {
                        tvSubscribeStart.setText(DateUtils.formatMonthDayTime(date));
                        // Integer division drops sub-second parts; 90500 ms is stored as 90.
                        startTime = date.getTime() / 1000;
                        timePicker = null;
                    } else if (type == 2) {
                        tvSubscribeEnd.setText(DateUtils.formatMonthDayTime(date));
                        endTime = date.getTime() / 1000;
                        timePicker = null;
                    }
                }
            });

            timePicker.setOnDismissListener(new TimePickerDialog.DismissListener() {
                @Override
                public void onDismiss() throws ParseException {
                    timePicker = null;
                }
            });
        }
        timePicker.show();
    }

    /**
     * Besides the base behaviour, adjusts the status bar and requests the dispatch locations for
     * the current serviceType.
     */
    @Override
    protected void disablePermissionRecheck() {
        super.disablePermissionRecheck();
        setStatusBarTransparent(this);
        setLightStatusBar(true);
        presenter.loadSendOrderLocation(serviceType);
    }

    /**
     * Must match the request code passed to SelectAddressActivity.start in onViewClicked, or
     * onActivityResult will not recognise the reply.
     */
    private static int addressRequestCode = 2;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code combined with result code 1001 is handled; any other result, or a
        // null Intent, reports nothing.
        if (requestCode == addressRequestCode && resultCode == 1001) {
            if (data != null) {
                String address = data.getStringExtra("address");
                // A missing lng or lat extra falls back to 0.
                double longitude = data.getDoubleExtra("lng", 0);
                double latitude = data.getDoubleExtra("lat", 0);
                presenter.reportLocation(serviceType, address, longitude, latitude);
            }
        }
    }

    /**
     * Read from the "service_type" extra, with 0 when it is absent, and passed to every presenter
     * call.
     */
    private int serviceType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sendOrderLocations = new ArrayList<>();
        Intent data = getIntent();
        serviceType = data.getIntExtra("service_type", 0);
        presenter.loadOrderMode(serviceType);
        from = getIntent().getStringExtra("from");
        // Comparing on the literal keeps a null "from" safe; a null or any other value shows vvv.
        if ("Sub".equals(from)) {
            vvv.setVisibility(View.GONE);
        } else {
            vvv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.aty_order_mode_setting;
    }

    @Override
    protected OrderModePresenter createPresenter() {
        return new OrderModePresenter();
    }

    /**
     * Single handler for every bound click, selected by view id. The mode and time tabs only
     * update orderType, timeType and the views; nothing is sent until a commit case runs.
     */
    @OnClick({R.id.iv_back, R.id.ll_send_orders, R.id.ll_grab_orders, R.id.tv_mode_current_time, R.id.tv_mode_subscribe, R.id.tv_mode_complete, R.id.tv_input_limit, R.id.tv_subscribe_end, R.id.tv_subscribe_start, R.id.tv_commit, R.id.tv_mode_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_send_orders:
                orderType = 1;
                tvPaiXian.setBackgroundResource(R.color.theme_foreground);
                tvQiangXian.setBackgroundResource(R.color.white);
                llMode.setVisibility(View.VISIBLE);
                tvModeCommit.setVisibility(View.VISIBLE);
                break;
            // Grab mode hides the dispatch panel but leaves timeType, startTime and endTime as
            // they were, and those values are still sent on commit.
            case R.id.ll_grab_orders:
                orderType = 0;
                tvPaiXian.setBackgroundResource(R.color.white);
                tvQiangXian.setBackgroundResource(R.color.theme_foreground);
                llMode.setVisibility(View.GONE);
                tvModeCommit.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_mode_complete:
                llCurrentTime.setVisibility(View.VISIBLE);
                llSubscribe.setVisibility(View.VISIBLE);
                tvModeCurrentTime.setBackground(null);
                tvModeComplete.setBackgroundResource(R.drawable.shape_mode_normal);
                tvModeSubscribe.setBackground(null);
                // The selected tab gets the colour R.color.mode_tab_selected_text while the other two go
                // back to grey #5B5B5B; the same pattern repeats for each time tab.
                tvModeComplete.setTextColor(getResources().getColor(R.color.mode_tab_selected_text));
                tvModeCurrentTime.setTextColor(Color.parseColor("#5B5B5B"));
                tvModeSubscribe.setTextColor(Color.parseColor("#5B5B5B"));
                timeType = 3;
                break;
            case R.id.tv_mode_current_time:
                llCurrentTime.setVisibility(View.VISIBLE);
                llSubscribe.setVisibility(View.GONE);
                tvModeCurrentTime.setBackgroundResource(R.drawable.shape_mode_normal);
                tvModeSubscribe.setBackground(null);
                tvModeComplete.setBackground(null);
                tvModeCurrentTime.setTextColor(getResources().getColor(R.color.mode_tab_selected_text));
                tvModeSubscribe.setTextColor(Color.parseColor("#5B5B5B"));
                tvModeComplete.setTextColor(Color.parseColor("#5B5B5B"));
                timeType = 1;
                break;
            case R.id.tv_mode_subscribe:
                llCurrentTime.setVisibility(View.GONE);
                llSubscribe.setVisibility(View.VISIBLE);
                tvModeCurrentTime.setBackground(null);
                tvModeSubscribe.setBackgroundResource(R.drawable.shape_mode_normal);
                tvModeComplete.setBackground(null);
                tvModeSubscribe.setTextColor(getResources().getColor(R.color.mode_tab_selected_text));
                tvModeCurrentTime.setTextColor(Color.parseColor("#5B5B5B"));
                tvModeComplete.setTextColor(Color.parseColor("#5B5B5B"));
                timeType = 2;
                break;
            case R.id.tv_input_limit:
                // 跳转到地址选择界面
                String city = (String) SharedPrefsUtils.getValue(this, "city", getString(R.string.default_city));
                SelectAddressActivity.start(this, 5, city, addressRequestCode);
                break;
            case R.id.tv_subscribe_start:
                //开始时间
                showTimePicker(1);
                break;
            case R.id.tv_subscribe_end:
                //结束时间
                showTimePicker(2);
                break;
            // This button and tv_mode_commit send the same five values, whatever the clicks and
            // bindOrderMode last set.
            case R.id.tv_commit:
                //发布修改的数据
                presenter.updateOrderSettings(serviceType, orderType, timeType, startTime, endTime);
                break;
            case R.id.tv_mode_commit:
                //订单模式点击提交事件
                presenter.updateOrderSettings(serviceType, orderType, timeType, startTime, endTime);
                break;
        }
    }

    /**
     * 关闭当前页面。
     */
    public void close() {
        finish();
    }

    /**
     * 刷新派单模式。
     */
    public void refreshModes() {
        presenter.loadSendOrderLocation(serviceType);
    }

    /**
     * Scans the shared list for the given id, removing matches as it goes. It then notifies the
     * adapter and re-evaluates the under-three hint from the new size.
     */
    public void removeSendOrder(int id) {
        for (int i = 0; i < sendOrderLocations.size(); i++) {
            if (sendOrderLocations.get(i).getId() == id) {
                sendOrderLocations.remove(i);
            }
        }
        sendOrderAdapter.notifyDataSetChanged();
        updateInputLimit(sendOrderLocations.size());
    }

    /**
     * Copies order_type and type into state before restyling the tabs. Only backgrounds change
     * here, so tab text colours stay as they are until a tab is clicked. Any order_type other than
     * 0 takes the dispatch branch, and a type outside 1 to 3 leaves the time panels unchanged.
     */
    public void bindOrderMode(OrderModeBean.DataBean dataBean) {
        orderType = dataBean.getOrder_type();
        timeType = dataBean.getType();
        if (orderType == 0) {//抢单
            tvPaiXian.setBackgroundResource(R.color.white);
            tvQiangXian.setBackgroundResource(R.color.mode_tab_selected_bg);
            llMode.setVisibility(View.GONE);
            tvModeCommit.setVisibility(View.VISIBLE);
        } else {//派单
            tvPaiXian.setBackgroundResource(R.color.mode_tab_selected_bg);
            tvQiangXian.setBackgroundResource(R.color.white);
            llMode.setVisibility(View.VISIBLE);
            tvModeCommit.setVisibility(View.VISIBLE);
            //接单时间选择
            if (timeType == 1) {
                //实时单
                llCurrentTime.setVisibility(View.VISIBLE);
                llSubscribe.setVisibility(View.GONE);
                tvModeCurrentTime.setBackgroundResource(R.drawable.shape_mode_normal);
                tvModeSubscribe.setBackground(null);
                tvModeComplete.setBackground(null);
            } else if (timeType == 2) {
                //预约单
                llCurrentTime.setVisibility(View.GONE);
                llSubscribe.setVisibility(View.VISIBLE);
                tvModeCurrentTime.setBackground(null);
                tvModeSubscribe.setBackgroundResource(R.drawable.shape_mode_normal);
                tvModeComplete.setBackground(null);
            } else if (timeType == 3) {
                //全天单
                llCurrentTime.setVisibility(View.VISIBLE);
                llSubscribe.setVisibility(View.VISIBLE);
                tvModeCurrentTime.setBackground(null);
                tvModeComplete.setBackgroundResource(R.drawable.shape_mode_normal);
                tvModeSubscribe.setBackground(null);

            }

        }

        // A server start_time of 0 keeps the default startTime and displays it; any non-zero value
        // replaces it. The end time below follows the same rule.
        if (dataBean.getStart_time() == 0) {
            tvSubscribeStart.setText(DateUtils.formatMonthDayTime(startTime));
        } else {
            startTime = dataBean.getStart_time();
            tvSubscribeStart.setText(DateUtils.formatMonthDayTime(dataBean.getStart_time()));
        }

        if (dataBean.getEnd_time() == 0) {
            tvSubscribeEnd.setText(DateUtils.formatMonthDayTime(endTime));
        } else {
            endTime = dataBean.getEnd_time();
            tvSubscribeEnd.setText(DateUtils.formatMonthDayTime(dataBean.getEnd_time()));
        }
    }

    /**
     * A null result counts as zero for the hint, after the shared list has been cleared. An empty
     * list hides the recycler, and a non-empty one shows it.
     */
    public void updateInputLimit(List<OrderLocationBean.DataBean.SendOrderLocationBean> result) {
        sendOrderLocations.clear();
        updateInputLimit(result == null ? 0 : result.size());
        if (result != null) {
            if (result.size() == 0) {
                rvMode.setVisibility(View.GONE);
            } else {
                rvMode.setVisibility(View.VISIBLE);
            }
            sendOrderLocations.addAll(result);
            // The first call creates the adapter, layout manager and item listener; later calls
            // reuse the same adapter and only notify it.
            if (sendOrderAdapter == null) {
                sendOrderAdapter = new OrderModeAdapter(getBaseContext(), sendOrderLocations, R.layout.item_select_address);
                rvMode.setLayoutManager(new LinearLayoutManager(getBaseContext()));
                rvMode.setAdapter(sendOrderAdapter);
                sendOrderAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerViewHolder holder, int position) {
                        // The clicked row's location id is sent to presenter.setOrderMode, looked
                        // up in the shared list at click time.
                        presenter.setOrderMode(sendOrderLocations.get(position).getId());
                    }
                });
            } else {
                sendOrderAdapter.notifyDataSetChanged();
            }
        }
    }


}
