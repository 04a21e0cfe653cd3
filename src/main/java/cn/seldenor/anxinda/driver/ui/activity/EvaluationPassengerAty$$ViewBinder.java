/*
 * Connects the views of EvaluationPassengerAty's layout to its fields and sends their clicks to
 * its onClick. bind looks up each required view in source and casts it into the matching field.
 * For the seven clickable views it also attaches a listener that forwards the click. unbind sets
 * all fifteen fields back to null, so the target no longer holds the views.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.anxinda.driver.R;

public class EvaluationPassengerAty$$ViewBinder<T extends EvaluationPassengerAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each clickable view, so the listener goes on the same instance that was just cast
    // into the field.
    View view;
    // findRequiredView fails with the quoted description if the layout lacks the id; the
    // description names both the field and the method the view serves.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener suppresses rapid repeated clicks before calling doClick; every
    // listener here forwards to the one onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_service_type, "field 'ivServiceType' and method 'onClick'");
    target.ivServiceType = finder.castView(view, R.id.iv_service_type, "field 'ivServiceType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler are looked up and cast in a single expression, without the
    // shared view variable.
    target.tvDayLine = finder.castView((View) finder.findRequiredView(source, R.id.tv_day_line, "field 'tvDayLine'"), R.id.tv_day_line, "field 'tvDayLine'");
    view = finder.findRequiredView(source, R.id.ll_day, "field 'llDay' and method 'onClick'");
    target.llDay = finder.castView(view, R.id.ll_day, "field 'llDay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvWeekLine = finder.castView((View) finder.findRequiredView(source, R.id.tv_week_line, "field 'tvWeekLine'"), R.id.tv_week_line, "field 'tvWeekLine'");
    view = finder.findRequiredView(source, R.id.ll_week, "field 'llWeek' and method 'onClick'");
    target.llWeek = finder.castView(view, R.id.ll_week, "field 'llWeek'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvMonthLine = finder.castView((View) finder.findRequiredView(source, R.id.tv_month_line, "field 'tvMonthLine'"), R.id.tv_month_line, "field 'tvMonthLine'");
    view = finder.findRequiredView(source, R.id.ll_month, "field 'llMonth' and method 'onClick'");
    target.llMonth = finder.castView(view, R.id.ll_month, "field 'llMonth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCurrentDate = finder.castView((View) finder.findRequiredView(source, R.id.tv_current_date, "field 'tvCurrentDate'"), R.id.tv_current_date, "field 'tvCurrentDate'");
    target.rlDate = finder.castView((View) finder.findRequiredView(source, R.id.rl_date, "field 'rlDate'"), R.id.rl_date, "field 'rlDate'");
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onClick'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvAmountWater = finder.castView((View) finder.findRequiredView(source, R.id.tv_amount_water, "field 'tvAmountWater'"), R.id.tv_amount_water, "field 'tvAmountWater'");
    target.tvOrderNumber = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'"), R.id.tv_order_number, "field 'tvOrderNumber'");
    // The chart view is cast to the field's declared LineChart type, so a different view type
    // under this id fails here during bind.
    target.evaluationChart = finder.castView((View) finder.findRequiredView(source, R.id.evaluation_chart, "field 'evaluationChart'"), R.id.evaluation_chart, "field 'evaluationChart'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same fields that bind assigned; the listeners set on the views are left in place.
    target.ivBack = null;
    target.ivServiceType = null;
    target.tvDayLine = null;
    target.llDay = null;
    target.tvWeekLine = null;
    target.llWeek = null;
    target.tvMonthLine = null;
    target.llMonth = null;
    target.tvCurrentDate = null;
    target.rlDate = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.tvAmountWater = null;
    target.tvOrderNumber = null;
    target.evaluationChart = null;
  }
}
