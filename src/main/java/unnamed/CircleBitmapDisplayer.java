package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/**
 * Can display bitmap in the shape of circle.
 */
public class CircleBitmapDisplayer implements BitmapLoadListener {

    public final Integer strokeColor;
    public final float strokeWidth;

    /**
     * Creates display
     */
    public CircleBitmapDisplayer() {
        this(null);
    }

    /**
     * Creates display
     *
     * @param strokeColor a color of round corner border. If it's <b>null</b> then border won't be drawn.
     */
    public CircleBitmapDisplayer(Integer strokeColor) {
        this(strokeColor, 0);
    }

    /**
     * Creates display
     *
     * @param strokeColor a color of round corner border. If it's <b>null</b> then border won't be drawn.
     * @param strokeWidth stroke width
     */
    public CircleBitmapDisplayer(Integer strokeColor, float strokeWidth) {
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
    }

    @Override
    public void onLoadComplete(Bitmap loadedBitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        if (!(imageAware instanceof  ImageViewDisplayTarget)) {
            throw new IllegalArgumentException("ImageAware should wrap ImageView. ImageViewAware is expected.");
        }
        imageAware.setImageDrawable(new CircleDrawable(loadedBitmap, strokeColor, strokeWidth));
    }


    /**
     * 圆形 Drawable，可带描边
     */
    public static class CircleDrawable extends Drawable {

        public float radius;
        public final BitmapShader shader;
        public final RectF bitmapRect;
        public final RectF imageBounds = new RectF();
        public final Paint fillPaint;
        public final Paint strokePaint;
        public final float borderWidth;
        public float strokeRadius;

        /**
         * Creates the rounded bitmap from specified bitmap
         *
         * @param bitmap      the original bitmap
         * @param strokeColor a color of round corner border. If it's <b>null</b> then border won't be drawn.
         * @param strokeWidth stroke width
         */
        public CircleDrawable(Bitmap bitmap, Integer strokeColor, float strokeWidth) {
            radius = Math.min(bitmap.getWidth(), bitmap.getHeight()) / 2;

            shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            bitmapRect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());

            fillPaint = new Paint();
            fillPaint.setAntiAlias(true);
            fillPaint.setShader(shader);
            fillPaint.setFilterBitmap(true);
            fillPaint.setDither(true);

            if (strokeColor == null) {
                strokePaint = null;
            } else {
                strokePaint = new Paint();
                strokePaint.setStyle(Paint.Style.STROKE);
                strokePaint.setColor(strokeColor);
                strokePaint.setStrokeWidth(strokeWidth);
                strokePaint.setAntiAlias(true);
            }

            this.borderWidth = strokeWidth;
            strokeRadius = radius - strokeWidth / 2;
        }

        @Override
        public void draw(Canvas canvas) {
            canvas.drawCircle(radius, radius, radius, fillPaint);
            if (strokePaint != null) {
                canvas.drawCircle(radius, radius, strokeRadius, strokePaint);
            }
        }

        @Override
        public void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);
            imageBounds.set(0, 0, bounds.width(), bounds.height());

            radius = Math.min(bounds.width(), bounds.height()) / 2;
            strokeRadius = radius - borderWidth / 2;

            // Resize the original bitmap to fit the new bound
            Matrix shaderMatrix = new Matrix();
            shaderMatrix.setRectToRect(bitmapRect, imageBounds, Matrix.ScaleToFit.FILL);
            shader.setLocalMatrix(shaderMatrix);
        }

        @Override
        public void setAlpha(int alpha) {
            fillPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter cf) {
            fillPaint.setColorFilter(cf);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }

}
