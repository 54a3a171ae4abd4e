/*
 * Formats, parses and compares timestamps. Each formatting method builds a fresh SimpleDateFormat
 * per call, so no formatter instance is shared across threads; the patterns come from
 * StringDecoder. Two methods format ServerClock's current time instead of new Date(). Several
 * helpers do day arithmetic directly on epoch milliseconds, which ignores the local time zone.
 */
package unnamed;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class DateUtils4 {

    private static final long dayMillis = TimeUnit.DAYS.toMillis(1);
    private static final long hourMillis = TimeUnit.HOURS.toMillis(1);

    public static boolean isSameDay(long j, long j2) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Same day here means both timestamps format to an equal string under one pattern.
        return simpleDateFormat.format(Long.valueOf(j)).equals(simpleDateFormat.format(Long.valueOf(j2)));
    }

    public static String formatNow() {
        Date date = new Date();
        return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(date);
    }

    public static String formatDate(Date date) {
        return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(date);
    }

    public static String formatTimestamp(long j) {
        return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(new Date(j));
    }

    public static String formatMillis(long j) {
        return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(new Date(j));
    }

    public static String formatServerTime() {
        return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(Long.valueOf(ServerClock.getInstance().getCurrentTime()));
    }

    public static int daysBetween(Date date, Date date2) {
        // Integer division truncates toward zero: dates 36 hours apart give 1, and a date2 36
        // hours before date gives -1.
        return (int) ((date2.getTime() - date.getTime()) / 86400000L);
    }

    public static String formatNowDate() {
        Date date = new Date();
        return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(date);
    }

    public static long parseToMillis(String timeStr) {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // parse with a ParsePosition returns null instead of throwing on unparsable text, so
        // getTime then throws NullPointerException.
        return sdf.parse(timeStr, new ParsePosition(0)).getTime();
    }

    // Compares days whose boundary is shifted so that hours from 16 on count towards the next day
    public static boolean isSameDayShifted(long j, long j2) {
        // Example: j at day 1 plus 17 h rounds down to day 1 and moves to day 2, since 17 >= 16;
        // j2 at day 2 plus 3 h stays on day 2, so the result is true. Days are counted from the
        // epoch in UTC, not in the local zone.
        long j3 = dayMillis;
        long j4 = j / j3;
        long j5 = j3 * j4;
        long j6 = j2 / j3;
        long j7 = j3 * j6;
        if ((j % j3) / hourMillis >= 16) {
            j5 += j3;
        }
        if ((j2 % j3) / hourMillis >= 16) {
            j7 += j3;
        }
        return j5 == j7;
    }

    public static long absoluteDaysBetween(long j, long j2) {
        // Both calendars use the default time zone and are cut to local midnight, so 23:59 and
        // 00:01 on the next day are 1 day apart; Math.abs makes the order of the arguments
        // irrelevant.
        Calendar instance = Calendar.getInstance();
        instance.setTime(new Date(j));
        instance.set(Calendar.HOUR_OF_DAY, 0);
        instance.set(Calendar.MINUTE, 0);
        instance.set(Calendar.SECOND, 0);
        instance.set(Calendar.MILLISECOND, 0);
        Calendar instance2 = Calendar.getInstance();
        instance2.setTime(new Date(j2));
        instance2.set(Calendar.HOUR_OF_DAY, 0);
        instance2.set(Calendar.MINUTE, 0);
        instance2.set(Calendar.SECOND, 0);
        instance2.set(Calendar.MILLISECOND, 0);
        return Math.abs((instance2.getTime().getTime() - instance.getTime().getTime()) / 86400000L);
    }

    public static String formatDateOnly(Date date) {
        return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(date);
    }

    public static String formatMinutesOfHour(long j) {
        // Drops whole days, then whole hours, leaving the minute of the hour in UTC with no zero
        // padding: 90061000 ms (1 d 1 h 1 m 1 s) gives j2 = 3661000 and the result "1".
        long j2 = j - j / 86400000 * 86400000;
        return "" + ((j2 - j2 / 3600000 * 3600000) / 60000);
    }

    public static String formatNowTime() {
        Date date = new Date();
        return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(date);
    }

    public static Date parseDate(String str) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Returns null when str cannot be parsed.
        return simpleDateFormat.parse(str, new ParsePosition(0));
    }

    public static String formatServerDate() {
        return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(Long.valueOf(ServerClock.getInstance().getCurrentTime()));
    }

}
