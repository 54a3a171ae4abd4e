/*
 * Collects static helpers for TextView content: span builders that set absolute sizes, split
 * colors or strikethrough over parts of a string, price and count formatters, regex cleanup, and a
 * manual line wrapper. The wrapper cleans the text with cleanText, measures it with the view's
 * Paint and inserts line breaks one character at a time. Price formatting rounds through
 * BigDecimal to two places and passes the result to formatDouble.
 */
package unnamed;

import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.regex.Pattern;

/**
 * 文本处理工具类
 */
public class TextFormatter {

    /**
     * The first size covers s1 and the second covers s2; combined text of zero or one character
     * gets no spans.
     */
    public static SpannableStringBuilder concatWithSizes(CharSequence s1, int size1, CharSequence s2, int size2) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(SpannableString.valueOf(s1)).append(SpannableString.valueOf(s2));

        if (sb.length() > 1) {
            AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(size1);
            AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(size2);
            sb.setSpan(sizeSpan1, 0, s1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(sizeSpan2, s1.length(), sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sb;
    }

    public static String cleanText(String raw) {
        // Applies four regex replacements in order, then removes every match of a fifth pattern
        // and trims; a null input throws.
        raw = raw.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        raw = raw.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        raw = raw.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        raw = raw.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return pattern.matcher(raw).replaceAll("").trim();
    }

    public static CharSequence formatPriceClamped(double price) {
        // Zero and negative values become 0, and so does NaN, because its comparison fails;
        // positive infinity passes the check and makes BigDecimal throw. Example: 0.125 rounds
        // half up to 0.13.
        BigDecimal bd = new BigDecimal(price > 0.0d ? price : 0.0);
        double rounded = bd.setScale(2, RoundingMode.HALF_UP).doubleValue();
        return formatDouble(rounded);
    }

    public static SpannableStringBuilder colorizeSplit(CharSequence text, int splitIndex, int color1, int color2) {
        SpannableStringBuilder sb = SpannableStringBuilder.valueOf(text);
        // splitIndex must lie between 0 and the text length, otherwise setSpan throws; the first
        // color covers the text before splitIndex and the second covers the rest.
        if (text.length() > 1) {
            ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(color1);
            ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(color2);
            sb.setSpan(colorSpan1, 0, splitIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(colorSpan2, splitIndex, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sb;
    }

    public static void setWrappedTextWidth(TextView tv, String text, int width) {
        String rawText = cleanText(text); // 清洗后的原始内容
        Paint paint = tv.getPaint();
        int lineWidth = width;
        // A width of 0 means the view measures itself with an unspecified spec, using the
        // uncleaned text, and the measured width minus horizontal padding is used.
        if (lineWidth == 0) { // 使用TextView的测量宽度
            tv.setText(text);
            int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            tv.measure(makeMeasureSpec, makeMeasureSpec);
            lineWidth = (tv.getMeasuredWidth() - tv.getPaddingLeft()) - tv.getPaddingRight();
        }
        if (lineWidth > 0) {
            String formattedText = rawText.replaceAll("\r", ""); // 移除回车符
            String[] lines = formattedText.split("\n"); // 按换行符分割段落
            StringBuilder result = new StringBuilder();
            for (String line : lines) {
                if (paint.measureText(line) <= lineWidth) {
                    result.append(line); // 整行宽度未超限，直接添加
                } else {
                    float currentWidth = 0.0f; // 当前行已使用宽度
                    int charIndex = 0; // 字符索引
                    // Example: with a width of 30 and every character 10 wide, "abcde" becomes
                    // "abc\nde". The fourth character pushes the width to 40, so a break is added
                    // and that character is retried with the width reset. A character wider than
                    // the whole line is still placed, alone, because the second test accepts it as
                    // the first one in its row.
                    while (charIndex != line.length()) {
                        char currentChar = line.charAt(charIndex); // 当前字符
                        String charStr = String.valueOf(currentChar); // 转换为字符串
                        currentWidth += paint.measureText(charStr); // 累加宽度
                        if (currentWidth <= lineWidth || currentWidth == paint.measureText(charStr)) {
                            result.append(currentChar); // 当前宽度未超限或行首字符，添加字符
                        } else {
                            result.append("\n"); // 添加换行符
                            charIndex--; // 重新处理当前字符
                            currentWidth = 0.0f; // 重置宽度
                        }
                        charIndex++;
                    }
                }
                result.append("\n"); // 每段落末尾加换行
            }
            // Each paragraph ended with an added newline; the final one is kept only when the
            // cleaned text itself ends with a newline.
            if (!rawText.endsWith("\n")) {
                result.deleteCharAt(result.length() - 1); // 移除多余换行符
            }
            String wrappedText = result.toString(); // 获取处理后的文本
            tv.setText(wrappedText); // 设置到TextView
        } else {
            tv.setText(text); // 宽度异常时使用原文本
        }
    }

    public static String shortenCount(String strCount) {
        String result;
        try {
            int count = Integer.parseInt(strCount);
            if (count >= 10000) {
                // Example: 123456 gives 12.3456, which is then formatted with the decoded pattern.
                double shortened = count / 10000.0d; // 缩短为万
                result = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Double.valueOf(shortened)); // 格式化为字符串
            } else {
                result = strCount; // 小于万直接返回
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = ""; // 异常时返回空字符串
        }
        return result;
    }

    public static CharSequence appendStrikethrough(CharSequence prefix, CharSequence content) {
        // The strikethrough covers only content, starting after prefix; combined text of at most
        // one character is returned unstyled as a String.
        CharSequence sb = "" + prefix + content;
        if (sb.length() > 1) {
            SpannableString spannableString = new SpannableString(sb);
            StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
            spannableString.setSpan(strikethroughSpan, prefix.length(), sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString; // 返回带删除线的 SpannableString
        } else {
            return sb; // 返回原字符序列
        }
    }

    public static void setWrappedText(TextView textView, String text) {
        setWrappedTextWidth(textView, text, 0); // 使用默认宽度处理文本换行
    }

    public static CharSequence formatPrice(double price) {
        // Unlike formatPriceClamped, negatives pass through; for example, -0.125 rounds half up,
        // away from zero, to -0.13.
        BigDecimal bd = new BigDecimal(price);
        double rounded = bd.setScale(2, RoundingMode.HALF_UP).doubleValue();
        return formatDouble(rounded);
    }

    public static String formatCountWithUnits(String strCount) {
        try {
            int number = Integer.parseInt(strCount);
            // Millions are checked before ten-thousands, so 2500000 is shown as 2.5 in millions,
            // not 250 in ten-thousands.
            if (number >= 1000000) {
                double value = number / 1000000.0d; // 转换为百万
                return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Double.valueOf(value));
            }
            if (number >= 10000) {
                double value = number / 10000.0d; // 转换为万
                return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Double.valueOf(value));
            }
            return strCount; // 不足万位数直接返回原字符串
        } catch (Exception e) {
            e.printStackTrace();
            return ""; // 异常时返回空字符串
        }
    }

    public static boolean matchesPattern(String str) {
        Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // matches requires the whole string to fit the pattern, not just part of it; the pattern
        // is compiled again on each call.
        return pattern.matcher(str).matches();
    }

    public static String formatDouble(double value) {
        String strValue = String.valueOf(value);
        // When the string form ends with the decoded suffix, the value is cast to int, which drops
        // any fraction and clamps values outside the int range.
        if (strValue.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return String.valueOf((int) value); // 返回整数形式
        }
        return strValue; // 返回带小数点的数字字符串
    }

    public static SpannableStringBuilder applyAbsoluteSize(CharSequence text, int sizePx) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(SpannableString.valueOf(text));
        // As in the other span builders, text of zero or one character is returned without a span.
        if (sb.length() > 1) {
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(sizePx);
            sb.setSpan(sizeSpan, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sb;
    }
}
