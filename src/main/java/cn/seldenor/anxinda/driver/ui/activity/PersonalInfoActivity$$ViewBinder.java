/*
 * Binds PersonalInfoActivity's view fields to views found in a source, and detaches them again.
 * bind looks up each required view by id and casts it into the matching field on the target. For
 * the head image, the phone row and the commit button it also routes clicks to the target's single
 * onViewClicked handler. unbind sets the same ten fields back to null, so they can only be used
 * between a bind and the next unbind.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PersonalInfoActivity$$ViewBinder<T extends PersonalInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and method being bound; ButterKnife uses it in the
    // error it raises when a required view is not found.
    view = finder.findRequiredView(source, 2131296738, "field 'personalInfoIvHeadImg' and method 'onViewClicked'");
    target.personalInfoIvHeadImg = finder.castView(view, 2131296738, "field 'personalInfoIvHeadImg'");
    // The debouncing listener drops repeated clicks that come in before the first one is handled.
    // All three click sites call the same onViewClicked, which tells them apart by the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, 2131296741, "field 'personalInfoTvName'");
    target.personalInfoTvName = finder.castView(view, 2131296741, "field 'personalInfoTvName'");
    view = finder.findRequiredView(source, 2131296742, "field 'personalInfoTvTel'");
    target.personalInfoTvTel = finder.castView(view, 2131296742, "field 'personalInfoTvTel'");
    view = finder.findRequiredView(source, 2131296737, "field 'personalInfoGroupTel' and method 'onViewClicked'");
    target.personalInfoGroupTel = finder.castView(view, 2131296737, "field 'personalInfoGroupTel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, 2131296740, "field 'personalInfoTvCartType'");
    target.personalInfoTvCartType = finder.castView(view, 2131296740, "field 'personalInfoTvCartType'");
    view = finder.findRequiredView(source, 2131296736, "field 'personalInfoGroupCartType'");
    target.personalInfoGroupCartType = finder.castView(view, 2131296736, "field 'personalInfoGroupCartType'");
    view = finder.findRequiredView(source, 2131296739, "field 'personalInfoTvCartNum'");
    target.personalInfoTvCartNum = finder.castView(view, 2131296739, "field 'personalInfoTvCartNum'");
    view = finder.findRequiredView(source, 2131296735, "field 'personalInfoGroupCartNum'");
    target.personalInfoGroupCartNum = finder.castView(view, 2131296735, "field 'personalInfoGroupCartNum'");
    // llFd gets no listener; the activity uses it only as the anchor for its avatar picker.
    view = finder.findRequiredView(source, 2131296620, "field 'llFd'");
    target.llFd = finder.castView(view, 2131296620, "field 'llFd'");
    view = finder.findRequiredView(source, 2131296733, "field 'personalCommit' and method 'onViewClicked'");
    target.personalCommit = finder.castView(view, 2131296733, "field 'personalCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay attached to the views
    // themselves.
    target.personalInfoIvHeadImg = null;
    target.personalInfoTvName = null;
    target.personalInfoTvTel = null;
    target.personalInfoGroupTel = null;
    target.personalInfoTvCartType = null;
    target.personalInfoGroupCartType = null;
    target.personalInfoTvCartNum = null;
    target.personalInfoGroupCartNum = null;
    target.llFd = null;
    target.personalCommit = null;
  }
}
