/*
 * Connects the phone input and four clickable views in the NewloginAty layout to the activity's
 * fields, and routes taps on the clickable ones to the activity's single onClick. unbind clears
 * those same fields. bind must run before the activity reads any of them.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.ezcx.client.apublic.widget.ClearEditText;

public class NewloginAty$$ViewBinder<T extends NewloginAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each lookup that also needs a click listener.
    View view;
    // findRequiredView fails when the id is absent from the layout, and the description text names
    // the field and method in that error.
    view = finder.findRequiredView(source, R.id.tv_newlogin_remark, "field 'tvNewloginRemark' and method 'onClick'");
    target.tvNewloginRemark = finder.castView(view, R.id.tv_newlogin_remark, "field 'tvNewloginRemark'");
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_quhao, "field 'tvQuhao' and method 'onClick'");
    target.tvQuhao = finder.castView(view, R.id.tv_quhao, "field 'tvQuhao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // No listener is attached here, so the lookup and cast happen in one expression without the
    // shared variable.
    target.userloginPhone = finder.castView(finder.findRequiredView(source, R.id.userloginPhone, "field 'userloginPhone'"), R.id.userloginPhone, "field 'userloginPhone'");
    view = finder.findRequiredView(source, R.id.phonelogin, "field 'phonelogin' and method 'onClick'");
    target.phonelogin = finder.castView(view, R.id.phonelogin, "field 'phonelogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.usertloginNext, "field 'usertloginNext' and method 'onClick'");
    target.usertloginNext = finder.castView(view, R.id.usertloginNext, "field 'usertloginNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // These are the same five fields that bind set.
    target.tvNewloginRemark = null;
    target.tvQuhao = null;
    target.userloginPhone = null;
    target.phonelogin = null;
    target.usertloginNext = null;
  }
}
