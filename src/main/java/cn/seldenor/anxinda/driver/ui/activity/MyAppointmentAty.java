/*
 * Lists the driver's appointment orders in a RecyclerView. It picks the presenter query from the
 * service type of the cached user's car. onAppointmentsLoaded then replaces the adapter and shows
 * or hides the empty-state view.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.adapter.MyApointmentAdapter;
import cn.seldenor.anxinda.driver.base.App;
import cn.seldenor.anxinda.driver.presenter.MyAppointmentPresenter;
import cn.seldenor.ezcx.client.apublic.base.BaseActivity;
import cn.seldenor.ezcx.client.apublic.model.entity.AppointmentBean;

/**
 * 我的预约单，按当前服务类型（快车 2、专线 3、出租车 12）加载。
 */
public class MyAppointmentAty extends BaseActivity<MyAppointmentAty, MyAppointmentPresenter> {

    private RecyclerView mRvAppointments;
    private View mTvEmpty;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_appointment;
    }

    @Override
    protected MyAppointmentPresenter createPresenter() {
        return new MyAppointmentPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitleBar(R.string.my_appointment, "", false, 0, null);
        mRvAppointments = (RecyclerView) findViewById(R.id.rv_appointment);
        mTvEmpty = findViewById(R.id.tv_appointment_empty);
        mRvAppointments.setLayoutManager(new LinearLayoutManager(this));
        // Reads through the cached user and its car status with no null checks, so both must be
        // present when this screen opens.
        int serviceType = App.getCachedUser().getCar_status().getService_type();
        // Type 3 uses loadAppointmentList and type 12 uses loadAppointmentHistory. Type 2, or any
        // other value, uses loadAppointments, and each query asks for page 1.
        if (serviceType == 3) {
            presenter.loadAppointmentList(1);
        } else if (serviceType == 12) {
            presenter.loadAppointmentHistory(1);
        } else {
            presenter.loadAppointments(1);
        }
    }

    public void onAppointmentsLoaded(AppointmentBean.DataBean dataBean) {
        // An empty order list shows the empty view but still sets an adapter, so any earlier list
        // on screen is cleared.
        mTvEmpty.setVisibility(dataBean.getOrders().isEmpty() ? View.VISIBLE : View.GONE);
        // A new adapter on each load replaces the list rather than appending to it.
        mRvAppointments.setAdapter(new MyApointmentAdapter(this, dataBean.getOrders(), R.layout.item_my_appointment));
    }
}
