/*
 * Connects the three info labels and three bind buttons of WithdrawManageAty to its fields. Only
 * the buttons get a click listener, which forwards to onClick. unbind nulls all six fields and
 * leaves the listeners on the views.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class WithdrawManageAty$$ViewBinder<T extends WithdrawManageAty> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131296292, "field 'alipayInfo'");
    target.alipayInfo = finder.castView(view, 2131296292, "field 'alipayInfo'");
    // The Alipay, WeChat and bank rows each pair one info label with one clickable container, and
    // the containers are bound in that row order.
    view = finder.findRequiredView(source, 2131296306, "field 'bandAlipay' and method 'onClick'");
    target.bandAlipay = finder.castView(view, 2131296306, "field 'bandAlipay'");
    // The debouncing listener lets only one of several quick taps through, so a single double tap
    // does not start two authorizations or two card screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131297178, "field 'wxInfo'");
    target.wxInfo = finder.castView(view, 2131297178, "field 'wxInfo'");
    view = finder.findRequiredView(source, 2131296323, "field 'bindWx' and method 'onClick'");
    target.bindWx = finder.castView(view, 2131296323, "field 'bindWx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131296307, "field 'bankInfo'");
    target.bankInfo = finder.castView(view, 2131296307, "field 'bankInfo'");
    view = finder.findRequiredView(source, 2131296322, "field 'bindBank' and method 'onClick'");
    target.bindBank = finder.castView(view, 2131296322, "field 'bindBank'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.alipayInfo = null;
    target.bandAlipay = null;
    target.wxInfo = null;
    target.bindWx = null;
    target.bankInfo = null;
    target.bindBank = null;
  }
}
