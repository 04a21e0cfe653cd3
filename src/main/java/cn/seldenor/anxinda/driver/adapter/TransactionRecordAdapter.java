/*
 * Binds each transaction record into a recycler row: its title, formatted creation time, a status
 * label and a signed amount. The record's type picks the family of status strings and the amount
 * sign, and its state picks the status string and one of two colors. Row inflation and holder
 * lookup are left to BaseRecyclerAdapter, which calls convert for each item.
 */
package cn.seldenor.anxinda.driver.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.ezcx.client.apublic.base.BaseRecyclerAdapter;
import cn.seldenor.ezcx.client.apublic.base.recycler.RecyclerViewHolder;
import cn.seldenor.ezcx.client.apublic.model.entity.TransactionRecordBean;
import cn.seldenor.ezcx.client.apublic.utils.DateUtils;

import java.util.List;

/**
 * 交易记录
 */
public class TransactionRecordAdapter extends BaseRecyclerAdapter<TransactionRecordBean.DataBean.AccountsBean> {
    /**
     * The layout id is passed through to the base adapter and must contain tx_type, tx_time,
     * tx_state and tx_price.
     */
    public TransactionRecordAdapter(Context context, List<TransactionRecordBean.DataBean.AccountsBean> data, int layout) {
        super(context, data, layout);
    }

    @Override
    public void convert(RecyclerViewHolder holder, TransactionRecordBean.DataBean.AccountsBean item) {
        holder.setText(R.id.tx_type, item.getTitle());
        holder.setText(R.id.tx_time, DateUtils.formatDateTime(item.getCreated_at()));
        TextView state = (TextView) holder.getView(R.id.tx_state);
        // Type 1 uses the text_withdrawal strings with a "+" amount; types 2, 3 and 5 use their
        // own string families with "-"; type 4 shows the amount as given. For example, type 2 with
        // amount 30 shows "-30". A type outside 1 to 5 updates only the title and time, leaving
        // tx_state and tx_price as last bound.
        int type = item.getType();
        if (type == 1) {
            // States 0 and 2 share one color and state 1 uses the other; any other state sets no
            // text or color, so a recycled row keeps what it showed before.
            if (item.getState() == 0) {
                state.setText(context.getString(R.string.text_withdrawal_apply));
                state.setTextColor(Color.parseColor("#FF606C"));
            } else if (item.getState() == 1) {
                state.setText(context.getString(R.string.text_success));
                state.setTextColor(Color.parseColor("#656a73"));
            } else if (item.getState() == 2) {
                state.setText(context.getString(R.string.text_failure));
                state.setTextColor(Color.parseColor("#FF606C"));
            }
            holder.setText(R.id.tx_price, "+" + item.getAmount());

        } else if (type == 2) {
            if (item.getState() == 0) {
                state.setText(context.getString(R.string.text_in_process));
                state.setTextColor(Color.parseColor("#FF606C"));
            } else if (item.getState() == 1) {
                state.setText(context.getString(R.string.text_payment_success));
                state.setTextColor(Color.parseColor("#656a73"));
            } else if (item.getState() == 2) {
                state.setText(context.getString(R.string.text_payment_failure));
                state.setTextColor(Color.parseColor("#FF606C"));
            }
            holder.setText(R.id.tx_price, "-" + item.getAmount());
        } else if (type == 3) {
            if (item.getState() == 0) {
                state.setText(context.getString(R.string.text_debit_apply));
                state.setTextColor(Color.parseColor("#FF606C"));
            } else if (item.getState() == 1) {
                state.setText(context.getString(R.string.text_be_debitted));
                state.setTextColor(Color.parseColor("#656a73"));
            } else if (item.getState() == 2) {
                state.setText(context.getString(R.string.text_debit_failure));
                state.setTextColor(Color.parseColor("#FF606C"));
            }
            holder.setText(R.id.tx_price, "-" + item.getAmount());
        } else if (type == 4) {
            if (item.getState() == 0) {
                state.setText(context.getString(R.string.text_refund_apply));
                state.setTextColor(Color.parseColor("#FF606C"));
            } else if (item.getState() == 1) {
                state.setText(context.getString(R.string.text_refundment_success));
                state.setTextColor(Color.parseColor("#656a73"));
            } else if (item.getState() == 2) {
                state.setText(context.getString(R.string.text_refundment_failure));
                state.setTextColor(Color.parseColor("#FF606C"));
            }
            // Refunds are the only type shown without a sign prefix.
            holder.setText(R.id.tx_price, item.getAmount());
        } else if (type == 5) {
            if (item.getState() == 0) {
                state.setText(context.getString(R.string.text_transfer_handling));
                state.setTextColor(Color.parseColor("#FF606C"));
            } else if (item.getState() == 1) {
                state.setText(context.getString(R.string.text_transfer_completed));
                state.setTextColor(Color.parseColor("#656a73"));
            } else if (item.getState() == 2) {
                state.setText(context.getString(R.string.text_transfer_failure));
                state.setTextColor(Color.parseColor("#FF606C"));
            }
            holder.setText(R.id.tx_price, "-" + item.getAmount());
        }


    }
}
