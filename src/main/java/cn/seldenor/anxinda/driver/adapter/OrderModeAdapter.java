/*
 * Shows each send-order location as a single row whose only content is the address text.
 */
package cn.seldenor.anxinda.driver.adapter;

import android.content.Context;
import android.widget.TextView;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.ezcx.client.apublic.base.BaseRecyclerAdapter;
import cn.seldenor.ezcx.client.apublic.base.recycler.RecyclerViewHolder;
import cn.seldenor.ezcx.client.apublic.model.entity.OrderLocationBean;

import java.util.List;

public class OrderModeAdapter extends BaseRecyclerAdapter<
        OrderLocationBean.DataBean.SendOrderLocationBean> {
    public OrderModeAdapter(Context context, List<OrderLocationBean.DataBean.SendOrderLocationBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(RecyclerViewHolder holder, OrderLocationBean.DataBean.SendOrderLocationBean orderLocationBeen) {
        // The bound layout must contain a TextView with id frg_list_address, since the view is
        // cast to TextView.
        TextView tv_add = (TextView) holder.getView(R.id.frg_list_address);
        tv_add.setText(orderLocationBeen.getAddress());
    }
}
