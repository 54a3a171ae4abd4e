/*
 * Replaces a run of text with a rounded rectangle behind that text, drawn with its own text size
 * and color. The rectangle is either filled with a solid color, filled with a linear gradient, or
 * outlined. Builder creates one span and forwards each setting to the static setters, which write
 * the private fields. setStroke, setGradient and setSolidColor also set the style, so whichever of
 * them is called last decides the background. getSize gives the width the text layout reserves,
 * and draw paints the rectangle and then the text centred in its height.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

public class RoundedBackgroundSpan extends ReplacementSpan {
    private int height;
    private int cornerRadius;
    private int paddingHorizontal;
    private float strokeWidth;
    private int gradientStartColor;
    private int gradientEndColor;
    /**
     * Holds solidStyle, strokeStyle or gradientStyle; draw treats any other value as solid.
     */
    private int style;
    private RectF rect;

    /**
     * These are final fields with constant initializers, so they are compile-time constants, which
     * lets draw use them as case labels.
     */
    private final int strokeStyle = 2;
    private final int solidStyle = 1;
    private final int gradientStyle = 3;

    /**
     * The defaults are a white solid background and white text, while the size, padding and offset
     * fields start at 0.
     */
    private RoundedBackgroundSpan() {
        style = solidStyle;
        textColor = Color.WHITE;
        backgroundColor = Color.WHITE;
        gradientStartColor = Color.WHITE;
        gradientEndColor = Color.WHITE;
        rect = new RectF();
    }

    /**
     * Offset added to the line top for both the rectangle and the text baseline.
     */
    @IntRange(from = 0)
    private int top;
    @ColorInt
    private int textColor;
    @ColorInt
    private int backgroundColor;
    @IntRange(from = 0)
    private int textSize;
    /**
     * Added to the width from getSize but not to the rectangle, which leaves blank space after the
     * background.
     */
    @IntRange(from = 0)
    private int extraWidth;

    /**
     * The static setters assign the field and return the new value. They can also change a span
     * after Builder.build.
     */
    public static int setHeight(RoundedBackgroundSpan item, @IntRange(from = 0) int height) {
        return item.height = height;
    }

    public static int setCornerRadius(RoundedBackgroundSpan item, @IntRange(from = 0) int radius) {
        return item.cornerRadius = radius;
    }

    public static int setPaddingHorizontal(RoundedBackgroundSpan item, @IntRange(from = 0) int padding) {
        return item.paddingHorizontal = padding;
    }

    public static void setStroke(RoundedBackgroundSpan item, @ColorInt int strokeColor, @FloatRange(from = 0f) float strokeWidth) {
        item.applyStroke(strokeColor, strokeWidth);
    }

    public static void setGradient(RoundedBackgroundSpan item, @ColorInt int startColor, @ColorInt int endColor) {
        item.applyGradient(startColor, endColor);
    }

    public static void setSolidColor(RoundedBackgroundSpan item, @ColorInt int solidColor) {
        item.applySolidColor(solidColor);
    }

    /**
     * The stroke color is stored in backgroundColor, the same field the solid fill uses.
     */
    private void applyStroke(@ColorInt int strokeColor, @FloatRange(from = 0f) float strokeWidth) {
        this.backgroundColor = strokeColor;
        this.strokeWidth = strokeWidth;
        this.style = strokeStyle;
    }

    private void applyGradient(@ColorInt int startColor, @ColorInt int endColor) {
        gradientStartColor = startColor;
        gradientEndColor = endColor;
        style = gradientStyle;
    }

    private void applySolidColor(@ColorInt int solidColor) {
        backgroundColor = solidColor;
        style = solidStyle;
    }

    public static int setTextSize(RoundedBackgroundSpan item, @IntRange(from = 0) int textSize) {
        return item.textSize = textSize;
    }

    public static int setTextColor(RoundedBackgroundSpan item, @ColorInt int textColor) {
        return item.textColor = textColor;
    }

    public static int setExtraWidth(RoundedBackgroundSpan item, @IntRange(from = 0) int extraWidth) {
        return item.extraWidth = extraWidth;
    }

    public static int setTop(RoundedBackgroundSpan item, @IntRange(from = 0) int top) {
        return item.top = top;
    }

    /**
     * At the end only the paint's color is restored. Its text size, style and stroke width keep
     * the values set here.
     */
    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        int originColor = paint.getColor();

        switch (style) {
            case strokeStyle:
                paint.setColor(backgroundColor);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(strokeWidth);
                break;
            case gradientStyle:
                // The gradient ends at getSize minus extraWidth, which matches the rectangle's
                // right edge, and it spans from the line top to the line bottom.
                LinearGradient linearGradient = new LinearGradient(x,
                        top, x + getSize(paint, text, start, end, null) - extraWidth, bottom, gradientStartColor,
                        gradientEndColor, Shader.TileMode.CLAMP);
                paint.setShader(linearGradient);
                paint.setStyle(Paint.Style.FILL);
                break;
            default:
                paint.setColor(backgroundColor);
                paint.setStyle(Paint.Style.FILL);
                break;
        }
        paint.setTextSize(textSize);
        rect.set(x, top + this.top, x + (int) paint.measureText(text, start, end) + 2 * paddingHorizontal,
                top + this.height + this.top);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        // The shader must be cleared before the text is drawn; otherwise the gradient style would
        // paint the glyphs with the gradient instead of textColor.
        paint.setShader(null);
        paint.setColor(textColor);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(0.1f);

        // Centres the glyphs in the rectangle, where ascent is negative. For example, with top 0,
        // height 40, ascent -30 and descent 8, the baseline is 20 + 11 = 31.
        float drawY = top + this.top + height / 2 - (paint.descent() + paint.ascent()) / 2f;
        canvas.drawText(text, start, end, x + paddingHorizontal, drawY, paint);
        paint.setColor(originColor);
    }

    /**
     * Measures at the span's own textSize and then restores the paint's size. It adds both
     * paddings and extraWidth, so 50.7 measured with padding 8 and extra 4 gives 50 + 16 + 4 = 70.
     * fm is left unchanged, so the line keeps its normal height.
     */
    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        float origin = paint.getTextSize();
        paint.setTextSize(textSize);
        int width = (int) paint.measureText(text, start, end) + 2 * paddingHorizontal + extraWidth;
        paint.setTextSize(origin);
        return width;
    }

    /**
     * Holds one span from construction onward, and build returns that same instance. Calls made on
     * the Builder after build therefore still change the returned span.
     */
    public static class Builder {
        private RoundedBackgroundSpan span;

        public Builder(@IntRange(from = 0) int height) {
            this(new RoundedBackgroundSpan());
            setHeight(span, height);
        }

        private Builder(RoundedBackgroundSpan span) {
            this.span = span;
        }

        public Builder setTextColor(@ColorInt int textColor) {
            RoundedBackgroundSpan.setTextColor(span, textColor);
            return this;
        }

        public Builder setExtraWidth(@IntRange(from = 0) int extraWidth) {
            RoundedBackgroundSpan.setExtraWidth(span, extraWidth);
            return this;
        }

        public Builder setTextSize(@IntRange(from = 0) int textSize) {
            RoundedBackgroundSpan.setTextSize(span, textSize);
            return this;
        }

        public Builder setCornerRadius(@IntRange(from = 0) int cornerRadius) {
            RoundedBackgroundSpan.setCornerRadius(span, cornerRadius);
            return this;
        }

        public Builder setPaddingHorizontal(@IntRange(from = 0) int paddingHorizontal) {
            RoundedBackgroundSpan.setPaddingHorizontal(span, paddingHorizontal);
            return this;
        }

        public Builder setStroke(@ColorInt int strokeColor, @FloatRange(from = 0f) float strokeWidth) {
            RoundedBackgroundSpan.setStroke(span, strokeColor, strokeWidth);
            return this;
        }

        public Builder setGradient(@ColorInt int startColor, @ColorInt int endColor) {
            RoundedBackgroundSpan.setGradient(span, startColor, endColor);
            return this;
        }

        public Builder setSolidColor(@ColorInt int solidColor) {
            RoundedBackgroundSpan.setSolidColor(span, solidColor);
            return this;
        }

        public Builder setTop(@IntRange(from = 0) int top) {
            RoundedBackgroundSpan.setTop(span, top);
            return this;
        }

        public RoundedBackgroundSpan build() {
            return span;
        }
    }
}
