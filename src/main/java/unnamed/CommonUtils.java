/*
 * Static helpers for null-safe comparison, emptiness checks, clamping, digit counting, number
 * formatting and number abbreviation, plus closing a stream without throwing. abbreviateNumber
 * calls countDigits(int) to decide whether to shorten a value. Both format methods and the
 * abbreviation take their format pattern or text from StringDecoder.decode. No state is kept
 * between calls, so the methods can be called in any order.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.IOException;
import java.util.Locale;

public class CommonUtils {
    public static boolean equalsNullSafe(Object left, Object right) {
        // If both are null or are the same reference the result is true; a null left with a
        // non-null right gives false without calling equals.
        return (left == right) || ((left != null) && left.equals(right));
    }

    public static boolean isEmpty(@Nullable CharSequence value) {
        return (value == null) || (value.length() == 0);
    }

    public static String formatDouble(double value) {
        // A fixed locale keeps the formatted output the same whatever the device's default locale
        // is.
        return String.format(Locale.CHINESE,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                value);
    }

    // Numbers with more than maxDigits digits are replaced by a repeated placeholder and a suffix
    public static String abbreviateNumber(int value, int maxDigits) {
        // countDigits returns 0 for zero and negative values, so those always print in full when
        // maxDigits is not negative; e.g. 12345 with maxDigits 3 has 5 digits and becomes three
        // placeholders plus the suffix.
        if (countDigits(value) > maxDigits) {
            StringBuilder builder = new StringBuilder();
            for (int i = 1; i <= maxDigits; i += 1) {
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .toString();
        } else {
            return String.valueOf(value);
        }
    }

    public static void closeQuietly(Closeable target) {
        if (target != null) {
            try {
                target.close();
            } catch (IOException e) {
                // Only IOException is caught and printed; unchecked exceptions from close still
                // reach the caller.
                e.printStackTrace();
            }
        }
    }

    public static int countDigits(long value) {
        if (value <= 0) {
            return 0;
        }
        // Floor of log10 plus one: 999 gives 2.9996 + 1, truncated to 3, and 1000 gives exactly 4.
        return (int) (Math.log10(value) + 1);
    }

    public static int countDigits(int value) {
        if (value <= 0) {
            return 0;
        }
        return (int) (Math.log10(value) + 1);
    }

    public static String formatFloat(float value) {
        return String.format(Locale.CHINESE,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                value);
    }

    public static float clampFloat(float value, float min, float max) {
        if (value < min) {
            return min;
        } else if (value > max) {
            return max;
        }
        return value;
    }

    public static int clampInt(int value, int min, int max) {
        // When min is greater than max, the min check runs first and wins, so clampInt(5, 10, 1)
        // returns 10.
        if (value < min) {
            return min;
        } else if (value > max) {
            return max;
        }
        return value;
    }

}
