/*
 * Binds each appointment order into a row showing when to reach the pickup point, plus the origin
 * and destination addresses.
 */
package cn.seldenor.anxinda.driver.adapter;

import android.content.Context;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.ezcx.client.apublic.base.BaseRecyclerAdapter;
import cn.seldenor.ezcx.client.apublic.base.recycler.RecyclerViewHolder;
import cn.seldenor.ezcx.client.apublic.model.entity.AppointmentBean;
import cn.seldenor.ezcx.client.apublic.utils.DateUtils;

import java.util.List;

public class MyApointmentAdapter extends BaseRecyclerAdapter<
        AppointmentBean.DataBean.OrdersBean> {
    public MyApointmentAdapter(Context context, List<AppointmentBean.DataBean.OrdersBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(RecyclerViewHolder holder, AppointmentBean.DataBean.OrdersBean ordersBean) {
        // appointment_time is multiplied by 1000L to turn it into milliseconds. The multiplication
        // is done in long so the product cannot overflow int, and the result is formatted as HH:mm
        // relative to the current time.
        holder.setText(R.id.ts_tv_time, context.getString(R.string.please) + DateUtils.formatRelativeDay(System.currentTimeMillis(), ordersBean.getAppointment_time() * 1000L, "HH:mm") + context.getString(R.string.arrive_at_the_appointed_place));
        holder.setText(R.id.ts_start, ordersBean.getOrigin().getAddress());
        holder.setText(R.id.ts_end, ordersBean.getDestination().getAddress());
    }

}
