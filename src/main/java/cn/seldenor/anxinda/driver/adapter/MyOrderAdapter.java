/*
 * Binds each trip record into an order row: a service-type label, the creation time, the origin,
 * the destination, and a status text picked from is_start.
 */
package cn.seldenor.anxinda.driver.adapter;

import android.content.Context;
import android.text.TextUtils;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.ezcx.client.apublic.base.BaseRecyclerAdapter;
import cn.seldenor.ezcx.client.apublic.base.recycler.RecyclerViewHolder;
import cn.seldenor.ezcx.client.apublic.model.entity.StrokeEntity;
import cn.seldenor.ezcx.client.apublic.utils.StringHelper;
import cn.seldenor.ezcx.client.apublic.utils.TimeFormatUtil;

import java.util.List;

public class MyOrderAdapter extends BaseRecyclerAdapter<StrokeEntity.DataBean.StrokesBean> {
    public MyOrderAdapter(Context context, List<StrokeEntity.DataBean.StrokesBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(RecyclerViewHolder holder, StrokeEntity.DataBean.StrokesBean strokesBean) {


        // Service type 2 adds "·" and the car_sharing string when is_pooling is 1. Types 3, 4, 11
        // and 12 get their own labels, and any other type leaves the label untouched.
        if (strokesBean.getService_type() == 2){
            if (strokesBean.getIs_pooling() == 1){
                holder.setText(R.id.orde_type, context.getString(R.string.expressbus) + "·" + context.getString(R.string.car_sharing));
            } else{
                holder.setText(R.id.orde_type,  context.getString(R.string.expressbus));
            }
        } else if (strokesBean.getService_type() == 3){
            holder.setText(R.id.orde_type,  context.getString(R.string.specialtrain));
        }else if (strokesBean.getService_type() == 4){
            holder.setText(R.id.orde_type,  context.getString(R.string.substitutedring));
        }else if (strokesBean.getService_type() == 11){
            holder.setText(R.id.orde_type,  context.getString(R.string.ridesharing_user_guide));
        }else if (strokesBean.getService_type() == 12){
            holder.setText(R.id.orde_type,  context.getString(R.string.taxi));
        }

        String createdAt = strokesBean.getCreated_at();
        // An empty or null created_at becomes "0" before parsing; a non-numeric value makes
        // Long.parseLong throw NumberFormatException.
        holder.setText(R.id.orde_timetex, TimeFormatUtil.formatDateTime(Long.parseLong(TextUtils.isEmpty(createdAt) ? "0" : createdAt)));
        holder.setText(R.id.orde_starttex, strokesBean.getOrigin());
        // A blank destination is shown as "... ..." instead.
        if (StringHelper.isBlank(strokesBean.getDestination())) {
            holder.setText(R.id.orde_endtex, "... ...");
        } else {
            holder.setText(R.id.orde_endtex, strokesBean.getDestination());
        }
        //订单状态
        int isStart = strokesBean.getIs_start();
        // is_start values 0 to 4 map to the five order_status strings; any other value passes null
        // to setText.
        String text = null;
        if (isStart == 0) {
            text = context.getString(R.string.order_status_one);
        } else if (isStart == 1) {
            text = context.getString(R.string.order_status_two);
        } else if (isStart == 2) {
            text = context.getString(R.string.order_status_three);
        } else if (isStart == 3) {
            text = context.getString(R.string.order_status_four);
        } else if (isStart == 4) {
            text = context.getString(R.string.order_status_five);
        }
        holder.setText(R.id.orde_statustex, text);
    }
}
