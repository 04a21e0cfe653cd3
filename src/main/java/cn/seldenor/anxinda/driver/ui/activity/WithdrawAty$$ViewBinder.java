/*
 * Wires the withdrawal screen's views into the fields of a WithdrawAty instance and clears them
 * again. bind looks up each required view in the source, casts it to the field's type and stores
 * it. Three of the views also get a click listener that forwards to the target's onClick, while
 * the amount input, the record label and the close container get none. unbind sets all six fields
 * to null, so it should run only once the screen no longer uses them.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class WithdrawAty$$ViewBinder<T extends WithdrawAty> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text only names the field and method in the finder's error if the view is absent;
    // the lookup itself goes by the numeric id.
    view = finder.findRequiredView(source, 2131296309, "field 'bankcardName' and method 'onClick'");
    target.bankcardName = finder.castView(view, 2131296309, "field 'bankcardName'");
    // DebouncingOnClickListener lets only one of several quick taps through, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131296451, "field 'mEtmoney'");
    target.mEtmoney = finder.castView(view, 2131296451, "field 'mEtmoney'");
    view = finder.findRequiredView(source, 2131296514, "field 'immediateWithdrawal' and method 'onClick'");
    target.immediateWithdrawal = finder.castView(view, 2131296514, "field 'immediateWithdrawal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131297173, "field 'withdrawalRecord'");
    target.withdrawalRecord = finder.castView(view, 2131297173, "field 'withdrawalRecord'");
    view = finder.findRequiredView(source, 2131296827, "field 'ruleDescription' and method 'onClick'");
    target.ruleDescription = finder.castView(view, 2131296827, "field 'ruleDescription'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131297175, "field 'withpay_close'");
    target.withpay_close = finder.castView(view, 2131297175, "field 'withpay_close'");
  }

  @Override
  public void unbind(T target) {
    target.bankcardName = null;
    target.mEtmoney = null;
    target.immediateWithdrawal = null;
    target.withdrawalRecord = null;
    target.ruleDescription = null;
    // The listeners set in bind stay attached to the views; only the field references are dropped.
    target.withpay_close = null;
  }
}
