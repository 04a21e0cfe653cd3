/*
 * Binds a list of plain strings into recycler items, writing each string into the item's
 * tv_eveluating text view. The item layout comes from itemLayoutId.
 */
package cn.seldenor.ezcx.expressbus.adapter;

import android.content.Context;
import android.widget.TextView;

import cn.seldenor.ezcx.client.apublic.base.BaseRecyclerAdapter;
import cn.seldenor.ezcx.client.apublic.base.recycler.RecyclerViewHolder;
import cn.seldenor.ezcx.expressbus.R;

import java.util.List;

public class EvaluateGridView2Adapter extends BaseRecyclerAdapter<String> {
    public EvaluateGridView2Adapter(Context context, List<String> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
    }

    @Override
    public void bind(RecyclerViewHolder viewHolder, String string) {
        TextView textView = (TextView) viewHolder.getView(R.id.tv_eveluating);
        textView.setText(string);
    }
}
