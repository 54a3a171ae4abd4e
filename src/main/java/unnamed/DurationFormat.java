/*
 * Static helper that renders a millisecond span as day, hour, minute and second counts, each
 * followed by a decoded separator.
 */
package unnamed;

import java.util.Date;

/**
 * 格式化时间-毫秒
 */
public class DurationFormat {

    private DurationFormat() {
    }

    public static String formatBetween(Date begin, Date end) {
        // If end is before begin the span is negative, and Java's truncating division then makes
        // each part zero or negative.
        return formatDuration(end.getTime() - begin.getTime());
    }

    /**
     * Each unit is the remainder below the next larger unit, divided down; for example 90061000 ms
     * gives 1 day, 1 hour, 1 minute and 1 second, and leftover milliseconds are dropped.
     */
    public static String formatDuration(long mss) {
        long days = mss / (1000 * 60 * 60 * 24);
        long hours = (mss % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minutes = (mss % (1000 * 60 * 60)) / (1000 * 60);
        long seconds = (mss % (1000 * 60)) / 1000;
        return new StringBuilder().append(days).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(hours).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(minutes).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(seconds).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
    }
}
