/*
 * Adapter for lists whose rows all share one layout. Each holder is inflated from layoutId, and
 * binding passes list.get(position) to convert, whose default forwards to bind, so a subclass
 * overrides whichever hook suits it. A null list counts as empty, and row clicks go to an optional
 * listener.
 */
package cn.seldenor.ezcx.client.apublic.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.seldenor.ezcx.client.apublic.base.recycler.RecyclerViewHolder;

import java.util.List;

/**
 * 单一布局的列表适配器：子类覆写 convert 或 bind 之一来绑定每条数据
 */
public class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {
    protected Context context;
    protected List<T> list;
    protected int layoutId;
    private OnItemClickListener onItemClickListener;

    public BaseRecyclerAdapter(Context context, List<T> list, int layoutId) {
        this.context = context;
        this.list = list;
        this.layoutId = layoutId;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final RecyclerViewHolder holder = new RecyclerViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
        // The listener field is read at click time, so a listener set after holders exist still
        // gets clicks. The position passed is holder.getLayoutPosition() at that moment, not the
        // position the row was bound at.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, holder, holder.getLayoutPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        convert(holder, list.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder is never asked to index it.
        return list == null ? 0 : list.size();
    }

    public void convert(RecyclerViewHolder holder, T item) {
        bind(holder, item);
    }

    public void bind(RecyclerViewHolder holder, T item) {
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerViewHolder holder, int position);
    }
}
