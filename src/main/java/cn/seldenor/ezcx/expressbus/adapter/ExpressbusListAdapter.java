/*
 * Renders one row per nearby order. Each bind loads the avatar through Glide and fills the name,
 * gender icon, last four digits of the mobile and formatted appointment time. It also fills the
 * order type with distance, origin, destination and price, and wires the row's hhhh view to the
 * grab listener. orderType is a field shared by every row, so each bind copies its value into a
 * final local that the click handler captures.
 */
package cn.seldenor.ezcx.expressbus.adapter;

import android.content.Context;
import android.view.View;

import cn.seldenor.ezcx.client.apublic.base.BaseRecyclerAdapter;
import cn.seldenor.ezcx.client.apublic.base.recycler.RecyclerViewHolder;
import cn.seldenor.ezcx.client.apublic.glide.transform.AvatarTransformation;
import cn.seldenor.ezcx.client.apublic.utils.SpannableUtil;
import cn.seldenor.ezcx.client.apublic.utils.StringHelper;
import cn.seldenor.ezcx.client.apublic.utils.TimeFormatUtil;
import cn.seldenor.ezcx.expressbus.R;
import cn.seldenor.ezcx.expressbus.bean.ExpressbusListBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ExpressbusListAdapter extends BaseRecyclerAdapter<ExpressbusListBean.DataBean.OrdersBean> {

    /**
     * Has to be set before any hhhh view is tapped, because the click handler calls it without a
     * null check.
     */
    OnGrabOrderListener grabListener;
    /**
     * Shared by all rows and overwritten on each bind. When is_appointment is neither 0 nor 1, it
     * keeps the label from the previously bound row.
     */
    String orderType;

    public void setOnGrabOrderListener(OnGrabOrderListener onMyListener) {
        this.grabListener = onMyListener;
    }

    public ExpressbusListAdapter(Context context, List<ExpressbusListBean.DataBean.OrdersBean> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
    }

    @Override
    public void bind(RecyclerViewHolder viewHolder, final ExpressbusListBean.DataBean.OrdersBean orderListBean) {
        // skipMemoryCache together with DiskCacheStrategy.RESULT keeps the transformed avatar in
        // the disk cache only, not in memory.
        Glide.with(context).load(orderListBean.getAvatar()).transform(new AvatarTransformation(context)).skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESULT).into((CircleImageView) viewHolder.getView(R.id.iv_avatar));

        viewHolder.setText(R.id.tv_name, orderListBean.getNickname());

        viewHolder.setImageResource(R.id.iv_gender, orderListBean.getGender() == 1 ? R.mipmap.male_sex : R.mipmap.girl_sex);

        String mobile = orderListBean.getMobile();
        // Takes the last four characters. For an 11-character mobile, substring(7, 11) keeps
        // indexes 7 to 10.
        viewHolder.setText(R.id.tv_car, context.getString(R.string.end_of_number) + mobile.substring(mobile.length() - 4, mobile.length()));

        // The formatted time is passed both as the text and as the only span target, so the span
        // arguments apply to the whole time string.
        viewHolder.setText(R.id.tv_release_time, SpannableUtil.applySpansByTypeFloat(context, 3, R.color.gray_333, 16, TimeFormatUtil.formatTimestamp("yyyy-MM-dd HH:mm", orderListBean.getAppointment_time()),
                new String[]{TimeFormatUtil.formatTimestamp("yyyy-MM-dd HH:mm", orderListBean.getAppointment_time())}));

        if (orderListBean.getIs_appointment() == 0) {
            orderType = context.getString(R.string.real_time_order);
        } else if (orderListBean.getIs_appointment() == 1) {
            orderType = context.getString(R.string.appointment_order);
        }
        // Pins this row's label for its click handler. Reading the field at tap time would give
        // whichever row was bound last.
        final String rowOrderType = orderType;

        // The distance is divided by 1000d before two-decimal formatting for the kilometer label,
        // so 2345 becomes 2.345 before StringHelper formats it.
        viewHolder.setText(R.id.tv_order_type, orderType + context.getString(R.string.away_from_you2) + StringHelper.formatTwoDecimals(orderListBean.getDistance() / 1000d)
                + context.getString(R.string.kilometer));
        viewHolder.setText(R.id.tv_start, orderListBean.getOrigin());
        viewHolder.setText(R.id.tv_end, orderListBean.getDestination());
        // The price text is the "about" string followed by the offer price. The array names the
        // "about" prefix as the span target, with the arguments 2 and 10.
        viewHolder.setText(R.id.tv_stroke_price, SpannableUtil.applySpans(context, 2, 10, context.getString(R.string.about) + orderListBean.getOffer_price(),
                new String[]{context.getString(R.string.about)}));
        viewHolder.setOnClickListener(R.id.hhhh, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                grabListener.onGrabOrder(orderListBean.getOrder_id(),rowOrderType);
            }
        });
    }

    public interface OnGrabOrderListener {
        void onGrabOrder(int orderId,String orderType);
    }
}
