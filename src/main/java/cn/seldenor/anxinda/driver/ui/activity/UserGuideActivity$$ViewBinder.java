/*
 * Connects the four guide entries of UserGuideActivity to its fields and click handler for
 * ButterKnife. bind looks up each view by id, which must exist, casts it into the matching field
 * and attaches a DebouncingOnClickListener that forwards to target.onClick. unbind clears the same
 * four fields. The ids here must stay in step with the @Bind and @OnClick annotations in
 * UserGuideActivity.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.anxinda.driver.R;

public class UserGuideActivity$$ViewBinder<T extends UserGuideActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the layout lacks the id, naming
        // both the field and the method that need it.
        view = finder.findRequiredView(source, R.id.tv_carrental, "field 'mTvCarrental' and method 'onClick'");
        target.mTvCarrental = finder.castView(view, R.id.tv_carrental, "field 'mTvCarrental'");
        // DebouncingOnClickListener drops further clicks until the current one has been handled,
        // so a quick double tap opens one page.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_expressbus, "field 'mTvExpressbus' and method 'onClick'");
        target.mTvExpressbus = finder.castView(view, R.id.tv_expressbus, "field 'mTvExpressbus'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_substitute, "field 'mTvSubstitute' and method 'onClick'");
        target.mTvSubstitute = finder.castView(view, R.id.tv_substitute, "field 'mTvSubstitute'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_taxi, "field 'mTvTaxi' and method 'onClick'");
        target.mTvTaxi = finder.castView(view, R.id.tv_taxi, "field 'mTvTaxi'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the view references are dropped; the click listeners stay on the views.
        target.mTvCarrental = null;
        target.mTvExpressbus = null;
        target.mTvSubstitute = null;
        target.mTvTaxi = null;
    }
}
