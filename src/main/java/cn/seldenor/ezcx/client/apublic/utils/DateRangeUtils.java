/*
 * Builds a label for a Monday-to-Sunday week, counted in whole weeks from the current one, in the
 * form yyyy-MM-dd——yyyy-MM-dd.
 */
package cn.seldenor.ezcx.client.apublic.utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * 日期区间选择
 */

public class DateRangeUtils {

    public DateRangeUtils() {
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
    }

    public void setOnTimeSelectedListener(OnTimeSelectedListener listener) {
    }

    public interface OnTimeSelectedListener {
    }


    public static String getWeekRange(int offset) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        // Calendar numbers Sunday 1 and Monday 2, so Sunday moves back to Saturday and stays in
        // the week that began the previous Monday.
        if (Calendar.SUNDAY == cal.get(Calendar.DAY_OF_WEEK)) {
            cal.add(Calendar.DATE, -1);
        }
        int currentDayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
        cal.add(Calendar.DATE, offset * 7);
        // On a Wednesday (4) with offset -1, this goes back 7 days, then 2 - 4 = -2, which lands
        // on last week's Monday; the +6 below gives its Sunday.
        cal.add(Calendar.DATE, cal.getFirstDayOfWeek() - currentDayOfWeek);
        String monday = format.format(cal.getTime());
        cal.add(Calendar.DATE, 6);
        String sunday = format.format(cal.getTime());
        StringBuilder sb = new StringBuilder();
        sb.append(monday).append("——").append(sunday);
        return sb.toString();
    }


}
