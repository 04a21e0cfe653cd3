/*
 * Binds the fragment's message RecyclerView from its layout into homeMessgeList, and clears that
 * field again on unbind so the fragment stops holding the destroyed view.
 */
package cn.seldenor.anxinda.driver.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cn.seldenor.anxinda.driver.R;

public class MessageFragment$$ViewBinder<T extends MessageFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // findRequiredView throws if the id is missing from the layout, and castView fails loudly
        // if the view is not a RecyclerView.
        view = finder.findRequiredView(source, R.id.home_messge_list, "field 'homeMessgeList'");
        target.homeMessgeList = finder.castView(view, R.id.home_messge_list, "field 'homeMessgeList'");
    }

    @Override
    public void unbind(T target) {
        target.homeMessgeList = null;
    }
}
