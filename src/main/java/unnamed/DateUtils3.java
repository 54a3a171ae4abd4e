/*
 * Formats dates and timestamps with SimpleDateFormat instances cached per pattern and per thread,
 * and compares times against one fixed moment parsed with the default pattern. Every public method
 * reaches getFormatter, which builds a ThreadLocal the first time a pattern is seen and returns
 * the calling thread's own instance, because SimpleDateFormat is not thread-safe. Formatting
 * failures yield an empty string and parse failures yield false rather than exceptions. Each
 * method also times itself and prints the elapsed milliseconds only when they exceed a fixed
 * threshold.
 */
package unnamed;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DateUtils3 {

    public static final String fallbackPattern = StringDecoder.decode(new byte[]{},
           new byte[]{});

    public static final String defaultPattern = StringDecoder.decode(new byte[]{},
           new byte[]{});

    /**
     * Keyed by pattern alone, and read and written only inside the synchronized getFormatter,
     * which keeps this plain HashMap consistent across threads.
     */
    private static Map<String, ThreadLocal<SimpleDateFormat>> formatterCache = new HashMap<>();

    /**
     * The date must be non-null, since after() is called on it. The method returns true only when
     * the date is strictly later than the parsed moment, and an equal time or a ParseException
     * gives false.
     */
    public static boolean isAfterCutoff(Date date) {
        long startTime = System.currentTimeMillis();
        boolean after = false;
        try {
            if(date.after(DateUtils3.getFormatter(DateUtils3.defaultPattern, Locale.getDefault()).parse(StringDecoder.decode(new byte[]{}, new byte[]{})))) {
                after = true;
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1715829046469L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        catch(ParseException ignore) {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1715829046469L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return after;
    }

    /**
     * ms is in epoch milliseconds. For example, if the fixed moment parses to t, then ms = t + 1
     * returns true and ms = t returns false. A null parse result or a ParseException also gives
     * false.
     */
    public static boolean isParsedBefore(long ms) {
        long startTime = System.currentTimeMillis();
        boolean before = false;
        try {
            Date parsed = DateUtils3.getFormatter(DateUtils3.defaultPattern, Locale.getDefault()).parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if(parsed != null) {
                if(parsed.getTime() < ms) {
                    before = true;
                }

                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1715829046469L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return before;
            }
            else {
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1715829046469L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        catch(ParseException ignore) {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1715829046469L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    public static String formatDate(Date date, String pattern) {
        long startTime = System.currentTimeMillis();
        // Uses the default locale, and the empty-pattern fallback happens inside
        // formatDateInLocale.
        String formatDate = DateUtils3.formatDateInLocale(date, pattern, Locale.getDefault());
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715829046469L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return formatDate;
    }

    public static String formatDate(Date date, Locale locale) {
        long startTime = System.currentTimeMillis();
        // Always uses defaultPattern in the given locale, subject to getFormatter keeping the
        // first locale seen for a cached pattern.
        String formatDate = DateUtils3.formatDateInLocale(date, DateUtils3.defaultPattern, locale);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715829046469L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return formatDate;
    }

    /**
     * Passes through formatDate(Date, String) and then formatDateInLocale, so the default locale
     * and the default pattern apply.
     */
    public static String formatDefault(Date date) {
        long startTime = System.currentTimeMillis();
        String formatDate = DateUtils3.formatDate(date, DateUtils3.defaultPattern);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715829046469L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return formatDate;
    }

    /**
     * The locale is captured by the ThreadLocal when a pattern is first cached, so a later call
     * with the same pattern but a different locale still gets formatters in that first locale, on
     * every thread.
     */
    private static synchronized SimpleDateFormat getFormatter(String pattern, final Locale locale) {
        long startTime = System.currentTimeMillis();
        ThreadLocal<SimpleDateFormat> tlSdf = formatterCache.get(pattern);
        if(tlSdf == null) {
            tlSdf = new ThreadLocal() {
                public SimpleDateFormat createFormatter() {
                    long startTime = System.currentTimeMillis();
                    SimpleDateFormat formatter = null;
                    try {
                        // A null locale falls back to the default locale, and any constructor
                        // exception, such as one for an invalid pattern, leaves the formatter
                        // null.
                        formatter = locale == null ? new SimpleDateFormat(pattern, Locale.getDefault()) :
                                new SimpleDateFormat(pattern, locale);
                    }
                    catch(Exception ignore) {}
                    long elapsed = System.currentTimeMillis() - startTime;
                    if(elapsed > 1715829046468L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return formatter;
                }

                @Override
                public Object initialValue() {
                    long startTime = System.currentTimeMillis();
                    SimpleDateFormat simpleDateFormat = createFormatter();
                    long endTime = System.currentTimeMillis() - startTime;
                    if (endTime > 1715829046468L) {
                        System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return simpleDateFormat;

                }
            };
            // get() runs initialValue on this thread. A null formatter is not cached, so the next
            // call with that pattern tries to build one again, while this call returns null.
            if(tlSdf.get() != null) {
                formatterCache.put(pattern, tlSdf);
            }
        }

        SimpleDateFormat simpleDateFormat = tlSdf.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715829046469L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return simpleDateFormat;
    }

    public static String formatDateInLocale(Date date, String pattern, Locale locale) {
        long startTime = System.currentTimeMillis();
        // A null or empty pattern is replaced by defaultPattern before the formatter lookup.
        if(TextUtils.isEmpty(pattern)) {
            pattern = DateUtils3.defaultPattern;
        }

        String formatted = "";
        SimpleDateFormat format = DateUtils3.getFormatter(pattern, locale);
        // Callers get an empty string, not null, when no formatter could be built, and the same
        // happens below when format() rejects its argument.
        if(format == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1715829046469L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return formatted;

        }
        try {
            formatted = format.format(date);
        }
        catch(IllegalArgumentException ignore) {}
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715829046469L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return formatted;
    }

    public static String formatTimestamp(long timestamp, String pattern) {
        long startTime = System.currentTimeMillis();
        if(TextUtils.isEmpty(pattern)) {
            pattern = DateUtils3.defaultPattern;
        }

        SimpleDateFormat formatter = DateUtils3.getFormatter(pattern, Locale.getDefault());
        String format = "";
        if(formatter == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1715829046469L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return format;
        }
        try {
            // The long is boxed and formatted as epoch milliseconds, which DateFormat accepts for
            // any Number.
            format = formatter.format(timestamp);
        }
        catch(IllegalArgumentException ignore) {}
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715829046469L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return format;
    }
}
