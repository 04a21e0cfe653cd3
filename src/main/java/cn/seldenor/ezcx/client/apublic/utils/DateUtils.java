/*
 * Formats and parses dates, building a new SimpleDateFormat on every call so the methods share no
 * formatter. The format methods that take a long read it as seconds and multiply by 1000, while
 * formatRelativeDay takes milliseconds. getAge counts whole years, shiftDate moves a date by day,
 * month or year steps, and formatRelativeDay labels a time as yesterday, today, tomorrow or the
 * day after relative to a reference instant.
 */
package cn.seldenor.ezcx.client.apublic.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * @description 日期转换、格式化
 */

public class DateUtils {

    private static final long DAY_IN_MILLIS = 86400000L;

    /**
     * Seconds in, formatted in the device's default time zone and locale.
     */
    public static String formatDateTime(long timeStamp) {
        Date date = new Date(timeStamp * 1000L);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }

    public static String formatMonthDayTime(long timeStamp) {
        Date date = new Date(timeStamp * 1000L);
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm");
        return sdf.format(date);
    }

    public static String formatDate(long timeStamp) {
        Date date = new Date(timeStamp * 1000L);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    public static String formatYearMonth(Date birthday) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        return sdf.format(birthday);
    }

    /**
     * 根据生日计算周岁年龄
     */
    public static int getAge(Date birthDay) throws Exception {
        // Now is read once, so the same instant drives both the future-birthday check and the
        // year, month and day used below.
        Calendar cal = Calendar.getInstance();

        // Throws for a birthday in the future (the message text claims the opposite).
        if (cal.getTime().before(birthDay)) {
            throw new IllegalArgumentException(
                    "The birthDay is before Now.It's unbelievable!");
        }

        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH);
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);

        cal.setTime(birthDay);
        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH);
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);

        int age = yearNow - yearBirth;

        // Subtracts a year when this year's birthday has not come yet. For example, birth month 5
        // day 20 against current month 5 day 19 gives yearNow - yearBirth - 1. Calendar.MONTH is
        // zero-based on both sides, so the comparison holds.
        if (monthNow < monthBirth || monthNow == monthBirth && dayOfMonthNow < dayOfMonthBirth) {
            age--;
        }

        return age;
    }

    /**
     * 以指定的格式来转换String为Date
     *
     * @param str    String字符串
     * @param format 格式，如：yyyy-MM-dd hh:mm:ss
     * @return Date 返回转化后的Date类型的数据
     * @throws ParseException
     */
    public static Date parseWithPattern(String str, String format)
        throws ParseException {
        // SimpleDateFormat is lenient by default, so an out-of-range field such as a 13th month
        // rolls over instead of failing; only unparsable text throws ParseException.
        SimpleDateFormat sdfFormat = new SimpleDateFormat(format);

        return sdfFormat.parse(str);
    }

    public static String formatMonthDayTime(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm");
        return sdf.format(date);
    }

    public static String formatDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    public static long toMillis(Date date) {
        return date.getTime();
    }

    /**
     * 解析格式为"yyyy-MM-dd"的字符串
     *
     * @param s 日期字符串
     * @return Date对象
     */
    public static Date parseDate(String s) throws ParseException {
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
        return sd.parse(s);
    }

    /**
     * Static state shared by every shiftDate call. A unit or type outside the listed codes keeps
     * the previous call's value, starting from 5 (Calendar.DATE) and 0 (no shift).
     */
    static int calendarField = 5;
    static int calendarAmount = 0;


    /**
     * 将指定日期按单位前后平移
     *
     * @param date 指定日期
     * @param unit 1或4为天，2为月，3为年
     * @param type 1为-1，2为+1，3为-7，4为+7
     */
    public static Date shiftDate(Date date, int unit, int type) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Units 1 and 4 both select days.
        if (unit == 1 || unit == 4) {//天
            calendarField = Calendar.DATE;
        } else if (unit == 2) {//月
            calendarField = Calendar.MONTH;
        } else if (unit == 3) {//年
            calendarField = Calendar.YEAR;
        }

        if (type == 1) {
            calendarAmount = -1;
        } else if (type == 2) {
            calendarAmount = 1;
        } else if (type == 3) {
            calendarAmount = -7;
        } else if (type == 4) {
            calendarAmount = 7;
        }

        // The type picks only the step size, whatever the unit: unit 2 with type 3 moves back
        // seven months, and unit 3 with type 4 moves forward seven years. Calendar.add clamps the
        // day, so one month back from the 31st lands on the last day of the shorter month.
        calendar.add(calendarField, calendarAmount);
        return calendar.getTime();
    }

    /**
     * 昨天、今天、明天、后天，显示
     */
    public static String formatRelativeDay(long nowtime, long otherTimeStampMs, String format) {
        // Both arguments are milliseconds, not the seconds used by the format methods above.
        Logger.log("nowTime--" + nowtime + "otherTime--" + otherTimeStampMs);
        TimeZone tz = TimeZone.getDefault();
        long recordTimeInMillis = nowtime;
        // Floors local time to a day boundary, then subtracts the raw zone offset: local midnight
        // of the day. DST is not included.
        long recordTimeCST = (recordTimeInMillis + tz.getRawOffset())
            / DateUtils.DAY_IN_MILLIS * DateUtils.DAY_IN_MILLIS - tz.getRawOffset();

        // The caller's format is used only for the four labelled cases.
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CANADA);
        // otherTimeStampMs in previous day

        long diff = recordTimeCST - otherTimeStampMs;
        // The yesterday window runs from exactly the previous midnight (diff 86400000, included)
        // to just before today's midnight.
        if (diff > 0L && diff <= DateUtils.DAY_IN_MILLIS) {
            return "昨天 " + sdf.format(new Date(otherTimeStampMs));
        }

        // otherTimeMillis - recordTimeInMillis in current day
        diff = otherTimeStampMs - recordTimeCST;

        // Example: in a +8 h zone with nowtime at 10:00 local, midnight is nowtime minus 10 h. A
        // time 20 h after nowtime gives diff 30 h, which misses this window and falls into
        // tomorrow below.
        if (diff >= 0L && diff < DateUtils.DAY_IN_MILLIS) {
            return "今天 " + sdf.format(new Date(otherTimeStampMs));
        }

        // otherTimeMillis - recordTimeInMillis in next day
        if (diff >= DateUtils.DAY_IN_MILLIS &&
            diff < DateUtils.DAY_IN_MILLIS * 2) {
            return "明天 " + sdf.format(new Date(otherTimeStampMs));
        }

        //后天
        if (diff >= DateUtils.DAY_IN_MILLIS * 2 &&
            diff < 3 * DateUtils.DAY_IN_MILLIS) {
            // The day after tomorrow spans 48 h to just under 72 h past midnight. Anything later,
            // or more than a day earlier, falls through.
            return "后天 " + sdf.format(new Date(otherTimeStampMs));
        }
        // The fallback ignores the caller's format and always prints month.day hour:minute with no
        // label.
        sdf = new SimpleDateFormat("MM.dd HH:mm", Locale.CANADA);
        return sdf.format(new Date(otherTimeStampMs));
    }
}
