/*
 * Draws a rectangle with a gradient stroke, inset by half the stroke width, and redraws it every
 * 40 ms while the view is shown, moving the gradient 8 px per frame. setColors uses a single
 * colour array, while setMultiColors alternates between two arrays each time the offset passes
 * another view width.
 */
package com.talratra.guang.pack.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * A running-light frame drawn around a native ad: a gradient border of the given colours whose
 * offset moves each frame. Style 2 uses one pair of colours, style 3 two sets blended in turn.
 */
public class AdMarqueeView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int style;
    private int[] colors = {0xFFFFCC00, 0xFFFF6600};
    private int[] secondColors;
    private float offset;

    public AdMarqueeView(Context context) {
        this(context, null);
    }

    public AdMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6f);
    }

    public void setAdMarqueeViewStyle(int style) {
        this.style = style;
        invalidate();
    }

    public int getAdMarqueeViewStyle() {
        return style;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        this.secondColors = null;
        invalidate();
    }

    public void setMultiColors(int[] colors, int[] secondColors) {
        this.colors = colors;
        this.secondColors = secondColors;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        // With w = 200, offsets 0 to 199 give (offset / w) % 2 = 0 and use colors, 200 to 399 give
        // 1 and use secondColors, and so on.
        int[] use = secondColors != null && ((int) offset / w) % 2 == 1 ? secondColors : colors;
        // The gradient spans one view width starting at x = offset % w, so it slides right by 8 px
        // each frame and jumps back to 0 after each full width.
        paint.setShader(new LinearGradient(offset % w, 0, offset % w + w, h, use, null, Shader.TileMode.MIRROR));
        // Insetting the rectangle by half the stroke keeps the whole 6 px stroke inside the view
        // bounds instead of clipping its outer half.
        float half = paint.getStrokeWidth() / 2f;
        canvas.drawRect(half, half, w - half, h - half, paint);
        offset += 8f;
        // Scheduling the next frame only while the view is shown stops the loop when it is hidden,
        // and a later invalidate starts it again.
        if (isShown()) {
            postInvalidateDelayed(40);
        }
    }
}
