/*
 * Binds stroke messages (types 4 and 5) into a row that shows a headline, the trip's start time
 * and seat count, origin, destination, unread state and creation time, all read from the message's
 * stroke info. Type 4 builds a headline with the nickname highlighted in red; type 5 uses a fixed
 * cancelled text. As in the normal delegate, two optional listeners receive taps: the row reports
 * message id and position, and the background view reports only the position. bindView reads
 * getStroke_info() without a null check, so every message routed here must carry it.
 */
package cn.seldenor.anxinda.driver.adapter.delegate;

import android.view.View;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.ezcx.client.apublic.base.recycler.ItemViewDelegate;
import cn.seldenor.ezcx.client.apublic.base.recycler.RecyclerViewHolder;
import cn.seldenor.ezcx.client.apublic.common.listener.OnMessageActionListener;
import cn.seldenor.ezcx.client.apublic.common.listener.OnMessageClickListener;
import cn.seldenor.ezcx.client.apublic.model.entity.MessagessBean;
import cn.seldenor.ezcx.client.apublic.utils.DateUtils;
import cn.seldenor.ezcx.client.apublic.utils.SpannableUtil;

/**
 * Item delegate that shows a stroke message (types 4 and 5)
 */

public class StrokeMessageAdapter implements ItemViewDelegate<MessagessBean.DataBean.MessagesBean> {

    private OnMessageActionListener itemClickListener;
    private OnMessageClickListener secondaryClickListener;

    /**
     * Has a different name from the normal delegate's setter but fills the same role: it sets the
     * row-tap listener.
     */
    public void setOnClickListener(OnMessageActionListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemClickListener2(OnMessageClickListener listener) {
        this.secondaryClickListener = listener;
    }

    @Override
    public boolean isForViewType(MessagessBean.DataBean.MessagesBean item, int position) {
        // Must stay the exact complement of the normal delegate's test so each message gets one
        // layout.
        return item.getType() == 4 || item.getType() == 5;
    }

    @Override
    public int getLayoutId() {
        return R.layout.recycleview_item_stroke_msg;
    }

    @Override
    public void bindView(RecyclerViewHolder holder, final MessagessBean.DataBean.MessagesBean message,
                         final int position) {
        // Formatted once for the headline; the same value is formatted again below for the summary
        // line.
        String startTime = DateUtils.formatMonthDayTime(message.getStroke_info().getStart_time());
        if (message.getType() == 4) {
            // The headline joins start time, the taken-order text, the nickname and the service
            // text; the nickname is passed as the span target, so SpannableUtil colours that part
            // red.
            holder.setText(R.id.item_msg_content, SpannableUtil.applySpans(
                    holder.getContext(), 1,
                    R.color.red,
                    startTime + holder.getContext().getString(R.string.msg_driver_havetaken_order) + message.getStroke_info().getNickname() + holder.getContext().getString(R.string.msg_driver_service),
                    new String[]{message.getStroke_info().getNickname()}));
        } else if (message.getType() == 5) {
            // Other types would keep the content text from a recycled row, but isForViewType
            // admits only 4 and 5.
            holder.setText(R.id.item_msg_content, holder.getContext().getString(R.string.msg_driver_cancelled_order));
        }
        // The stroke code view is hidden for every message bound here.
        holder.setVisible(R.id.item_stroke_code, false);
        // The summary is the start time, a space, then the seat count plus the passenger unit, for
        // example time, space, then 3 and the unit. The seat-count part is the span target, styled
        // with gray and 10 under mode 3.
        holder.setText(R.id.item_user_need, SpannableUtil.applySpansByType(holder.getContext(), 3, R.color.gray, 10, DateUtils.formatMonthDayTime(message.getStroke_info().getStart_time()) + " " + message.getStroke_info().getSeat_num() + holder.getContext().getString(R.string.unit_passengers), new String[]{message.getStroke_info().getSeat_num() + holder.getContext().getString(R.string.unit_passengers)}));
        holder.setText(R.id.item_start_address, message.getStroke_info().getOrigin());
        holder.setText(R.id.item_endtation_address, message.getStroke_info().getDestination());
        if (message.getIs_readed() == 0) {
            holder.setVisible(R.id.item_msg_unread, true);
        } else {
            holder.setVisible(R.id.item_msg_unread, false);
        }
        // Unlike the normal delegate, the time comes from the stroke info's creation time, not the
        // message's own.
        holder.setText(R.id.item_msg_time, DateUtils.formatDateTime(message.getStroke_info().getCreated_at()));
        holder.setOnClickListener(R.id.item_msg_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onIntPair(message.getId(), position);
                }
            }
        });
        // The second listener sits on the background view here, not on the content text as in the
        // normal delegate.
        holder.setOnClickListener(R.id.item_bg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (secondaryClickListener != null) {
                    secondaryClickListener.onIntResult(position);
                }
            }
        });
    }
}
