/*
 * Binds MyRouteAty's order list and refresh layout from a source by numeric id, requiring each
 * view and casting it to its field type; unbind nulls both fields.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.cjj.MaterialRefreshLayout;

public class MyRouteAty$$ViewBinder<T extends cn.seldenor.anxinda.driver.ui.activity.MyRouteAty> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.rvOrder = finder.castView((View) finder.findRequiredView(source, 2131296831, "field 'rvOrder'"), 2131296831, "field 'rvOrder'");
        target.mrlRefresh = finder.castView((View) finder.findRequiredView(source, 2131296684, "field 'mrlRefresh'"), 2131296684, "field 'mrlRefresh'");
    }

    @Override
    public void unbind(T target) {
        target.rvOrder = null;
        target.mrlRefresh = null;
    }
}
