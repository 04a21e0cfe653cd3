/*
 * Attaches the recommendation screen's views: the share button is stored on the target, both views
 * send taps to its single onClick, and unbind clears only that stored field.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.anxinda.driver.R;

/**
 * Binds the share button field and routes its clicks and the invitation page's to onClick, debounced
 * against rapid repeat taps.
 */
public class RecommendActivity$$ViewBinder<T extends RecommendActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookup fails with the given description if the view is absent; the same id is then used
    // for the cast.
    view = finder.findRequiredView(source, 2131296779, "field 'recommendBtnShare' and method 'onClick'");
    target.recommendBtnShare = finder.castView(view, 2131296779, "field 'recommendBtnShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_invite, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.recommendBtnShare = null;
  }
}
