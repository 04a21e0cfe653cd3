/*
 * Shows each color choice as a name plus a circle whose background fill takes the entry's hex
 * value, and colors the name by whether the choice is selected.
 */
package cn.seldenor.anxinda.driver.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.widget.TextView;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.ezcx.client.apublic.base.BaseRecyclerAdapter;
import cn.seldenor.ezcx.client.apublic.base.recycler.RecyclerViewHolder;
import cn.seldenor.ezcx.client.apublic.model.entity.ColorBean;

import java.util.List;

/**
 * 文字适配器
 */

public class TextView4Adapter extends BaseRecyclerAdapter<ColorBean.DataBean> {
    public TextView4Adapter(Context context, List<ColorBean.DataBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(RecyclerViewHolder holder,ColorBean.DataBean vehiclesBean) {

        TextView circleText = (TextView) holder.getView(R.id.item_color_circle_tvt);
        TextView viewById = (TextView) holder.getView(R.id.item_color_tvt);

        viewById.setText(vehiclesBean.getName());
        // Only "#" plus six hex characters is applied.
        if (!TextUtils.isEmpty(vehiclesBean.getValue()) && vehiclesBean.getValue().matches("^#[0-9a-fA-F]{6}$")) {
            // The circle's background must be a GradientDrawable or this cast throws. When the
            // value fails the check, the fill stays as it was, which on a recycled row is the
            // earlier entry's color.
            GradientDrawable backgroundGradientDrawable = (GradientDrawable) circleText.getBackground();
            backgroundGradientDrawable.setColor(Color.parseColor(vehiclesBean.getValue()));
        }

        // Selected entries get #FF606C text and the rest get #656a73.
        if (vehiclesBean.isColorClick()) {
            viewById.setTextColor(Color.parseColor("#FF606C"));
        } else {
            viewById.setTextColor(Color.parseColor("#656a73"));
        }
    }
}
