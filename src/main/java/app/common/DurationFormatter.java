/*
 * Turns a count of seconds into hours-and-minutes text and drops leftover seconds: 5430 gives
 * "1小时30分钟", 3600 gives "1小时", and 59 falls to the "0分钟" fallback.
 */
package app.common;

public class DurationFormatter {

    /**
     * 将秒数格式化为易读的时间文本
     *
     * @param seconds 总秒数
     * @return 例如 "1小时30分钟"、"45分钟"、"0分钟"
     */
    public static String formatDuration(int seconds) {
        int hours = seconds / 3600;
        int minutes = (seconds % 3600) / 60;
        StringBuilder builder = new StringBuilder();

        if (hours > 0) {
            builder.append(hours).append("小时");
        }

        if (minutes > 0) {
            builder.append(minutes).append("分钟");
        }

        if (builder.length() == 0) {
            builder.append("0分钟");
        }

        return builder.toString();
    }
}
