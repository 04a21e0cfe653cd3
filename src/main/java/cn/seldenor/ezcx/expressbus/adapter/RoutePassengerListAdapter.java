/*
 * Renders each order as a passenger row with an avatar, a gender icon and a nickname, and
 * highlights one selected row. The selection is a list of adapter positions that starts at
 * position 0. Tapping an avatar moves the selection there and asks the hosting evaluate-finish
 * activity to show that row's order. The highlight colours are applied only in convert, so a row's
 * colour changes only when it is rebound.
 */
package cn.seldenor.ezcx.expressbus.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import cn.seldenor.ezcx.client.apublic.glide.transform.AvatarTransformation;
import cn.seldenor.ezcx.client.apublic.base.BaseRecyclerAdapter;
import cn.seldenor.ezcx.client.apublic.base.recycler.RecyclerViewHolder;
import cn.seldenor.ezcx.client.apublic.model.entity.OrdersBean;
import cn.seldenor.ezcx.expressbus.R;
import cn.seldenor.ezcx.expressbus.ui.activity.ExpressbusEvaluateFinishAty;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class RoutePassengerListAdapter extends BaseRecyclerAdapter<OrdersBean> {
    /**
     * Holds adapter positions, not order ids. The constructor seeds it with 0, so the first row is
     * highlighted before any tap.
     */
    private List<Integer> selectedIds = new ArrayList<>();

    public RoutePassengerListAdapter(Context context, List<OrdersBean> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        selectedIds.add(0);
    }

    public boolean isSelected(int pos) {
        return selectedIds.contains(pos);
    }

    /**
     * Clearing before adding keeps at most one selected position. For example, selecting 3 and
     * then 1 leaves only [1].
     */
    public void setSelected(int pos) {
        selectedIds.clear();
        selectedIds.add(pos);
    }

    @Override
    public void convert(final RecyclerViewHolder holder, final OrdersBean item) {
        // The view id passenger_avator is used as spelled, and it must match the item layout.
        CircleImageView avatar = (CircleImageView) holder.getView(R.id.passenger_avator);
        // skipMemoryCache(true) makes Glide skip its in-memory cache for this avatar, so a changed
        // picture at the same URL is not served from memory.
        Glide.with(holder.getContext()).load(item.getAvatar()).transform(new BitmapTransformation[]{new AvatarTransformation(holder.getContext())}).skipMemoryCache(true).into(avatar);
        // A gender of 1 gets the male icon. Every other value, including 0, gets the other icon.
        holder.setImageResource(R.id.passenger_sex, item.getGender() == 1 ? R.mipmap.male_sex : R.mipmap.girl_sex);
        holder.setText(R.id.passenger_name, item.getNickname());
        // The cast in the click handler needs this adapter's context to be an
        // ExpressbusEvaluateFinishAty; any other host throws ClassCastException on the first tap.
        avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The layout position is read when the tap happens, not when the row was bound, so
                // it follows the row's current place in the list.
                if (!isSelected(holder.getLayoutPosition())) {
                    setSelected(holder.getLayoutPosition());
                }
                ((ExpressbusEvaluateFinishAty) holder.getContext()).showOrder(item, 1);
            }
        });
        // Both the selected and the unselected branch set the colours explicitly, so a recycled
        // view never keeps the previous row's highlight.
        if (selectedIds.contains(holder.getLayoutPosition())) {
            ((TextView) holder.getView(R.id.passenger_name)).setTextColor(Color.parseColor("#ffFFEB3B"));
            avatar.setBorderColor(Color.parseColor("#ffFFEB3B"));
        } else {
            ((TextView) holder.getView(R.id.passenger_name)).setTextColor(Color.parseColor("#a8000000"));
            avatar.setBorderColor(Color.parseColor("#FFFFFFFF"));
        }
    }
}
