// Stand-in for MaterialRefreshLayout: refresh callbacks; a()/b() are the shrunk names of onRefresh/onRefreshLoadMore, so either pair may be overridden.
package com.cjj;

public abstract class MaterialRefreshListener {
    public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
        a(materialRefreshLayout);
    }

    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
        b(materialRefreshLayout);
    }

    /** onRefresh */
    public void a(MaterialRefreshLayout materialRefreshLayout) {
    }

    /** onRefreshLoadMore */
    public void b(MaterialRefreshLayout materialRefreshLayout) {
    }
}
