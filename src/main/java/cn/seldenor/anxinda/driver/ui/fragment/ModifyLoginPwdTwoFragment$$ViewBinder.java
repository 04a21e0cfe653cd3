/*
 * Binds the new-password field and the show/hide icon into the second password-change fragment. It
 * routes clicks on the icon and on one more view to onClick through debouncing listeners, so a
 * repeat tap before the previous one is handled is dropped. unbind clears the two fields.
 */
package cn.seldenor.anxinda.driver.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.anxinda.driver.R;

public class ModifyLoginPwdTwoFragment$$ViewBinder<T extends ModifyLoginPwdTwoFragment>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.et_new_password, "field 'mEtNewPassword'");
        target.mEtNewPassword = finder.castView(view, R.id.et_new_password, "field 'mEtNewPassword'");

        // The icon is both stored and clickable, since togglePasswordVisibility reads and sets its
        // selected state.
        view = finder.findRequiredView(source, R.id.iv_password_show, "field 'mIvPasswordShow' and method 'onClick'");
        target.mIvPasswordShow = finder.castView(view, R.id.iv_password_show, "field 'mIvPasswordShow'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // This view is found by its raw resource id and only forwards clicks, with no field.
        view = finder.findRequiredView(source, 2131296967, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mEtNewPassword = null;
        target.mIvPasswordShow = null;
    }
}
