/*
 * Formats second-based timestamps: one method takes a decimal string and any pattern, the other
 * takes a long and uses a fixed pattern.
 */
package cn.seldenor.ezcx.client.apublic.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeFormatUtil {
    /**
     * 格式化时间戳
     *
     * @param format 格式，如"MM月dd HH:mm"
     * @param time   秒级时间戳
     * @return 返回格式化过的时间
     */
    public static String formatTimestamp(String format, String time) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        // Appending "000" multiplies by 1000 as text, so "1500" becomes 1500000 ms; non-numeric
        // text throws NumberFormatException.
        return sdf.format(new Date(Long.parseLong(time + "000")));
    }

    public static String formatDateTime(long timeStamp) {
        Date date = new Date(timeStamp * 1000L);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }
}
