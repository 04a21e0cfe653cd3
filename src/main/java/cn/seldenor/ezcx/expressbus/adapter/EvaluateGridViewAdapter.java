/*
 * Binds EvaluateBean items to text views showing each bean's title, styled by its isOnclick flag.
 * When the flag is true the view gets bg_rectangle_k3 with white text; when false it gets
 * bg_rectangle_k with tc_30 text. The selection state lives in the beans, so changing a flag and
 * rebinding the item changes its look.
 */
package cn.seldenor.ezcx.expressbus.adapter;

import android.content.Context;
import android.widget.TextView;

import cn.seldenor.ezcx.client.apublic.base.BaseRecyclerAdapter;
import cn.seldenor.ezcx.client.apublic.base.recycler.RecyclerViewHolder;
import cn.seldenor.ezcx.expressbus.R;
import cn.seldenor.ezcx.expressbus.bean.EvaluateBean;

import java.util.List;

public class EvaluateGridViewAdapter extends BaseRecyclerAdapter<EvaluateBean> {
    /**
     * Kept so bind can look up color resources.
     */
    Context context2;

    public EvaluateGridViewAdapter(Context context, List<EvaluateBean> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
        context2 = context;
    }

    @Override
    public void bind(RecyclerViewHolder viewHolder, EvaluateBean evaluateBean) {
        TextView textView = (TextView) viewHolder.getView(R.id.tv_eveluating);
        textView.setText(evaluateBean.getTitle());
        // Both branches set the background and the text color, so a recycled view never keeps the
        // previous item's style.
        if (evaluateBean.isOnclick()) {
            textView.setBackgroundResource(R.drawable.bg_rectangle_k3);
            textView.setTextColor(context2.getResources().getColor(R.color.white));
        } else {
            textView.setBackgroundResource(R.drawable.bg_rectangle_k);
            textView.setTextColor(context2.getResources().getColor(R.color.tc_30));
        }
    }
}
