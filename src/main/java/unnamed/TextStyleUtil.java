package unnamed;

import android.graphics.Paint;
import android.widget.TextView;

/**
 * TextView 样式工具类
 * <p>
 * 支持：
 * - 增粗
 * - 清除加粗
 * - 描边（不同粗细）
 * - 清除描边
 * - 中划线
 */
public class TextStyleUtil {

    /**
     * 加粗 TextView 文本
     *
     * @param textView 要加粗的 TextView
     */
    public static void setBold(TextView textView) {
        textView.getPaint().setFakeBoldText(true);
    }

    /**
     * 清除 TextView 文本加粗
     *
     * @param textView 要清除加粗的 TextView
     */
    public static void clearBold(TextView textView) {
        textView.getPaint().setFakeBoldText(false);
    }

    /**
     * 给 TextView 文本添加宽度为 1 的描边
     *
     * @param textView 要描边的 TextView
     */
    public static void setStroke1(TextView textView) {
        setStrokeWidth2(textView, 1);
    }

    public static void setStroke2(TextView textView) {
        setStrokeWidth2(textView, 2);
    }
    public static void setStroke3(TextView textView) {
        setStrokeWidth2(textView, 3);
    }

    public static void setStroke4(TextView textView) {
        setStrokeWidth2(textView, 4);
    }

    public static void setStrokeWidth2(TextView textView,int index) {
        int strokeWidth = index < 0 ? 0 : index;

        // 设置画笔样式为描边 + 填充
        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        textView.getPaint().setStrokeWidth(strokeWidth);
    }

    public static void clearStroke(TextView textView) {
        // 描边宽度归零
        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        textView.getPaint().setStrokeWidth(0);
    }

    /**
     * 给 TextView 文本添加中划线
     *
     * @param textView 要添加中划线的 TextView
     */
    public static void setStrikeThrough(TextView textView) {
        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
