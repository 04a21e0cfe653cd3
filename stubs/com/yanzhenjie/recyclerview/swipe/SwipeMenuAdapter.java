// Stand-in for recyclerview-swipe: the adapter base that builds each row from a content view.
package com.yanzhenjie.recyclerview.swipe;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public abstract class SwipeMenuAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public abstract View onCreateContentView(ViewGroup parent, int viewType);

    public abstract VH onCompatCreateViewHolder(View realContentView, int viewType);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // No swipe-menu wrapper here, unlike the library.
        return onCompatCreateViewHolder(onCreateContentView(parent, viewType), viewType);
    }
}
