/*
 * Sends clicks on the required skip view to the activity's onClick, which takes no arguments,
 * through a debouncing listener. No view field is assigned, so unbinding has nothing to clear.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.anxinda.driver.R;

public class AdvertisingAty$$ViewBinder<T extends AdvertisingAty> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The clicked view is not passed on.
        view = finder.findRequiredView(source, R.id.skipText, "method 'onClick'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick();
                    }
                }
        );
    }

    @Override
    public void unbind(T target) {
    }
}
