package cn.seldenor.ezcx.client.apublic.utils;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

import java.util.TimeZone;

public class TimeFormatUtilTest {
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** Second timestamps (as text or number) are shown in local time in the given pattern. */
    @Test
    public void formatsSecondTimestamps() {
        // A fixed zone keeps the expected text independent of the machine.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        // The input is seconds, as text; the long below is the same instant in another pattern.
        assertEquals("11月15 06:13", TimeFormatUtil.formatTimestamp("MM月dd HH:mm", "1700000000"));
        assertEquals("2023-11-15 06:13:20", TimeFormatUtil.formatDateTime(1700000000L));
    }
}
