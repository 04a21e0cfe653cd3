/*
 * One row kind for RecyclerMultiAdapter: claims items, names its layout, and binds claimed items.
 */
package cn.seldenor.ezcx.client.apublic.base.recycler;

/**
 * 多类型列表中的一种条目：判断是否处理该数据、提供布局并绑定数据
 */
public interface ItemViewDelegate<T> {

    boolean isForViewType(T item, int position);

    int getLayoutId();

    void bindView(RecyclerViewHolder holder, T item, int position);
}
