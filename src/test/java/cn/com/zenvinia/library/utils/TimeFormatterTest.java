/*
 * Builds local times relative to now with at(), and checks the labels formatRelativeTime gives
 * them. Yesterday and the day before get their own labels with the clock time, a time from another
 * year gets the full date with the time, and midnight counts as the start of its own day.
 */
package cn.com.zenvinia.library.utils;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The album groups photos under these labels (PhotoGridAdapter, PhotoClusterAdapter). */
@RunWith(RobolectricTestRunner.class)
public class TimeFormatterTest {

    /**
     * Moves back whole years, then whole days, from now, and then sets the clock time with zero
     * seconds and milliseconds. For example, at(0, 1, 8, 5) is yesterday at 08:05:00.000.
     */
    private static long at(int yearsBack, int daysBack, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, -yearsBack);
        c.add(Calendar.DATE, -daysBack);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    @Test
    public void labelsRecentDaysAndOtherYears() {
        assertEquals("昨天08:05", TimeFormatter.formatRelativeTime(at(0, 1, 8, 5)));
        assertEquals("前天23:59", TimeFormatter.formatRelativeTime(at(0, 2, 23, 59)));
        long old = at(1, 0, 7, 30);
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(old);
        // The date comes from the same calendar, so the expected year and date match whenever the
        // test runs. One is added to the month because Calendar months count from 0.
        String expected = String.format("%d年%02d月%02d日 07:30", c.get(Calendar.YEAR),
                c.get(Calendar.MONTH) + 1, c.get(Calendar.DATE));
        assertEquals(expected, TimeFormatter.formatRelativeTime(old));
    }

    @Test
    public void midnightIsTheStartOfItsDay() {
        // Exactly 00:00 is still today, and 00:00 a day back is still yesterday.
        assertEquals("今天00:00", TimeFormatter.formatRelativeTime(at(0, 0, 0, 0)));
        assertEquals("昨天00:00", TimeFormatter.formatRelativeTime(at(0, 1, 0, 0)));
    }
}
