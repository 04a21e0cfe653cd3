/*
 * Binds the verification code field into the final phone-change fragment. It sends clicks on the
 * submit button to the no-argument onClick through a debouncing listener, so a repeat tap before
 * the previous one is handled is dropped.
 */
package cn.seldenor.anxinda.driver.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.anxinda.driver.R;

public class ModifyPhoneThreeFragment$$ViewBinder<T extends ModifyPhoneThreeFragment>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.et_code, "field 'mEtCode'");
        target.mEtCode = finder.castView(view, R.id.et_code, "field 'mEtCode'");

        view = finder.findRequiredView(source, R.id.bt_submit, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    /**
     * Only the code field needs clearing, since the button has no field.
     */
    @Override
    public void unbind(T target) {
        target.mEtCode = null;
    }
}
