/*
 * Static helpers that change a TextView's own TextPaint in place. They set and clear fake bold,
 * add strike-through, and draw stroke outlines with width presets of 1, 2, 3 and 4 pixels.
 */
package unnamed;

import android.graphics.Paint;
import android.text.TextPaint;
import android.widget.TextView;

public class TextPaintStyler {

    public static void applyBold(TextView textView) {
        textView.getPaint().setFakeBoldText(true);
    }

    public static void applyMediumStroke(TextView textView) {
        applyStroke(textView, 2);
    }

    public static void applyStroke(TextView textView, int width) {
        // Negative widths clamp to zero. For example, applyStroke(view, -3) sets a stroke width of
        // 0.
        if (width < 0) {
            width = 0;
        }
        // FILL_AND_STROKE draws the outline together with the fill, so larger widths thicken the
        // glyphs.
        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        textView.getPaint().setStrokeWidth(width);
    }

    public static void resetStroke(TextView textView) {
        TextPaint paint = textView.getPaint();
        // Keeps FILL_AND_STROKE and only zeroes the width, which draws like a plain fill.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(0f);
    }

    public static void applyStrikeThrough(TextView textView) {
        TextPaint paint = textView.getPaint();
        // ORs the new flags into the existing ones, so flags set earlier, such as fake bold,
        // survive.
        paint.setFlags(paint.getFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    public static void removeBold(TextView textView) {
        textView.getPaint().setFakeBoldText(false);
    }

    public static void applyThickStroke(TextView textView) {
        applyStroke(textView, 3);
    }

    public static void applyThinStroke(TextView textView) {
        applyStroke(textView, 1);
    }

    public static void applyHeavyStroke(TextView textView) {
        applyStroke(textView, 4);
    }
}
