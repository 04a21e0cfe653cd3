/*
 * Binds the new-phone field into the second phone-change fragment. It sends clicks on a view found
 * by its raw resource id to the no-argument onClick through a debouncing listener, so a repeat tap
 * before the previous one is handled is dropped.
 */
package cn.seldenor.anxinda.driver.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.anxinda.driver.R;

public class ModifyPhoneTwoFragment$$ViewBinder<T extends ModifyPhoneTwoFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
        target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");

        view = finder.findRequiredView(source, 2131297029, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    /**
     * Clears the only stored field when the view is destroyed.
     */
    @Override
    public void unbind(T target) {
        target.mEtPhone = null;
    }
}
