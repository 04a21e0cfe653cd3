/*
 * Renders one row per passenger order with contact number, route, rating and status-driven action
 * buttons. Each action is forwarded to an OnPassengerActionListener with the item and, for order
 * actions, the holder's layout position read at tap time. stroke_status, is_pooling and is_service
 * decide whether the cancel, pick-up, contact-failure, phone and on-service views are shown. The
 * chat button depends on is_change and the timconfig preference. Every handler calls the listener
 * without a null check, so setOnClickListener must run before rows can be tapped.
 */
package cn.seldenor.ezcx.expressbus.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.seldenor.ezcx.client.apublic.base.BaseRecyclerAdapter;
import cn.seldenor.ezcx.client.apublic.base.recycler.RecyclerViewHolder;
import cn.seldenor.ezcx.client.apublic.glide.transform.AvatarTransformation;
import cn.seldenor.ezcx.client.apublic.model.entity.OrdersBean;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;
import cn.seldenor.ezcx.client.apublic.utils.StringHelper;
import cn.seldenor.ezcx.expressbus.R;

import com.bumptech.glide.Glide;
import com.example.xlhratingbar_lib.XLHRatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PassengerListAdapter extends BaseRecyclerAdapter<OrdersBean> {

    /**
     * Shared by all rows and rewritten on each phone tap just before onCallPhone: 2 when
     * axb_mobile is used, 1 otherwise.
     */
    int callType = 1;
    private OnPassengerActionListener actionListener;

    public PassengerListAdapter(Context context, List<OrdersBean> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
    }

    public void setOnClickListener(PassengerListAdapter.OnPassengerActionListener onMyListener) {
        this.actionListener = onMyListener;
    }

    @Override
    public void bind(final RecyclerViewHolder holder, final OrdersBean item) {
        Glide.with(context).load(item.getAvatar()).skipMemoryCache(true).transform(new AvatarTransformation(context)).into((CircleImageView) holder.getView(R.id.iv_avatar));
        // Uses change_mobile when it is non-empty, otherwise mobile. substring(7, 11) keeps the
        // last four characters of an 11-character number, which is followed by the seat count and
        // the people label.
        holder.setText(R.id.tv_phone_number, context.getString(R.string.end_of_number) +
                (TextUtils.isEmpty(item.getChange_mobile()) ? item.getMobile() : item.getChange_mobile()).substring(7, 11) + "    " + item.getSeat_num() + context.getString(R.string.p_people));
        holder.setText(R.id.tv_start, item.getOrigin());

        // is_friendshake 订单终点为空时显示 "... ..."
        if (item.getIs_friendshake() == 1) {
            if (StringHelper.isBlank(item.getDestination())) {
                holder.setText(R.id.tv_end, "... ...");
            } else {
                holder.setText(R.id.tv_end, item.getDestination());
            }
        } else {
            holder.setText(R.id.tv_end, item.getDestination());
        }
        XLHRatingBar xinRatingBar = (XLHRatingBar) holder.getView(R.id.passenger_xin);
        // The rating is rounded to the nearest whole star: 4.5 gives 5 and 4.4 gives 4.
        xinRatingBar.setCountSelected((int) Math.round(item.getComment_goodrate()));

        // 是否显示聊天按钮
        boolean timconfig = (boolean) SharedPrefsUtils.getValue(context.getApplicationContext(), "timconfig", false);
        // Both branches set visibility, so a recycled row never keeps the previous order's chat
        // button state. A missing timconfig preference defaults to false, which hides the button.
        if (item.getIs_change() == 1 || !timconfig) {
            holder.setVisible(R.id.iv_private_msg, false);
        } else {
            holder.setVisible(R.id.iv_private_msg, true);
        }

        holder.getView(R.id.iv_private_msg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Always passes the original mobile, not the changed or axb number.
                actionListener.onPrivateMessage(item.getMobile(), item.getNickname(), item.getAvatar());
            }
        });
        holder.getView(R.id.iv_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mobile;
                // Picks the number in order: axb_mobile, then change_mobile, then mobile, where an
                // empty value is one StringHelper.isBlank rejects.
                if (!StringHelper.isBlank(item.getAxb_mobile())) {
                    mobile = item.getAxb_mobile();
                    callType = 2;
                } else if (!StringHelper.isBlank(item.getChange_mobile())) {
                    mobile = item.getChange_mobile();
                    callType = 1;
                } else {
                    mobile = item.getMobile();
                    callType = 1;
                }
                actionListener.onCallPhone(mobile, callType);
            }
        });

        TextView textView = (TextView) holder.getView(R.id.tv_cancel_order);
        // Cancel is offered only while stroke_status is below 110.
        textView.setVisibility(item.getStroke_status() < 110 ? View.VISIBLE : View.GONE);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLayoutPosition is read at tap time, so the listener gets the row's current
                // place even after items above it change.
                actionListener.onCancelOrder(item, holder.getLayoutPosition());
            }
        });

        TextView pickUp = (TextView) holder.getView(R.id.tv_pick_up_first);
        pickUp.setVisibility(item.getIs_pooling() == 1 ? View.VISIBLE : View.GONE);
        // Reset to visible on every bind because the final branch below hides it. Without the
        // reset, a recycled row could keep the phone hidden.
        holder.setVisible(R.id.iv_phone, true);
        // Traced by status: 100 gives "先接他", 120 gives "先送他", 130 gives "发起收款" and 133 gives
        // "去评价". Any other status of 130 or more, such as 131 or 140, hides both the pick-up
        // button and the phone icon, overriding the is_pooling visibility above.
        if (item.getStroke_status() < 130) {
            pickUp.setText(item.getStroke_status() < 110 ? "先接他" : "先送他");
        } else if (item.getStroke_status() == 130) {
            pickUp.setText("发起收款");
        } else if (item.getStroke_status() == 133) {
            pickUp.setText("去评价");
        } else {
            pickUp.setVisibility(View.GONE);
            holder.setVisible(R.id.iv_phone, false);
        }
        // The button stays visible but is disabled unless is_service is 0.
        pickUp.setEnabled(item.getIs_service() == 0);
        pickUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.onPickUpFirst(item, holder.getLayoutPosition());
            }
        });

        TextView tvCanNotContact = (TextView) holder.getView(R.id.tv_can_not_contact);
        // The contact-failure action is shown only when stroke_status is exactly 100.
        tvCanNotContact.setVisibility(item.getStroke_status() == 100 ? View.VISIBLE : View.GONE);
        tvCanNotContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.onContactFailed(item, holder.getLayoutPosition());
            }
        });

        holder.getView(R.id.tv_on_service).setVisibility(item.getIs_service() == 1 ? View.VISIBLE : View.GONE);
    }

    public interface OnPassengerActionListener {

        void onPrivateMessage(String mobile, String name, String avatar);

        void onCallPhone(String mobile, int callType);

        void onCancelOrder(OrdersBean item, int position);

        void onPickUpFirst(OrdersBean item, int position);

        void onContactFailed(OrdersBean item, int position);
    }
}
