/*
 * Static helpers that turn numbers into display strings: byte counts scaled to a 1024-based unit,
 * three String.format wrappers, a digit-only check, an int maximum and one-decimal rounding. None
 * of them keeps state.
 */
package unnamed;

import java.math.BigDecimal;

public class FormatUtils2 {
    /**
     * 字节格式化处理
     *
     * @param scale ：保留几位小数
     */
    public static String formatBytes(double b, int scale) {
        // Each step divides by 1024 and stops at the first unit whose next division would fall
        // below 1. For b=1536 and scale 2: kb=1.5, mb is about 0.0015, so the result is "1.50"
        // plus the kilobyte suffix. Below 1024 the raw double is concatenated unrounded, so 512
        // gives "512.0".
        double kb = b / 1024;
        if (kb < 1) {
            return b + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            double mb = kb / 1024;
            if (mb < 1) {
                // Going through Double.toString rounds the shortest decimal form, so 1.005 at
                // scale 2 becomes 1.01.
                return new BigDecimal(Double.toString(kb)).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                double gb = mb / 1024;
                if (gb < 1) {
                    return new BigDecimal(Double.toString(mb)).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    double tb = gb / 1024;
                    if (tb < 1) {
                        return new BigDecimal(Double.toString(gb)).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else {
                        // Here the BigDecimal takes the exact binary value of the double, so 1.005
                        // at scale 2 becomes 1.00. There is no larger unit, so 2048 terabytes
                        // prints as 2048.
                        return new BigDecimal(tb).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                }
            }
        }
    }

    /**
     * These three wrappers format their double with a pattern from StringDecoder.decode. No Locale
     * is passed, so the default format locale decides the decimal separator.
     */
    public static String formatAmount(double amount) {
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), amount);
    }

    public static String formatRatio(double ratio) {
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), ratio);
    }

    public static String formatPrice(double price) {
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), price);
    }

    /**
     * 判断是否全部数字
     */
    public static boolean isNumeric(String input) {
        // Null is false, but an empty string is true because the loop never runs.
        if (input == null) {
            return false;
        }
        for (int i = 0; i < input.length(); i++) {
            // Character.isDigit accepts Unicode digits beyond 0-9 but rejects signs, points and
            // spaces, so "-1" and "1.5" both return false.
            if (!Character.isDigit(input.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static int maxOf(int[] numbers) {
        // An empty array throws ArrayIndexOutOfBoundsException. Starting from the first element
        // rather than zero keeps all-negative input right, e.g. {-5, -2} gives -2.
        int maxValue = numbers[0];
        for (int number : numbers) {
            if (number > maxValue) {
                maxValue = number;
            }
        }
        return maxValue;
    }

    /**
     * 将double保留一位小数
     *
     * @param value 需要处理的double值
     * @return 保留一位小数后的double值
     */
    public static double roundToOneDecimal(double value) {
        // 创建一个BigDecimal对象，传入double值
        BigDecimal bd = new BigDecimal(value);
        // 设置精度，保留一位小数，并指定舍入模式为四舍五入
        bd = bd.setScale(1, BigDecimal.ROUND_HALF_UP);
        // 返回处理后的double值
        return bd.doubleValue();
    }

}
