/*
 * Wires the statistics screen's views into an AssessmentStatisticalAty instance and later detaches
 * them. bind looks up each required view by resource ID in the source, casts it into the matching
 * target field, and gives seven controls (back, service type, day, week, month, left, right) a
 * listener that forwards to target.onClick. unbind nulls the same eighteen fields, so the activity
 * stops holding the views. bind must run before any bound field is read, and after unbind every
 * one of those fields reads as null.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.anxinda.driver.R;

public class AssessmentStatisticalAty$$ViewBinder<T extends AssessmentStatisticalAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each setOnClickListener acts on whatever view the
    // local holds at that moment, so it must stay directly after its own lookup; moving it would
    // attach the listener to a different view.
    View view;
    view = finder.findRequiredView(source, R.id.chart, "field 'chart'");
    target.chart = finder.castView(view, R.id.chart, "field 'chart'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener ignores clicks that follow one another too closely, so a quick
    // double tap on a control reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The service-type icon goes to the shared onClick too, but that switch has no case for its
    // ID, so its taps fall through to the default branch.
    view = finder.findRequiredView(source, R.id.iv_service_type, "field 'ivServiceType' and method 'onClick'");
    target.ivServiceType = finder.castView(view, R.id.iv_service_type, "field 'ivServiceType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The underline views under the day, week and month tabs are bound as fields only; the ll_*
    // containers next to them receive the clicks.
    view = finder.findRequiredView(source, R.id.tv_day_line, "field 'tvDayLine'");
    target.tvDayLine = finder.castView(view, R.id.tv_day_line, "field 'tvDayLine'");
    view = finder.findRequiredView(source, R.id.ll_day, "field 'llDay' and method 'onClick'");
    target.llDay = finder.castView(view, R.id.ll_day, "field 'llDay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_week_line, "field 'tvWeekLine'");
    target.tvWeekLine = finder.castView(view, R.id.tv_week_line, "field 'tvWeekLine'");
    view = finder.findRequiredView(source, R.id.ll_week, "field 'llWeek' and method 'onClick'");
    target.llWeek = finder.castView(view, R.id.ll_week, "field 'llWeek'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_month_line, "field 'tvMonthLine'");
    target.tvMonthLine = finder.castView(view, R.id.tv_month_line, "field 'tvMonthLine'");
    view = finder.findRequiredView(source, R.id.ll_month, "field 'llMonth' and method 'onClick'");
    target.llMonth = finder.castView(view, R.id.ll_month, "field 'llMonth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_current_date, "field 'tvCurrentDate'");
    target.tvCurrentDate = finder.castView(view, R.id.tv_current_date, "field 'tvCurrentDate'");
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
    view = finder.findRequiredView(source, R.id.tv_amount_water, "field 'tvAmountWater'");
    target.tvAmountWater = finder.castView(view, R.id.tv_amount_water, "field 'tvAmountWater'");
    view = finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'");
    target.tvOrderNumber = finder.castView(view, R.id.tv_order_number, "field 'tvOrderNumber'");
    view = finder.findRequiredView(source, R.id.tv_complaint_num, "field 'tvComplaintNum'");
    target.tvComplaintNum = finder.castView(view, R.id.tv_complaint_num, "field 'tvComplaintNum'");
    view = finder.findRequiredView(source, R.id.tv_service, "field 'tvService'");
    target.tvService = finder.castView(view, R.id.tv_service, "field 'tvService'");
    view = finder.findRequiredView(source, R.id.tv_mileage, "field 'tvMileage'");
    target.tvMileage = finder.castView(view, R.id.tv_mileage, "field 'tvMileage'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
  }

  @Override
  public void unbind(T target) {
    target.chart = null;
    target.ivBack = null;
    target.ivServiceType = null;
    target.tvDayLine = null;
    target.llDay = null;
    target.tvWeekLine = null;
    target.llWeek = null;
    target.tvMonthLine = null;
    target.llMonth = null;
    target.tvCurrentDate = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.tvAmountWater = null;
    target.tvOrderNumber = null;
    target.tvComplaintNum = null;
    target.tvService = null;
    target.tvMileage = null;
    target.tvTime = null;
  }
}
