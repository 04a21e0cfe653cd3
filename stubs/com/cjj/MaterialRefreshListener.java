// Stand-in for MaterialRefreshLayout: refresh callbacks.
package com.cjj;

public abstract class MaterialRefreshListener {
    public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
    }

    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
    }
}
