/*
 * Date and time dialog built on the platform DatePicker and TimePicker. The calendar field holds
 * the starting value, set by setDate, and after OK it holds the last choice, so a later show opens
 * on that choice. show builds both pickers each time but adds only those the TimeType needs. On OK
 * it builds a Calendar from the pickers and passes its Date to the select listener. A
 * ParseException thrown by either listener is caught and printed, not passed on.
 */
package cn.seldenor.ezcx.thirdlibrary.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间选择对话框，按 TimeType 显示日期和/或时间。
 */
public class TimePickerDialog {

    /**
     * Every type but HOURS_MINS shows the date picker, year included. ALL, HOURS_MINS and
     * MONTH_DAY_HOUR_MIN also show the time picker. YEAR_MONTH fixes the day to 1.
     */
    public enum TimeType {
        ALL, YEAR_MONTH_DAY, HOURS_MINS, MONTH_DAY_HOUR_MIN, YEAR_MONTH
    }

    private Activity activity;
    private TimeType type;
    /**
     * Starts at the current time, so a dialog shown without setDate opens on now.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * When false, back and outside touches do not dismiss the dialog.
     */
    private boolean cancelable = true;
    private TimeSelectListener timeSelectListener;
    private DismissListener dismissListener;

    public TimePickerDialog(Activity activity, TimeType type) {
        this.activity = activity;
        this.type = type;
    }

    /**
     * @param date 初始显示的时间
     * @param unused 保留参数，未使用
     */
    public void setDate(Date date, int unused) {
        // Takes effect at the next show, which reads the calendar.
        calendar.setTime(date);
    }

    public void setCyclic(boolean cyclic) {
        // 系统日期/时间控件自带循环滚动，无需设置
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setOnTimeSelectListener(TimeSelectListener listener) {
        this.timeSelectListener = listener;
    }

    public void setOnDismissListener(DismissListener listener) {
        this.dismissListener = listener;
    }

    public void show() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        final DatePicker datePicker = new DatePicker(activity);
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), null);
        final TimePicker timePicker = new TimePicker(activity);
        // In 24-hour view the hour maps directly to HOUR_OF_DAY, 0 to 23.
        timePicker.setIs24HourView(true);
        // setHour and setMinute are available from API level 23.
        timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(calendar.get(Calendar.MINUTE));
        // With HOURS_MINS the date picker is left out of the layout but still holds the calendar's
        // date, and OK reads that date.
        if (type != TimeType.HOURS_MINS) {
            layout.addView(datePicker);
        }
        if (type == TimeType.ALL || type == TimeType.HOURS_MINS || type == TimeType.MONTH_DAY_HOUR_MIN) {
            layout.addView(timePicker);
        }
        new AlertDialog.Builder(activity)
                .setView(layout)
                .setCancelable(cancelable)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Calendar selected = Calendar.getInstance();
                        // clear zeroes every field, so seconds and milliseconds are 0, and when no
                        // time picker is shown the result is at 00:00. DatePicker months are
                        // zero-based like Calendar's, so month index 2 with YEAR_MONTH gives day 1
                        // of that month at 00:00.
                        selected.clear();
                        selected.set(datePicker.getYear(), datePicker.getMonth(),
                                type == TimeType.YEAR_MONTH ? 1 : datePicker.getDayOfMonth());
                        // The time picker has a parent only when the type added it to the layout.
                        if (timePicker.getParent() != null) {
                            selected.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
                            selected.set(Calendar.MINUTE, timePicker.getMinute());
                        }
                        // The choice is kept so the next show opens on it.
                        calendar = selected;
                        if (timeSelectListener != null) {
                            try {
                                timeSelectListener.onTimeSelect(selected.getTime());
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Runs on every dismissal: OK, cancel, back or an outside touch.
                        if (dismissListener != null) {
                            try {
                                dismissListener.onDismiss();
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                })
                .show();
    }

    public interface TimeSelectListener {
        void onTimeSelect(Date date) throws ParseException;
    }

    public interface DismissListener {
        void onDismiss() throws ParseException;
    }
}
