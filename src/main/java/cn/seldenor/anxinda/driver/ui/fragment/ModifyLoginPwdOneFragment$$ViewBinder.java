/*
 * Wires the first password-change step's views into the fragment. It binds the prompt title, code
 * field and verification button, and routes clicks on the button and one more view to onClick.
 * Both click listeners are debouncing wrappers, so a repeat tap arriving before the previous one
 * is handled is dropped, which prevents double code requests.
 */
package cn.seldenor.anxinda.driver.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.anxinda.driver.R;

public class ModifyLoginPwdOneFragment$$ViewBinder<T extends ModifyLoginPwdOneFragment>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.tv_prompt_title, "field 'mTvPromptTitle'");
        target.mTvPromptTitle = finder.castView(view, R.id.tv_prompt_title, "field 'mTvPromptTitle'");

        view = finder.findRequiredView(source, R.id.et_code, "field 'mEtCode'");
        target.mEtCode = finder.castView(view, R.id.et_code, "field 'mEtCode'");

        // The verification view gets both a field and the click handler, so the same view is
        // looked up once and used twice.
        view = finder.findRequiredView(source, R.id.verification, "field 'mVerification' and method 'onClick'");
        target.mVerification = finder.castView(view, R.id.verification, "field 'mVerification'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // This view is looked up by its raw resource id and gets only the click handler, with no
        // field in the fragment.
        view = finder.findRequiredView(source, 2131297029, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the fields are nulled. The listeners stay on the views, which are discarded with the
     * layout.
     */
    @Override
    public void unbind(T target) {
        target.mTvPromptTitle = null;
        target.mEtCode = null;
        target.mVerification = null;
    }
}
