/*
 * Converts between Date values and strings. parseDate accepts either epoch seconds or a GMT date
 * string, fromEpochSeconds scales seconds to milliseconds, and the remaining helpers compare dates
 * and format or parse local "yyyy-MM-dd HH:mm:ss" text.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils2 {

    private static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static Date parseDate(String str) {

        Date netDate = null;
        // Any string without "GMT" is read as whole epoch seconds, for example "60" gives
        // Date(60000); a non-numeric string returns null.
        if (str.indexOf("GMT") < 0) {
            try {
                Long dateS = Long.valueOf(str);
                netDate = new Date(dateS * 1000);
                return netDate;
            } catch (Exception ex) {
                return null;
            }
        }

        SimpleDateFormat df = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        //创建一个格式化的对象
        try {
            // A failed parse leaves netDate null, so the caller gets null rather than an
            // exception.
            netDate = df.parse(str.trim());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return netDate;
    }

    public static Date fromEpochSeconds(Long seconds) {
        try {
            return new Date(seconds * 1000);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public static boolean isAfter(Date date1, Date date2) {
        // Strictly later only: equal times or either argument null give false.
        return null != date1 && null != date2 && (date1.getTime() - date2.getTime() > 0);
    }

    public static String formatNow() {
        // Uses the default locale and time zone, as does parseDateTime, so the two round-trip on
        // the same device.
        SimpleDateFormat df = new SimpleDateFormat(DATE_PATTERN);
        return df.format(new Date());
    }

    public static Date parseDateTime(String dateTimeString) {
        SimpleDateFormat format = new SimpleDateFormat(DATE_PATTERN);
        try {
            return format.parse(dateTimeString);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }
}
