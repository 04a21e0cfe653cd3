/*
 * Binds the current-phone label into the first phone-change fragment. It also sends clicks on a
 * second view, found by its raw resource id, to the no-argument onClick through a debouncing
 * listener, so a repeat tap before the previous one is handled is dropped.
 */
package cn.seldenor.anxinda.driver.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.anxinda.driver.R;

public class ModifyPhoneOneFragment$$ViewBinder<T extends ModifyPhoneOneFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.tv_curr_phone, "field 'mTvCurrPhone'");
        target.mTvCurrPhone = finder.castView(view, R.id.tv_curr_phone, "field 'mTvCurrPhone'");

        // The target's onClick takes no view, so the clicked view is not passed along.
        view = finder.findRequiredView(source, 2131296964, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mTvCurrPhone = null;
    }
}
