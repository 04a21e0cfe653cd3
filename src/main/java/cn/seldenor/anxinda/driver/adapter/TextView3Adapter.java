/*
 * Shows each vehicle type's name in a row and colors it by whether the entry is selected.
 */
package cn.seldenor.anxinda.driver.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.ezcx.client.apublic.base.BaseRecyclerAdapter;
import cn.seldenor.ezcx.client.apublic.base.recycler.RecyclerViewHolder;
import cn.seldenor.ezcx.client.apublic.model.entity.CartypeBean;

import java.util.List;

/**
 * 文字适配器
 */

public class TextView3Adapter extends BaseRecyclerAdapter<
        CartypeBean.DataBean.VehiclesBean> {
    public TextView3Adapter(Context context, List<CartypeBean.DataBean.VehiclesBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(RecyclerViewHolder holder,CartypeBean.DataBean.VehiclesBean textBean) {
        TextView viewById = (TextView) holder.getView(R.id.mycar_brandten_tvt);
        viewById.setText(textBean.getName());
        // Selected entries get #FF606C and all others get #656a73. Both branches set a color, so a
        // recycled row does not keep the previous entry's highlight.
        if (textBean.isSelect()) {
            viewById.setTextColor(Color.parseColor("#FF606C"));
        } else {
            viewById.setTextColor(Color.parseColor("#656a73"));
        }
    }
}
