/*
 * Connects the income-and-expenses screen's tab strip, pager and header fields to views looked up
 * by numeric id in the bound source. unbind sets all three fields back to null.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import cn.seldenor.ezcx.client.apublic.widget.HeadLayout;

public class IncomeAndExpensesAty$$ViewBinder<T extends IncomeAndExpensesAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the layout lacks the id, and the quoted text names
    // the field in that failure message.
    view = finder.findRequiredView(source, 2131296899, "field 'tabstrip'");
    target.tabstrip = finder.castView(view, 2131296899, "field 'tabstrip'");
    view = finder.findRequiredView(source, 2131297160, "field 'viewpager'");
    target.viewpager = finder.castView(view, 2131297160, "field 'viewpager'");
    view = finder.findRequiredView(source, 2131296499, "field 'hlHead'");
    target.hlHead = finder.castView(view, 2131296499, "field 'hlHead'");
  }

  @Override
  public void unbind(T target) {
    target.tabstrip = null;
    target.viewpager = null;
    target.hlHead = null;
  }
}
