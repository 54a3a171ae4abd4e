/*
 * Static helpers that turn numbers into display text: one-decimal rounding, byte sizes scaled by
 * successive powers of 1024, and pattern-based decimal, currency and percent strings, plus an
 * int-array maximum and an all-digits check. The methods share no state and can be called in any
 * order. Each one reads System.currentTimeMillis before and after its work and prints the elapsed
 * milliseconds only when they exceed a fixed constant; the returned value does not depend on that
 * check.
 */
package unnamed;

import java.math.BigDecimal;

public class FormatUtils {
    /**
     * new BigDecimal(double) keeps the exact binary value, so half-way cases round up only when
     * the double is exact: 2.25 gives 2.3, but 0.15 is stored just below and gives 0.1.
     */
    public static double roundToOneDecimal(double value) {
        // 将 double 转换为 BigDecimal
        long enterTime = System.currentTimeMillis();
        BigDecimal bd = new BigDecimal(value);
        // 设置小数点后一位，使用 ROUND_HALF_UP 模式进行四舍五入
        bd = bd.setScale(1, BigDecimal.ROUND_HALF_UP);
        // 使用 doubleValue() 方法返回 double
        double result = bd.doubleValue();

        // Prints the elapsed time with a decoded suffix only when it exceeds the constant.
        long exitTime = System.currentTimeMillis();
        if ((exitTime - enterTime) > 1715829046375L) {
            System.out.println(exitTime - enterTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * memorySize is in bytes and d is the number of decimal places. Each level divides b by 1024
     * again and stops at the first quotient below 1. Dividing by 1024, a power of two, always
     * gives a terminating decimal, so divide without a rounding mode does not throw.
     */
    public static String formatSize(double memorySize, int d) {
        long enterTime = System.currentTimeMillis();

        BigDecimal b = BigDecimal.valueOf(memorySize / 1024);
        String size;
        // Sizes below 1024, including zero and negative values, are concatenated unscaled and d is
        // ignored: 512 gives 512.0 followed by the suffix.
        if (b.doubleValue() < 1) {
            size = memorySize + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            b = b.divide(BigDecimal.valueOf(1024));
            if (b.doubleValue() < 1) {//KB
                // Double.toString keeps the short decimal form, so 1536 bytes with d = 1 gives
                // 1.5.
                size = new BigDecimal(Double.toString(memorySize / 1024)).setScale(d, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                b = b.divide(BigDecimal.valueOf(1024));
                // Example: 5242880 bytes makes b 5120, then 5, then 0.0048828125, so this branch
                // formats 5.0, giving 5.0 when d = 1.
                if (b.doubleValue() < 1) {//MB
                    size = new BigDecimal(Double.toString(memorySize / 1024 / 1024)).setScale(d, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    b = b.divide(BigDecimal.valueOf(1024));
                    if (b.doubleValue() < 1) {//GB
                        size = new BigDecimal(Double.toString(memorySize / 1024 / 1024 / 1024)).setScale(d, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else {
                        // At 1024^4 bytes and above, the BigDecimal is built from the exact binary
                        // double rather than Double.toString, so half-way values can round
                        // differently from the other levels.
                        size = new BigDecimal(memorySize / 1024 / 1024 / 1024 / 1024).setScale(d, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                }
            }
        }

        long exitTime = System.currentTimeMillis();
        if ((exitTime - enterTime) > 1715829046375L) {
            System.out.println(exitTime - enterTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return size;
    }

    public static String formatDecimal(double value) {
        long enterTime = System.currentTimeMillis();
        // The pattern comes from StringDecoder.decode. String.format without a Locale uses the
        // default format locale, so separators follow device settings.
        String res = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), value);

        long exitTime = System.currentTimeMillis();
        if ((exitTime - enterTime) > 1715829046375L) {
            System.out.println((exitTime - enterTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return res;
    }

    public static int maxValue(int[] array) {
        long enterTime = System.currentTimeMillis();
        // Starts from array[0], so an empty array throws ArrayIndexOutOfBoundsException; {3, 9, 2}
        // returns 9.
        int res = array[0];
        for (int n : array) {
            res = Math.max(res, n);
        }

        long exitTime = System.currentTimeMillis();
        if ((exitTime - enterTime) > 1715829046375L) {
            System.out.println((exitTime - enterTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return res;
    }

    public static boolean isNumeric(String str) {
        long enterTime = System.currentTimeMillis();
        if (null == str) {
            long exitTime = System.currentTimeMillis();
            if ((exitTime - enterTime) > 1715829046375L) {
                System.out.println((exitTime - enterTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        // An empty string skips the loop and returns true. Character.isDigit accepts any Unicode
        // decimal digit, while a sign or a decimal point fails, so "-1" and "3.5" give false.
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {

                long exitTime = System.currentTimeMillis();
                if ((exitTime - enterTime) > 1715829046375L) {
                    System.out.println((exitTime - enterTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return false;
            }
        }

        long exitTime = System.currentTimeMillis();
        if ((exitTime - enterTime) > 1715829046375L) {
            System.out.println((exitTime - enterTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return true;
    }

    public static String formatCurrency(double stashAmount) {
        long enterTime = System.currentTimeMillis();
        String res = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), stashAmount);

        long exitTime = System.currentTimeMillis();
        if ((exitTime - enterTime) > 1715829046375L) {
            System.out.println((exitTime - enterTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return res;
    }

    public static String formatPercent(double value) {
        long enterTime = System.currentTimeMillis();


        String result = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), value);

        long exitTime = System.currentTimeMillis();
        if ((exitTime - enterTime) > 1715829046375L) {
            System.out.println((exitTime - enterTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
}
