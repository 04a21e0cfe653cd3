/*
 * Checks three date helpers: day labels relative to a reference time, ages in whole years from a
 * birth date, and date shifts by a unit code. The zone is pinned wherever labels depend on local
 * midnight. The original default zone is kept in a field and restored after each test, so later
 * tests in the same JVM see the usual default.
 */
package cn.seldenor.ezcx.client.apublic.utils;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class DateUtilsTest {
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** Appointment times read as yesterday/today/tomorrow/the day after from local midnight, also early in the morning. */
    @Test
    public void labelsDaysFromLocalMidnight() throws Exception {
        // Pinning the zone makes the parsed times and the midnight boundaries agree whatever zone
        // the machine uses.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        SimpleDateFormat at = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long now = at.parse("2023-11-15 07:00").getTime();
        // With now at 07:00 on the 15th, 23:30 on the 14th is only 7.5 hours earlier yet is
        // labelled yesterday, so the label compares calendar days, not 24-hour spans.
        assertEquals("昨天 23:30", DateUtils.formatRelativeDay(now, at.parse("2023-11-14 23:30").getTime(), "HH:mm"));
        assertEquals("今天 09:00", DateUtils.formatRelativeDay(now, at.parse("2023-11-15 09:00").getTime(), "HH:mm"));
        assertEquals("明天 06:00", DateUtils.formatRelativeDay(now, at.parse("2023-11-16 06:00").getTime(), "HH:mm"));
        assertEquals("后天 20:00", DateUtils.formatRelativeDay(now, at.parse("2023-11-17 20:00").getTime(), "HH:mm"));
        // Three days ahead falls back to month.day plus the time.
        assertEquals("11.18 08:00", DateUtils.formatRelativeDay(now, at.parse("2023-11-18 08:00").getTime(), "HH:mm"));
    }

    /** Age counts whole years, one less before this year's birthday; a birthday in the future is refused. */
    @Test
    public void agesInWholeYears() throws Exception {
        // The birthday is built relative to today, so the expected ages hold whatever day the test
        // runs.
        Calendar birthday = Calendar.getInstance();
        birthday.add(Calendar.YEAR, -30);
        // Thirty years back plus one day puts this year's birthday tomorrow, so only 29 full years
        // have passed.
        birthday.add(Calendar.DATE, 1);
        assertEquals(29, DateUtils.getAge(birthday.getTime()));
        // Now thirty years back minus one day: the birthday has passed and the age is 30.
        birthday.add(Calendar.DATE, -2);
        assertEquals(30, DateUtils.getAge(birthday.getTime()));
        // The net offset is one year ahead minus one day, still in the future, so getAge must
        // throw.
        birthday.add(Calendar.YEAR, 31);
        try {
            DateUtils.getAge(birthday.getTime());
            throw new AssertionError("no exception for a future birthday");
        } catch (IllegalArgumentException expected) {
        }
    }

    /** The period steps the statistics screens use: a day, a month, a week back and forth. */
    @Test
    public void shiftsByUnit() throws Exception {
        java.util.Date day = DateUtils.parseDate("2024-01-31");
        assertEquals("2024-01-30", DateUtils.formatDate(DateUtils.shiftDate(day, 1, 1)));
        // From 31 January 2024, a month forward lands on 29 February, the last day of that
        // leap-year month.
        assertEquals("2024-02-29", DateUtils.formatDate(DateUtils.shiftDate(day, 2, 2)));
        assertEquals("2024-01-24", DateUtils.formatDate(DateUtils.shiftDate(day, 1, 3)));
        assertEquals("2024-02-07", DateUtils.formatDate(DateUtils.shiftDate(day, 4, 4)));
        // The five expected results are a day back, a month forward, a week back, a week forward
        // and a year forward.
        assertEquals("2025-01-31", DateUtils.formatDate(DateUtils.shiftDate(day, 3, 2)));
    }
}
