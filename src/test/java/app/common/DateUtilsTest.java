/*
 * Tests the seven day labels (today, tomorrow, then five distinct weekday labels) and hour
 * parsing.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.List;

public class DateUtilsTest {

    @Test
    public void sevenLabelsStartTodayTomorrowThenWeekdays() {
        List<String> labels = DateUtils.getNextSevenDayLabels();
        assertEquals(7, labels.size());
        assertEquals("今日", labels.get(0));
        assertEquals("明日", labels.get(1));
        for (int i = 2; i < 7; i++) {
            assertTrue(labels.get(i), labels.get(i).matches("周[日一二三四五六]"));
        }
        assertEquals(5, labels.subList(2, 7).stream().distinct().count());
    }

    @Test
    public void parseHourOfDayReadsTheHourAndGivesZeroOnABadString() {
        assertEquals(18, DateUtils.parseHourOfDay("2024-05-01 18:30:00"));
        // A string without the date part counts as bad input and gives 0 instead of 18.
        assertEquals(0, DateUtils.parseHourOfDay("18:30"));
    }
}
