/*
 * Binds the fragment's list and refresh-layout fields to views found in the inflated layout by
 * resource id, failing if either view is absent, and sets both fields back to null on unbind so
 * the fragment keeps no views after its view is destroyed.
 */
package cn.seldenor.anxinda.driver.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.cjj.MaterialRefreshLayout;

public class SystemMessageFragment$$ViewBinder<T extends SystemMessageFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is followed by a cast to the field's declared type, and the quoted field
        // name is what an error about a missing or wrongly typed view would show.
        view = finder.findRequiredView(source, 2131296502, "field 'homeMessgeList'");
        target.homeMessgeList = finder.castView(view, 2131296502, "field 'homeMessgeList'");
        view = finder.findRequiredView(source, 2131296684, "field 'mrlRefresh'");
        target.mrlRefresh = finder.castView(view, 2131296684, "field 'mrlRefresh'");
    }

    @Override
    public void unbind(T target) {
        target.homeMessgeList = null;
        target.mrlRefresh = null;
    }
}
