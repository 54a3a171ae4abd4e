/*
 * Turns raw values into short display strings. formatTimeAgo labels the time since a timestamp
 * string using the largest unit that fits, and formatCount shortens counts of 10000 or more into a
 * ten-thousands form with one extra digit. isCompleteAppAd checks that a Baidu native ad is an
 * app-download ad with all of its app detail fields filled. The methods are static and share only
 * the seconds-based unit constants.
 */
package unnamed;

import android.text.TextUtils;

import com.baidu.mobads.sdk.api.NativeResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 信息格式工具类
 */
public class DisplayFormatter {

    private static final long SECONDS_PER_MINUTE = 60L;
    private static final long SECONDS_PER_HOUR = SECONDS_PER_MINUTE * 60L;
    private static final long SECONDS_PER_DAY = SECONDS_PER_HOUR * 24L;
    /**
     * Months and years are fixed at 30 and 365 days, so the labels are approximate.
     */
    private static final long SECONDS_PER_MONTH = 30 * SECONDS_PER_DAY;
    private static final long SECONDS_PER_YEAR = 365 * SECONDS_PER_DAY;

    /**
     * Returns the input unchanged when it cannot be parsed, parses to null or lies in the future.
     * Any exception is swallowed and gives the same result.
     */
    public static String formatTimeAgo(String timeStr) {

        String timeString = timeStr;
        try {

            // 日期格式
            SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.US);
            // 获取开始时间的long类型
            Date startTime = formatter.parse(timeString);

            if (startTime == null) {
                return timeString;
            }

            long startTimeLong = startTime.getTime();

            // 获取当前的时间
            long currentTime = System.currentTimeMillis();

            // 时间不对
            if (currentTime < startTimeLong) return timeString;

            // Integer division drops the sub-second part. For example, 7,200,500 ms gives 7200 s,
            // which falls in the hour branch and shows 2.
            long seconds = (currentTime - startTimeLong) / 1000;

            if (seconds < SECONDS_PER_MINUTE) {
                timeString = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (seconds < SECONDS_PER_HOUR) {
                timeString = (int) (seconds / SECONDS_PER_MINUTE) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (seconds < SECONDS_PER_DAY) {
                timeString = (int) (seconds / SECONDS_PER_HOUR) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (seconds < SECONDS_PER_MONTH) {
                timeString = (int) (seconds / SECONDS_PER_DAY) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (seconds < SECONDS_PER_YEAR) {
                // Seconds from 30 days up to just under 365 days divided by a 30-day month give a
                // number from 1 to 12.
                timeString = (int) (seconds / SECONDS_PER_MONTH) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                timeString = (int) (seconds / SECONDS_PER_YEAR) + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Throwable e) {

        }

        return timeString;
    }

    /**
     * Negative counts show as 0 and counts below 10000 show as they are. For example, 12345 gives
     * the prefix, then 1, the separator, 2 (from 2345/1000) and the suffix. 20000 has no
     * remainder, so it shows only the prefix, 2 and the suffix.
     */
    public static String formatCount(int count) {
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (count < 0) {
            sb.append(0);
        } else if (count < 10000) {
            sb.append(count);
        } else {
            sb.append(count / 10000);
            int residual = count % 10000;
            if (residual > 0) {
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the truncated thousands digit of the remainder is kept. So 10999, whose
                // remainder is 999, still shows the separator followed by 0.
                sb.append(residual / 1000);
            }
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb.toString();
    }

    /**
     * Requires action type 2 and a non-empty version, publisher, permission link and privacy link.
     * A null native_ad throws.
     */
    public static boolean isCompleteAppAd(NativeResponse native_ad) {
        return native_ad.getAdActionType() == 2
                && !TextUtils.isEmpty(native_ad.getAppVersion())
                && !TextUtils.isEmpty(native_ad.getPublisher())
                && !TextUtils.isEmpty(native_ad.getAppPermissionLink())
                && !TextUtils.isEmpty(native_ad.getAppPrivacyLink());
    }
}
