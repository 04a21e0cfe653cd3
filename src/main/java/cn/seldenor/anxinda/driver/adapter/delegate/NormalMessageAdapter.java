/*
 * Binds every message whose type is neither 4 nor 5 into one list row, while the stroke delegate
 * takes exactly those two types, so each message matches one delegate. bindView fills the text,
 * time and unread dot, then shows either the image or the text body, never both. Two optional
 * listeners, set beforehand, receive taps: a row tap reports the message id and position, and a
 * tap on the text body reports only the position. The click handlers read the listener fields when
 * tapped, so a listener set after binding still takes effect.
 */
package cn.seldenor.anxinda.driver.adapter.delegate;

import android.view.View;
import android.widget.ImageView;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.ezcx.client.apublic.base.recycler.ItemViewDelegate;
import cn.seldenor.ezcx.client.apublic.base.recycler.RecyclerViewHolder;
import cn.seldenor.ezcx.client.apublic.common.listener.OnMessageActionListener;
import cn.seldenor.ezcx.client.apublic.common.listener.OnMessageClickListener;
import cn.seldenor.ezcx.client.apublic.model.entity.MessagessBean;
import cn.seldenor.ezcx.client.apublic.glide.transform.AvatarTransformation;
import cn.seldenor.ezcx.client.apublic.utils.DateUtils;
import cn.seldenor.ezcx.client.apublic.utils.StringHelper;

import com.bumptech.glide.Glide;

/**
 * Item delegate that shows a normal (text or image) message
 */

public class NormalMessageAdapter implements ItemViewDelegate<MessagessBean.DataBean.MessagesBean> {

    /**
     * Receives row taps; while null, row taps are ignored.
     */
    private OnMessageActionListener itemClickListener;
    /**
     * Receives taps on the text body; while null, those taps are ignored.
     */
    private OnMessageClickListener secondaryClickListener;

    public void setOnItemClickListener(OnMessageActionListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemClickListener2(OnMessageClickListener listener) {
        this.secondaryClickListener = listener;
    }

    @Override
    public boolean isForViewType(MessagessBean.DataBean.MessagesBean item, int position) {
        // Exact complement of the stroke delegate's test, so types 4 and 5 never land here.
        return item.getType() != 4 && item.getType() != 5;
    }

    @Override
    public int getLayoutId() {
        return R.layout.recycleview_item_normal_msg;
    }

    @Override
    public void bindView(RecyclerViewHolder holder, final MessagessBean.DataBean.MessagesBean message,
                         final int position) {
        holder.setText(R.id.item_msg_content, message.getContent());
        holder.setText(R.id.item_msg_time, DateUtils.formatDateTime(message.getCreated_at()));
        // Only 0 counts as unread; any other value hides the dot. Both branches set visibility
        // because a recycled row keeps the previous item's state.
        if (message.getIs_readed() == 0) {
            holder.setVisible(R.id.item_msg_unread, true);
        } else {
            holder.setVisible(R.id.item_msg_unread, false);
        }
        // A non-blank image URL wins over the text: the text view is hidden even when content is
        // set, and the image is loaded through the avatar transform.
        if (!StringHelper.isBlank(message.getImgurl())) {
            holder.setVisible(R.id.item_msg_img, true);
            holder.setVisible(R.id.item_msg_content, false);
            Glide.with(holder.getContext())
                    .load(message.getImgurl())
                    .transform(new AvatarTransformation(holder.getContext()))
                    .into((ImageView) holder.getView(R.id.item_msg_img));
        } else {
            // Resets both views so a row recycled from an image message shows text again.
            holder.setVisible(R.id.item_msg_img, false);
            holder.setVisible(R.id.item_msg_content, true);
        }
        holder.setOnClickListener(R.id.item_msg_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onIntPair(message.getId(), position);
                }
            }
        });
        // position is captured at bind time, so the callback reports the index the row had when it
        // was bound.
        holder.setOnClickListener(R.id.item_msg_content, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (secondaryClickListener != null) {
                    secondaryClickListener.onIntResult(position);
                }
            }
        });
    }
}
