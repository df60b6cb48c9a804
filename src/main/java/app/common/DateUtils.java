/*
 * Turns the current time into date and weekday text for display, and reads the hour out of a
 * date-time string. Each method builds its own Calendar and SimpleDateFormat per call, so no
 * formatter is shared between threads. The seven-day lists start at today and step one day at a
 * time. Weekday names come from tables indexed by DAY_OF_WEEK minus one, where Sunday is 1.
 */
package app.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DateUtils {

    /**
     * 解析字符串型时间，拿到 24 小时制 小时
     *
     * @param dateStr 时间字符串 yyyy-MM-dd HH:mm:ss
     * @return 小时数值
     */
    public static int parseHourOfDay(String dateStr) {
        try {
            // Parsing is lenient by default, so a time of 25:00:00 rolls into the next day and
            // yields hour 1. A ParseException falls through to the final return of 0, the same
            // value a midnight time gives.
            SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date date = parser.parse(dateStr);
            if (date != null) {
                SimpleDateFormat dfHour = new SimpleDateFormat("HH", Locale.getDefault());
                return Integer.parseInt(dfHour.format(date));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取接下来的7天日期（MM/dd）
     *
     * @return 包含7天日期的字符串列表
     */
    public static List<String> getNextSevenDayDates() {
        List<String> dates = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd", Locale.CHINESE);

        // Each pass formats before adding a day, so entry 0 is today and entry 6 is six days
        // ahead. Adding to DAY_OF_MONTH carries over month and year ends.
        for (int i = 0; i < 7; i++) {
            String date = sdf.format(calendar.getTime());
            dates.add(date);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return dates;
    }

    /**
     * 获取接下来的7天完整标签（包括“今日”、“明日”或“周几”）
     *
     * @return 标签的列表
     */
    public static List<String> getNextSevenDayLabels() {
        List<String> labels = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINESE);
        String[] weekDays = {"日", "一", "二", "三", "四", "五", "六"};

        for (int i = 0; i < 7; i++) {
            String date = sdf.format(calendar.getTime());
            String day;
            // The first two labels are fixed words. From the third on, DAY_OF_WEEK gives 1 for
            // Sunday through 7 for Saturday, so a Wednesday, value 4, picks index 3 and becomes
            // "周三".
            if (i == 0) {
                day = "今日";
            } else if (i == 1) {
                day = "明日";
            } else {
                day = "周" + weekDays[calendar.get(Calendar.DAY_OF_WEEK) - 1];
            }
            labels.add(day);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return labels;
    }

    /**
     * 获取当前日期及周几，格式：yyyy/MM/dd\n星期几
     *
     * @return 当前日期与周几的字符串表示
     */
    public static String getTodayWithWeekday() {
        Calendar calendar = Calendar.getInstance();
        // No locale is passed here or in getTodayDate, so these use the device's default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        String dateStr = sdf.format(calendar.getTime());

        int day = calendar.get(Calendar.DAY_OF_WEEK);
        String[] days = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        return dateStr + "\n" + days[day - 1];
    }

    /**
     * 获取当前日期，格式：yyyy-MM-dd
     *
     * @return 当前日期的字符串表示
     */
    public static String getTodayDate() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(calendar.getTime());
    }
}
