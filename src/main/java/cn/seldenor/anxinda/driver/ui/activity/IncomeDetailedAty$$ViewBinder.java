/*
 * Connects the detail screen's amount, remark, time, order-number and container views to their
 * fields by numeric id. unbind sets every field back to null so the activity no longer holds its
 * views.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class IncomeDetailedAty$$ViewBinder<T extends IncomeDetailedAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup uses findRequiredView, so the layout must contain all five ids or binding fails
    // with a message naming the quoted field. castView converts the view to the field's declared
    // type.
    view = finder.findRequiredView(source, 2131296518, "field 'incomeDetailedPrice'");
    target.incomeDetailedPrice = finder.castView(view, 2131296518, "field 'incomeDetailedPrice'");
    view = finder.findRequiredView(source, 2131296519, "field 'incomeDetailedRemark'");
    target.incomeDetailedRemark = finder.castView(view, 2131296519, "field 'incomeDetailedRemark'");
    view = finder.findRequiredView(source, 2131296520, "field 'incomeDetailedTime'");
    target.incomeDetailedTime = finder.castView(view, 2131296520, "field 'incomeDetailedTime'");
    view = finder.findRequiredView(source, 2131296517, "field 'incomeDetailedOrdeno'");
    target.incomeDetailedOrdeno = finder.castView(view, 2131296517, "field 'incomeDetailedOrdeno'");
    view = finder.findRequiredView(source, 2131296516, "field 'incomeDetailedLl'");
    target.incomeDetailedLl = finder.castView(view, 2131296516, "field 'incomeDetailedLl'");
  }

  @Override
  public void unbind(T target) {
    target.incomeDetailedPrice = null;
    target.incomeDetailedRemark = null;
    target.incomeDetailedTime = null;
    target.incomeDetailedOrdeno = null;
    target.incomeDetailedLl = null;
  }
}
