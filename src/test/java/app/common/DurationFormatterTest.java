/*
 * Checks that DurationFormatter.formatDuration turns seconds into hours and minutes, dropping
 * leftover seconds and any zero part, and gives zero minutes for short or negative input.
 */
package app.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DurationFormatterTest {

    @Test
    public void hoursAndMinutesDropSeconds() {
        // 5430 s is 1 hour (3600 s) plus 1830 s, which is 30 minutes and 30 seconds; the seconds
        // are dropped.
        assertEquals("1小时30分钟", DurationFormatter.formatDuration(5430));
        assertEquals("2小时", DurationFormatter.formatDuration(7200));
        assertEquals("45分钟", DurationFormatter.formatDuration(45 * 60 + 10));
    }

    @Test
    public void underAMinuteIsZeroMinutes() {
        assertEquals("0分钟", DurationFormatter.formatDuration(59));
        assertEquals("0分钟", DurationFormatter.formatDuration(-5));
    }
}
