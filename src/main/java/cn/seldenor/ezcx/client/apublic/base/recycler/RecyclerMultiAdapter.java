/*
 * Delegates are registered through addDelegate before rows are shown. getItemViewType picks one
 * delegate, onCreateViewHolder inflates that delegate's layout, and onBindViewHolder hands the
 * item back to the same delegate through the holder's view type.
 */
package cn.seldenor.ezcx.client.apublic.base.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 多类型列表适配器：每条数据交给第一个 isForViewType 为 true 的 delegate，view type 即 delegate 的下标
 */
public class RecyclerMultiAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {
    protected Context context;
    protected List<T> list;
    /**
     * Registration order sets both priority and the view type number; for example, the second
     * delegate added is view type 1 and only sees items the first one declined.
     */
    private final List<ItemViewDelegate<T>> delegates = new ArrayList<>();

    public RecyclerMultiAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    public void addDelegate(ItemViewDelegate<T> delegate) {
        delegates.add(delegate);
    }

    /**
     * Throws when no delegate accepts the item, since it could not be drawn.
     */
    @Override
    public int getItemViewType(int position) {
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).isForViewType(list.get(position), position)) {
                return i;
            }
        }
        throw new IllegalArgumentException("No ItemViewDelegate for position " + position);
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(LayoutInflater.from(context)
                .inflate(delegates.get(viewType).getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // Uses the holder's stored type instead of asking the delegates again, so the delegate
        // that built the layout is also the one that binds it.
        delegates.get(holder.getItemViewType()).bindView(holder, list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
