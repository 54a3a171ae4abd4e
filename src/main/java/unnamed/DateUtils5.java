/*
 * Static date helpers that parse, format, convert and shift date strings and Date values through
 * SimpleDateFormat patterns taken from DateStyle or passed in directly. Each parse and format goes
 * through getFormat, which keeps one non-lenient formatter per thread and re-points it at the
 * requested pattern on every call. When no style is given, detectStyle tries every non-display
 * style, keeps the ones that parse the whole string, and picks one with closestTimestamp. The
 * string arithmetic helpers detect the input's style, parse it, shift a Calendar field and format
 * the result back in that same style. Failures usually come back as null, or as -1 or 0 for
 * numeric results, rather than as exceptions.
 */
package unnamed;

import android.annotation.SuppressLint;

import com.syvetor.basis.utils.date.DateStyle;
import com.ibalife.ibaboss.utils.date.Week;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DateUtils5 {
    /**
     * One formatter per thread; each getFormat call on a thread returns the same object with its
     * pattern replaced.
     */
    private static final ThreadLocal<SimpleDateFormat> formatCache = new ThreadLocal<>();
    private static final Object formatLock = new Object();
    private static final String RESERVED_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});

    @SuppressLint("SimpleDateFormat")
    private static SimpleDateFormat getFormat(String pattern) throws RuntimeException {
        // The returned formatter is reused by the next getFormat call on the same thread, so
        // callers must finish with it before asking for another pattern.
        SimpleDateFormat format = formatCache.get();
        if(format == null) {
            synchronized (formatLock)
            {
                format = new SimpleDateFormat(pattern);
                // Non-lenient parsing rejects out-of-range fields such as month 13, instead of
                // rolling them into the next year.
                format.setLenient(false);
                formatCache.set(format);
            }
        }
        // Needed because the cached instance may still hold the pattern of an earlier call.
        format.applyPattern(pattern);
        return format;
    }


    public static Date parseDefault(String str) {
        // Returns null when no style parses the string, because parseWithStyle returns null for a
        // null style.
        return parseWithStyle(str, detectStyle(str));
    }
    public static Date parseWithStyle(String dateString, DateStyle pattern){
        if(pattern != null){
            return parseWithPattern(dateString, pattern.getValue());
        }else {
            return null;
        }
    }
    public static Date parseWithPattern(String dateString, String pattern){
        if(dateString != null){
            try {
                // A null string or a ParseException gives null, with the stack trace printed.
                return getFormat(pattern).parse(dateString);
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        return null;
    }
    public static DateStyle detectStyle(String datetime){
        // 尝试所有的样式
        Date date = null;
        Map<Long, DateStyle> longDateStyleMap = new HashMap<Long, DateStyle>();
        List<Long> list = new ArrayList<Long>();
        DateStyle style = null;
        for(DateStyle dateStyle : DateStyle.values()){
            // Styles marked show-only are never tried for detection.
            if(dateStyle.isShowOnly()){
                continue;
            }
            if(datetime != null) {
                try {
                    // The ParsePosition overload returns null on failure instead of throwing, and
                    // records how far it read.
                    ParsePosition pos = new ParsePosition(0);
                    date = getFormat(dateStyle.getValue()).parse(datetime, pos);
                    // Rejects partial matches, where a pattern reads only a prefix of the string,
                    // so only styles that consume every character are kept.
                    if(pos.getIndex() != datetime.length()){
                        date = null;
                    }
                } catch (Exception e) {
                    date = null;
                    e.printStackTrace();
                }

            }
            // 完整解析成功时记录时间戳及对应样式
            if(date != null){
                list.add(date.getTime());
                // Keyed by timestamp, so when two styles give the same instant the later style in
                // values() order replaces the earlier one.
                longDateStyleMap.put(date.getTime(), dateStyle);
            }
        }
        // Chooses one timestamp from the candidates and maps it back to the style that produced
        // it; no candidates gives a null style.
        date = closestTimestamp(list);
        if(date != null){
            style = longDateStyleMap.get(date.getTime());
        }
        return style;
    }

    /**
     * Returns null for an empty list and the only value for a one-element list. For more values it
     * finds the pair with the smallest absolute difference and keeps that pair's member with the
     * larger magnitude. For example, with 100, 130 and 500 the differences are 30, 400 and 370,
     * the pair (100, 130) wins, and 130 is returned.
     */
    private static Date closestTimestamp(List<Long> arr) {
        long num = 0;
        long result = 0;
        Map<Long, long[]> map = new HashMap<Long, long[]>();
        List<Long> l_abs = new ArrayList<Long>();
        if (arr == null || arr.size() <= 0) {
            return null;
        } else if (arr.size() <= 1) {
            result = arr.get(0);
        } else {
            for (int i = 0; i < arr.size(); i++) {
                for (int j = i + 1; j < arr.size(); j++) {
                    num = Math.abs(arr.get(i) - arr.get(j));
                    l_abs.add(num);
                    // When two pairs have the same difference, the pair written last replaces the
                    // earlier one in the map.
                    map.put(num, new long[]{arr.get(i), arr.get(j)});
                }
            }
            // 之差的绝对值最小的组合最有可能被使用
            num = -1;
            if (!l_abs.isEmpty()) {
                num = l_abs.get(0);
                for (int i = 1; i < l_abs.size(); i++) {
                    if(num > l_abs.get(i)){
                        num = l_abs.get(i);
                    }
                }
            }
            if (num != -1) {
                long[] i = map.get(num);
                result = i[0];
                if (l_abs.size() > 0) {
                    // On equal magnitudes the second element of the pair is chosen.
                    if (Math.abs(result) <= Math.abs(i[1])) {
                        result = i[1];
                    }
                } else {
                    result = 0;
                }
            }
        }
        // A result of 0 comes back as null, so a string that parses to exactly the epoch counts as
        // undetected.
        if (result == 0) {
            return null;
        } else {
            return new Date(result);
        }
    }
    public static String formatDate(Date date, DateStyle dateStyle){
        if(dateStyle != null){
            return formatWithPattern(date, dateStyle.getValue());
        }else {
            return null;
        }
    }
    public static String formatWithPattern(Date date, String pattern){
        if(date != null){
            try {
                return getFormat(pattern).format(date);
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        return null;
    }
    public static String formatStringWithStyle(String datetime, DateStyle pattern){
        // 首先尝试下默认的几种时间格式
        DateStyle style = detectStyle(datetime);
        // Returns null when either style is null, including when detection fails.
        return convertDateStyles(datetime, style, pattern);
    }

    public static String convertDateStyles(String dateString, DateStyle fromPattern, DateStyle toPattern){
        if(fromPattern != null && toPattern != null){
            return convertFormat(dateString, fromPattern.getValue(), toPattern.getValue());
        }else {
            return null;
        }
    }

    public static String convertDateWithStyle(String dateString, String fromPattern, DateStyle toPattern){
        if(toPattern != null){
            return convertFormat(dateString, fromPattern, toPattern.getValue());
        }else {
            return null;
        }
    }

    public static String convertDate(String dateString, DateStyle fromPattern, String toPattern){
        if(fromPattern != null){
            return convertFormat(dateString, fromPattern.getValue(), toPattern);
        }else {
            return null;
        }
    }

    public static String convertFormat(String dateString, String fromPattern, String toPattern){
        // A failed parse passes null to formatWithPattern, which returns null, so any failure in
        // either step yields null.
        return formatWithPattern(parseWithPattern(dateString, fromPattern), toPattern);
    }
    public static String convertDateDetected(String dateString, String toPattern){
        return convertDate(dateString, detectStyle(dateString), toPattern);
    }

    /**
     * 计算两个时间差，返回的是的时间差 以天为单位
     */
    public static int daysBetweenStrings(String time, String time2){
        return daysBetween(parseDefault(time), parseDefault(time2));
    }

    /**
     * 计算两个日期相差的天数（绝对值），任一日期无效时返回-1
     */
    public static int daysBetween(Date date1,Date date2)
    {
        // Both dates go through the YYYY_MM_DD style and are parsed back, so only what that style
        // keeps is compared; a null date gives a null string and then a result of -1.
        String d1 = formatAsDate(date1);
        String d2 = formatAsDate(date2);
        // 带格式的时间.
        Date date11 = parseWithStyle(d1,DateStyle.YYYY_MM_DD);
        Date date21 = parseWithStyle(d2,DateStyle.YYYY_MM_DD);
        // 时间相减
        int days = -1;
        if(date11!=null && date21!=null){
            // Rounding rather than truncating absorbs days that are not exactly 86,400,000 ms
            // long; a 23-hour gap is 0.958 days and rounds to 1.
            days=(int)Math.round((Math.abs(date11.getTime() - date21.getTime()))/(1000*3600*24.0));
        }
        return days;
    }
    public static String formatAsDate(Date date){
        return formatDate(date, DateStyle.YYYY_MM_DD);
    }

    /**
     * 计算长整型的时间差，以天为单位
     * @param date1 被减时间
     */
    public static int daysBetweenMillis(long date1,long date2)
    {
        // Signed result with integer division truncating toward zero: 36 hours gives 1, and -36
        // hours gives -1.
        return (int) ((date1-date2)/(1000*3600*24));
    }

    /**
     * 毫秒转天
     * @param millis 毫秒
     * @return 天数
     */
    public static long millisToDays(long millis) {
        return millis / (1000 * 3600 * 24);
    }

    /**
     * 拆分毫秒为天、时、分、秒，天为24小时，时为60分钟，分为60秒，秒为1000毫秒
     * @param millis 毫秒
     * @return 分割后的时间长度数组，例如[天数，小时，分，秒]
     */
    public static long[] splitDuration(long millis) {
        long[] result = new long[4];
        // For 90,061,000 ms the parts are 1 day, 1 hour, 1 minute and 1 second; negative input
        // gives negative parts, because Java's % keeps the sign.
        result[0] = millis / (1000 * 3600 * 24);
        result[1] = millis % (1000 * 3600 * 24) / (1000 * 3600);
        result[2] = millis % (1000 * 3600) / (1000 * 60);
        result[3] = millis % (1000 * 60) / 1000;
        return result;
    }

    /**
     * 按固定格式将时间戳格式化后再解析回时间戳，失败时原样返回
     * @param millis 时间戳
     * @return 处理后的时间戳
     */
    public static long normalizeMillis(long millis) {
        try {
            // Formatting with this pattern and parsing back drops whatever precision the pattern
            // does not represent; any exception falls through to returning the input unchanged.
            SimpleDateFormat format = getFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String dateStr = format.format(new Date(millis));
            Date date = format.parse(dateStr);
            return date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return millis;
    }

    public static String formatDate(String date, DateStyle dateStyle){
        return formatStringWithStyle(date, dateStyle);
    }

    /**
     * 获取指定日期的某个日历字段，日期为null时返回0
     */
    private static int getCalendarField(Date date, int field){
        // A null date gives 0 for every field, without touching the calendar.
        int result = 0;
        Calendar calendar = Calendar.getInstance();
        if(date != null){
            calendar.setTime(date);
            result = calendar.get(field);
        }
        return result;
    }
    public static int getYear(Date date){
        return getCalendarField(date, Calendar.YEAR);
    }

    public static int getMonth(Date date){
        // Calendar.MONTH is zero-based, hence the +1; for a null date this returns 1, not 0.
        return getCalendarField(date, Calendar.MONTH) + 1;
    }
    public static int getDay(Date date){
        return getCalendarField(date, Calendar.DATE);
    }

    public static int getHour(Date date){
        return getCalendarField(date, Calendar.HOUR_OF_DAY);
    }

    public static int getMinute(Date date){
        return getCalendarField(date, Calendar.MINUTE);
    }
    public static int getSecond(Date date){
        return getCalendarField(date, Calendar.SECOND);
    }
    public static Week getWeekOf(Date date){
        Calendar calendar = Calendar.getInstance();
        // There is no null check here, unlike getCalendarField, so a null date fails at setTime.
        calendar.setTime(date);
        int weekInt = calendar.get(Calendar.DAY_OF_WEEK);
        Week week = null;
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 maps it onto cases 0
        // to 6.
        switch (weekInt -1){
            case 0:
                week = Week.SUNDAY;
                break;
            case 1:
                week = Week.MONDAY;
                break;
            case 2:
                week = Week.TUESDAY;
                break;
            case 3:
                week = Week.WEDNESDAY;
                break;
            case 4:
                week = Week.THURSDAY;
                break;
            case 5:
                week = Week.FRIDAY;
                break;
            case 6:
                week = Week.SATURDAY;
                break;
        }
        return week;
    }
    public static Week parseWeek(String dateString) {
        DateStyle style = detectStyle(dateString);
        if(style != null){
            // detectStyle has already parsed the whole string with this style, so the parse here
            // succeeds with the same formatter settings.
            Date date = parseWithStyle(dateString, style);
            return getWeekOf(date);
        }
        return null;
    }


    /**
     * 日期变量转成对应的字符串
     * @param date 日期变量
     */
    public static String formatAsDate(String date){
        return formatStringWithStyle(date, DateStyle.YYYY_MM_DD);
    }

    public static String formatTime(String time){
        return formatStringWithStyle(time, DateStyle.HH_MM_SS);
    }

    public static String formatTimeOfDate(Date time){
        return formatDate(time, DateStyle.HH_MM_SS);
    }
    /**
     * 日期变量转成对应的日
     * @param str 字符串类型的日期变量
     * @return 日
     */
    public static int getDayOfMonthFromString(String str){
        return getDay(parseDefault(str));
    }
    /**
     * 日期变量转成对应的小时
     * @param str 字符串类型的日期变量
     * @return 小时
     */
    public static int getHourFromString(String str){
        return getHour(parseDefault(str));
    }

    public static int getYearFromString(String str){
        return getYear(parseDefault(str));
    }
    public static int getMonthFromString(String str){
        return getMonth(parseDefault(str));
    }

    /**
     * 日期变量转成对应的秒
     * @param str 字符串类型的日期变量
     * @return 秒
     */
    public static int getSecondFromString(String str){
        return getSecond(parseDefault(str));
    }

    /**
     * 日期变量转成对应的分
     * @param str 字符串类型的日期变量
     * @return 分
     */
    public static int getMinuteFromString(String str){
        return getMinute(parseDefault(str));
    }

    /**
     * 增加给定日期的天数
     */
    public static Date addDays(Date date, int days){
        return addFieldToDate(date, Calendar.DATE, days);
    }

    /**
     * 增加给定日期的小时
     */
    public static Date addHours(Date date, int hours){
        return addFieldToDate(date, Calendar.HOUR_OF_DAY, hours);
    }

    /**
     * 增加给定日期的分钟
     */
    public static Date addMinutes(Date date, int minutes){
        return addFieldToDate(date, Calendar.MINUTE, minutes);
    }

    /**
     * 增加给定日期的秒
     */
    public static Date addSeconds(Date date, int seconds){
        return addFieldToDate(date, Calendar.SECOND, seconds);
    }

    /**
     * 增加给定日期的年
     */
    public static Date addYears(Date date, int v){
        return addFieldToDate(date, Calendar.YEAR, v);
    }

    /**
     * 增加给定日期的月
     */
    public static Date addMonths(Date date, int v){
        return addFieldToDate(date, Calendar.MONTH, v);
    }

    /**
     * 增加给定日期的字段的值，日期为null时返回null
     */
    private static Date addFieldToDate(Date date, int field, int v){
        Date result = null;
        if(date != null){
            // Calendar.add carries into larger fields and clamps smaller ones, so adding one month
            // to January 31 lands on the last day of February.
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            cal.add(field, v);
            result = cal.getTime();
        }
        return result;
    }

    public static boolean isValidDate(String str) {
        // True only when some non-display style parses the entire string and the chosen timestamp
        // is not 0.
        return str != null && detectStyle(str) != null;
    }

    /**
     * 增加给定日期的天数
     */
    public static String addDaysToString(String date, int days){
        return addFieldToString(date, Calendar.DATE, days);
    }

    /**
     * 增加给定日期的小时
     */
    public static String addHoursToString(String date, int hours){
        return addFieldToString(date, Calendar.HOUR_OF_DAY, hours);
    }

    /**
     * 增加给定日期的分钟
     */
    public static String addMinutesToString(String date, int minutes){
        return addFieldToString(date, Calendar.MINUTE, minutes);
    }

    /**
     * 增加给定日期的秒
     */
    public static String addSecondsToString(String date, int seconds){
        return addFieldToString(date, Calendar.SECOND, seconds);
    }

    /**
     * 增加给定日期的年
     */
    public static String addYearsToString(String date, int v){
        return addFieldToString(date, Calendar.YEAR, v);
    }

    /**
     * 增加给定日期的月
     */
    public static String addMonthsToString(String date, int v){
        return addFieldToString(date, Calendar.MONTH, v);
    }

    private static String addFieldToString(String date, int field, int v){
        String result = null;
        // The output keeps the detected input style, so the result reads in the same format as the
        // input; undetectable input gives null.
        DateStyle dateStyle = detectStyle(date);
        if(dateStyle != null){
            Date ret = addFieldToDate(parseWithStyle(date, dateStyle), field, v);
            result = formatDate(ret, dateStyle);
        }
        return result;
    }
}
